package us.ne.lanvotro.ims.nds.argus.model;

import javax.xml.bind.JAXBException;

/**
 * Provides the ability to represent an Application object
 * @see us.ne.lanvotro.ims.nds.argus.model.Argus
 * @see us.ne.lanvotro.ims.nds.argus.model.ArgusType.ApplicationType
 */
public class Application extends ArgusBase
{
	// holds an Argus element representing the application's definition
	private Argus     applicationDefinition ;
	// holds an Argus element representing the application's roles
	private Argus     rolesDefinition ;
	/**
	 * Initalizes the Application object for use
	 */
	private void init() throws JAXBException
	{
		ObjectFactory of = new ObjectFactory() ;
		// create the application definition for the argus object
		applicationDefinition = of.createArgus() ;
		// The wrapper starts with an empty application definition, so getApplicationDefinition
		// returns an object on a new instance even when no XML is ever given.
		applicationDefinition.setApplication(of.createArgusTypeApplicationType()) ;
		
		// create the roles definition for the argus object
		rolesDefinition = of.createArgus() ;
		// An empty roles element is the default that stays in place when the roles XML is blank or
		// has no roles element.
		rolesDefinition.setRoles(of.createArgusTypeRolesType()) ;	
	}
	/**
	 * Default constructor
	 */
	public Application() throws JAXBException
	{
		super() ;
		// init must run before any setter, since the setters write into the two Argus wrappers it
		// creates.
		this.init() ;
	}
	/**
	 * Constuctor which allows the setting of the application's definition (STRING XML) and application's roles (STRING XML)
	 * @param applicationDefinitionXML   -  the application definition in XML format
	 * @param rolesDefinitionXML         -  the roles definition in XML format
	 */
	public Application(String applicationDefinitionXML,String rolesDefinitionXML) throws JAXBException
	{
		super() ;
		// Same order as the default constructor: the XML setters below write into the wrappers
		// built here.
		this.init() ;
		// Blank XML, or XML without an application element, keeps the empty definition from init;
		// malformed XML throws JAXBException.
		this.setApplicationDefinition(applicationDefinitionXML) ;
		this.setRolesDefinition(rolesDefinitionXML) ;
	}
	/**
	 * Gets the application's definition as an ArgusType.ApplicationType object
	 * @see us.ne.lanvotro.ims.nds.argus.model.ArgusType.ApplicationType
	 * @return the application definition
	 */
	public ArgusType.ApplicationType getApplicationDefinition()
	{
		return applicationDefinition.getApplication() ;
	}
	/**
	 * Gets the application's roles as an ArgusType.RolesType object
	 * @see us.ne.lanvotro.ims.nds.argus.model.ArgusType.RolesType
	 * @return an ArgusType.RolesType object containing the application's roles definition
	 */
	public ArgusType.RolesType getRolesDefinition()
	{
		return rolesDefinition.getRoles() ;
	}
	/**
	 * Sets the application's definition
	 * @see us.ne.lanvotro.ims.nds.argus.model.ArgusType.ApplicationType
	 * @param   applicationDefinition  -  an object containing the application's definition
	 */
	public void setApplicationDefinition(ArgusType.ApplicationType applicationDefinition) throws JAXBException
	{
		this.applicationDefinition.setApplication(applicationDefinition) ;
	}
	/**
	 * Sets the application's definition in XML format
	 * @param    applicationDefinitionXML       -  the application's definition in XML format
	 */
	public void setApplicationDefinition(String applicationDefinitionXML) throws JAXBException
	{
		// unmarshal gives null for null or whitespace-only text, so blank input leaves the current
		// definition unchanged rather than clearing it.
		ArgusType temp = this.unmarshal(applicationDefinitionXML) ;
		// check if we have an application's definition
		if(temp!=null)
		{
			// get the application's definition
			ArgusType.ApplicationType tmp = temp.getApplication() ;
			// check if we really have the application's definition
			if(tmp!=null)
			{
				// Only the application element is copied into the existing wrapper; roles or
				// parameters in the same document are ignored.
				this.applicationDefinition.setApplication(tmp) ;
			}
		}
	}
	/**
	 * Sets the application's roles definition
	 * @see us.ne.lanvotro.ims.nds.argus.model.ArgusType.RolesType
	 * @param   rolesDefinition     -  the application's roles definition
	 */
	public void setRolesDefinition(ArgusType.RolesType rolesDefinition) throws JAXBException
	{
		this.rolesDefinition.setRoles(rolesDefinition) ;
	}
	/**
	 * Sets the application's roles definition
	 * @param rolesDefinitionXML       -  the application's roles definition in XML format
	 */
	public void setRolesDefinition(String rolesDefinitionXML) throws JAXBException
	{
		ArgusType temp = this.unmarshal(rolesDefinitionXML) ;
		// check if we have an application's roles definition
		if(temp!=null)
		{
			// get the application's roles definition
			ArgusType.RolesType tmp = temp.getRoles() ;
			// check if we really have the application's roles definition
			if(tmp!=null)
			{
				this.rolesDefinition.setRoles(tmp) ;
			}
		}
	}
	/**
	 * Gets the application's definition in XML format
	 * @return   the application's definition in XML format
	 */
	public String getApplicationDefinitionXML() throws JAXBException
	{
		// Marshals the whole Argus wrapper, so the string carries the root element around the
		// definition, the same shape the String setter reads back.
		return this.marshal(applicationDefinition) ;
	}
	/**
	 * Gets the application's roles definition in XML format
	 * @return   the application's roles definition in XML format
	 */
	public String getRolesDefinitionXML() throws JAXBException
	{
		return this.marshal(rolesDefinition) ;
	}
	/**
	 * Determines if two Application objects have the same application definition
	 * @param app                -  another Application object
	 * @return  boolean          -  true if they have the same application definition, otherwise false
	 */
	public boolean isApplicationDefinitionEqual(Application app) throws JAXBException
	{
		// Exact string match of marshalled XML, so element order and whitespace both count; app
		// must not be null.
		return (this.getApplicationDefinitionXML().equals(app.getApplicationDefinitionXML())) ? true : false ;
	}
	/**
	 * Determines if two Application objects have the same application roles definition
	 * @param app                -  another Application object
	 * @return   boolean         -  true if they have the same application roles definition, otherwise false
	 */
	public boolean isRolesDefinitionEqual(Application app) throws JAXBException
	{
		return (this.getRolesDefinitionXML().equals(app.getRolesDefinitionXML())) ? true : false ;
	}
	/**
	 * Determines if two Application objects have the same application code
	 * @param  app                -  another Application object
	 * @return  boolean           -  true if they have the same application code, otherwise false
	 */
	public boolean isApplicationCodeEqual(Application app)
	{
		// This object's code must be non-null; a null code on the other side simply gives false.
		return (this.getApplicationDefinition().getCode().equals(app.getApplicationDefinition().getCode())) ? true : false ;
	}
	/**
	 * Changes recorded are application code, name and url
	 * @see us.ne.lanvotro.ims.nds.argus.model.ArgusBase
	 */
	public void recordChanges(Object obj)
	{
		// clear any preexisting changes
		changes.clear() ;
		// check if we have an Application object
		if(obj instanceof Application)
		{
			// cast obj as an Application object
			Application app = (Application)obj ;
			// This object stands for the original state and obj for the new one, so the stored
			// values come from obj. Keys are "code", "name" and "url"; a non-Application argument
			// leaves the map empty after the clear. This object's code, name and url must all be
			// non-null.
			ArgusType.ApplicationType appDef = app.getApplicationDefinition() ;
			// check if the application code changed
			if(!getApplicationDefinition().getCode().equals(appDef.getCode()))
			{
				// A key is added only when the values differ, so hasSomethingChanged is false when
				// all three match.
				changes.put("code",appDef.getCode()) ;
			}
			// check if the application name changed
			if(!getApplicationDefinition().getName().equals(appDef.getName()))
			{
				changes.put("name",appDef.getName()) ;
			}
			// check if the application url changed
			if(!getApplicationDefinition().getUrl().equals(appDef.getUrl()))
			{
				changes.put("url",appDef.getUrl()) ;
			}			
		}
	}
}
