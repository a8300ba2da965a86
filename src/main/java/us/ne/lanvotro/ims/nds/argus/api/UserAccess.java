/*
 * Declares a directory-backed authorization contract: checks that an application or service is
 * available, checks whether a user is authorized or in a role, and looks up services, parameters,
 * roles, applications and staff records. All of these are declared to throw
 * LDAPServersNotAliveException or NamingException. Alongside them sit methods that manage a list
 * of LDAP server URLs, a connection timeout and a failover mode, configuration state that an
 * implementation holds between calls.
 */
package us.ne.lanvotro.ims.nds.argus.api;

import java.util.HashMap;
import java.util.List;

import javax.naming.NamingException;
import javax.servlet.http.HttpServletRequest;
import javax.xml.bind.JAXBException;

import us.ne.lanvotro.ims.nds.argus.beans.Staff;
import us.ne.lanvotro.ims.nds.argus.model.Application;

public interface UserAccess {

    //Methods for failover methods available to be passed to UserAccess.
    public final static int FAILOVER_NEVER        = 0;
    /**
     * setFailoverMethod takes a plain int, so these three values (0, 1, 2) are the modes named
     * here; nothing in the type rules out other values.
     */
    public final static int FAILOVER_RANDOM       = 1;
    public final static int FAILOVER_ROUND_ROBIN  = 2;

    public String getAuthenticatedUserId(HttpServletRequest req);

    public boolean isApplicationAvailable(String applicationName) throws LDAPServersNotAliveException, NamingException;
    public boolean isApplicationServiceAvailable(String applicationId, String applicationServiceCode) throws LDAPServersNotAliveException, NamingException;
    public boolean isAuthorized(String userID, String applicationName) throws LDAPServersNotAliveException, NamingException;
    public boolean isAuthorized(String userID, String applicationName, HashMap applicationParameters) throws LDAPServersNotAliveException, NamingException;
    /**
     * Raw HashMap returns carry no key or value types, so callers cast the entries; only
     * getAdminRolesByOrgApp declares String keys and values.
     */
    public HashMap getApplicationServices(String applicationName) throws LDAPServersNotAliveException, NamingException;
    public HashMap getApplicationParameters(String applicationName) throws LDAPServersNotAliveException, NamingException;
    public HashMap getUserRoles(String userId) throws LDAPServersNotAliveException, NamingException;
    public HashMap getUserRolesByOrgApp(String userID, String agencyDivisionName, String applicationName) throws LDAPServersNotAliveException, NamingException;
    public HashMap<String,String> getAdminRolesByOrgApp(String userID, String agencyDivisionName, String applicationName) throws LDAPServersNotAliveException, NamingException;
    public boolean isUserInRole(String userId, String role) throws LDAPServersNotAliveException, NamingException;
    public void addLDAPServer(String ldapUrl);
    public void removeLDAPServer(String ldapUrl);
    public boolean testLDAPConnection(String ldapUrl);
    public void setLDAPConnectionTimeout(long timeInMillis);
    public String getCurrentLDAPServer();
    public void setFailoverMethod(int failoverMethod);

    /**
     * Unlike the other lookups, this one can also throw JAXBException.
     */
    public Application getApplication(String applicationName, String userId) throws NamingException, LDAPServersNotAliveException, JAXBException;

    public List getServices(String userId) throws LDAPServersNotAliveException, NamingException;

    public Staff getStaffData(String userid) throws LDAPServersNotAliveException, NamingException;
    public Staff getStaffDataById(String userId) throws LDAPServersNotAliveException, NamingException;    
    public Staff getStaffOrNonStaffDataById(String userId) throws LDAPServersNotAliveException, NamingException;

} //UserAccess
