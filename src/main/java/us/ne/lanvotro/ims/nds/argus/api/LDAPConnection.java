/*
 * Standalone connectivity check that binds over SSL as a fixed application entry, runs a one-level
 * search for UserAccess entries limited to a single result, and prints the cn of that entry.
 * getStringAttribute flattens a possibly multi-valued attribute into one string for printing.
 */
package us.ne.lanvotro.ims.nds.argus.api;

import java.util.Properties;

import javax.naming.Context;
import javax.naming.NameNotFoundException;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.Attribute;
import javax.naming.directory.SearchControls;
import javax.naming.directory.SearchResult;
import javax.naming.ldap.InitialLdapContext;
import javax.naming.ldap.LdapContext;

public class LDAPConnection {
    public LDAPConnection() {
    }

    public static void main(String[] args) {
        try {

            Properties env = new Properties();
            env.put(Context.INITIAL_CONTEXT_FACTORY, "com.sun.jndi.ldap.LdapCtxFactory");
            // Here the ldap.server property must be a full URL, because no scheme or port is
            // added.
            env.put(Context.PROVIDER_URL, System.getProperty("ldap.server", "ldap://10.40.102.41:636"));
            env.put(Context.SECURITY_AUTHENTICATION, "simple");
            env.put(Context.SECURITY_PRINCIPAL,"cn=ArgusLogin, ou=ApplicationLogins, ou=resources, o=nebraska, c=US");
            env.put(Context.SECURITY_CREDENTIALS,"CHANGE_ME");
            env.put(Context.SECURITY_PROTOCOL, "ssl");
            javax.naming.ldap.LdapContext ctx = new InitialLdapContext(env, null);
            System.out.println("Directory Context established... ready for authentication.");
            System.out.println(ctx);
            
                javax.naming.directory.SearchControls searchOptions = new javax.naming.directory.SearchControls();
                
                // Only search an entry's immediate children
                searchOptions.setSearchScope(
                    javax.naming.directory.SearchControls.ONELEVEL_SCOPE);
                
                // The number of entries to return for this search is up to 1 
                searchOptions.setCountLimit(1);

                
                String base = "ou=Access, ou=Resources, o=Nebraska, c=us";
                String filter = "objectClass=UserAccess";
                NamingEnumeration results = null;
                
                try {
                    results = ctx.search(base, filter, searchOptions);
                   
                        // Reads only the first result without calling hasMore; an empty result
                        // makes next throw, and the outer catch prints that exception.
                        SearchResult result = (SearchResult) results.next();
                        
                        String id = getStringAttribute(result.getAttributes().get("cn"));
    
                        System.out.println("ID " + id);
                    }
                catch (NameNotFoundException nnfe) {
                    nnfe.printStackTrace();
                }
                finally {
                    // The finally block closes the enumeration and the context even when the
                    // search base is missing.
                    if (results != null)
                        results.close();
                    ctx.close();
                }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Concatenates all values with no separator, so values a and b give ab; a null attribute or
     * one with no values gives an empty string, and a non-string value causes a
     * ClassCastException.
     */
    protected static String getStringAttribute(Attribute attr) throws NamingException {
        String value = "";

        if (attr != null) {
            NamingEnumeration ne = attr.getAll();
            while(ne.hasMore())
                value = value + (String)ne.next();
        }

        return value;
    }
}
