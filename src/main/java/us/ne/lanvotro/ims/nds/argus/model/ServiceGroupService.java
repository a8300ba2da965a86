package us.ne.lanvotro.ims.nds.argus.model;

import javax.xml.bind.Element;

/**
 * Represent a service of a user's role
 */
public interface ServiceGroupService extends Element, ServiceType
{

}
