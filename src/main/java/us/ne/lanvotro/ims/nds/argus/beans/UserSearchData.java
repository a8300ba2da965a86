/*
 * Holds the criteria of one user search: user id, first and last name, application and a sort key.
 * All are plain strings that stay null until set, and nothing here checks or trims them.
 */
package us.ne.lanvotro.ims.nds.argus.beans;

public class UserSearchData
{
	private String searchUserId;
	private String searchFirstName;
	private String searchLastName;
	private String searchApplication;
	/**
	 * Free text; nothing here limits it to known sort fields.
	 */
	private String sortBy;
	
	public String getSearchFirstName()
	{
		return searchFirstName;
	}

	public String getSearchLastName()
	{
		return searchLastName;
	}

	public String getSearchUserId()
	{
		return searchUserId;
	}
	
	public void setSearchFirstName(String searchFirstName)
	{
		this.searchFirstName = searchFirstName;
	}

	public void setSearchLastName(String searchLastName)
	{
		this.searchLastName = searchLastName;
	}

	public void setSearchUserId(String searchUserId)
	{
		this.searchUserId = searchUserId;
	}

	public String getSearchApplication()
	{
		return searchApplication;
	}
	
	public void setSearchApplication(String searchApplication)
	{
		this.searchApplication = searchApplication;
	}

	public String getSortBy()
	{
		return sortBy;
	}

	public void setSortBy(String sortBy)
	{
		this.sortBy = sortBy;
	}

}
