/*
 * Looks up each id in a fixed list under one people base, one search per id, and prints the cn of
 * each id that is found. Ids with no match print nothing, so the output is the subset of the list
 * that exists under that base. The connection uses a simple bind with a 200 ms connect timeout,
 * and any NamingException ends the run.
 */
package us.ne.lanvotro.ims.nds.argus.api;

import java.util.Properties;

import javax.naming.Context;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.DirContext;
import javax.naming.directory.InitialDirContext;
import javax.naming.directory.SearchControls;
import javax.naming.directory.SearchResult;

public class ArgusUsers
{
    /**
     * 113 ids, each used as an exact cn value in its own search filter.
     */
    private static String[] consultants = {
"user001-001",
"user002-001",
"user003-001",
"user004-001",
"user005-001",
"user006-001",
"user007-001",
"user008-001",
"user009-001",
"user010-001",
"user011-001",
"user012-001",
"user013-001",
"user014-001",
"user015-001",
"user016-001",
"user017-001",
"user018-001",
"user019-001",
"user020-001",
"user021-001",
"user022-001",
"user023-001",
"user024-001",
"user025-001",
"user026-001",
"user027-001",
"user028-001",
"user029-001",
"user030-001",
"user031-001",
"user032-001",
"user033-001",
"user034-001",
"user035-001",
"user036-001",
"user037-001",
"user038-001",
"user039-001",
"user040-001",
"user041-001",
"user042-001",
"user043-001",
"user044-001",
"user045-001",
"user046-001",
"user047-001",
"user048-001",
"user049-001",
"user050-001",
"user051-001",
"user052-001",
"user053-001",
"user054-001",
"user055-001",
"user056-001",
"user057-001",
"user058-001",
"user059-001",
"user060-001",
"user061-001",
"user062-001",
"user063-001",
"user064-001",
"user065-001",
"user066-001",
"user067-001",
"user068-001",
"user069-001",
"user070-001",
"user071-001",
"user072-001",
"user073-001",
"user074-001",
"user075-001",
"user076-001",
"user077-001",
"user078-001",
"user079-001",
"user080-001",
"user081-001",
"user082-001",
"user083-001",
"user084-001",
"user085-001",
"user086-001",
"user087-001",
"user088-001",
"user089-001",
"user090-001",
"user091-001",
"user092-001",
"user093-001",
"user094-001",
"user095-001",
"user096-001",
"user097-001",
"user098-001",
"user099-001",
"user100-001",
"user101-001",
"user102-001",
"user103-001",
"user104-001",
"user105-001",
"user106-001",
"user107-001",
"user108-001",
"user109-001",
"user110-001",
"user111-001",
"user112-001",
"user113-001"
};

    public static void main(String[] args) throws Throwable
    {
        // The server comes from the ldap.server system property with a fallback; this makeCTX uses
        // the string unchanged, so it must be a full ldap URL.
        DirContext ctx = makeCTX(System.getProperty("ldap.server", "ldap://10.40.102.41:389"), 
                "cn=admin,ou=resources,o=nebraska,c=us", "CHANGE_ME");

        // One-level scope finds only entries directly under the base.
        SearchControls searchOptions = new SearchControls();
        searchOptions.setSearchScope(SearchControls.ONELEVEL_SCOPE);
        searchOptions.setCountLimit(0);

        String[] userAttributesToReturn = new String[1];
        userAttributesToReturn[0] = "cn";
        searchOptions.setReturningAttributes(userAttributesToReturn);               

        NamingEnumeration results;

        // Only this one base is searched, so ids stored elsewhere are reported as missing.
        String searchBase = "ou=Non-Staff,ou=People,o=Nebraska,c=us";

        for(int i = 0; i < consultants.length; i++)
        {
            // For example the first id gives the filter "(cn=user001-001)".
            results = doSearch(ctx, 
                searchBase,
                "(cn=" + consultants[i] + ")",
                searchOptions);

            // Only the first result is read; any further matches are ignored.
            if(results.hasMore())
            {
                SearchResult result = (SearchResult)results.next();
                // The printed value is the cn as the directory returns it, not the list entry.
                String cn = (String)result.getAttributes().get("cn").get();

                System.out.println(cn);
            }
        }
    }

    /**
     * Unlike APSGroup's makeCTX, it does not rewrite the URL and has no TLS option.
     */
    private static DirContext makeCTX(String ldapServer, String bindUser, String bindPassword) throws NamingException
    {
        DirContext tmpCTX = null;

        Properties env = new Properties();
        
        env.put(Context.INITIAL_CONTEXT_FACTORY, "com.sun.jndi.ldap.LdapCtxFactory");
        env.put(Context.PROVIDER_URL, ldapServer);
        env.put(Context.SECURITY_AUTHENTICATION, "simple");
        env.put(Context.SECURITY_PRINCIPAL, bindUser);
        env.put(Context.SECURITY_CREDENTIALS, bindPassword);

        //short connect timeout (milliseconds)
        env.put("com.sun.jndi.ldap.connect.timeout", "200");
        // The bind happens here, so bad credentials or an unreachable server throw before any
        // search runs.
        tmpCTX = new InitialDirContext(env);

        return tmpCTX;
    }  


    private static NamingEnumeration doSearch(DirContext ctx, String base, String filter, SearchControls options) 
        throws NamingException
    {
        NamingEnumeration results = null;

        results = ctx.search(base, filter, options);

        return results;
    }  
}
