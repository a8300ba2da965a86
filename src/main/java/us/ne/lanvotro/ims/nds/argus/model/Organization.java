package us.ne.lanvotro.ims.nds.argus.model;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.xml.bind.JAXBException;

import us.ne.lanvotro.ims.nds.argus.model.impl.ArgusImpl;

/**
 * The name is required and checked in the constructor; roles are optional and organizationRoles
 * stays null until a non-blank roles XML string or a roles object is set. recordChanges records nothing, so changes
 * stays empty for this class.
 */
public class Organization extends ArgusBase
{
	// the name of the organization
	private String     organizationName ;
	// the role associated with the organization
	private ArgusType  organizationRoles ;
	// the list of applications associated with this organization
	private ArrayList  applications = new ArrayList() ;
	/**
	 * Constructor for organization object
	 * The organization name is REQUIRED
	 * @param   organizationName            -   the name of the organization
	 * @param   organizationRolesXML        -   the role associated with the organization in XML format
	 */
	public Organization(String organizationName,String organizationRolesXML) throws JAXBException
	{
		// check if we have a valid organizationName
		if(this.isStringValid(organizationName))
			// if so set the organizationName
			this.setOrganizationName(organizationName) ;
		else
			throw new IllegalArgumentException("Please provide a valid Organization Name") ;
		// check if we have a valid organizationRoles definition
		if(this.isStringValid(organizationRolesXML))
			// construct the role
			this.setOrganizationRoles(organizationRolesXML) ;
	}
	/**
	 * Gets the organization name
	 * @return   the name of the organization
	 */
	public String getOrganizationName()
	{
		return this.organizationName ;
	}
	/**
	 * Sets the organization name
	 * @param    organizationName       -   the name of the organization
	 */
	public void setOrganizationName(String organizationName)
	{
		this.organizationName = organizationName ;
	}
	/**
	 * Add an application to the organization
	 * @see us.ne.lanvotro.ims.nds.argus.model.Application
	 * @param    application             -  the application to be added to the organization
	 */
	public void addApplication(Application application)
	{
		// add application to the organization
		this.applications.add(application) ; 
	}
	/**
	 * Remove an application from the organization
	 * @see us.ne.lanvotro.ims.nds.argus.model.Application
	 * @param    application             -   the application to be removed from the organization
	 */
	public void removeApplication(Application application)
	{
		// remove application from the organization
		this.applications.remove(application) ; 
	}
	/**
     * Gets size of application list
     * @return   size of the application list
     */
    public int getApplicationsSize()
    {
        return this.applications.size() ;
    }
    /**
     * Removes all applications from organization's application list
     */
    public void clearApplications()
    {
    	this.applications.clear() ;
    }
    /**
     * Gets an application located within the organization at the specified index
     * @see us.ne.lanvotro.ims.nds.argus.model.Application
     * @param   index              -   the position in the organization's application list to retrieve the application from
     * @return  application        -   the application at the specified position in the organization's list, else null
     */
    public Application getApplication(int index)
    {
        // An out-of-range index, negative included, gives null instead of throwing; with three
        // applications, both 3 and -1 return null.
        if(index < this.getApplicationsSize()&& index > -1)
        {
            // The cast holds for entries added through addApplication; getApplications exposes the
            // raw list, so anything else added there fails here.
            return (Application)this.applications.get(index) ;
        }
        else
        {
            return null ;
        }
    }
    /**
     * Gets an iterator for the organization's application list
     * @return    iterator for the organization's application list
     */
    public Iterator getApplicationIterator()
    {
        // Iterates the live list; removing through the iterator removes from the organization, and
        // changing the list meanwhile makes the ArrayList iterator throw
        // ConcurrentModificationException.
        return this.applications.iterator() ;
    }
    /**
	 * Gets the organization role
	 * @see us.ne.lanvotro.ims.nds.argus.model.ArgusType.RolesType
	 * @return    organizationRole           -  members of the organization must possess this role
	 */
	public ArgusType.RolesType getOrganizationRoles()
	{
		// retrieve the organization's role; null when none were ever set
		return this.organizationRoles==null ? null : this.organizationRoles.getRoles() ;
	}
	/**
	 * Sets the organization role
	 * @see us.ne.lanvotro.ims.nds.argus.model.ArgusType.RolesType
	 * @param   organizationRoles   -   member of the organization must possess this role at a minimum
	 */
	public void setOrganizationRoles(ArgusType.RolesType organizationRoles)
	{
		// an organization made without roles XML gets an empty document to hold them
		if(this.organizationRoles==null)
			this.organizationRoles = new ArgusImpl() ;
		// set the organization's role
		this.organizationRoles.setRoles(organizationRoles) ;
	}
	/**
	 * Sets the organization role
	 * @param   organizationRolesXML    -   member of the organization must possess this role at a minimum
	 */
	public void setOrganizationRoles(String organizationRolesXML) throws JAXBException
	{
		// unmarshal organizationRole into an ArgusType object
		ArgusType tmp = this.unmarshal(organizationRolesXML) ;
		// check if the unmarshalling was successful
		if(tmp!=null)
			// set organizationRole
			this.organizationRoles = tmp ;
	}
	/**
	 * Gets the organization role in XML format
	 * @return organizationRole in XML format
	 */
	public String getOrganizationRolesXML() throws JAXBException
	{
		// Marshals the whole document parsed from the roles XML, not just its roles; gives null if
		// roles were never set.
		return this.marshal(organizationRoles) ;
	}
	public List getApplications()
	{
		// The live list, not a copy; changes through it affect this organization.
		return this.applications ;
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
