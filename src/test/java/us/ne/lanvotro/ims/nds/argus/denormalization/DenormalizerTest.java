/*
 * Checks that denormalizing a role list gives each role the services it reaches through its nested
 * roles, rejects roles that reach each other in a loop, and that the command-line program prints
 * the result as XML. Each input list is built from inline Role elements by roles. Each result role
 * is flattened by describe into a "code:type[services]" string, so one assertEquals checks the
 * code, the type and the service order together.
 */
package us.ne.lanvotro.ims.nds.argus.denormalization;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import us.ne.lanvotro.ims.nds.argus.api.ProgramsTest;
import us.ne.lanvotro.ims.nds.argus.model.ArgusType;
import us.ne.lanvotro.ims.nds.argus.model.RoleType;
import us.ne.lanvotro.ims.nds.argus.model.ServiceType;
import us.ne.lanvotro.ims.nds.argus.model.UserApplication;

public class DenormalizerTest
{
	/**
	 * Wraps the Role elements in an Argus document's Roles element and parses them as the user
	 * roles of a UserApplication; the other constructor arguments are null or false because only
	 * the roles are read.
	 */
	static ArgusType.RolesType roles(String roles) throws Exception
	{
		String xml = "<ns:Argus xmlns:ns=\"http://www.ibm.com\"><Roles>" + roles + "</Roles></ns:Argus>";
		return new UserApplication(null, xml, null, false).getUserApplicationRoles();
	}

	@Test
	public void nestedRolesBecomeTheServicesTheyReach() throws Exception
	{
		// A's own service 10 comes first even though its sub-role B comes before it in the XML,
		// then B's 20, then 30, which B reaches through C; E has no children and so gets an empty
		// list.
		ArgusType.RolesType result = Denormalizer.denormalize(roles(
			"<Role code=\"A\" type=\"user\"><Role code=\"B\" type=\"user\"/><Service code=\"10\"/></Role>"
			+ "<Role code=\"B\" type=\"user\"><Role code=\"C\" type=\"user\"/><Service code=\"20\"/></Role>"
			+ "<Role code=\"C\" type=\"user\"><Service code=\"30\"/></Role>"
			+ "<Role code=\"E\" type=\"admin\"></Role>"));
		List list = result.getRoleGroup();
		assertEquals("A:user[10, 20, 30]", describe(list.get(0)));
		assertEquals("B:user[20, 30]", describe(list.get(1)));
		assertEquals("C:user[30]", describe(list.get(2)));
		assertEquals("E:admin[]", describe(list.get(3)));
		// Four roles in and four out, in input order: expansion neither adds nor drops a role.
		assertEquals(4, list.size());
	}

	@Test(expected = IllegalArgumentException.class)
	public void refusesACycle() throws Exception
	{
		// B holds C and C holds B, so expanding B, or D, which reaches both, could never end; A is
		// empty and plays no part in the loop.
		Denormalizer.denormalize(roles(
			"<Role code=\"A\" type=\"user\"></Role>"
			+ "<Role code=\"B\" type=\"user\"><Role code=\"C\" type=\"user\"/><Service code=\"1\"/></Role>"
			+ "<Role code=\"C\" type=\"user\"><Role code=\"B\" type=\"user\"/><Service code=\"2\"/></Role>"
			+ "<Role code=\"D\" type=\"user\"><Role code=\"A\" type=\"user\"/><Role code=\"B\" type=\"user\"/><Role code=\"C\" type=\"user\"/></Role>"));
	}

	@Test
	public void everySubRoleIsExpanded() throws Exception
	{
		// X adds its services ahead of the sub-role Y
		List list = Denormalizer.denormalize(roles(
			"<Role code=\"X\" type=\"user\"><Service code=\"1\"/><Service code=\"2\"/></Role>"
			+ "<Role code=\"P\" type=\"user\"><Role code=\"X\" type=\"user\"/><Role code=\"Y\" type=\"user\"><Service code=\"3\"/></Role></Role>"))
			.getRoleGroup();
		// P refers to X with an empty element, so 1 and 2 come from X's top-level definition, and
		// 3 comes from Y, which is defined inside P itself.
		assertEquals("P:user[1, 2, 3]", describe(list.get(1)));
		// B and C both hold D, which is no cycle
		list = Denormalizer.denormalize(roles(
			"<Role code=\"B\" type=\"user\"><Role code=\"D\" type=\"user\"><Service code=\"1\"/></Role></Role>"
			+ "<Role code=\"X\" type=\"user\"><Role code=\"C\" type=\"user\"><Role code=\"D\" type=\"user\"/></Role>"
			+ "<Role code=\"P\" type=\"user\"><Role code=\"B\" type=\"user\"/><Role code=\"C\" type=\"user\"/></Role></Role>"))
			.getRoleGroup();
		// Index 4 counts the roles defined inside B and X as well, in document order: B, D, X, C,
		// P. P reaches D through both B and C, and the expected [1] lists D's service once.
		assertEquals("P:user[1]", describe(list.get(4)));
	}

	/**
	 * JUnit gives each test a fresh folder and deletes it after the test.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void programPrintsTheDenormalizedRolesOfAFile() throws Throwable
	{
		File file = folder.newFile("roles.xml");
		Files.writeString(file.toPath(), "<ns:Argus xmlns:ns=\"http://www.ibm.com\"><Roles>"
			+ "<Role code=\"A\" type=\"user\"><Role code=\"B\" type=\"user\"/></Role>"
			+ "<Role code=\"B\" type=\"user\"><Service code=\"20\"/></Role></Roles></ns:Argus>");
		// The text the program prints for the file is captured and parsed back the same way roles
		// parses its input.
		String xml = ProgramsTest.output(() -> DenormalizationTest.main(new String[] { file.getPath() })).trim();
		List roles = new UserApplication(null, xml, null, false).getUserApplicationRoles().getRoleGroup();
		assertEquals("A:user[20]", describe(roles.get(0)));
		assertEquals("B:user[20]", describe(roles.get(1)));
		assertEquals(2, roles.size());
	}

	/**
	 * Casts every entry of getRoleOrService to ServiceType, so a role that still held a nested
	 * role would fail with ClassCastException. The list's toString gives the brackets, e.g.
	 * "A:user[10, 20]".
	 */
	static String describe(Object o)
	{
		RoleType role = (RoleType) o;
		List codes = new ArrayList();
		for (Object s : role.getRoleOrService())
		{
			codes.add(((ServiceType) s).getCode());
		}
		return role.getCode() + ":" + role.getType() + codes;
	}
}
