package us.ne.lanvotro.ims.nds.argus.model;

import javax.xml.bind.JAXBException;

/**
 * Keeps four separate Argus wrappers, each holding one property, so each is marshalled and
 * compared on its own. recordChanges records nothing, so changes stays empty.
 */
public class UserApplication extends ArgusBase
{
	// indicates whether or not the user's access to the application is disabled
	private   boolean                   applicationAccessDisabled ;
	// holds a list of RoleType objects defining the user's application roles
	private   Argus      userApplicationRoles ;
	// holds a list of ParameterType objects defining the user's application parameters
	private   Argus      applicationParameters ;
	// holds the code for the application this id is associated with
	private   String                    applicationCode ;
	// holds a list of RoleType objects defining the user's administrative application roles
	private   Argus      adminApplicationRoles ;
	// holds a list of RoleType objects defining the user's delegatable application roles
	private   Argus      delegatableApplicationRoles ;
	/**
	 * Initialize the UserApplication class
	 */
	private void init() throws JAXBException
	{
		// Each wrapper starts with an empty element, so the getters return an object and a blank
		// XML argument keeps that empty default.
		ObjectFactory of = new ObjectFactory() ;
		
		// setup the UserApplication's role in XML format
		userApplicationRoles = of.createArgus() ;
		userApplicationRoles.setRoles(of.createArgusTypeRolesType()) ;
		
		// setup the UserApplication's parameters in XML format
		applicationParameters = of.createArgus() ;
		// The parameters wrapper uses setParameters; its String setter reads only the parameters
		// element of the given document.
		applicationParameters.setParameters(of.createArgusTypeParametersType()) ;
		
		// setup the UserApplication's administrative role in XML format
		adminApplicationRoles = of.createArgus() ;
		adminApplicationRoles.setRoles(of.createArgusTypeRolesType()) ;
		// setup the UserApplication's delegatable application roles in XML format
		delegatableApplicationRoles = of.createArgus() ;
		// Delegatable roles start empty and stay so unless the six-argument constructor or a
		// setter fills them.
		delegatableApplicationRoles.setRoles(of.createArgusTypeRolesType()) ;
	}
	/**
	 * Constructor for the UserApplication object without administrative roles
	 * All parameters are REQUIRED
	 * @param applicationCode           -    the code for the application the user has roles in
	 * @param userApplicationRoles      -    application's roles assigned to the user in XML format
	 * @param applicationParameters     -    application's paramaters assigned to the user in XML format
	 * @param applicationAccessDisabled -    indicates whether the user's access to the underlying application is disabled
 	 */
	public UserApplication(String applicationCode,String userApplicationRoles,String applicationParameters,boolean applicationAccessDisabled) throws JAXBException
	{
		// init must come first because the setters write into its wrappers. Although the arguments
		// are called required, blank XML keeps the empty default and applicationCode is stored as
		// given, null included.
		super() ;
		// initialize the class
		this.init() ;
		// setup the UserApplication's role in XML format
		this.setUserApplicationRoles(userApplicationRoles) ;
		// setup the UserApplication's parameters in XML format
		this.setApplicationParameters(applicationParameters) ;
		// setup user's access to application
		this.setApplicationAccessDisabled(applicationAccessDisabled) ;
		// set the application code
		this.setApplicationCode(applicationCode) ;
	}
	/**
	 * Constructor for the UserApplication object with administrative roles
	 * Parameters marked with * are REQUIRED
	 * @param   applicationCode*           -    the code for the application the user has roles in
	 * @param   userApplicationRoles*      -    application's roles assigned to the user in XML format
	 * @param   applicationParameters*     -    application's paramaters assigned to the user in XML format
	 * @param   applicationAccessDisabled* -    indicates whether the user's access to the underlying application is disabled
	 * @param   adminApplicationRoles      -    application's administrative roles assigned to the user in XML format
 	 */
	public UserApplication(String applicationCode,String userApplicationRoles,String applicationParameters,boolean applicationAccessDisabled,String adminApplicationRoles) throws JAXBException
	{
		// Same steps as the four-argument constructor; blank admin roles XML keeps the empty admin
		// roles, and delegatable roles stay empty.
		super() ;
		// initialize the class
		this.init() ;
		// setup the UserApplication's role in XML format
		this.setUserApplicationRoles(userApplicationRoles) ;
		// setup the UserApplication's parameters in XML format
		this.setApplicationParameters(applicationParameters) ;
		// setup user's access to application
		this.setApplicationAccessDisabled(applicationAccessDisabled) ;
		// set the application code
		this.setApplicationCode(applicationCode) ;
		// setup the user's administrative roles
		this.setAdminApplicationRoles(adminApplicationRoles) ;
	}
	/**
	 * Constructor for the UserApplication object with administrative and delegatable roles
	 * Parameters marked with * are REQUIRED
	 * @param applicationCode*                    -    the code for the application the user has roles in
	 * @param userApplicationRoles*               -    application's roles assigned to the user in XML format
	 * @param applicationParameters*              -    application's paramaters assigned to the user in XML format
	 * @param applicationAccessDisabled*          -    indicates whether the user's access to the underlying application is disabled
	 * @param adminApplicationRoles               -    application's administrative roles assigned to the user in XML format
	 * @param delegatableApplicationRoles         -    application's roles that are delegatable to other users in XML format
 	 */
	public UserApplication(String applicationCode,String userApplicationRoles,String applicationParameters,boolean applicationAccessDisabled,String adminApplicationRoles,String delegatableApplicationRoles) throws JAXBException
	{
		// Same steps again plus delegatable roles; each blank XML argument keeps its empty
		// default.
		super() ;
		// initialize the class
		this.init() ;
		// setup the UserApplication's role in XML format
		this.setUserApplicationRoles(userApplicationRoles) ;
		// setup the UserApplication's parameters in XML format
		this.setApplicationParameters(applicationParameters) ;
		// setup user's access to application
		this.setApplicationAccessDisabled(applicationAccessDisabled) ;
		// set the application code
		this.setApplicationCode(applicationCode) ;
		// setup the user's administrative roles
		this.setAdminApplicationRoles(adminApplicationRoles) ;
		// setup the user's delegatable roles
		this.setDelegatableApplicationRoles(delegatableApplicationRoles) ;
	}
	/**
	 * Determines whether or not two UserApplication objects have the same applicationAccessDisabled value
	 * @param obj             -   a UserApplication object 
	 * @return  boolean       -   true if they have the same applicationAccessDisabled value, else false
	 */
	public boolean isApplicationAccessDisabledEqual(Object obj)
	{
		// Any Throwable, including ClassCastException for a non-UserApplication or
		// NullPointerException for null, gives false instead of propagating.
		try
		{
			// cast obj from Object to UserApplication
			UserApplication app = (UserApplication)obj ; 
			// check to see if their values are the same
			if(this.applicationAccessDisabled==app.isApplicationAccessDisabled())
			{
				// if so return true
				return true ;
			}
			// else return false
			else
			{
				return false ;
			}
		}
		catch(Throwable t)
		{
			return false ;
		}
	}
	/**
	 * Determines whether or not two UserApplication objects have the same userApplicationRoles value
	 * @param obj             -   a UserApplication object
	 * @return  boolean       -   true if they have the same userApplicationRoles value, else false
	 */
	public boolean isUserApplicationRolesEqual(Object obj)
	{
		// Compares marshalled XML ignoring letter case but not element order or whitespace; a
		// JAXBException from marshalling also gives false.
		try
		{
			// cast obj from Object to UserApplication
			UserApplication app = (UserApplication)obj ;
			// check to see if their values are the same
			if(this.getUserApplicationRolesXML().equalsIgnoreCase(app.getUserApplicationRolesXML()))
			{
				// if so return true
				return true ;
			}
			// else return false
			else
			{
				return false ;
			}
		}
		catch(Throwable t)
		{
			// eat this error
			return false ;
		}
	}
	/**
	 * Determines whether or not two UserApplication objects have the same adminApplicationRoles value
	 * @param obj             -   a UserApplication object
	 * @return  boolean       -   true if they have the same adminApplicationRoles value, else false
	 */
	public boolean isAdminApplicationRolesEqual(Object obj)
	{
		// Same rules as the user roles check: case-insensitive XML match, and any failure gives
		// false.
		try
		{
			// cast obj from Object to UserApplication
			UserApplication app = (UserApplication)obj ;
			// check to see if their values are the same
			if(this.getAdminApplicationRolesXML().equalsIgnoreCase(app.getAdminApplicationRolesXML()))
			{
				// if so return true
				return true ;
			}
			// else return false
			else
			{
				return false ;
			}
		}
		catch(Throwable t)
		{
			// eat this error
			return false ;
		}
	}
	/**
	 * Determines whether or not two UserApplication objects have the same applicationParameters value
	 * @param obj             -   a UserApplication object
	 * @return  boolean       -   true if they have the same applicationParameters value, else false
	 */
	public boolean isApplicationParametersEqual(Object obj)
	{
		// Same rules for parameters: case-insensitive XML match, and a bad argument or marshalling
		// error gives false.
		try
		{
			// cast obj from Object to UserApplication
			UserApplication app = (UserApplication)obj ;
			// check to see if their values are the same
			if(this.getApplicationParametersXML().equalsIgnoreCase(app.getApplicationParametersXML()))
			{
				// if so return true
				return true ;
			}
			// else return false
			else
			{
				return false ;
			}
		}
		catch(Throwable t)
		{
			// eat this error
			return false ;
		}
	}
	/**
	 *  Gets the application access disabled flag.
	 */
	public boolean isApplicationAccessDisabled() 
	{
		return this.applicationAccessDisabled ;
	}
	/**
	 *  Gets the application access parameters
	 *  @return ArgusType.ParametersType
	 */
	public ArgusType.ParametersType getApplicationParameters() 
	{
		return this.applicationParameters.getParameters() ;
	}
	/**
	 *  Gets the user application roles
	 *  @return ArgusType.RolesType
	 */
	public ArgusType.RolesType getUserApplicationRoles()
	{
		return this.userApplicationRoles.getRoles() ;
	}
	/**
	 *  Gets the application administration roles
	 *  @return ArgusType.RolesType
	 */
	public ArgusType.RolesType getAdminApplicationRoles()
	{
		return this.adminApplicationRoles.getRoles() ;
	}
	/**
	 *  Gets the application delegatable roles
	 *  @return ArgusType.RolesType
	 */
	public ArgusType.RolesType getDelegatableApplicationRoles()
	{
		return this.delegatableApplicationRoles.getRoles() ;
	}
	/**
	 *  Sets the application access disabled flag.
	 */
	public void setApplicationAccessDisabled(boolean value) 
	{
		this.applicationAccessDisabled = value ;
	}
	/**
	 *  Sets the application access parameters.
	 *  @param   value                 -  an ArgusType.ParametersType object
	 */
	public void setApplicationParameters(ArgusType.ParametersType value) 
	{
		// Unlike the String overload, there is no null check here; value goes straight to the
		// wrapper.
		this.applicationParameters.setParameters(value) ;
	}
	/**
	 *  Sets the application access parameters.
	 */
	public void setApplicationParameters(String value) throws JAXBException 
	{
		// unmarshal value string and place into an ArgusType object
		ArgusType argus = this.unmarshal(value) ;
		// check if this results in a valid argus object
		if(argus!=null)
		{
			// get the argus object's parameters
			ArgusType.ParametersType tmp = argus.getParameters() ;
			// check if this results in a valid parameters object
			if(tmp!=null)
			{
				// set this object's applicationParameters object
				this.applicationParameters.setParameters(tmp) ;
			}
		}
	}
	/**
	 *  Sets the user application roles
	 */
	public void setUserApplicationRoles(ArgusType.RolesType value) 
	{
		// No null check, unlike the String overload, which keeps the current roles on blank input.
		this.userApplicationRoles.setRoles(value) ;
	}
	/**
	 *  Sets the user administrative application roles
	 */
	public void setAdminApplicationRoles(ArgusType.RolesType value) 
	{
		this.adminApplicationRoles.setRoles(value) ;
	}
	/**
	 *  Sets the delegatable application roles
	 */
	public void setDelegatableApplicationRoles(ArgusType.RolesType value) 
	{
		this.delegatableApplicationRoles.setRoles(value) ;
	}
	/**
	 *  Sets the user application roles
	 */
	public void setUserApplicationRoles(String value) throws JAXBException 
	{
		// unmarshal value string and place into an ArgusType object
		ArgusType argus = this.unmarshal(value) ;
		// check if this results in a valid argus object
		if(argus!=null)
		{
			// get the argus object's role
			ArgusType.RolesType tmp = argus.getRoles() ;
			// check if this results in a valid role object
			if(tmp!=null)
			{
				// set this object's userApplicationRoles object
				this.userApplicationRoles.setRoles(tmp) ;
			}
		}
	}
	/**
	 *  Sets the user administrative application roles
	 */
	public void setAdminApplicationRoles(String value) throws JAXBException 
	{
		// unmarshal value string and place into an ArgusType object
		ArgusType argus = this.unmarshal(value) ;
		// check if this results in a valid argus object
		if(argus!=null)
		{
			// get the argus object's role
			ArgusType.RolesType tmp = argus.getRoles() ;
			// check if this results in a valid role object
			if(tmp!=null)
			{
				// set this object's adminApplicationRoles object
				this.adminApplicationRoles.setRoles(tmp) ;
			}
		}
	}
	/**
	 *  Sets the delegatable application roles
	 */
	public void setDelegatableApplicationRoles(String value) throws JAXBException 
	{
		// unmarshal value string and place into an ArgusType object
		ArgusType argus = this.unmarshal(value) ;
		// check if this results in a valid argus object
		if(argus!=null)
		{
			// get the argus object's role
			ArgusType.RolesType tmp = argus.getRoles() ;
			// check if this results in a valid role object
			if(tmp!=null)
			{
				// set this object's delegatableApplicationRoles object
				this.delegatableApplicationRoles.setRoles(tmp) ;
			}
		}
	}
	/**
	 *  Gets the application access parameters as XML.
	 */
	public String getApplicationParametersXML() throws JAXBException 
	{
		// The output has the Argus root wrapping only the parameters, the shape
		// setApplicationParameters(String) reads back.
		return this.marshal(applicationParameters) ;
	}
	/**
	 *  Gets the user application roles as XML.
	 */
	public String getUserApplicationRolesXML() throws JAXBException
	{
		// A full Argus document with only roles set; since all three role setters read the roles
		// element, this text is also accepted by the admin and delegatable String setters.
		return this.marshal(userApplicationRoles) ;
	}
	/**
	 *  Gets the administrative application roles as XML.
	 */
	public String getAdminApplicationRolesXML() throws JAXBException
	{
		// Same shape as the user roles XML; the two compare equal when their role content matches,
		// ignoring case.
		return this.marshal(adminApplicationRoles) ;
	}
	/**
	 *  Gets the delegatable application roles as XML.
	 */
	public String getDelegatableApplicationRolesXML() throws JAXBException
	{
		return this.marshal(delegatableApplicationRoles) ;
	}
	/**
	 * Gets the application code
	 */
	public String getApplicationCode()
	{
		// return application code
		return this.applicationCode ;
	}
	/**
	 * Sets the application code
	 */
	public void setApplicationCode(String value)
	{
		// set the application code
		this.applicationCode = value ;
	}
	/**
	 * No Changes recorded
	 * @see us.ne.lanvotro.ims.nds.argus.model.ArgusBase
	 */
	public void recordChanges(Object obj) 
	{
		// No Changes
	}
}
