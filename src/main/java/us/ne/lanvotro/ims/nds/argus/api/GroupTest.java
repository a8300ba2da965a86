/*
 * Command-line maintenance routines that bind to a directory server as an administrator, walk the
 * user entries under two people containers, and read, print, add or remove attribute values on
 * each entry. Every routine gets a context from makeCTX using the class-level server, bind entry
 * and TLS flag. Each builds one-level search controls, iterates the results of doSearch, and
 * rebuilds each entry's DN from its cn and the container that was searched. The populate pass adds
 * an agency/application value to a user's nEApps only when isApplicationAvailable finds access for
 * that user and the value is not already there. main runs only the manager-clearing pass and
 * prints any exception instead of rethrowing it.
 */
package us.ne.lanvotro.ims.nds.argus.api;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Properties;

import javax.naming.Context;
import javax.naming.NameNotFoundException;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;
import javax.naming.directory.BasicAttribute;
import javax.naming.directory.BasicAttributes;
import javax.naming.directory.DirContext;
import javax.naming.directory.NoSuchAttributeException;
import javax.naming.directory.SchemaViolationException;
import javax.naming.directory.SearchControls;
import javax.naming.directory.SearchResult;
import javax.naming.ldap.InitialLdapContext;
import javax.naming.ldap.LdapContext;
import javax.naming.ldap.Rdn;

public class GroupTest {
    /**
     * Host or full URL of the directory server, taken from the ldap.server system property with a
     * fixed fallback; makeCTX adds a scheme and port only when the value does not already start
     * with ldap.
     */
    private static String ldapServer = System.getProperty("ldap.server", "10.40.102.41");

    private static String ldapUser = "cn=admin,ou=resources,o=nebraska,c=us";

    private static String ldapUserPassword = "CHANGE_ME";

    /**
     * When true, makeCTX targets port 636 with the ssl security protocol; when false it targets
     * port 389 and sets a connect timeout instead.
     */
    private static boolean tlsEnabled = true;

    /**
     * Any exception from the pass is printed, so the process exits normally even when the pass
     * fails.
     */
    public static void main(String[] args) {
        try {
            clearmanagerAttribueForAllusers();
        } catch (Exception e) {
            System.out.println("Error " + e);
        }
    }

    private static DirContext makeCTX(String ldapServer, String bindUser,
            String bindPassword, boolean requireTLS) throws NamingException {
        LdapContext tmpCTX = null;

        if (!requireTLS) {
            if (!(ldapServer.toLowerCase().startsWith("ldap")))
                ldapServer = "ldap://" + ldapServer + ":389";
        } else {
            if (!(ldapServer.startsWith("ldap")))
                ldapServer = "ldap://" + ldapServer + ":636";
        }

        // Set up environment for creating initial context
        Properties env = new Properties();
        env.put(Context.INITIAL_CONTEXT_FACTORY,
                "com.sun.jndi.ldap.LdapCtxFactory");
        env.put(Context.PROVIDER_URL, ldapServer);
        env.put(Context.PROVIDER_URL, ldapServer);
        env.put(Context.SECURITY_AUTHENTICATION, "simple");
        env.put(Context.SECURITY_PRINCIPAL, bindUser);
        env.put(Context.SECURITY_CREDENTIALS, bindPassword);

        Resources.debugPrint("Attempting to create Initial Directory Context.");
        if (!requireTLS) {

            // The JDK LDAP provider reads this value in milliseconds, so an unreachable host fails
            // after 200 ms; the TLS branch sets no such timeout.
            env.put("com.sun.jndi.ldap.connect.timeout", "200");
        } else {

            // set security protocol to "ssl"
            env.put(Context.SECURITY_PROTOCOL, "ssl");
        }
        tmpCTX = new InitialLdapContext(env, null);
        Resources
                .debugPrint("Directory Context established... ready for authentication.");

        return tmpCTX;
    }

