/*
 * Runs UserAccess against the in-memory directory loaded from the stubs LDIF, as organization WCC,
 * application WCCSearchApp and login ArgusLogin over plain LDAP. The tests cover access and
 * authorization answers, roles, parameters, application definitions and staff lookups. They also
 * cover failover between servers, error propagation, the connect timeout, TLS and the polling
 * thread; the polling test reaches private fields of UserAccessImpl by reflection. Every test
 * starts with freshly loaded entries and ends with the factory cache cleared.
 */
package us.ne.lanvotro.ims.nds.argus.api;

import static org.junit.Assert.*;
import static org.junit.Assume.assumeTrue;

import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import javax.naming.NamingException;
import javax.naming.directory.InvalidSearchFilterException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import us.ne.lanvotro.ims.nds.argus.beans.Staff;
import us.ne.lanvotro.ims.nds.argus.model.Application;

public class UserAccessDirectoryTest
{
	UserAccess access;

	@Before
	public void start() throws Exception
	{
		Directory.start();
		// The seventh argument false goes with the plain ldap port; the six-argument form used in
		// enableTLSConnectsOverLdaps answers over LDAPS instead.
		access = ArgusFactory.initialize(Directory.ldap(), "WCC", "WCCSearchApp", "ArgusLogin", "CHANGE_ME", null, false);
	}

	@After
	public void clear()
	{
		ArgusFactory.clear();
	}

	@Test
	public void answersAccessQuestions() throws Exception
	{
		assertTrue(access.isApplicationAvailable("testuser-001"));
		assertFalse(access.isApplicationAvailable("testuser-002"));
		assertFalse(access.isApplicationAvailable("nobody"));
		assertTrue(access.isApplicationServiceAvailable("testuser-001", "11"));
		assertFalse(access.isApplicationServiceAvailable("testuser-001", "99"));
		assertTrue(access.isAuthorized("testuser-001", "10"));
		assertFalse(access.isAuthorized("testuser-001", "99"));
		// the service is there, but the application is disabled
		assertTrue(access.isApplicationServiceAvailable("testuser-002", "10"));
		assertFalse(access.isAuthorized("testuser-002", "10"));

		HashMap services = new HashMap();
		// A refused call leaves the map untouched. An accepted one fills it with every service
		// code of the user, each mapped to itself, not only the code asked for.
		assertFalse(access.isAuthorized("testuser-002", "10", services));
		assertTrue(services.isEmpty());
		assertTrue(access.isAuthorized("testuser-001", "10", services));
		assertEquals(new TreeMap(Map.of("10", "10", "11", "11", "12", "12")), new TreeMap(services));
		assertEquals(services, access.getApplicationServices("testuser-001"));
		assertTrue(access.getApplicationServices("nobody").isEmpty());
	}

	@Test
	public void readsRolesAndParameters() throws Exception
	{
		assertEquals(Map.of("county", "Lancaster", "office", "Lincoln"), access.getApplicationParameters("testuser-001"));
		assertTrue(access.getApplicationParameters("nobody").isEmpty());
		// Role maps go from code to display name, and isUserInRole matches the code exactly, case
		// included, so Editor is not a role code.
		assertEquals(Map.of("EDITOR", "Editor"), access.getUserRoles("testuser-001"));
		assertEquals(Map.of("SEARCHER", "Searcher"), access.getUserRolesByOrgApp("testuser-002", "WCC", "WCCSearchApp"));
		assertTrue(access.isUserInRole("testuser-001", "EDITOR"));
		assertFalse(access.isUserInRole("testuser-001", "Editor"));
		// A user with no admin role gets an empty map, not null.
		assertEquals(Map.of("WCCADMIN", "Administrator"), access.getAdminRolesByOrgApp("testuser-001", "WCC", "WCCSearchApp"));
		assertTrue(access.getAdminRolesByOrgApp("testuser-002", "WCC", "WCCSearchApp").isEmpty());
	}

	@Test
	public void readsApplicationsAndTheServicesOfARole() throws Exception
	{
		Application app = access.getApplication("WCC", "WCCSearchApp");
		assertEquals("WCC Search", app.getApplicationDefinition().getName());
		// Services and parameters share one list, so 4 counts both kinds.
		assertEquals(4, app.getApplicationDefinition().getServiceOrParameter().size());
		assertEquals(3, app.getRolesDefinition().getRoleGroup().size());
		try
		{
			// An unknown application throws NamingException instead of returning null.
			access.getApplication("WCC", "Unknown");
			fail("an unknown application was found");
		}
		catch (NamingException expected)
		{
		}
		// List equality also checks order: SEARCHER's services come back as 10 then 11.
		assertEquals(Arrays.asList("10", "11"), access.getServices("SEARCHER"));
		assertEquals(Arrays.asList("12"), access.getServices("EDITOR"));
	}

	@Test
	public void readsStaff() throws Exception
	{
		Staff staff = access.getStaffData("112538");
		assertEquals("testuser-001", staff.getCn());
		assertEquals("jane.doe@nebraska.example", staff.getEmail());
		assertEquals("cn=testuser-003,ou=Staff,ou=People,o=Nebraska,c=us", staff.getManagerCn());
		assertEquals("402-555-0101", staff.getPhone());
		assertEquals("Rick Roe", access.getStaffDataById("testuser-002").getFullName());
		// getStaffDataById returns an object whose email is null for this Non-Staff user, while
		// getStaffOrNonStaffDataById reads the email.
		assertNull(access.getStaffDataById("user003-001").getEmail());
		assertEquals("user003@vendor.example", access.getStaffOrNonStaffDataById("user003-001").getEmail());
		assertEquals("Pat Poe", access.getStaffOrNonStaffDataById("testuser-003").getFullName());
		// An unknown id still gives an object, with a null cn.
		assertNull(access.getStaffOrNonStaffDataById("nobody").getCn());
	}

