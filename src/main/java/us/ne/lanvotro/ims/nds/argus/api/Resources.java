/*
 * Gathers the fixed LDAP names the API works with: the search base DNs under o=Nebraska, c=us, the
 * search filter strings, object class and attribute names, and a handful of process-wide settings.
 * The DN builders and the filter builders each pass caller values through their own escaper first.
 * A name containing a comma or an asterisk therefore stays a literal value instead of changing the
 * DN or the filter. The debug, trace, polling and timeout settings live in static fields, so a
 * setter call changes them for every caller in the same class loader until it is set again.
 */
package us.ne.lanvotro.ims.nds.argus.api;

import javax.naming.ldap.Rdn;

public class Resources {
    /**
     * On by default, so debugPrint writes to standard output until setDebug(false) is called;
     * trace stays off until setTrace(true).
     */
    private static boolean debug = true;
    private static boolean trace = false;
    private static boolean polling = false;
    /**
     * Milliseconds, going by the setter's parameter name; it stays 200 until
     * setLDAPConnectionTimeout changes it.
     */
    private static long ldapConnectionTimeout = 200;

    public static String getSurrogateIdBase(){
        return "ou=ApplicationLogins, ou=Resources, o=Nebraska, c=us";
    }
    
    public static String getUserAccessBase(){
        return "ou=Access, ou=Resources, o=Nebraska, c=us";
    } //getUserAccessBase()

    public static String getApplicationsBase(){
        return "ou=Applications, ou=Resources, o=Nebraska, c=us";
    } //getApplicationsBase()

    public static String getAgencyDivisionBase(){
        return "ou=Agency-Division, o=Nebraska, c=us";
    } //getAgencyDivisionBase()

    /**
     * Builds a new array on each call, so a caller may change its copy without affecting later
     * callers; the Staff-Inactive branch is left out here and is included only by getAllUserBases.
     */
    public static String[] getUserBases(){
        return new String[]{ "ou=Staff, ou=People, o=Nebraska, c=us", "ou=Non-Staff, ou=People, o=Nebraska, c=us" };
    } //getUserBases()

    public static String[] getAllUserBases(){
        return new String[]{ "ou=Staff, ou=People, o=Nebraska, c=us", "ou=Non-Staff, ou=People, o=Nebraska, c=us", "ou=Staff-Inactive, ou=People, o=Nebraska, c=us" };
    } //getAllUserBases()

    public static String getStaffBase(){
        return "ou=Staff, ou=People, o=Nebraska, c=us";
    } //getStaffBase()

    public static String getNonStaffBase(){
        return "ou=Non-Staff, ou=People, o=Nebraska, c=us";
    } //getNonStaffBase()

    /**
     * Prepends one cn= level per argument, innermost first, and stops at the first null, so a
     * later argument is ignored when an earlier one is null. For example "u1", "org1", "app1"
     * gives cn=app1, cn=org1, cn=u1, ou=Access, ou=Resources, o=Nebraska, c=us, while null,
     * "org1", "app1" gives just the access base.
     */
    public static String getContextDependentUserAccessSearchBase(String userId, String organizationName, String applicationName){
        String base = getUserAccessBase();
        if (userId != null){
            base = "cn=" + escapeDNValue(userId) + ", " + base;
            if (organizationName != null){
                base = "cn=" + escapeDNValue(organizationName) + ", " + base;
                if (applicationName != null){
                    base = "cn="+escapeDNValue(applicationName)+", " + base;
                } //if
            } //if
        } //if
        return base;
    } //getContextDependentUserAccessSearchBase()

    /**
     * Same nesting under the applications base: the application level is added only when the
     * organization is given.
     */
    public static String getContextDependentApplicationsSearchBase(String organizationName, String applicationName){
        String base = getApplicationsBase();
        if (organizationName != null){
            base = "cn=" + escapeDNValue(organizationName) + ", " + base;
            if (applicationName != null){
                base = "cn=" + escapeDNValue(applicationName) + ", " + base;
            } //if
        } //if
        return base;
    } //getContextDependentApplicationsSearchBase()