    /**
     * Thin wrapper over DirContext.search; the returned enumeration is lazy, so server errors can
     * also appear later from hasMore or next.
     */
    private static javax.naming.NamingEnumeration doSearch(DirContext ctx,
            String base, String filter, SearchControls options)
            throws NamingException {

        NamingEnumeration results = null;

        results = ctx.search(base, filter, options);

        return results;

    }

    /**
     * Opens its own context, finds entries directly under searchBase whose cn equals userID, and
     * returns true on the first nEApps value that matches agency/app ignoring case, so agencyCode
     * IMS with appCode Argus matches a stored ims/argus. Returns false when no entry matches or
     * none carries nEApps.
     */
    private static boolean appAttribueExists(String searchBase, String userID,
            String agencyCode, String appCode) throws NamingException {
        DirContext ctx = makeCTX(ldapServer, ldapUser, ldapUserPassword,
                tlsEnabled);

        SearchControls searchOptions = getSearchControls();
        searchOptions.setReturningAttributes(new String[] { "cn", "nEApps" });
        NamingEnumeration results = doSearch(ctx, searchBase, "(cn=" + userID
                + ")", searchOptions);

        while (results.hasMore()) {

            SearchResult result = (SearchResult) results.next();
            String cn = (String) result.getAttributes().get("cn").get();
            Attribute attr = result.getAttributes().get("nEApps");

            if (attr != null) {
                NamingEnumeration ne = attr.getAll();
                while (ne.hasMore()) {
                    String value = (String) ne.next();
                    if (value.equalsIgnoreCase(agencyCode + "/" + appCode)) {
                        return true;
                    }

                }
            }
        }

        return false;
    }

    /**
     * Same case-insensitive agency/app comparison, run against an attribute already fetched with a
     * search result, so no extra directory round trip is made; a null attribute yields false.
     */
    private static boolean appAttribueExists(Attribute appAttribue,
            String agencyCode, String appCode) throws NamingException {

        if (appAttribue != null) {
            NamingEnumeration ne = appAttribue.getAll();
            while (ne.hasMore()) {
                String value = (String) ne.next();
                if (value.equalsIgnoreCase(agencyCode + "/" + appCode)) {
                    return true;
                }

            }
        }
        return false;
    }

    /**
     * True only when the attribute is present and holds at least one value; null or empty gives
     * false, which the bulk passes use to skip users without the attribute.
     */
    private static boolean appAttribueExists(Attribute appAttribue)
            throws NamingException {

        if (appAttribue != null) {
            NamingEnumeration ne = appAttribue.getAll();
            if (ne != null && ne.hasMore()) {
                return true;
            }

        }
        return false;
    }

    /**
     * Prints every nEApps value of each user entry in both containers that has one, and makes no
     * directory change. Any exception, including a failed bind, is printed and ends the whole
     * pass.
     */
    private static void clearAppAttribueForAllusers() throws NamingException {

        try {
            String searchBase[] = {
                    "ou=Staff,ou=People,o=Nebraska,c=us",
                    "ou=Non-Staff,ou=People,o=Nebraska,c=us" };

            DirContext ctx = makeCTX(ldapServer, ldapUser, ldapUserPassword,
                    tlsEnabled);

            SearchControls searchOptions = getSearchControls();
            searchOptions.setReturningAttributes(new String[] { "cn", "nEApps" });

            for (int i = 0; i < searchBase.length; i++) {
                NamingEnumeration results = doSearch(ctx, searchBase[i],
                        "(objectClass=NE:USER)", searchOptions);

                while (results.hasMore()) {

                    SearchResult result = (SearchResult) results.next();
                    String cn = (String) result.getAttributes().get("cn")
                            .get();
                    Attribute appAttribue = result.getAttributes().get(
                            "nEApps");
                    if (appAttribueExists(appAttribue)) {
                        Attributes attrs = new BasicAttributes();
                        Attribute attr = new BasicAttribute("nEApps");
                        attrs.put(attr);
                        String dn = "cn=" + Rdn.escapeValue(cn) + "," + searchBase[i];
                        try {
                            if (attrs != null) {
                                // Only lists the current values
                                NamingEnumeration ne = appAttribue.getAll();
                                while (ne.hasMore()) {
                                    String value = (String) ne.next();
                                    System.out.println(value);
                                }
                            }

                        } catch (NoSuchAttributeException nsae) {
                        }
                    }

                }

            }

        } catch (Exception e) {
            System.out.println("Error " + e);
        }

    }

