/*
 * Checks that Organization parses its roles XML and writes it back, keeps its applications by
 * identity, and handles a missing roles document, and that it refuses a blank name.
 */
package us.ne.lanvotro.ims.nds.argus.model;

import static org.junit.Assert.*;

import org.junit.Test;

public class OrganizationTest
{
	@Test
	public void keepsRolesAndApplications() throws Exception
	{
		Organization org = new Organization("NE", UserApplicationTest.ROLES);
		assertEquals("A", ((RoleType) org.getOrganizationRoles().getRoleGroup().get(0)).getCode());
		// The written XML puts name ahead of code and type, unlike the input, so the check matches
		// that output order.
		assertTrue(org.getOrganizationRolesXML().contains("<Role name=\"Clerk\" code=\"A\" type=\"user\">"));
		Application app = new Application();
		org.addApplication(app);
		assertEquals(1, org.getApplicationsSize());
		assertSame(app, org.getApplication(0));
		org.removeApplication(app);
		assertTrue(org.getApplications().isEmpty());
		Organization none = new Organization("NE", null);
		assertNull(none.getOrganizationRolesXML());
		assertNull(none.getOrganizationRoles());
		// Setting the roles object also produces the XML form, which was null before.
		none.setOrganizationRoles(org.getOrganizationRoles());
		assertTrue(none.getOrganizationRolesXML().contains("<Role name=\"Clerk\" code=\"A\" type=\"user\">"));
	}

	@Test(expected = IllegalArgumentException.class)
	public void refusesABlankName() throws Exception
	{
		new Organization(" ", null);
	}
}
