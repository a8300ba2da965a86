/*
 * Finds every user entry directly under two people bases on a read server and checks, for each
 * one, whether an entry matching an application filter exists under that user's access base. Each
 * user who passes is added, by DN, as both a member and an equivalentToMe value of one fixed group
 * entry, through a second connection to a write server. makeCTX builds both connections, doSearch
 * runs the searches, isApplicationAvailable decides who qualifies and updateAttr does the writes.
 * Each added DN is printed, then the total.
 */
package us.ne.lanvotro.ims.nds.argus.api;

import java.util.Properties;

import javax.naming.Context;
import javax.naming.NameNotFoundException;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.Attribute;
import javax.naming.directory.AttributeInUseException;
import javax.naming.directory.Attributes;
import javax.naming.directory.BasicAttribute;
import javax.naming.directory.BasicAttributes;
import javax.naming.directory.DirContext;
import javax.naming.directory.NoSuchAttributeException;
import javax.naming.directory.SearchControls;
import javax.naming.directory.SearchResult;
import javax.naming.ldap.InitialLdapContext;
import javax.naming.ldap.LdapContext;
import javax.naming.ldap.Rdn;

public class APSGroup
{
    public static void main(String[] args) throws NamingException, Exception
    {
        // The bases are searched in this order, and each user's member DN is built from the base
        // that user was found in.
        String[] searchBase = new String[]{"ou=Staff,ou=People,o=nebraska,c=us", "ou=Non-Staff,ou=People,o=nebraska,c=us"};
        // Read connection: requireTLS true makes makeCTX set the ssl protocol and, for a bare
        // host, port 636.
        DirContext identCtx = APSGroup.makeCTX(System.getProperty("ldap.server", "10.40.102.41"), "cn=admin,ou=resources,o=nebraska,c=us", "CHANGE_ME", true);
        // Write connection: requireTLS false makes a bare host port 389 and sets a 200 ms connect
        // timeout.
        DirContext authCtx = APSGroup.makeCTX(System.getProperty("ldap.write.server", "10.40.102.51"), "cn=admin,ou=resources,o=nebraska,c=us", "CHANGE_ME", false);

        SearchControls searchOptions = new SearchControls();
        // One-level scope returns only entries directly under each base, not under nested units; a
        // count limit of 0 means no limit.
        searchOptions.setSearchScope(SearchControls.ONELEVEL_SCOPE);
        searchOptions.setCountLimit(0);

        // Only cn is fetched, which is the one attribute the loop reads.
        String[] userAttributesToReturn = new String[1];
        userAttributesToReturn[0] = "cn";
        searchOptions.setReturningAttributes(userAttributesToReturn);               


        int totalUsers = 0;

        for(int i = 0; i < searchBase.length; i++)
        {
            /* search each base for users */


            NamingEnumeration results = APSGroup.doSearch(identCtx,
                searchBase[i],
                "(&(cn=*)(objectClass=NE:USER))",
                searchOptions);
            while(results.hasMore())
            {
                SearchResult result = (SearchResult)results.next();
                // The filter requires cn and cn is the returned attribute, so get("cn") finds it;
                // its first value is the user id.
                String uid = (String)result.getAttributes().get("cn").get();

                String certified_user_dn = "cn=HHSS APS CR,ou=People,o=nebraska,c=us"; //DN attribute
                // The member DN is the user's own entry, under the Staff or Non-Staff base the user
                // was found in.
                String newMember = "cn=" + Rdn.escapeValue(uid) + "," + searchBase[i];

                // A NamingException other than a missing access base propagates from here and ends
                // the whole run.
                boolean is_aps_user = isApplicationAvailable(identCtx, uid, "HHSS", "APS");
                if(is_aps_user)
                {
                    // The count includes users whose adds were rejected as already present,
                    // because updateAttr swallows that error; a rerun over unchanged data reports
                    // the same total.
                    totalUsers++;               
                    // ADD_ATTRIBUTE rejects a value already present. updateAttr prints that and the
                    // missing-attribute error and goes on; any other NamingException ends the run.
                    APSGroup.updateAttr(authCtx, certified_user_dn, "member", newMember);
                    APSGroup.updateAttr(authCtx, certified_user_dn, "equivalentToMe", newMember);
                    System.out.println(newMember);
                }
            }
        }

        System.out.println("*************************************************");
        System.out.println("Total APS Users = " + totalUsers);

    }

