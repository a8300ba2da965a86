/*
 * Checks that UserApplication parses its user-role, parameter, admin-role and delegatable-role
 * documents and keeps its access-disabled flag. It also checks the equality method for each field,
 * across the six-, five- and four-argument constructors and against an object that is not a
 * UserApplication.
 */
package us.ne.lanvotro.ims.nds.argus.model;

import static org.junit.Assert.*;

import org.junit.Test;

public class UserApplicationTest
{
	static final String ROLES = "<ns:Argus xmlns:ns=\"http://www.ibm.com\"><Roles><Role code=\"A\" type=\"user\" name=\"Clerk\"><Service code=\"10\"/></Role></Roles></ns:Argus>";
	static final String ADMIN = "<ns:Argus xmlns:ns=\"http://www.ibm.com\"><Roles><Role code=\"ADM\" type=\"admin\"/></Roles></ns:Argus>";
	static final String PARAMETERS = "<ns:Argus xmlns:ns=\"http://www.ibm.com\"><Parameters><Parameter name=\"county\" value=\"Lancaster\"/></Parameters></ns:Argus>";

	@Test
	public void readsRolesAndParametersAndComparesThem() throws Exception
	{
		// The arguments are the code, user roles, parameters, disabled flag, admin roles and
		// delegatable roles; the assertions below read each one back.
		UserApplication app = new UserApplication("WCC", ROLES, PARAMETERS, true, ADMIN, ROLES);
		assertEquals("WCC", app.getApplicationCode());
		assertTrue(app.isApplicationAccessDisabled());
		RoleGroupRole role = (RoleGroupRole) app.getUserApplicationRoles().getRoleGroup().get(0);
		assertEquals("Clerk", role.getName());
		ParameterGroupParameter p = (ParameterGroupParameter) app.getApplicationParameters().getParameterGroup().get(0);
		assertEquals("Lancaster", p.getValue());
		// The parameter has no required attribute, yet it reads as true.
		assertTrue(p.isRequired());
		assertEquals("ADM", ((RoleType) app.getAdminApplicationRoles().getRoleGroup().get(0)).getCode());
		assertEquals(1, app.getDelegatableApplicationRoles().getRoleGroup().size());

		// The five-argument form leaves out delegatable roles, which then come out as an empty
		// list.
		UserApplication copy = new UserApplication("WCC", app.getUserApplicationRolesXML(), app.getApplicationParametersXML(), true,
			app.getAdminApplicationRolesXML());
		assertTrue(copy.isUserApplicationRolesEqual(app));
		assertTrue(copy.isApplicationParametersEqual(app));
		assertTrue(copy.isAdminApplicationRolesEqual(app));
		assertTrue(copy.isApplicationAccessDisabledEqual(app));
		assertTrue(copy.getDelegatableApplicationRoles().getRoleGroup().isEmpty());

		// With null documents and a false flag, every field compares unequal to app.
		UserApplication other = new UserApplication("WCC", null, null, false);
		assertFalse(other.isUserApplicationRolesEqual(app));
		assertFalse(other.isApplicationParametersEqual(app));
		assertFalse(other.isAdminApplicationRolesEqual(app));
		assertFalse(other.isApplicationAccessDisabledEqual(app));
		// Comparing with a String gives false rather than throwing.
		assertFalse(other.isUserApplicationRolesEqual("not an application"));
	}
}
