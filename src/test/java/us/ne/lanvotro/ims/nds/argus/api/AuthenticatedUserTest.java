package us.ne.lanvotro.ims.nds.argus.api;

import static org.junit.Assert.*;

import java.lang.reflect.Proxy;
import java.util.Base64;

import javax.servlet.http.HttpServletRequest;

import org.junit.After;
import org.junit.Test;

public class AuthenticatedUserTest
{
	/** A request that answers only getHeader("Authorization"). */
	static HttpServletRequest request(String authorization)
	{
		return (HttpServletRequest) Proxy.newProxyInstance(AuthenticatedUserTest.class.getClassLoader(),
			new Class[] { HttpServletRequest.class },
			(proxy, method, args) -> "getHeader".equals(method.getName()) && "Authorization".equals(args[0]) ? authorization : null);
	}

	static String basic(String credentials)
	{
		return "Basic " + Base64.getEncoder().encodeToString(credentials.getBytes());
	}

	@After
	public void clear()
	{
		ArgusFactory.clear();
	}

	@Test
	public void readsTheUserAndPasswordOfABasicHeader()
	{
		// nothing is searched, so no directory is contacted
		UserAccess access = ArgusFactory.initialize("ldap://127.0.0.1:1", "NE", "WCC", "ArgusLogin", "CHANGE_ME", null, false);
		HttpServletRequest request = request(basic("cn=jdoe,ou=Staff,o=Nebraska:pa:ss"));
		assertEquals("jdoe", access.getAuthenticatedUserId(request));
		assertEquals("pa:ss", ((UserAccessImpl) access).getAuthenticatedPassword(request));

		assertNull(access.getAuthenticatedUserId(request(null)));
		assertNull(((UserAccessImpl) access).getAuthenticatedPassword(request(null)));
		assertNull(access.getAuthenticatedUserId(request(basic("no colon"))));
		assertNull(((UserAccessImpl) access).getAuthenticatedPassword(request("Basic ab=c")));
	}
}
