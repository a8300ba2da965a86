/*
 * Exercises Application, which holds an application definition and a roles definition parsed from
 * XML. The tests cover reading attributes and mixed child lists, writing both parts back as XML,
 * the equality checks between two applications, recording changes against a newer definition, and
 * blank or malformed input. The two XML constants are the fixtures for all of this.
 */
package us.ne.lanvotro.ims.nds.argus.model;

import static org.junit.Assert.*;

import java.util.List;

import javax.xml.bind.JAXBException;

import org.junit.Test;

public class ApplicationTest
{
	/**
	 * Services and a parameter are interleaved, so getServiceOrParameter has to keep both kinds in
	 * document order; the second service has no name.
	 */
	static final String DEFINITION = "<ns:Argus xmlns:ns=\"http://www.ibm.com\"><Application code=\"WCC\" url=\"http://wcc\" name=\"Search\">"
		+ "<Service code=\"10\" name=\"Read\"/><Parameter name=\"region\" value=\"east\" required=\"false\"/><Service code=\"11\"/>"
		+ "</Application></ns:Argus>";
	/**
	 * Role A lists a reference to B before its own service, so the check can see that nesting and
	 * child order survive parsing.
	 */
	static final String ROLES = "<ns:Argus xmlns:ns=\"http://www.ibm.com\"><Roles>"
		+ "<Role code=\"A\" type=\"user\" name=\"Clerk\"><Role code=\"B\" type=\"user\"/><Service code=\"10\"/></Role>"
		+ "<Role code=\"B\" type=\"user\"><Service code=\"11\"/></Role></Roles></ns:Argus>";

	@Test
	public void readsDefinitionAndRolesAndWritesThemBack() throws Exception
	{
		Application app = new Application(DEFINITION, ROLES);
		ArgusType.ApplicationType def = app.getApplicationDefinition();
		assertEquals("WCC", def.getCode());
		assertEquals("Search", def.getName());
		assertEquals("http://wcc", def.getUrl());
		List items = def.getServiceOrParameter();
		// Three items: service 10, the region parameter and service 11.
		assertEquals(3, items.size());
		assertEquals("Read", ((ServiceGroupService) items.get(0)).getName());
		ParameterGroupParameter p = (ParameterGroupParameter) items.get(1);
		assertEquals("region", p.getName());
		assertEquals("east", p.getValue());
		assertFalse(p.isRequired());

		List roles = app.getRolesDefinition().getRoleGroup();
		RoleGroupRole a = (RoleGroupRole) roles.get(0);
		assertEquals("Clerk", a.getName());
		assertTrue(a.getRoleOrService().get(0) instanceof RoleGroupRole);
		assertEquals("10", ((ServiceGroupService) a.getRoleOrService().get(1)).getCode());

		// The round trip rebuilds from the written XML, and it must compare equal on definition,
		// roles and code.
		Application copy = new Application(app.getApplicationDefinitionXML(), app.getRolesDefinitionXML());
		assertTrue(copy.isApplicationDefinitionEqual(app));
		assertTrue(copy.isRolesDefinitionEqual(app));
		assertTrue(copy.isApplicationCodeEqual(app));
		assertTrue(app.getRolesDefinitionXML().contains("<Role code=\"B\" type=\"user\"><Service code=\"11\"/></Role>"));

		// Changing only the name breaks definition equality; code equality holds until the code
		// itself is changed below.
		copy.getApplicationDefinition().setName("Other");
		assertFalse(copy.isApplicationDefinitionEqual(app));
		copy.getApplicationDefinition().setCode("X");
		assertFalse(copy.isApplicationCodeEqual(app));
		// A null roles document compares unequal to one that has roles.
		Application noRoles = new Application(DEFINITION, null);
		assertFalse(noRoles.isRolesDefinitionEqual(app));
	}

	@Test
	public void recordChangesKeepsTheNewValues() throws Exception
	{
		Application original = new Application(DEFINITION, null);
		Application changed = new Application(DEFINITION.replace("Search", "Find").replace("http://wcc", "http://new"), null);
		// Compares attribute by attribute: name and url differ and code does not; getNewValue
		// gives the value from the argument.
		original.recordChanges(changed);
		assertTrue(original.hasChanged("name"));
		assertTrue(original.hasChanged("url"));
		assertFalse(original.hasChanged("code"));
		assertEquals("Find", original.getNewValue("name"));
		// Recording against an identical definition replaces the earlier result, so nothing counts
		// as changed any more.
		original.recordChanges(new Application(DEFINITION, null));
		assertFalse(original.hasSomethingChanged());
	}

	@Test
	public void blankXmlKeepsTheEmptyDefaultsAndMalformedXmlThrows() throws Exception
	{
		// Whitespace-only XML is not parsed; the definition is still a non-null empty object and
		// the role list is empty.
		Application app = new Application("  ", null);
		assertNotNull(app.getApplicationDefinition());
		assertNull(app.getApplicationDefinition().getCode());
		assertTrue(app.getRolesDefinition().getRoleGroup().isEmpty());
		// a document that holds only roles leaves the definition alone
		app.setApplicationDefinition(ROLES);
		assertNull(app.getApplicationDefinition().getCode());
		try
		{
			// A truncated document has to raise JAXBException rather than give an empty
			// definition.
			new Application("<ns:Argus xmlns:ns=\"http://www.ibm.com\"><Application", null);
			fail("malformed XML was accepted");
		}
		catch (JAXBException expected)
		{
		}
	}
}
