/*
 * Builds an ApplicationBean from an Application in one call. It splits the definition's mixed
 * service-or-parameter list by type and stores the top-level roles. It then picks one role and
 * splits that role's mixed children into roles and services.
 */
package us.ne.lanvotro.ims.nds.argus.beans;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import us.ne.lanvotro.ims.nds.argus.model.Application;
import us.ne.lanvotro.ims.nds.argus.model.ParameterGroupParameter;
import us.ne.lanvotro.ims.nds.argus.model.RoleGroupRole;

public class BeanFactory
{
	public BeanFactory()
	{
	}
	
	public static ApplicationBean getApplicationBeanInstance(Application app, String selectedRoleCode)
	{
		ApplicationBean appBean=new ApplicationBean();
		appBean.setApp(app);

		appBean.setAppDefinition(appBean.getApp().getApplicationDefinition());
			
		List services=new ArrayList();
		List parameters=new ArrayList();
			
		Iterator itr=appBean.getAppDefinition().getServiceOrParameter().iterator();
		while(itr.hasNext())
		{
			Object serviceOrParameter=itr.next();
			// Anything that is not a ParameterGroupParameter counts as a service, so entries of
			// any other type land in the services list.
			if(serviceOrParameter instanceof ParameterGroupParameter)
			{
				parameters.add(serviceOrParameter);
			}
			else
			{
				services.add(serviceOrParameter);
			}
		}
			
		appBean.setServices(services);
		appBean.setParameters(parameters);
		
		appBean.setRoles(appBean.getApp().getRolesDefinition().getRoleGroup());
		
		List childRolesOfSelectedRole=new ArrayList();
		List childServicesOfSelectedRole=new ArrayList();
		itr=appBean.getRoles().iterator();			
		while(itr.hasNext())
		{
			RoleGroupRole role=(RoleGroupRole)itr.next();
			// A null or empty code selects the first role; otherwise the first role with an equal
			// code wins, and break ends the search. If nothing matches, selectedRole stays null
			// and both child lists stay empty. Every roles entry must be a RoleGroupRole or the
			// cast throws.
			if(selectedRoleCode==null || selectedRoleCode.length()==0 || role.getCode().equals(selectedRoleCode))
			{	
				appBean.setSelectedRole(role);						
				List roleServices=role.getRoleOrService();
			
				Iterator itr1=roleServices.iterator();
				while(itr1.hasNext())
				{
					Object roleOrService=itr1.next();
					if(roleOrService instanceof RoleGroupRole)
					{
						childRolesOfSelectedRole.add(roleOrService);
					}
					else
					{
						childServicesOfSelectedRole.add(roleOrService);
					}
				}
	
				break;
			}	
		}
		
		appBean.setChildRolesOfSelectedRole(childRolesOfSelectedRole);
		appBean.setChildServicesOfSelectedRole(childServicesOfSelectedRole);	
		
		return appBean;	
	}
}
