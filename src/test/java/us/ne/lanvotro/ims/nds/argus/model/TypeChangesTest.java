/*
 * Checks attribute-level change recording on the role, service and parameter implementations.
 * recordChanges compares the receiver with another instance, and hasChanged and getNewValue then
 * report each attribute. A later call replaces the earlier result.
 */
package us.ne.lanvotro.ims.nds.argus.model;

import static org.junit.Assert.*;

import org.junit.Test;

import us.ne.lanvotro.ims.nds.argus.model.impl.ParameterTypeImpl;
import us.ne.lanvotro.ims.nds.argus.model.impl.RoleTypeImpl;
import us.ne.lanvotro.ims.nds.argus.model.impl.ServiceTypeImpl;

public class TypeChangesTest
{
	@Test
	public void rolesRecordEachChangedAttribute()
	{
		RoleTypeImpl before = role("A", "user", null);
		// type goes from user to admin and name from null to Clerk, so both are changes; code is
		// equal on both sides, so it is not.
		before.recordChanges(role("A", "admin", "Clerk"));
		assertTrue(before.hasChanged("type"));
		assertEquals("Clerk", before.getNewValue("name"));
		assertFalse(before.hasChanged("code"));
		// Comparing again with equal values clears the type and name changes recorded above.
		before.recordChanges(role("A", "user", null));
		assertFalse(before.hasSomethingChanged());
	}

	@Test
	public void servicesRecordEachChangedAttribute()
	{
		ServiceTypeImpl before = new ServiceTypeImpl();
		before.setCode("10");
		ServiceTypeImpl after = new ServiceTypeImpl();
		after.setCode("11");
		after.setName("Read");
		before.recordChanges(after);
		// The new values are taken from the argument, not from the receiver.
		assertEquals("11", before.getNewValue("code"));
		assertEquals("Read", before.getNewValue("name"));
	}

	@Test
	public void parametersWithoutRequiredAreRequired()
	{
		ParameterTypeImpl before = new ParameterTypeImpl();
		before.setName("county");
		// A required attribute that was never set reads as true.
		assertTrue(before.isRequired());
		ParameterTypeImpl after = new ParameterTypeImpl();
		after.setName("county");
		after.setRequired(false);
		after.setValue("Lancaster");
		before.recordChanges(after);
		// The boolean comes back in string form, "false".
		assertEquals("false", before.getNewValue("required"));
		// a value set where the original had none is a change
		assertEquals("Lancaster", before.getNewValue("value"));
	}

	private static RoleTypeImpl role(String code, String type, String name)
	{
		RoleTypeImpl role = new RoleTypeImpl();
		role.setCode(code);
		role.setType(type);
		role.setName(name);
		return role;
	}
}