    /**
     * Returns true as soon as the one-level search under the user's access base yields a first
     * entry. A missing base (NameNotFoundException) and an empty result both give false.
     */
    private static boolean isApplicationAvailable(DirContext ctx, 
        String userId,
        String orgCode,
        String appCode) throws LDAPServersNotAliveException, NamingException
    {
        try
        {
            // Resources builds the base from the user id and org code, with null as the third
            // argument, and builds the filter from the app code.
            NamingEnumeration results = doSearch(ctx
                                                ,Resources.getContextDependentUserAccessSearchBase(userId, orgCode, null)
                                                ,Resources.getApplicationAvailibiltyFilter(appCode)
                                                ,getSearchControls()
                                                );

            if(results!=null && results.hasMoreElements())
            {
                results.close();
                return true;
            }
        }
        catch(NameNotFoundException nnf)
        {
            return false;
        }

        return false;
    }

    /**
     * Fresh controls on each call; no returning attributes are set, so matched entries come back
     * with all their attributes.
     */
    private static SearchControls getSearchControls()
    {
        SearchControls searchOptions = new SearchControls();
        searchOptions.setSearchScope(SearchControls.ONELEVEL_SCOPE);
        searchOptions.setCountLimit(0);

        return searchOptions;
    }
    
    /**
     * Thin wrapper: results are read lazily, so errors can also surface later, from hasMore or
     * next.
     */
    private static NamingEnumeration doSearch(DirContext ctx, String base, String filter, SearchControls options)
        throws NamingException
    {
        NamingEnumeration results = null;


        results = ctx.search(base, filter, options);

        return results;
    }  

    /**
     * Adds one value to one attribute of dn. A NoSuchAttributeException, or an
     * AttributeInUseException for a value already there, is printed and swallowed so the caller's
     * loop keeps going.
     */
    private static void updateAttr(DirContext ctx, 
        String dn,
        String attrName,
        String attrValue)
        throws NamingException
    {
        // ADD_ATTRIBUTE adds this one value next to any values already stored rather than
        // replacing them.
        Attributes attrs = new BasicAttributes();
        Attribute attr = null;

        attr = new BasicAttribute(attrName, attrValue);

        attrs.put(attr);

        try
        {
            ctx.modifyAttributes(dn, DirContext.ADD_ATTRIBUTE, attrs);
        }
        catch (NoSuchAttributeException | AttributeInUseException nsae)
        {
                System.out.println("Error " + nsae);
        }
    }

    /**
     * Turns a bare host into an ldap URL, then binds with simple authentication as bindUser.
     */
    private static DirContext makeCTX(String ldapServer, 
        String bindUser, 
        String bindPassword, boolean requireTLS) throws NamingException
    {
        LdapContext tmpCTX = null;

        if(!requireTLS)
        {
            if(!ldapServer.toLowerCase().startsWith("ldap"))
            {
                ldapServer = "ldap://" + ldapServer + ":389";
            }
        }
        else
        {
            if(!ldapServer.startsWith("ldap"))
            {
                ldapServer = "ldap://" + ldapServer + ":636";
            }
        }

        
        Properties env = new Properties();
        
        env.put(Context.INITIAL_CONTEXT_FACTORY, "com.sun.jndi.ldap.LdapCtxFactory");
        env.put(Context.PROVIDER_URL, ldapServer);
        env.put(Context.PROVIDER_URL, ldapServer);
        env.put(Context.SECURITY_AUTHENTICATION, "simple");
        env.put(Context.SECURITY_PRINCIPAL, bindUser);
        env.put(Context.SECURITY_CREDENTIALS, bindPassword);
        
        Resources.debugPrint("Attempting to create Initial Directory Context.");
        
        // The connect timeout is set only on the non-TLS path; the TLS path instead gets the ssl
        // security protocol.
        if(!requireTLS)
        {
            //short connect timeout (milliseconds)
            env.put("com.sun.jndi.ldap.connect.timeout", "200");
        }
        else
        {
            //use SSL context
            env.put(Context.SECURITY_PROTOCOL, "ssl");
        }

        // The bind happens here, so a wrong password or an unreachable server throws
        // NamingException from this line.
        tmpCTX = new InitialLdapContext(env, null);

        Resources.debugPrint("Directory Context established... ready for authentication.");
        
        return tmpCTX;
    }  
}
