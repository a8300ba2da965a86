/*
 * Marks a RoleType as a JAXB XML element; adds no members.
 */
package us.ne.lanvotro.ims.nds.argus.model;

import javax.xml.bind.Element;

public interface RoleGroupRole extends Element, RoleType  
{

}
