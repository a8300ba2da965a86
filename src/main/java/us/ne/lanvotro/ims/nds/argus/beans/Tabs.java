/*
 * Four int codes, 0 to 3, one per top-level area.
 */
package us.ne.lanvotro.ims.nds.argus.beans;

public interface Tabs
{
	public static int AGENCY=0;
	public static int APPLICATIONS=1;
	public static int USERS=2;
	public static int REPORTING=3;
}
