/*
 * Holds one staff member's identity, contact and office details as plain strings, stored without
 * checks. The manager can be held twice: as a linked Staff object through setManager, and as
 * identifier strings in managerCn and managerWorkforceID. Nothing here keeps the two forms in
 * step, so callers set each one separately.
 */
package us.ne.lanvotro.ims.nds.argus.beans;

public class Staff
{
	private String workforceId;
	private String email;
	private String managerCn;
	private String fullName;
	private String managerWorkforceID;
	
	private Staff manager;
	private String street;
	private String city;
	
	private String physicalDeliveryOfficeName;
	/**
	 * Kept apart from workforceId, so setting one never changes the other.
	 */
	private String newUserId;
	
	private String phone;
	
	private String cn;
	

	public String getEmail()
	{
		return email;
	}

	public void setEmail(String string)
	{
		email = string;
	}

	public String getManagerCn()
	{
		return managerCn;
	}

	public void setManagerCn(String string)
	{
		managerCn = string;
	}

	public String getWorkforceId()
	{
		return workforceId;
	}

	public void setWorkforceId(String string)
	{
		workforceId = string;
	}

	public String getFullName()
	{
		return fullName;
	}

	public void setFullName(String string)
	{
		fullName = string;
	}

	public Staff getManager()
	{
		return manager;
	}
	
	/**
	 * Takes a Staff despite the parameter name and stores the reference, so later changes to that
	 * object show through getManager.
	 */
	public void setManager(Staff string)
	{
		manager = string;
	}

	public String getManagerWorkforceID()
	{
		return managerWorkforceID;
	}
	
	public void setManagerWorkforceID(String string)
	{
		managerWorkforceID = string;
	}

	public String getNewUserId()
	{
		return newUserId;
	}

	public void setNewUserId(String string)
	{
		newUserId = string;
	}

	public String getPhysicalDeliveryOfficeName()
	{
		return physicalDeliveryOfficeName;
	}

	public void setPhysicalDeliveryOfficeName(String string)
	{
		physicalDeliveryOfficeName = string;
	}

	public String getStreet()
	{
		return street;
	}

	public void setStreet(String string)
	{
		street = string;
	}

	public String getPhone()
	{
		return phone;
	}

	public void setPhone(String string)
	{
		phone = string;
	}

	public String getCn()
	{
		return cn;
	}

	public void setCn(String string)
	{
		cn = string;
	}

	public String getCity()
	{
		return city;
	}

	public void setCity(String string)
	{
		city = string;
	}

}