    /**
     * Removes the manager attribute from every user entry in both containers that has one,
     * printing a line per stored value. The context is closed in finally, so it is released even
     * when a search or modify step fails after the context was created.
     */
    private static void clearmanagerAttribueForAllusers()
            throws NamingException {

        DirContext ctx = null;
        try {

            String searchBase[] = {
                    "ou=Staff,ou=People,o=Nebraska,c=us",
                    "ou=Non-Staff,ou=People,o=Nebraska,c=us" };

            ctx = makeCTX(ldapServer, ldapUser, ldapUserPassword,
                    tlsEnabled);

            SearchControls searchOptions = getSearchControls();
            // Only cn and manager are fetched, which is all the loop reads.
            searchOptions.setReturningAttributes(new String[] { "cn", "manager" });

            for (int i = 0; i < searchBase.length; i++) {
                NamingEnumeration results = doSearch(ctx, searchBase[i],
                        "(objectClass=NE:USER)", searchOptions);

                while (results.hasMore()) {

                    SearchResult result = (SearchResult) results.next();
                    String cn = (String) result.getAttributes().get("cn")
                            .get();
                    Attribute appAttribue = result.getAttributes().get(
                            "manager");
                    if (appAttribueExists(appAttribue)) {
                        Attributes attrs = new BasicAttributes();
                        // A BasicAttribute with no values, used with REMOVE_ATTRIBUTE, asks the
                        // server to delete the whole attribute rather than a single value.
                        Attribute attr = new BasicAttribute("manager");
                        attrs.put(attr);
                        // Rdn.escapeValue escapes characters such as commas in the cn so the
                        // rebuilt DN parses as one RDN; placing it directly under the container
                        // matches the one-level search scope.
                        String dn = "cn=" + Rdn.escapeValue(cn) + "," + searchBase[i];
                        try {
                            if (attrs != null) {
                                NamingEnumeration ne = appAttribue.getAll();
                                while (ne.hasMore()) {
                                    String value = (String) ne.next();
                                    // Blank or null values send no request, but the message below
                                    // is still printed for them.
                                    if (value != null
                                            && value.trim().length() > 0) {
                                        ctx.modifyAttributes(dn,
                                                DirContext.REMOVE_ATTRIBUTE,
                                                attrs);
                                    }
                                    System.out
                                            .println("Manager attribute "
                                                    + value
                                                    + " has removed from "
                                                    + cn);
                                }
                            }

                        } catch (NoSuchAttributeException nsae) {
                        }
                    }

                }

            }

        } catch (Exception e) {
            System.out.println("Error " + e);
        } finally {
            if (ctx != null)
                ctx.close();
        }

    }

