package us.ne.lanvotro.ims.nds.argus.model;

/**
 * Content of one service: only a code and a name.
 */
public interface ServiceType 
{
	/**
	 * Gets the value of the code property.
	 * 
	 */
	public String getCode() ;
	/**
	 * Sets the value of the code property.
	 * 
	 */
	public void setCode(String code) ;
	/**
	 * Gets the value of the name property.
	 * 
	 */
	public String getName() ;
	/**
	 * Sets the value of the name property.
	 * 
	 */
	public void setName(String name) ;
}