	@Test
	public void failsOverToALiveServer() throws Exception
	{
		ArgusFactory.clear();
		String dead = Directory.dead();
		// The failover list holds only the dead server; the live one is added afterwards, and the
		// first query makes it the current server.
		UserAccess failover = ArgusFactory.initialize(dead, "WCC", "WCCSearchApp", "ArgusLogin", "CHANGE_ME", Arrays.asList(dead), false);
		failover.addLDAPServer(Directory.ldap());
		assertTrue(failover.isApplicationAvailable("testuser-001"));
		assertEquals(Directory.ldap(), failover.getCurrentLDAPServer());
		assertTrue(failover.testLDAPConnection(Directory.ldap()));
		// testLDAPConnection checks the URL it is given, whatever the current server is.
		assertFalse(failover.testLDAPConnection(dead));

		UserAccess none = ArgusFactory.initialize(Directory.ldap(), "HHSS", "APS", "ArgusLogin", "CHANGE_ME", null, false);
		none.removeLDAPServer(Directory.ldap());
		none.addLDAPServer(dead);
		// With only a dead server and FAILOVER_NEVER, the query must fail with
		// LDAPServersNotAliveException.
		none.setFailoverMethod(UserAccess.FAILOVER_NEVER);
		try
		{
			none.isApplicationAvailable("testuser-001");
			fail("a dead server answered");
		}
		catch (LDAPServersNotAliveException expected)
		{
		}
	}

	/**
	 * The timeout makes a retry loop fail the test instead of hanging it; the unbalanced filter
	 * must surface at once as InvalidSearchFilterException.
	 */
	@Test(timeout = 10000)
	public void aRefusedSearchIsThrownNotRetried() throws Exception
	{
		UserAccessImpl impl = (UserAccessImpl) access;
		try
		{
			impl.doSearch(Resources.getUserAccessBase(), "(cn=a", impl.getSearchControls());
			fail("a bad filter was searched");
		}
		catch (InvalidSearchFilterException expected)
		{
		}
	}

	@Test
	public void plainConnectionsUseTheConnectTimeout() throws Exception
	{
		// a listener whose queue is full leaves further connects hanging
		try (ServerSocket full = new ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1"));
			Socket first = new Socket(); Socket second = new Socket())
		{
			first.connect(new InetSocketAddress("127.0.0.1", full.getLocalPort()));
			second.connect(new InetSocketAddress("127.0.0.1", full.getLocalPort()));
			access.setLDAPConnectionTimeout(300);
			long started = System.currentTimeMillis();
			assertFalse(access.testLDAPConnection("ldap://127.0.0.1:" + full.getLocalPort()));
			long took = System.currentTimeMillis() - started;
			// The bounds show the 300 ms connect timeout ended the attempt: not sooner, and well
			// within a second.
			assertTrue("took " + took, took >= 300 && took < 1000);
		}
		finally
		{
			access.setLDAPConnectionTimeout(200);
		}
	}

	@Test
	public void enableTLSConnectsOverLdaps() throws Exception
	{
		// Skipped unless Directory got port 636 for LDAPS.
		assumeTrue("LDAPS is on 636", Directory.server.getListenPort("ldaps") == 636);
		ArgusFactory.clear();
		// nothing listens on the port given: the answer comes from ldaps://127.0.0.1:636
		UserAccess tls = ArgusFactory.initialize(Directory.dead(), "WCC", "WCCSearchApp", "ArgusLogin", "CHANGE_ME", null);
		assertTrue(tls.isApplicationAvailable("testuser-001"));
	}

	@Test
	public void pollingSearchesWhenIdle() throws Exception
	{
		ArgusFactory.clear();
		// The extra true turns on polling, which the fields myThread and runThread used below
		// belong to.
		UserAccessImpl polling = (UserAccessImpl) ArgusFactory.initialize(Directory.ldap(), "WCC", "WCCSearchApp", "ArgusLogin", "CHANGE_ME",
			null, false, true);
		// the interval has no setter: shorten it and wake the thread from its first sleep
		set(polling, "pollingIntervalMillis", 100L);
		((Thread) get(polling, "myThread")).interrupt();
		// Waits up to 5 s, in 50 ms steps, for a poll to set the current server.
		long deadline = System.currentTimeMillis() + 5000;
		while (polling.getCurrentLDAPServer() == null && System.currentTimeMillis() < deadline)
		{
			Thread.sleep(50);
		}
		set(polling, "runThread", false);
		// its last search ends before clear closes the connection
		((Thread) get(polling, "myThread")).join(5000);
		// A positive numQueries shows the thread queried without any call from the test.
		assertTrue(polling.numQueries > 0);
		assertEquals(Directory.ldap(), polling.getCurrentLDAPServer());
	}

	static Object get(Object target, String name) throws Exception
	{
		// getDeclaredField looks only at UserAccessImpl itself, so the name must be a field
		// declared there, or NoSuchFieldException is thrown.
		Field field = UserAccessImpl.class.getDeclaredField(name);
		field.setAccessible(true);
		return field.get(target);
	}

	static void set(Object target, String name, Object value) throws Exception
	{
		Field field = UserAccessImpl.class.getDeclaredField(name);
		field.setAccessible(true);
		field.set(target, value);
	}
}
