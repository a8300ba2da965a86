/*
 * Runs the command-line mains of the api package and checks what they print and what they leave in
 * the directory. Directory.start reloads the LDIF entries before every test, so one program's
 * changes do not reach the next test. The @After removes the system properties the mains take
 * their servers from and clears the ArgusFactory cache. Output is captured by output, which swaps
 * System.out for the length of one call.
 */
package us.ne.lanvotro.ims.nds.argus.api;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.unboundid.ldap.listener.InMemoryDirectoryServer;
import com.unboundid.ldap.sdk.Entry;

/** Each program's main against the stand-in directory, as its README command runs it. */
public class ProgramsTest
{
	InMemoryDirectoryServer server;

	@Before
	public void start() throws Exception
	{
		server = Directory.start();
	}

	@After
	public void clear()
	{
		// Cleared so that a test which sets only ldap.server does not inherit a write server from
		// an earlier test.
		System.clearProperty("ldap.server");
		System.clearProperty("ldap.write.server");
		ArgusFactory.clear();
	}

	public interface Program
	{
		void run() throws Throwable;
	}

	/** What program prints on standard output. */
	public static String output(Program program) throws Throwable
	{
		PrintStream out = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		// Autoflush sends each println to the buffer as it happens.
		System.setOut(new PrintStream(buffer, true));
		try
		{
			program.run();
		}
		finally
		{
			// Restored in finally, so a program that throws does not leave System.out pointing at
			// the buffer for later tests.
			System.setOut(out);
		}
		// Decoded with the platform default charset.
		return buffer.toString();
	}

	@Test
	public void argusApiTestPrintsTheMail() throws Throwable
	{
		System.setProperty("ldap.server", Directory.ldap() + "/");
		assertTrue(output(() -> ArgusApiTest.main(new String[0])).endsWith("jane.doe@nebraska.example\n"));
	}

	@Test
	public void ldapConnectionPrintsTheFirstUserAccess() throws Throwable
	{
		System.setProperty("ldap.server", Directory.ldaps());
		String printed = output(() -> LDAPConnection.main(new String[0]));
		// (?s) lets .* cross line breaks, so only the last printed line is constrained: it must be
		// one of the three IDs.
		assertTrue(printed, printed.matches("(?s).*\nID (testuser-001|testuser-002|user010-001)\n"));
	}

	@Test
	public void argusUsersPrintsTheListedNonStaff() throws Throwable
	{
		System.setProperty("ldap.server", Directory.ldap());
		assertEquals("user003-001\nuser010-001\nuser057-001\n", output(() -> ArgusUsers.main(new String[0])));
	}

	@Test
	public void apsGroupAddsTheUsersWithAccess() throws Throwable
	{
		System.setProperty("ldap.server", Directory.ldaps());
		System.setProperty("ldap.write.server", Directory.ldap());
		String end = "cn=testuser-001,ou=Staff,ou=People,o=nebraska,c=us\ncn=user010-001,ou=Non-Staff,ou=People,o=nebraska,c=us\n"
			+ "*************************************************\nTotal APS Users = 2\n";
		String printed = output(() -> APSGroup.main(new String[0]));
		assertTrue(printed, printed.endsWith(end));
		// a second run meets members already there, and goes on
		printed = output(() -> APSGroup.main(new String[0]));
		assertTrue(printed, printed.endsWith("\nTotal APS Users = 2\n"));
		Entry group = server.getEntry("cn=HHSS APS CR,ou=People,o=Nebraska,c=us");
		String[] members = { "cn=testuser-001,ou=Staff,ou=People,o=nebraska,c=us", "cn=user010-001,ou=Non-Staff,ou=People,o=nebraska,c=us" };
		// Each list holds the two users exactly once and in this order, so the second run added no
		// duplicates.
		assertEquals(Arrays.asList(members), Arrays.asList(group.getAttributeValues("member")));
		assertEquals(Arrays.asList(members), Arrays.asList(group.getAttributeValues("equivalentToMe")));
	}

	@Test
	public void groupTestRemovesEveryManager() throws Throwable
	{
		System.setProperty("ldap.server", Directory.ldaps());
		String printed = output(() -> GroupTest.main(new String[0]));
		assertTrue(printed, printed.contains("\nManager attribute cn=testuser-003,ou=Staff,ou=People,o=Nebraska,c=us has removed from testuser-001\n"));
		assertTrue(printed, printed.contains("has removed from testuser-002\n"));
		// user003-001 is the last user the program processes.
		assertTrue(printed, printed.endsWith("has removed from user003-001\n"));
		for (String user : new String[] { "cn=testuser-001,ou=Staff", "cn=testuser-002,ou=Staff", "cn=user003-001,ou=Non-Staff" })
		{
			assertFalse(user, server.getEntry(user + ",ou=People,o=Nebraska,c=us").hasAttribute("manager"));
		}
		// Only the manager attribute is removed; the manager's own entry remains.
		assertTrue(server.getEntry("cn=testuser-003,ou=Staff,ou=People,o=Nebraska,c=us").hasAttribute("cn"));
	}
}
