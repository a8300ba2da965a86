/*
 * Gets a UserAccess through ArgusFactory with TLS off and no failover servers, fetches one staff
 * record by user id and prints its email.
 */
package us.ne.lanvotro.ims.nds.argus.api;

import us.ne.lanvotro.ims.nds.argus.beans.Staff;

public class ArgusApiTest
{
    public static void main(String[] args) throws Throwable
    {
        // The seven-argument initialize passes keepPollingLDAP as false.
        UserAccess access = ArgusFactory.initialize(System.getProperty("ldap.server", "ldap://10.40.102.144:389/"), 
            "WCC", 
            "WCCSearchApp", 
            "ArgusLogin", 
            "CHANGE_ME", 
            null,
            false);

        String userId = "testuser-001";
        String workForceId = "112538";

        Staff staff = null;


        staff = access.getStaffDataById(userId);
        System.out.println(staff.getEmail());
    }
}
