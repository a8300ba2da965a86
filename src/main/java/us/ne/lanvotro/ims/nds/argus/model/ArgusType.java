package us.ne.lanvotro.ims.nds.argus.model;

import java.util.List;

/**
 * Provides the definitions for an Argus init file
 */
public interface ArgusType
{
	/**
	 * Provide a gateway to the parameters definition
	 * @return ParametersType  -   the parameters definition
	 */
	public ArgusType.ParametersType getParameters() ;
	/**
	 * Set the parameters definition
	 * @param parameter  -    the parameters definition
	 */
	public void setParameters(ArgusType.ParametersType parameter) ;
	/**
	 * Provide a gateway to the roles definition
	 * @return RolesType  -   the roles definition
	 */
	public ArgusType.RolesType getRoles() ;
	/**
	 * Set the roles definition
	 * @param role  -    the roles definition
	 */
	public void setRoles(ArgusType.RolesType role) ;
	/**
	 * Provide a gateway to the ApplicationType object
	 * @return application  -   the application for the definition (object) (ApplicationType)
	 */
	public ArgusType.ApplicationType getApplication() ;
	/**
	 * Set the value of ApplicationType
	 * @param application  -    an instance of a valid ApplicationType object
	 */
	public void setApplication(ArgusType.ApplicationType application) ;
	/**
	 * Provides an interface which defines the ParametersType structure
	 */
	public interface ParametersType 
	{
		/**
		 * Untyped list; entries must be cast by the caller. An Argus document holds parameters,
		 * roles and application as separate properties, and each model wrapper fills only one of
		 * them.
		 */
		public List getParameterGroup() ;
	}
	/**
	 * Provides an interface which defines the ApplicationType structure
	 */
	public interface ApplicationType
	{
		/**
		 * Gets the value of the code property.
		 * 
		 * @return  the code
		 */
		public String getCode() ;
		/**
		 * Sets the value of the code property.
		 * 
		 * @param code
		 */
		public void setCode(String code) ;
		/**
		 * Gets the value of the url property.
		 * 
		 * @return the url
		 */
		public String getUrl() ;
		/**
		 * Sets the value of the url property.
		 * 
		 * @param url
		 */
		public void setUrl(String url) ;
		/**
		 * Gets the value of the name property.
		 * 
		 * @return   the name
		 */
		public String getName() ;
		/**
		 * Sets the value of the name property.
		 * 
		 * @param name
		 */
		public void setName(String name) ;
		/**
		 * Gets the list of services and parameters.
		 * 
		 * @return a list of service or parameter objects
		 */
		public List getServiceOrParameter() ;
	}
	/**
	 * Provides an interface which defines the RolesType structure
	 */
	public interface RolesType 
	{
		/**
		 * Provide a gateway to the role group
		 * @return List -   the list of roles
		 */
		public List getRoleGroup() ;
	}
}
