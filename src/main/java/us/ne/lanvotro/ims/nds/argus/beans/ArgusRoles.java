/*
 * Holds one user's role codes and service codes as keys of two maps; each check is a key lookup,
 * and map values are ignored.
 */
package us.ne.lanvotro.ims.nds.argus.beans;

import java.util.HashMap;

public class ArgusRoles
{
	private String userId;
	private HashMap roles = new HashMap();
	private HashMap services = new HashMap();
	
	public ArgusRoles()
	{
	}

	public boolean isUserInRole(String roleCode)
	{
		return roles.containsKey(roleCode);
	}

	public boolean isUserAuthorized(String serviceCode)
	{
		return services.containsKey(serviceCode);
	}
	
	public HashMap getRoles()
	{
		return roles;
	}

	public HashMap getServices()
	{
		return services;
	}
	
	public String getUserId()
	{
		return userId;
	}

	/**
	 * Replaces the map by reference, and a null map makes isUserInRole throw.
	 */
	public void setRoles(HashMap roles)
	{
		this.roles = roles;
	}
	
	public void setServices(HashMap services)
	{
		this.services = services;
	}

	public void setUserId(String userId)
	{
		this.userId = userId;
	}

}
