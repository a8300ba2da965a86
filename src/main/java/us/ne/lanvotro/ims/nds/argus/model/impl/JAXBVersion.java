package us.ne.lanvotro.ims.nds.argus.model.impl;

/**
 * Names the JAXB runtime that the classes of this package were generated for.
 */
public class JAXBVersion {

    public final static String version = "1.0.6";

}
