package us.ne.lanvotro.ims.nds.argus.model;

import java.util.HashMap;

import javax.xml.bind.JAXBException;
import javax.xml.bind.PropertyException;
import javax.xml.namespace.QName;

import us.ne.lanvotro.ims.nds.argus.model.impl.ArgusImpl;
import us.ne.lanvotro.ims.nds.argus.model.impl.ArgusTypeImpl;
import us.ne.lanvotro.ims.nds.argus.model.impl.JAXBVersion;
import us.ne.lanvotro.ims.nds.argus.model.impl.ParameterGroupParameterImpl;
import us.ne.lanvotro.ims.nds.argus.model.impl.ParameterTypeImpl;
import us.ne.lanvotro.ims.nds.argus.model.impl.RoleGroupRoleImpl;
import us.ne.lanvotro.ims.nds.argus.model.impl.RoleTypeImpl;
import us.ne.lanvotro.ims.nds.argus.model.impl.ServiceGroupServiceImpl;
import us.ne.lanvotro.ims.nds.argus.model.impl.ServiceTypeImpl;
import us.ne.lanvotro.ims.nds.argus.model.impl.runtime.DefaultJAXBContextImpl;
import us.ne.lanvotro.ims.nds.argus.model.impl.runtime.GrammarInfo;
import us.ne.lanvotro.ims.nds.argus.model.impl.runtime.GrammarInfoImpl;

/**
 * This object contains factory methods for each 
 * Java content interface and Java element interface 
 * generated in the us.ne.lanvotro.ims.nds.argus.model package.
 *
 */
public class ObjectFactory extends DefaultJAXBContextImpl {

    /**
     * Static fields are set in text order before the static block runs, so grammarInfo below is
     * built around these two maps while they are still empty.
     */
    private static HashMap defaultImplementations = new HashMap();
    private static HashMap rootTagMap = new HashMap();
    /**
     * Takes the two map objects themselves, which the static block fills afterwards; they must
     * only be added to, never reassigned.
     */
    public static final GrammarInfo grammarInfo = new GrammarInfoImpl( rootTagMap, defaultImplementations, ObjectFactory.class );
    public static final Class version = JAXBVersion.class; 
    
    
    /**
     * Create a new ObjectFactory that can be used to create new instances of schema 
     * derived classes for package: us.ne.lanvotro.ims.nds.argus.model
     * 
     */
    public ObjectFactory() {
        // Every factory instance shares the one static grammarInfo.
        super(grammarInfo);
    }
    /**
     * Creates a new instance of the specified Java content interface.
     *
     */
    public Object newInstance(Class javaContentInterface) throws JAXBException {
        return super.newInstance(javaContentInterface);
    }
    /**
     * Get the specified property. This method can only be
     * used to get provider specific properties.
     * Unrecognized property will result in a PropertyException
     *
     */
    public Object getProperty(String name) throws PropertyException {
        return super.getProperty(name);
    }
    /**
     * Set the specified property. This method can only be
     * used to set provider specific properties.
     * Unrecognized property will result in a PropertyException
     *
     */
    public void setProperty(String n, Object v) throws PropertyException {
        super.setProperty(n,v);
    }
    /**
     * Create a new instance of a ArgusImpl
     * 
     */
    public Argus createArgus()
        throws JAXBException
    {

        // The create methods build implementation classes directly and never consult
        // defaultImplementations, so changing an implementation means updating both the method and
        // the map entry.
        return new ArgusImpl();
    }

    /**
     * Create a new instance of a ParameterTypeImpl
     * 
     */
    public ParameterType createParameterType()
        throws JAXBException
    {

        return new ParameterTypeImpl();
    }

    /**
     * Create a new instance of a RoleGroupRoleImpl
     * 
     */
    public RoleGroupRole createRoleGroupRole()
        throws JAXBException
    {

        return new RoleGroupRoleImpl();
    }

