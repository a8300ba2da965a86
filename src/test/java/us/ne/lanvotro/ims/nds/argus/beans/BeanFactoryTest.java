/*
 * Checks how BeanFactory splits a parsed Application into services, parameters, roles and a
 * selected role, and how ArgusRoles answers lookups. Both Argus documents are built as strings.
 */
package us.ne.lanvotro.ims.nds.argus.beans;

import static org.junit.Assert.*;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

import us.ne.lanvotro.ims.nds.argus.model.Application;
import us.ne.lanvotro.ims.nds.argus.model.ParameterGroupParameter;
import us.ne.lanvotro.ims.nds.argus.model.RoleGroupRole;
import us.ne.lanvotro.ims.nds.argus.model.ServiceGroupService;

public class BeanFactoryTest
{
	/**
	 * Service 10, a parameter, then service 11, so splitting the mixed list gives 2 services and 1
	 * parameter, in document order.
	 */
	static final String DEFINITION = "<ns:Argus xmlns:ns=\"http://www.ibm.com\"><Application code=\"WCC\" url=\"u\" name=\"n\">"
		+ "<Service code=\"10\"/><Parameter name=\"p\" value=\"v\"/><Service code=\"11\"/></Application></ns:Argus>";
	/**
	 * Role B holds role A and services 11 and 12, so B's child roles are [A] and its child
	 * services [11, 12]; A has no child role.
	 */
	static final String ROLES = "<ns:Argus xmlns:ns=\"http://www.ibm.com\"><Roles>"
		+ "<Role code=\"A\" type=\"user\"><Service code=\"10\"/></Role>"
		+ "<Role code=\"B\" type=\"user\"><Role code=\"A\" type=\"user\"/><Service code=\"11\"/><Service code=\"12\"/></Role>"
		+ "</Roles></ns:Argus>";

	@Test
	public void splitsTheDefinitionAndTheSelectedRole() throws Exception
	{
		Application app = new Application(DEFINITION, ROLES);
		ApplicationBean bean = BeanFactory.getApplicationBeanInstance(app, "B");
		assertEquals(2, bean.getServicesSize());
		assertEquals(1, bean.getParametersSize());
		assertTrue(bean.getParameters().get(0) instanceof ParameterGroupParameter);
		assertEquals(2, bean.getRolesSize());
		assertEquals("B", bean.getSelectedRole().getCode());
		assertEquals("A", ((RoleGroupRole) bean.getChildRolesOfSelectedRole().get(0)).getCode());
		assertEquals(2, bean.getChildServicesOfSelectedRole().size());
		assertEquals("12", ((ServiceGroupService) bean.getChildServicesOfSelectedRole().get(1)).getCode());

		// A null code selects the first role, A.
		ApplicationBean first = BeanFactory.getApplicationBeanInstance(app, null);
		assertEquals("A", first.getSelectedRole().getCode());
		assertTrue(first.getChildRolesOfSelectedRole().isEmpty());

		// A code that no role has selects nothing, and the child service list is then empty, not
		// null.
		ApplicationBean none = BeanFactory.getApplicationBeanInstance(app, "Z");
		assertNull(none.getSelectedRole());
		assertTrue(none.getChildServicesOfSelectedRole().isEmpty());
	}

	@Test
	public void argusRolesLookUpCodes()
	{
		ArgusRoles roles = new ArgusRoles();
		roles.setRoles(new HashMap(Map.of("EDITOR", "Editor")));
		roles.setServices(new HashMap(Map.of("10", "10")));
		assertTrue(roles.isUserInRole("EDITOR"));
		// Lookups go by key, and Editor is only a value.
		assertFalse(roles.isUserInRole("Editor"));
		assertTrue(roles.isUserAuthorized("10"));
		assertFalse(roles.isUserAuthorized("11"));
	}
}
