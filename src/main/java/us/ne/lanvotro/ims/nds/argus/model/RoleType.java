package us.ne.lanvotro.ims.nds.argus.model;

import java.util.List;

/**
 * Content of one role: type, code and name, plus an untyped list whose entries must be cast.
 */
public interface RoleType 
{
	/**
	 * Gets the value of the type property.
	 */
	public String getType() ;
	/**
	 * Sets the value of the type property.
	 */
	public void setType(String type) ;
	/**
	 * Gets the value of the roleOrService property.
	 */
	public List getRoleOrService() ;
	/**
	 * Gets the value of the code property.
	 * @return the code
	 */
	public String getCode() ;
	/**
	 * Sets the value of the code property.
	 */
	public void setCode(String code) ;
	/**
	 * Gets the value of the name property.
	 */
	public String getName() ;
	/**
	 * Sets the value of the name property.
	 */
	public void setName(String name) ;
}
