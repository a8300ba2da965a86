/*
 * Models one navigation tab with a display title, link, path, position index, a status from the
 * three TAB_STATUS values, and an ordered list of child Tab objects, so tabs nest into a tree.
 * Text fields start as empty strings, not null.
 */
package us.ne.lanvotro.ims.nds.argus.beans;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class Tab 
{
	public static int TAB_STATUS_UNSELECTED=0;
	public static int TAB_STATUS_SELECTED=1;
	public static int TAB_STATUS_DISABLED=2;
	private int index;
	private int status=TAB_STATUS_UNSELECTED;
	private String title="";
	private String titleLink="";
	private List subTabs=new ArrayList();
	private String path="";

	public Tab()
	{
		
	}
	
	public int getStatus()
	{
		return status;
	}

	public String getTitle()
	{
		return title;
	}

	public String getTitleLink()
	{
		return titleLink;
	}

	public void setStatus(int status)
	{
		this.status=status;
	}
	
	public void setTitle(String title)
	{
		this.title=title;
	}

	public void setTitleLink(String titleLink)
	{
		this.titleLink=titleLink;
	}
	
	/**
	 * Iterates the live list; with the default ArrayList, adding or clearing sub-tabs during
	 * iteration makes the iterator throw ConcurrentModificationException.
	 */
	public Iterator getSubTabsIterator()
	{
		return subTabs.iterator();
	}
	
	public void addSubTab(Tab subTab)
	{
		subTabs.add(subTab);
	}
	
	public void clearSubTabs()
	{
		subTabs.clear();
	}
	
	public String getPath()
	{
		return path;
	}
	
	public void setPath(String path)
	{
		this.path=path;
	}

	public List getSubTabs()
	{
		return subTabs;
	}

	public void setSubTabs(List subTabs)
	{
		this.subTabs = subTabs;
	}

	public int getIndex()
	{
		return index;
	}

	public void setIndex(int index)
	{
		this.index = index;
	}

}
