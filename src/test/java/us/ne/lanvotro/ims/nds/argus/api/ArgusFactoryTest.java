/*
 * Exercises the ArgusFactory cache of UserAccess objects and the Basic Authorization parsing of
 * UserAccessImpl, using only local LDAP URLs. The @After clear empties the cache, so each test
 * starts without accesses from an earlier one.
 */
package us.ne.lanvotro.ims.nds.argus.api;

import static org.junit.Assert.*;

import java.lang.reflect.Proxy;
import java.util.Base64;

import javax.servlet.http.HttpServletRequest;

import org.junit.After;
import org.junit.Test;

public class ArgusFactoryTest
{
	/** A request that answers only getHeader("Authorization"). */
	static HttpServletRequest request(String authorization)
	{
		// The method name is checked before args[0] is read, so calls to methods without
		// arguments, whose args is null, return null instead of failing.
		return (HttpServletRequest) Proxy.newProxyInstance(ArgusFactoryTest.class.getClassLoader(),
			new Class[] { HttpServletRequest.class },
			(proxy, method, args) -> "getHeader".equals(method.getName()) && "Authorization".equals(args[0]) ? authorization : null);
	}

	static String basic(String credentials)
	{
		// getBytes() uses the platform default charset.
		return "Basic " + Base64.getEncoder().encodeToString(credentials.getBytes());
	}

	@After
	public void clear()
	{
		ArgusFactory.clear();
	}

	@Test
	public void cachesOneAccessPerOrganizationApplicationAndLogin()
	{
		UserAccess first = ArgusFactory.initialize("ldap://127.0.0.1:1", "WCC", "WCCSearchApp", "ArgusLogin", "CHANGE_ME", null);
		UserAccess second = ArgusFactory.initialize("ldap://127.0.0.1:2", "HHSS", "APS", "ArgusLogin", "CHANGE_ME", null);
		assertNotSame(first, second);
		// The cache key is organization, application and login: a different URL and password still
		// return the first access.
		assertSame(first, ArgusFactory.initialize("ldap://127.0.0.1:3", "WCC", "WCCSearchApp", "ArgusLogin", "other", null));
		assertSame(second, ArgusFactory.getUserAccess("HHSS", "APS", "ArgusLogin"));
		assertNull(ArgusFactory.getUserAccess("HHSS", "APS", "other"));
		// The no-argument getUserAccess gives the first access created; after clear, the next one
		// created takes that place.
		assertSame(first, ArgusFactory.getUserAccess());

		ArgusFactory.clear();
		assertNull(ArgusFactory.getUserAccess());
		assertNull(ArgusFactory.getUserAccess("WCC", "WCCSearchApp", "ArgusLogin"));
		UserAccess next = ArgusFactory.initialize("ldap://127.0.0.1:1", "HHSS", "APS", "ArgusLogin", "CHANGE_ME", null);
		assertNotSame(second, next);
		assertSame(next, ArgusFactory.getUserAccess());
	}

	@Test
	public void readsTheUserAndPasswordOfABasicHeader()
	{
		// nothing is searched, so no directory is contacted
		UserAccess access = ArgusFactory.initialize("ldap://127.0.0.1:1", "NE", "WCC", "ArgusLogin", "CHANGE_ME", null, false);
		HttpServletRequest request = request(basic("cn=jdoe,ou=Staff,o=Nebraska:pa:ss"));
		// The user id is the cn of the DN before the first colon, and the password is everything
		// after that colon, later colons included.
		assertEquals("jdoe", access.getAuthenticatedUserId(request));
		assertEquals("pa:ss", ((UserAccessImpl) access).getAuthenticatedPassword(request));

		// A missing header, a value with no colon and a malformed Basic value all give null.
		assertNull(access.getAuthenticatedUserId(request(null)));
		assertNull(((UserAccessImpl) access).getAuthenticatedPassword(request(null)));
		assertNull(access.getAuthenticatedUserId(request(basic("no colon"))));
		assertNull(((UserAccessImpl) access).getAuthenticatedPassword(request("Basic ab=c")));
	}
}
