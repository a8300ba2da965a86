/*
 * Carries one application and the lists a view shows for it: its services and parameters, its
 * top-level roles, one selected role, and that role's direct child roles and services.
 * BeanFactory.getApplicationBeanInstance fills every list in one call, while the bean only stores
 * references and derives counts from them.
 */
package us.ne.lanvotro.ims.nds.argus.beans;

import java.util.List;

import us.ne.lanvotro.ims.nds.argus.model.Application;
import us.ne.lanvotro.ims.nds.argus.model.ArgusType;
import us.ne.lanvotro.ims.nds.argus.model.RoleGroupRole;

public class ApplicationBean
{
	private Application app=null;
	private ArgusType.ApplicationType appDefinition=null;
	/**
	 * Entries of the application definition that are not ParameterGroupParameter, kept in
	 * definition order.
	 */
	private List services=null;
	private List parameters=null;
	/**
	 * Top-level role group list taken as is from the application's roles definition.
	 */
	private List roles=null;
	/**
	 * First role whose code matches the requested one, or the first role when no code was given;
	 * null when none matched.
	 */
	private RoleGroupRole selectedRole=null;
	/**
	 * Direct children only, so nested roles of a child role are not flattened here.
	 */
	private List childRolesOfSelectedRole=null;
	private List childServicesOfSelectedRole=null;
	private int servicesSize;
	private int parametersSize;
	private int rolesSize;

	public Application getApp()
	{		
		return app;
	}
		
	public void setApp(Application app)
	{
		this.app=app;
	}
	
	public List getParameters()
	{
		return parameters;
	}
	
	public List getRoles()
	{
		return roles;
	}
	
	public List getServices()
	{
		return services;
	}
	
	public void setParameters(List parameters)
	{
		this.parameters=parameters;
	}

	public void setRoles(List roles)
	{
		this.roles=roles;
	}
	
	public void setServices(List services)
	{
		this.services=services;
	}

	public ArgusType.ApplicationType getAppDefinition()
	{
		return appDefinition;
	}

	public void setAppDefinition(ArgusType.ApplicationType appDefinition)
	{
		this.appDefinition = appDefinition;
	}
	
	public List getChildRolesOfSelectedRole() 
	{
		return childRolesOfSelectedRole;
	}
	
	public List getChildServicesOfSelectedRole() 
	{
		return childServicesOfSelectedRole;
	}

	public void setChildRolesOfSelectedRole(List childRolesOfSelectedRole)
	{
		this.childRolesOfSelectedRole = childRolesOfSelectedRole;
	}

	public void setChildServicesOfSelectedRole(List childServicesOfSelectedRole)
	{
		this.childServicesOfSelectedRole = childServicesOfSelectedRole;
	}
	
	public RoleGroupRole getSelectedRole()
	{
		return selectedRole;
	}
	
	public void setSelectedRole(RoleGroupRole selectedRole)
	{
		this.selectedRole = selectedRole;
	}

	/**
	 * Counts the current list, so the result follows whatever list was last set; a null list reads
	 * as 0 instead of throwing.
	 */
	public int getServicesSize()
	{
		if(services!=null)
		{
			return services.size();			
		}
		
		return 0;
	}

	public void setServicesSize(int servicesSize)
	{
		this.servicesSize = servicesSize;
	}
	
	public int getParametersSize()
	{
		if(parameters!=null)
		{
			return parameters.size();			
		}
		
		return 0;
	}

	public void setParametersSize(int parametersSize)
	{
		this.parametersSize = parametersSize;
	}

	public int getRolesSize()
	{
		if(roles!=null)
		{
			return roles.size();			
		}
		
		return 0;
	}

	public void setRolesSize(int rolesSize)
	{
		this.rolesSize = rolesSize;
	}

}