    /**
     * Adds a service level on top of whatever depth the user access builder reached, so with a
     * null userId the service cn sits directly under ou=Access.
     */
    public static String getApplicationServiceBase(String userId, String organizationName, String applicationName, String serviceCode){
        return "cn="+escapeDNValue(serviceCode)+", " + getContextDependentUserAccessSearchBase(userId, organizationName, applicationName);
    } //getApplicationServiceBase()

    /**
     * Rdn.escapeValue escapes characters that are special in a DN value, such as commas, plus
     * signs and a leading space, so "a,b" becomes a\,b and cannot be read as two RDNs; null is
     * handed back unchanged.
     */
    private static String escapeDNValue(String value){
        if (value == null){
            return null;
        } //if
        return Rdn.escapeValue(value);
    } //escapeDNValue()

    /**
     * Replaces the five characters that carry meaning in an LDAP filter value with a backslash and
     * their two hex digits, one character at a time, so a backslash already in the input is
     * escaped once and never re-read; "a*(b)" becomes a\2a\28b\29. Null is returned as null.
     */
    private static String escapeFilterValue(String value){
        if (value == null){
            return null;
        } //if
        // Sized to the input length; each escaped character grows the builder past that as needed.
        StringBuilder sb = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++){
            char c = value.charAt(i);
            switch (c){
                case '\\': sb.append("\\5c"); break;
                case '*':  sb.append("\\2a"); break;
                case '(':  sb.append("\\28"); break;
                case ')':  sb.append("\\29"); break;
                case '\0': sb.append("\\00"); break;
                default:   sb.append(c);
            } //switch
        } //for
        return sb.toString();
    } //escapeFilterValue()
    
    public static String getTrivialFilter(){
        return "(ou=Access)";
    } //getTrivialFilter()

    public static String getUserApplicationFilter(String applicationName){
        return "(&(objectClass=UserApplication)(cn="+escapeFilterValue(applicationName)+"))";
    } //getUserApplicationFilter()

    /**
     * Matches a user application by exact name only when its DisableApplicationAccess value is
     * false; the inner (& ...) nests inside the outer one, so all three terms must hold.
     */
    public static String getApplicationAvailibiltyFilter(String applicationName){
        return "(&(DisableApplicationAccess=false)(&(cn="+escapeFilterValue(applicationName)+")(objectClass=UserApplication)))";
    } //getApplicationAvailibiltyFilter()

    public static String getApplicationServiceFilter(String applicationService){
        return "(&(objectClass=ApplicationService)(cn="+escapeFilterValue(applicationService)+"))";
    } //getApplicationServiceFilter()

    /**
     * cn=* is a presence test, so this matches every ApplicationService entry that has a cn.
     */
    public static String getAllApplicationServicesFilter(){
        return "(&(objectClass=ApplicationService)(cn=*))";
    } //getAllApplicationServicesFilter()

    public static String getApplicationFilter(String applicationName){
        return "(&(objectClass=Application)(cn="+escapeFilterValue(applicationName)+"))";
    } //getApplicationFilter()

    public static String getAllApplicationsFilter(){
        return "(objectClass=Application)";
    } //getAllApplicationsFilter()

    public static String getAllUserApplicationsFilter(){
        return "(objectClass=UserApplication)";
    } //getAllUserApplicationsFilter()
    
    public static String getAllAccessibleUserApplicationsFilter(){
        return "(&(objectClass=UserApplication)(DisableApplicationAccess=FALSE))";
    } //getAllAccessibleUserApplicationsFilter()

    public static String getApplicationOwnerFilter(String organizationName){
        return "(&(objectClass=ApplicationOwner)(cn="+escapeFilterValue(organizationName)+"))";
    } //getApplicationOwnerFilter()

    public static String getAllApplicationOwnersFilter(){
        return "(objectClass=ApplicationOwner)";
    } //getAllApplicationOwnersFilter()

    /**
     * Each value is escaped and then given a trailing * so it matches as a prefix, and the nested
     * (& ...) groups balance to one conjunction of all six terms. An empty argument leaves just
     * the *, which turns that term into a presence test: "ab" with empty names and numbers matches
     * any Person whose cn starts with ab and who has sn, givenName, agency and division values.
     */
    public static String getUserConversionSearchFilter(String userId, String lastName, String firstName, String agencyNumber, String divisionNumber){
        return "(&(&(&(&(&(cn=" + escapeFilterValue(userId) + "*)(sn=" + escapeFilterValue(lastName) + "*))(givenName=" + escapeFilterValue(firstName) + "*)))(nEAgencyNumber=" + escapeFilterValue(agencyNumber) + "*)" +
                    ")(nEDivisionNumber=" + escapeFilterValue(divisionNumber) + "*)(objectclass=Person))";                      
    } //getUserConversionSearchFilter()

    /**
     * Same prefix matching as the conversion filter, without the agency and division terms; for
     * example ("ab", "", "") yields (&(&(&(cn=ab*)(sn=*))(givenName=*))(objectclass=Person)).
     */
    public static String getUserSearchFilter(String userId, String lastName, String firstName){
        return "(&(&(&(cn=" + escapeFilterValue(userId) + "*)(sn=" + escapeFilterValue(lastName) + "*))(givenName=" + escapeFilterValue(firstName) + "*))(objectclass=Person))";
    } //getUserSearchFilter()

    /**
     * Exact cn match with no wildcard; it returns the same string as getUserFilter.
     */
    public static String getUserSearchFilter(String userId){
        return "(&(cn=" + escapeFilterValue(userId) + ")(objectclass=Person))";
    } //getUserSearchFilter()

    public static String getUserFilter(String userId){
        return "(&(cn=" + escapeFilterValue(userId) + ")(objectclass=Person))";
    } //getUserFilter()
    public static String getUserFilterByWorkForceId(String workForceid){
        return "(&(workforceID=" + escapeFilterValue(workForceid) + ")(objectclass=Person))";
    } //getUserFilterByWorkForceId()

    public static String getApplicationOwnerObjectClass() {
        return "ApplicationOwner";
    } //getApplicationOwnerObjectClass()

    public static String getApplicationObjectClass() {
        return "Application";
        } //getApplicationObjectClass()

    public static String getUserAccessObjectClass() {
        return "UserAccess";
    } //getUserAccessObjectClass()

    public static String getUserApplicationObjectClass() {
        return "UserApplication";
    } //getUserApplicationObjectClass()

    public static String getApplicationServiceObjectClass() {
        return "ApplicationService";
    } //getApplicationServiceObjectClass()

    /**
     * The same "cn" name is also returned by getAttributeNameForApplicationService and
     * getAttributeNameForUserId, and it is the attribute the DN builders above write as cn=.
     */
    public static String getCN(){
        return "cn";
    } //getCN()

    public static String getDN(){
        return "dn";
    } //getDN()

    public static String getAttributeNameForApplicationService(){
        return "cn";
    } //getAttributeNameForApplicationService()

    public static String getAttributeNameForApplicationParameters() {
        return "ApplicationParameters";
    } //getAttributeNameForApplicationParameters()

    public static String getAttributeNameForUserApplicationRoles() {
        return "UserApplicationRoles";
    } //getAttributeNameForUserApplicationRoles()

    public static String getAttributeNameForAdminApplicationRoles(){
        return "AdminApplicationRoles";
    } //getAttributeNameForAdminApplicationRoles()

    public static String getAttributeNameForDelegatableApplicationRoles(){
        return "DelegatableApplicationRoles";
    } //getAttributeNameForDelegatableApplicationRoles()

    public static String getAttributeNameForDisableApplicationAccess(){
        return "DisableApplicationAccess";
    } //getAttributeNameForDisableApplicationAccess()

    public static String getAttributeNameForApplicationDefinition() {
        return "ApplicationDefinition";
    } //getAttributeNameForApplicationDefinition()

    public static String getAttributeNameForRolesDefinition() {
        return "RolesDefinition";
    } //getAttributeNameForRolesDefinition()

    public static String getAttributeNameForOrganizationRoles(){
        return "OrganizationRoles";
    } //getAttributeNameForOrganizationRoles()

    public static String getAttributeNameForUserId(){
        return "cn";
    } //getAttributeNameForUserId()

    public static String getAttributeNameForUserLastName(){
        return "sn";
    } //getAttributeNameForUserLastName()

    public static String getAttributeNameForUserFirstName(){
        return "givenName";
    } //getAttributeNameForUserFirstName()

    public static String getAttributeNameForUserMiddleName(){
        return "nEMiddleInitial";
    } //getAttributeNameForUserMiddleName()

    public static String getAttributeNameForUserEmail(){
        return "mail";
    } //getAttributeNameForUserEmail()

    public static String getAttributeNameForUserPhone(){
        return "telephoneNumber";
    } //getAttributeNameForUserPhone()

    public static String getAttributeNameForUserPassword(){
        return "userPassword";
    } //getAttributeNameForUserPassword()

    public static String getAttributeNameForAgencyNumber(){
        return "nEAgencyNumber";
    } //getAttributeNameForAgencyNumber()

    public static String getAttributeNameForDivisionNumber(){
        return "nEDivisionNumber";
    } //getAttributeNameForDivisionNumber()

    public static String getAttributeNameForCompany(){
        return "company";
    } //getAttributeNameForCompany()

    public static String getAttributeNameForADLongName(){
        return "AD-LongName";
    } //getAttributeNameForADLongName()

    public static int getCharLimitOnString(){
        return 16384;
    } //getCharLimitOnString()

    public static boolean getDebug(){
        return debug;
    } //getDebug()

    public static void setDebug(boolean newDebug) {
        debug = newDebug;
    } //setDebug()

    public static boolean getTrace(){
        return trace;
    } //getTrace()

    public static void setTrace(boolean newTrace) {
        trace = newTrace;
    } //setTrace()

    /**
     * Writes to standard output only while the debug flag is set; tracePrint does the same for the
     * trace flag.
     */
    public static void debugPrint(String msg){
        if (getDebug()){
            System.out.println(msg);
        } //if
    } //debugPrint()

    public static void tracePrint(String msg){
        if (getTrace()){
            System.out.println(msg);
        } //if
    } //tracePrint()

    public static void print(String msg){
        System.out.println(msg);
    } //print()

    /**
     * Prints the stack trace to standard output rather than standard error, so it appears
     * alongside the other messages.
     */
    public static void print(Throwable t){
        t.printStackTrace(System.out);
    } //print()

    public static long getLDAPConnectionTimeout(){
        return ldapConnectionTimeout;
    } //getLDAPConnectionTimeout()

    public static void setLDAPConnectionTimeout(long timeInMillis){
        ldapConnectionTimeout = timeInMillis;
    } //setLDAPConnectionTimeout()

    public static int getMaxNesting(){
        return 5;
    } //getMaxNesting()

    /**
     * Reports the flag last passed to setPolling; it is false until then.
     */
    public static boolean keepPolling(){
        return polling;
    } //keepPolling()

    public static void setPolling(boolean newPolling) {
        polling = newPolling;
    } //setPolling()

    /**
     * Returns a new array on each call, listing the attributes to read for a staff entry, cn
     * included.
     */
    public static String[] getStaffAttributes(){
        return new String[]{"mail", 
                            "workforceID", 
                            "managerWorkforceID", 
                            "manager",
                            "fullName", 
                            "street", 
                            "physicalDeliveryOfficeName", 
                            "newUserId", 
                            "telephoneNumber", 
                            "cn" };
    } //getStaffAttributes()

} //Resources
