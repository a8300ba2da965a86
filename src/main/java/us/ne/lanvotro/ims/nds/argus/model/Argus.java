package us.ne.lanvotro.ims.nds.argus.model;

import javax.xml.bind.Element;

/**
 * Provide an ArgusType element
 * @see    us.ne.lanvotro.ims.nds.argus.model.ArgusType
 */
public interface Argus extends Element, ArgusType 
{

}
