package us.ne.lanvotro.ims.nds.argus.model;

/**
 * Provides the ability to represent the ParameterType.
 */
public interface ParameterType 
{
	
	/**
	 * Sets the value of the value property.
	 *
	 */
	public void setValue(String value) ;
	/**
	 * Get the value of the parameter
	 */
	public String getValue() ;
	/**
	 * Get whether the parameter is required
	 */
	public boolean isRequired() ;
	/**
	 * Set whether the parameter is required
	 */
	public void setRequired(boolean required) ;
	/**
	 * Sets the value of the name property.
	 * 
	 */
	public void setName(String name) ;
	/**
	 * Gets the value of the name property.
	 */
	public String getName() ;
}