    /**
     * Grants nEApps values: for each agency code, each of its applications and each container, it
     * searches every NE:USER entry and adds AGENCY/app, such as IMS/Argus, when
     * isApplicationAvailable confirms access and the value is missing. The map holds 29
     * agency/application pairs, so the pass runs 58 container searches plus one availability
     * search per user per pair. Any exception not handled inside ends the whole pass with a
     * printed message.
     */
    private static void populateAppAttribueForAllusers()
            throws NamingException, Exception {

        try {

            DirContext ctx = makeCTX(ldapServer, ldapUser, ldapUserPassword,
                    tlsEnabled);

            HashMap<String, List> applications = new HashMap<String, List>();

            // Iteration order comes from this array; each code here needs a list in the map,
            // because a missing key gives a null list, the size call throws, and the pass ends.
            String[] agencies = { "DCS", "HHSS", "IMS", "NEO", "NSC", "SFM",
                    "WCC" };

            List<String> dcsApplications = new ArrayList<String>();
            dcsApplications.add("correctionswebsuite");
            dcsApplications.add("DCSReports");
            applications.put("DCS", dcsApplications);

            List<String> hhssApplications = new ArrayList<String>();
            hhssApplications.add("APS");
            hhssApplications.add("APS-Cat");
            hhssApplications.add("APS-Dev");
            hhssApplications.add("APS-Emr");
            hhssApplications.add("APS-Stg");
            hhssApplications.add("APS-Unt");
            hhssApplications.add("ConnectApp");
            hhssApplications.add("ConnectReports");
            hhssApplications.add("HanApp");
            hhssApplications.add("Nedss");
            hhssApplications.add("PHLIP");
            hhssApplications.add("SIX");
            applications.put("HHSS", hhssApplications);

            List<String> imsApplications = new ArrayList<String>();
            imsApplications.add("AGOConsumerDivision");
            imsApplications.add("Argus");
            imsApplications.add("CIO");
            imsApplications.add("Clarity");
            imsApplications.add("IMSBillingReports");
            imsApplications.add("SP");
            imsApplications.add("Subversion");
            imsApplications.add("UP");
            imsApplications.add("VendorManagement");
            applications.put("IMS", imsApplications);

            List<String> neoApplications = new ArrayList<String>();
            neoApplications.add("NEOReports");
            neoApplications.add("NeoLoansApp");
            applications.put("NEO", neoApplications);

            List<String> nscApplications = new ArrayList<String>();
            nscApplications.add("ProbationNPMIS");
            nscApplications.add("ProbationReports");
            applications.put("NSC", nscApplications);

            List<String> sfmApplications = new ArrayList<String>();
            sfmApplications.add("SFM");
            applications.put("SFM", sfmApplications);

            List<String> wccApplications = new ArrayList<String>();
            wccApplications.add("WCCSearchApp");
            applications.put("WCC", wccApplications);

            for (int i = 0; i < agencies.length; i++) {
                List apps = applications.get(agencies[i]);
                for (int j = 0; j < apps.size(); j++) {
                    String appCode = (String) apps.get(j);
                    String searchBase[] = {
                            "ou=Staff,ou=People,o=Nebraska,c=us",
                            "ou=Non-Staff,ou=People,o=Nebraska,c=us" };

                    // Built inline with the same scope and limit as getSearchControls, plus the cn
                    // and nEApps return list that the checks below read.
                    SearchControls searchOptions = new SearchControls();

                    // Only search an entry's immediate children
                    searchOptions.setSearchScope(SearchControls.ONELEVEL_SCOPE);

                    // The number of entries to return for this search is
                    // unlimited
                    searchOptions.setCountLimit(0);
                    searchOptions.setReturningAttributes(new String[] { "cn",
                            "nEApps" });
                    for (int k = 0; k < searchBase.length; k++) {
                        // The cn=* term keeps out entries without cn, on which the cn lookup below
                        // would throw a NullPointerException.
                        NamingEnumeration results = doSearch(ctx,
                                searchBase[k], "(&(cn=*)(objectClass=NE:USER))",
                                searchOptions);

                        while (results.hasMore()) {

                            SearchResult result = (SearchResult) results.next();
                            String cn = (String) result.getAttributes().get(
                                    "cn").get();
                            String dn = "cn=" + Rdn.escapeValue(cn) + "," + searchBase[k];
                            Attribute appAttribue = result.getAttributes()
                                    .get("nEApps");

                            // One availability search runs per user per pair whatever the current
                            // nEApps values are; the local duplicate check only gates the write.
                            boolean isAppAvailable = isApplicationAvailable(
                                    ctx, cn, agencies[i], appCode);
                            if ((isAppAvailable)
                                    && (!appAttribueExists(appAttribue,
                                            agencies[i], appCode))) {
                                System.out
                                        .println("Updating app attribute for "
                                                + cn + " with " + agencies[i]
                                                + "/" + appCode);
                                try {
                                    // Adds a single value; a SchemaViolationException means the
                                    // entry's object class does not allow nEApps, and it is
                                    // reported without stopping the pass.
                                    updateAttr(ctx, dn, "nEApps", agencies[i]
                                            + "/" + appCode);
                                } catch (javax.naming.directory.SchemaViolationException sve) {
                                    System.out
                                            .println("**************      "
                                                    + cn
                                                    + "          is not an object of type NE:USER");
                                }
                            }
                        }

                    }
                }
            }

        } catch (Exception e) {
            System.out.println("Error " + e);
        }

    }