    /**
     * Create a new instance of a RolesTypeImpl
     * 
     */
    public ArgusType.RolesType createArgusTypeRolesType()
        throws JAXBException
    {

        // RolesTypeImpl is a nested class of ArgusTypeImpl, matching the dotted name registered
        // for it below.
        return new ArgusTypeImpl.RolesTypeImpl();
    }

    /**
     * Create a new instance of a ArgusTypeImpl
     * 
     */
    public ArgusType createArgusType()
        throws JAXBException
    {

        return new ArgusTypeImpl();
    }

    /**
     * Create a new instance of a RoleTypeImpl
     * 
     */
    public RoleType createRoleType()
        throws JAXBException
    {

        return new RoleTypeImpl();
    }

    /**
     * Create a new instance of a ServiceTypeImpl
     * 
     */
    public ServiceType createServiceType()
        throws JAXBException
    {

        return new ServiceTypeImpl();
    }

    /**
     * Create a new instance of a ServiceGroupServiceImpl
     * 
     */
    public ServiceGroupService createServiceGroupService()
        throws JAXBException
    {

        return new ServiceGroupServiceImpl();
    }

    /**
     * Create a new instance of a ParameterGroupParameterImpl
     * 
     */
    public ParameterGroupParameter createParameterGroupParameter()
        throws JAXBException
    {

        return new ParameterGroupParameterImpl();
    }

    /**
     * Create a new instance of a ApplicationTypeImpl
     * 
     */
    public ArgusType.ApplicationType createArgusTypeApplicationType()
        throws JAXBException
    {

        return new ArgusTypeImpl.ApplicationTypeImpl();
    }

    /**
     * Create a new instance of a ParametersTypeImpl
     * 
     */
    public ArgusType.ParametersType createArgusTypeParametersType()
        throws JAXBException
    {

        return new ArgusTypeImpl.ParametersTypeImpl();
    }

    static {
        //create and register default implementation classes
        defaultImplementations.put(Argus.class, "us.ne.lanvotro.ims.nds.argus.model.impl.ArgusImpl");
        // Keys are the content interfaces; values are implementation class names as strings, with
        // nested classes written using a dot.
        defaultImplementations.put(ParameterType.class, "us.ne.lanvotro.ims.nds.argus.model.impl.ParameterTypeImpl");
        defaultImplementations.put(RoleGroupRole.class, "us.ne.lanvotro.ims.nds.argus.model.impl.RoleGroupRoleImpl");
        defaultImplementations.put(ArgusType.RolesType.class, "us.ne.lanvotro.ims.nds.argus.model.impl.ArgusTypeImpl.RolesTypeImpl");
        defaultImplementations.put(ArgusType.class, "us.ne.lanvotro.ims.nds.argus.model.impl.ArgusTypeImpl");
        defaultImplementations.put(RoleType.class, "us.ne.lanvotro.ims.nds.argus.model.impl.RoleTypeImpl");
        defaultImplementations.put(ServiceType.class, "us.ne.lanvotro.ims.nds.argus.model.impl.ServiceTypeImpl");
        defaultImplementations.put(ServiceGroupService.class, "us.ne.lanvotro.ims.nds.argus.model.impl.ServiceGroupServiceImpl");
        defaultImplementations.put(ParameterGroupParameter.class, "us.ne.lanvotro.ims.nds.argus.model.impl.ParameterGroupParameterImpl");
        // Must name the same class createArgusTypeApplicationType builds.
        defaultImplementations.put(ArgusType.ApplicationType.class, "us.ne.lanvotro.ims.nds.argus.model.impl.ArgusTypeImpl.ApplicationTypeImpl");
        defaultImplementations.put(ArgusType.ParametersType.class, "us.ne.lanvotro.ims.nds.argus.model.impl.ArgusTypeImpl.ParametersTypeImpl");
        //create and register root tag Map
        rootTagMap.put(new QName( "http://www.ibm.com" ,"Argus"), us.ne.lanvotro.ims.nds.argus.model.Argus.class);
    }

}
