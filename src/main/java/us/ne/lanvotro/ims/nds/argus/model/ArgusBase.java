package us.ne.lanvotro.ims.nds.argus.model;

import java.io.ByteArrayInputStream;
import java.io.StringWriter;
import java.util.HashMap;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;

/**
 * Declairs the most basic set of functionality required by Argus
 */
public abstract class ArgusBase
{
	// holds module changes
	protected   HashMap		changes = new HashMap() ;
	
	// membership status ACTIVE
	public static int       ACTIVE   = 1 ;
	// membership status INACTIVE
	public static int       INACTIVE = 0 ;
    /**
     * Determines whether or not a string is actually a valid string
     * @param str    -    the string to be tested
     * @return   boolean -    true if it is a valid string, else false
     */
    protected boolean isStringValid(String str)
    {
    	// check to see if there was actually a string passed 
        // check to see if the string length is > 0
        // if so return true
        if(str!=null && str.trim().length()>0)
        {
            // Whitespace-only text counts as not valid, e.g. "   " gives false.
            return true ;
        }
        // else return false
        else
        {
            return false ;
        }
    }
    /**
     * Converts an XML string into an object of ArgusType
     * @return   ArgusType    -    the parsed object, or null if the string is not valid
     */
    protected ArgusType unmarshal(String xml) throws JAXBException
	{
    	// check if we have a valid xml string
		if(this.isStringValid(xml))
		{			
			// A new context is built on every call from the package name; nothing is kept between
			// calls.
			JAXBContext jc = JAXBContext.newInstance("us.ne.lanvotro.ims.nds.argus.model") ;
			Unmarshaller unmarshaller = jc.createUnmarshaller();
			// getBytes uses the platform default charset, so non-ASCII text decodes according to
			// it. A root that is not an ArgusType fails the cast with ClassCastException.
			return (ArgusType)unmarshaller.unmarshal(new ByteArrayInputStream(xml.getBytes())) ;		
		}
		else
		{
			// Blank input gives null rather than an exception; every caller treats null as leave
			// the current value alone.
			return null ;
		}
	}
    /**
	 * Converts an object of ArgusType into XML
	 * @return   STRING    -    the object as an XML
	 */
	protected String marshal(ArgusType argus) throws JAXBException
	{
		// Null in gives null out, not an empty string.
		if(argus!=null)
		{
			// setup the context bindings
			JAXBContext jc = JAXBContext.newInstance("us.ne.lanvotro.ims.nds.argus.model") ;
			// setup the marshaller
			Marshaller marshaller = jc.createMarshaller() ;
			// setup the writer
			StringWriter sw = new StringWriter() ;
			// convert object to xml 
			marshaller.marshal(argus,sw) ;
			// return xml as a string
			return sw.getBuffer().toString() ;	
		}
		else
			return null ;
	}
	/**
	 * Subclasses shall override this method and provide code for recording 
	 * changes made to an entity.  
	 * Changes to be recorded should be placed into the changes HashMap
	 */
	public abstract void recordChanges(Object e) ;
	/**
	 * For a husk entity that represents original state prior to changes
	 * determine if field has changed
	 * @param field  -   the field in question to test
	 * @return changed -  true if field HAS  changed
	 */
	public boolean hasChanged(String field)
	{
		// a recorded key is a change, even when its new value is null
		if(this.changes.containsKey(field))
			return true ;
		else
			return false ;
	}
	/**
	 * For a husk entity that represents original state prior to changes
	 * determine if an entity has changed
	 * @return changed -  true if entity HAS  changed
	 */
	public boolean hasSomethingChanged()
	{
		// check if any change was recorded
		if(this.changes.size()>0)
			return true ;
		else
			return false ;
	}
	/**
	 * For a husk entity that represents original state prior to changes
	 * get new value for indicated field
	 * @param field  -   the field in question to gather
	 * @return value -  String representing the new value
	 */
	public String getNewValue(String field)
	{
		// get the value of the key
		return (String)this.changes.get(field) ;		
	}
}
