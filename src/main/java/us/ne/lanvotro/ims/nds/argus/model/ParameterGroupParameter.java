package us.ne.lanvotro.ims.nds.argus.model;

import javax.xml.bind.Element;

/**
 * Provides a parameter group element of ParameterType
 */
public interface ParameterGroupParameter extends Element, ParameterType
{

}
