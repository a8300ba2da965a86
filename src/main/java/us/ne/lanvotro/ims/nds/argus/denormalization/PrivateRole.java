package us.ne.lanvotro.ims.nds.argus.denormalization;

/**
 * A node of the role graph: a role, or a service (whose type is ""). Two nodes with the same
 * code and type are the same node.
 */
public class PrivateRole
{
	private String code;
	private String type;
	
	public PrivateRole(String code, String type)
	{
		this.code=code;
		this.type=type;
	}
	
	public String getCode()
	{
		return code;
	}
	
	public String getType()
	{
		return type;
	}
	
	public boolean equals(Object obj)
	{
		if(!(obj instanceof PrivateRole))
		{
			return false;
		}
		PrivateRole other=(PrivateRole)obj;
		return equal(code, other.code) && equal(type, other.type);
	}
	
	public int hashCode()
	{
		return (code==null ? 0 : code.hashCode())*31+(type==null ? 0 : type.hashCode());
	}
	
	public String toString()
	{
		return code+"("+type+")";
	}
	
	private static boolean equal(String a, String b)
	{
		return a==null ? b==null : a.equals(b);
	}
}
