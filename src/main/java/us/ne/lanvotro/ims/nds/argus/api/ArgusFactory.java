/*
 * Keeps one UserAccess per organization, application and login, so a repeated initialize with the
 * same three names returns the cached instance and ignores its server, password and flag
 * arguments. The first key initialized becomes the default served by the no-argument
 * getUserAccess. clear finalizes every cached instance, empties the cache and resets the default,
 * after which initialize builds new instances.
 */
package us.ne.lanvotro.ims.nds.argus.api;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class ArgusFactory
{
    /**
     * Keys have the form organization:application:login.
     */
    private static HashMap accessCache = new HashMap(1);
    /**
     * Set by the first initialize and kept until clear.
     */
    private static String defaultKey;

    public static UserAccess initialize(String primaryLDAPServer,
        String organizationName,
        String applicationName,
        String applicationLogin,
        String applicationPassword,
        List failoverLDAPServers)
    {
        // The six-argument form turns TLS on and polling off.
        return ArgusFactory.initialize(
            primaryLDAPServer,
            organizationName,
            applicationName,
            applicationLogin,
            applicationPassword,
            failoverLDAPServers,
            true,
            false
        );
    }

    public static UserAccess initialize(String primaryLDAPServer,
        String organizationName,
        String applicationName,
        String applicationLogin,
        String applicationPassword,
        List failoverLDAPServers,
        boolean enableTLS)
    {
        // The seven-argument form turns polling off.
        return ArgusFactory.initialize(
            primaryLDAPServer,
            organizationName,
            applicationName,
            applicationLogin,
            applicationPassword,
            failoverLDAPServers,
            enableTLS,
            false
        );
    }

    public static UserAccess initialize(String primaryLDAPServer,
        String organizationName,
        String applicationName,
        String applicationLogin,
        String applicationPassword,
        List failoverLDAPServers,
        boolean enableTLS,
        boolean keepPollingLDAP)
    {        
        // For example "WCC", "WCCSearchApp" and "ArgusLogin" give the key
        // "WCC:WCCSearchApp:ArgusLogin".
        String key = organizationName + ":" + applicationName + ":" + applicationLogin;
        // The default is set before the instance is built, so if the constructor throws,
        // getUserAccess() returns null until clear.
        if(defaultKey == null)
        {
            defaultKey = key;
        }
        UserAccess access = (UserAccess)accessCache.get(key);

        if(access == null)
        {

            access = new UserAccessImpl(primaryLDAPServer,
                                        organizationName,
                                        applicationName,
                                        applicationLogin,
                                        applicationPassword,
                                        failoverLDAPServers,
                                        enableTLS,
                                        keepPollingLDAP
                                        );
           
            accessCache.put(key, access);
        }
        return access;
    }

    /**
     * Returns null if no initialize has used this key since the last clear.
     */
    public static UserAccess getUserAccess(String organizationName,
        String applicationName,
        String applicationLogin)
    {
        String key = organizationName + ":" + applicationName + ":" + applicationLogin;
        UserAccess access = (UserAccess)accessCache.get(key);
        return access;
    }
    
    public static void clear()
    {
        // Stops each instance's poller and closes its connection: the poller thread holds the
        // instance, so it would never be finalized on its own.
        for(Iterator i = accessCache.values().iterator(); i.hasNext();)
        {
            // A failure while finalizing one instance is printed and the loop moves on to the
            // rest.
            try
            {
                ((UserAccessImpl)i.next()).finalize();
            }
            catch(Throwable t)
            {
                Resources.print(t);
            }
        }
        accessCache.clear();
        defaultKey = null;
    }

    /**
     * Use this when your application is for a single organization
     */
    public static UserAccess getUserAccess()
    {
        // Returns null before any initialize and after clear.
        UserAccess access = (UserAccess)accessCache.get(defaultKey);
        return access;
    }
}