    /**
     * Decides whether the user has access to appCode under the agency: Resources builds the user's
     * access search base and the application filter, and any match means available. A missing base
     * (NameNotFoundException) counts as not available rather than an error, while other naming
     * errors propagate.
     */
    private static boolean isApplicationAvailable(DirContext ctx, String userId,
            String orgCode, String appCode) throws LDAPServersNotAliveException,
            NamingException {
        // We search for the application code in the user's application list in
        // the agency container.

        try {
            NamingEnumeration results = doSearch(
                    ctx,
                    Resources.getContextDependentUserAccessSearchBase(userId,
                            orgCode, null),
                    Resources.getApplicationAvailibiltyFilter(appCode),
                    getSearchControls());

            if (results != null && results.hasMoreElements()) {

                // Only existence matters, so the enumeration is closed as soon as one match is
                // seen, which releases the server-side search.
                results.close();
                return true;
            } else {
                return false;
            }
        } catch (javax.naming.NameNotFoundException n) {
            return false;
        }

    }

    /**
     * A fresh instance per call lets each caller set its own returning attributes without
     * affecting other callers; a count limit of 0 sets no client-side cap, though the server may
     * still apply its own size limit.
     */
    private static SearchControls getSearchControls() {
        SearchControls searchOptions = new SearchControls();

        // Only search an entry's immediate children
        searchOptions.setSearchScope(SearchControls.ONELEVEL_SCOPE);

        // The number of entries to return for this search is unlimited
        searchOptions.setCountLimit(0);
        return searchOptions;
    }

    /**
     * Adds attrValue as one more value of attrName on the entry at dn, keeping the existing
     * values. NoSuchAttributeException is printed and swallowed, while other NamingExceptions,
     * such as a schema violation or an existing equal value, reach the caller.
     */
    private static void updateAttr(DirContext ctx, String dn, String attrName,
            String attrValue) throws NamingException {
        Attributes attrs;
        // Define attribute set to contain values that are to be updated
        // specified in this module.
        // After creating the attribute set, create and add an attribute

        attrs = new BasicAttributes();
        Attribute attr = new BasicAttribute(attrName, attrValue);
        attrs.put(attr);
        try {

            // Add the specified attribute values
            ctx.modifyAttributes(dn, DirContext.ADD_ATTRIBUTE, attrs);
        } catch (NoSuchAttributeException nsae) {
            System.out.println("Error " + nsae);
        }
    }

    /**
     * Prints the cn of every entry in both containers whose nEAgencyNumber equals 026; nothing is
     * modified, and any exception is printed and ends the pass.
     */
    private static void printNonNEUsers() throws NamingException {

        try {

            String searchBase[] = {
                    "ou=Staff,ou=People,o=Nebraska,c=us",
                    "ou=Non-Staff,ou=People,o=Nebraska,c=us" };

            DirContext ctx = makeCTX(ldapServer, ldapUser, ldapUserPassword,
                    tlsEnabled);

            SearchControls searchOptions = getSearchControls();
            searchOptions.setReturningAttributes(new String[] { "cn" });

            for (int i = 0; i < searchBase.length; i++) {
                NamingEnumeration results = doSearch(ctx, searchBase[i],
                        "(nEAgencyNumber=026)", searchOptions);

                while (results.hasMore()) {

                    SearchResult result = (SearchResult) results.next();
                    String cn = (String) result.getAttributes().get("cn")
                            .get();
                    String dn = "cn=" + cn + "," + searchBase[i];
                    System.out.println(cn);
                }

            }

        } catch (Exception e) {
            System.out.println("Error " + e);
        }

    }
}
