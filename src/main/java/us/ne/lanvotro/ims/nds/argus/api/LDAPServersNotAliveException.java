/*
 * Checked exception whose message always reports that no directory server responded.
 */
package us.ne.lanvotro.ims.nds.argus.api;

public class LDAPServersNotAliveException extends Exception {

    @Override
    public String getMessage() {
        
        return "None of the Directory Servers are responding.";
    }
}
