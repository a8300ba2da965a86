package us.ne.lanvotro.ims.nds.argus.api;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.Random;
import java.util.StringTokenizer;

import javax.naming.CommunicationException;
import javax.naming.Context;
import javax.naming.NameNotFoundException;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.ServiceUnavailableException;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;
import javax.naming.directory.DirContext;
import javax.naming.directory.SearchControls;
import javax.naming.directory.SearchResult;
import javax.naming.ldap.InitialLdapContext;
import javax.naming.ldap.LdapContext;
import javax.servlet.http.HttpServletRequest;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;
import javax.xml.parsers.SAXParserFactory;
import javax.xml.transform.sax.SAXSource;

import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

import java.util.Base64;

import us.ne.lanvotro.ims.nds.argus.beans.ApplicationBean;
import us.ne.lanvotro.ims.nds.argus.beans.BeanFactory;
import us.ne.lanvotro.ims.nds.argus.beans.Staff;
import us.ne.lanvotro.ims.nds.argus.model.Application;
import us.ne.lanvotro.ims.nds.argus.model.Argus;
import us.ne.lanvotro.ims.nds.argus.model.ArgusType;
import us.ne.lanvotro.ims.nds.argus.model.ParameterType;
import us.ne.lanvotro.ims.nds.argus.model.RoleType;
import us.ne.lanvotro.ims.nds.argus.model.ServiceGroupService;

/**
 * Answers access questions against a directory through one bound context to one server at a time,
 * taken from a shuffled server list. A background thread keeps the connection alive while searches
 * are idle.
 */
public class UserAccessImpl implements UserAccess, Runnable{

	private ArrayList ldapServers = new ArrayList();
	protected String organizationName = null;
	private String applicationName = null;
	private String applicationLogin = null;
	private String applicationPassword = null;

	protected DirContext ctx = null;
	private String currentLDAPServer = null;

	// 0 = sequential, 1 = random, 2 = round robin
	private int failoverMethod = FAILOVER_ROUND_ROBIN;
	/**
	 * Index into ldapServers of the server to connect to. Index 0 means the first entry of the
	 * shuffled list.
	 */
	protected int currentFailOverIndex = 0;

	private Thread myThread = null;
	/**
	 * The constructor overwrites this value with its keepPollingLDAP argument. finalize clears it
	 * to stop the poller; ArgusFactory.clear calls it, since the running poller keeps this object
	 * from being collected.
	 */
	private volatile boolean runThread = Resources.keepPolling();
	private long pollingIntervalMillis = 180000L; //default to 3 minutes
	/**
	 * Compared by run() before and after each sleep to detect idle periods.
	 */
	protected long numQueries = 0L;
	private boolean requireTLS;

	/**
	 * Defaults to TLS on, polling off and application logins on.
	 */
	protected UserAccessImpl(
			String primaryLDAPServer, String organizationName, 
			String applicationName, String applicationLogin, 
			String applicationPassword, List failoverLDAPServers) {
			this(primaryLDAPServer, organizationName, applicationName,
					applicationLogin, applicationPassword, failoverLDAPServers, true, false);
	}
	
	/**
	 * Defaults to polling off and application logins on.
	 */
	protected UserAccessImpl(
			String primaryLDAPServer, String organizationName, 
			String applicationName, String applicationLogin, 
			String applicationPassword, List failoverLDAPServers, boolean enableTLS) {
			this(primaryLDAPServer, organizationName, applicationName,
					applicationLogin, applicationPassword, failoverLDAPServers, enableTLS, false);
	}


	/**
	 * Defaults to application logins on.
	 */
	protected UserAccessImpl(
		String primaryLDAPServer, String organizationName, 
		String applicationName, String applicationLogin, 
		String applicationPassword, List failoverLDAPServers,
		boolean enableTLS, boolean keepPollingLDAP) {
		this(primaryLDAPServer, organizationName, applicationName,
				applicationLogin, applicationPassword, failoverLDAPServers, enableTLS, keepPollingLDAP, true);
	}

	
	protected UserAccessImpl(
		String primaryLDAPServer, String organizationName, 
		String applicationName, String applicationLogin, 
		String applicationPassword, List failoverLDAPServers,
		boolean enableTLS, boolean keepPollingLDAP, boolean useApplicationLogins) {

		// The polling choice is stored in Resources as well as on this instance.
		Resources.setPolling(keepPollingLDAP);
		this.runThread = keepPollingLDAP;

		ldapServers.add(primaryLDAPServer);
		if(failoverLDAPServers != null)
			ldapServers.addAll(failoverLDAPServers);

		try {
			// The shuffle spreads connections across servers, so index 0 is not necessarily the
			// primary server. initContext starts from whatever entry lands at index 0.
			Collections.shuffle(this.ldapServers);
		} 
		catch(Exception e) {
			System.out.println("Error shuffling ldap servers: " + e);
		}

		this.organizationName = organizationName;

		this.applicationName = applicationName;

		if (useApplicationLogins)
		{
			// Builds a bind DN from the login. For example, if getCN() gives cn and the base is
			// ou=apps, login app1 becomes cn=app1, ou=apps.
			this.applicationLogin = Resources.getCN() + "="
				+ applicationLogin + ", " 
				+ Resources.getSurrogateIdBase();
		}
		else
		{
				this.applicationLogin = applicationLogin;
		}

		this.applicationPassword = applicationPassword;

		this.requireTLS = enableTLS;

		// The thread starts last so every field above is set before run() reads them. When polling
		// is off, run() returns at once.
		myThread = new Thread(this);
		myThread.start();
	}

	/**
	 * Prints the host that getLdapIpAddress extracts from several URL shapes. It makes no
	 * directory connection.
	 */
	public static void main(String[] args)
	{
		try
		{
			String ldap = "";
			ldap = "ldaps://12.123.456.134:636/";
			System.out.println("LDAP (" + ldap + ") ==> " + getLdapIpAddress(ldap));

			ldap = "ldap://12.123.456.134:389";
			System.out.println("LDAP (" + ldap + ") ==> " + getLdapIpAddress(ldap));

			ldap = "ldap://12.123.456.134";
			System.out.println("LDAP (" + ldap + ") ==> " + getLdapIpAddress(ldap));

			ldap = "ldaps://12.123.456.134/";
			System.out.println("LDAP (" + ldap + ") ==> " + getLdapIpAddress(ldap));

			ldap = "ldap://12.123.456.134/context=xyz";
			System.out.println("LDAP (" + ldap + ") ==> " + getLdapIpAddress(ldap));

			ldap = "ldaps://[2001:db8:1f70::999:de8:7648:6e8]:636/";
			System.out.println("LDAP (" + ldap + ") ==> " + getLdapIpAddress(ldap));

			ldap = "ldap://2001:db8:1f70::999:de8:7648:6e8/";
			System.out.println("LDAP (" + ldap + ") ==> " + getLdapIpAddress(ldap));
		}
		catch(Exception e)
		{}
	}

	private static String getLdapIpAddress(String ldapServer)
	{
		try
		{
			// A bracketed IPv6 host is returned with its brackets. Without brackets, the last
			// colon of the address is taken as the port separator.
			if (ldapServer.contains("[") && ldapServer.contains("]"))
			{
				return ldapServer.substring(ldapServer.indexOf("["),ldapServer.indexOf("]") + 1);
			}

			if (ldapServer.startsWith("ldaps://"))
			{
				ldapServer = ldapServer.substring(8);
			}
			else
			if (ldapServer.startsWith("ldap://"))
			{
				ldapServer = ldapServer.substring(7);
			}

			if (ldapServer.lastIndexOf(":") != -1)
			{
				ldapServer = ldapServer.substring(0,ldapServer.lastIndexOf(":"));
			}

			if (ldapServer.lastIndexOf("/") != -1)
			{
				ldapServer = ldapServer.substring(0,ldapServer.lastIndexOf("/"));
			}

			return ldapServer;
		}
		catch(Exception e)
		{
			return ldapServer;
		}
	}

	private LdapContext makeCTX(String ldapServer) throws NamingException, Exception {
		LdapContext tmpCTX = null;		

		if (this.requireTLS)
		{
			String ldapIp = getLdapIpAddress(ldapServer);
			String ldapSsl = "ldaps://" + ldapIp + ":" + 636;
			if (!ldapServer.startsWith(ldapSsl)) {
				ldapServer = ldapSsl;
				Resources.print("[ArgusAPI:UserAccessImpl] Attempt to use TLS with NON-SSL LDAP URL.  Changing LDAP URL to " + ldapServer);
			}
		}
		else
		{
			if (ldapServer.startsWith("ldaps://")==false && ldapServer.contains(":636")==false)
			{
				this.requireTLS = false;
				Resources.print("[ArgusAPI:UserAccessImpl]  WARNING.  Possible race condition! Mixed URLs may exist in argus config.  Using non SSL with + " + ldapServer);
			}
			else
			{
				String ldapIp = getLdapIpAddress(ldapServer);
				String ldapSsl = "ldaps://" + ldapIp + ":" + 636;

				ldapServer = ldapSsl;
				this.requireTLS = true;
				Resources.print("[ArgusAPI:UserAccessImpl]  Enable TLS is false, but URL looks like SSL.  Attempting to use SSL with " + ldapServer);
			}
		}


		Properties env = new Properties(); 
		env.put(Context.INITIAL_CONTEXT_FACTORY, "com.sun.jndi.ldap.LdapCtxFactory");
		env.put(Context.PROVIDER_URL, ldapServer);
		env.put(Context.PROVIDER_URL, ldapServer);
		env.put(Context.SECURITY_AUTHENTICATION, "simple");
		env.put(Context.SECURITY_PRINCIPAL, applicationLogin);
		env.put(Context.SECURITY_CREDENTIALS, applicationPassword);

		Resources.debugPrint("Attempting to create Initial Directory Context.");

		// The connect timeout from setLDAPConnectionTimeout is set only for plain connections. SSL
		// connections get no timeout here.
		if (!this.requireTLS)		
			env.put("com.sun.jndi.ldap.connect.timeout", String.valueOf(Resources.getLDAPConnectionTimeout()));
		else 
		{
			Resources.debugPrint("Using SSL.");
			// The ssl protocol setting makes JNDI open an SSL socket to the ldaps URL.
			env.put(Context.SECURITY_PROTOCOL, "ssl");
		}

		// The simple bind happens here, so an unreachable host or a rejected login throws from
		// this line rather than from a later search.
		tmpCTX = new InitialLdapContext(env, null);

		Resources.debugPrint("Directory Context established... ready for authentication.");

		return tmpCTX;
	}

	/**
	 * ldapServers must not be empty. With size 0 the modulo throws ArithmeticException and nextInt
	 * throws IllegalArgumentException. Round robin with 3 servers at index 2 gives (2+1)%3 = 0.
	 * Random reseeds from the clock on every call.
	 */
	protected int getNextFailoverIndex() {
		int returnIndex = 0;
		switch(failoverMethod) {
		case FAILOVER_NEVER: // sequential
			returnIndex = 0;
			break;
		case FAILOVER_RANDOM: // random
			Random r = new Random(System.currentTimeMillis());
			returnIndex = r.nextInt(ldapServers.size());
			break;
		case FAILOVER_ROUND_ROBIN: // round robin
			returnIndex = (currentFailOverIndex + 1) % ldapServers.size();
			break;
		}
		return returnIndex;
	}

	/**
	 * Tries the server at currentFailOverIndex and recurses on any failure until the nesting count
	 * reaches Resources.getMaxNesting(). With a maximum of 3, connections are tried at levels 1, 2
	 * and 3, then LDAPServersNotAliveException is thrown. An index left past the end of the list
	 * also fails here, so the next index is chosen. With the sequential method every retry goes
	 * back to index 0.
	 */
	private void initContext(int nesting) throws LDAPServersNotAliveException {
		//try getting an InitialDirContext from first LDAP server
		// in the list.
		String ldapServer = null;
		try {
			ldapServer = (String)(ldapServers.get(0));

			// Index 0 was already read above, so only a nonzero index needs a second lookup.
			if(currentFailOverIndex > 0) {
				ldapServer = (String) (ldapServers.get(currentFailOverIndex));
			}
			Resources.debugPrint("****  Using context: " + ldapServer + " ****  Nesting Level: " + (nesting + 1));
			nesting++;

			// the context being replaced is closed, so its connection is released; a closed context
			// cannot search again, so none is kept if the new one fails
			if(ctx != null) {
				ctx.close();
				ctx = null;
			}
			ctx = makeCTX(ldapServer);

			Resources.debugPrint("****  Current Directory context: " + ldapServer);
			currentLDAPServer = ldapServer;

		} catch (Throwable t) {
			if (Resources.getDebug()) {
				Resources.print(t);
			}

			//here's the time to switch to another LDAP server
			//if no LDAP servers are responding, throw an exception.
			//If we're out of nested calls and out of Directory servers
			// then we're done trying.
			if(nesting >= Resources.getMaxNesting()) {
				throw new LDAPServersNotAliveException();
			}
			currentFailOverIndex = getNextFailoverIndex();
			initContext(nesting);
		}
	}

	protected void initContext() throws LDAPServersNotAliveException {
		initContext(0);
	}


	/**
	 * Joins every value of a multi-valued attribute with no separator, so values 10 and 11 give
	 * 1011. A null attribute gives an empty string.
	 */
	protected String getStringAttribute(Attribute attr) throws NamingException {
		String value = "";
		if (attr != null)
		{
			for (NamingEnumeration ne = attr.getAll(); ne.hasMore();
			value += (String)ne.next());
			return value;
		}
		else return value;
	}

	/**
	 * ONELEVEL_SCOPE searches only the direct children of the base. The count limit of 1 returns
	 * at most one entry. Callers that need every entry must reset the limit. A new instance is
	 * built on each call, so callers may change it freely.
	 */
	protected SearchControls getSearchControls() {
		SearchControls searchOptions = new SearchControls();
		searchOptions.setSearchScope(SearchControls.ONELEVEL_SCOPE);
		searchOptions.setCountLimit(1L);
		return searchOptions;
	}

	/**
	 * Splits a DN at its first comma into a filter and a parent base. For example,
	 * cn=app,ou=apps,o=org searches ou=apps,o=org for (cn=app). A DN without a comma throws
	 * StringIndexOutOfBoundsException. A null DN returns false.
	 */
	protected boolean doesLDAPObjectExist(String base) 
	throws NamingException,LDAPServersNotAliveException {
		if(base != null) {
			String filter = "(" + base.substring(0,base.indexOf(','))+")";
			//strip the RDN
			base = base.substring(base.indexOf(',')+1);

			NamingEnumeration results = doSearch(base, filter, getSearchControls());
			if(results == null || !results.hasMoreElements()) {
				return false;
			}
			return true;
		}
		return false;
	}

	/**
	 * Each call counts as one query before the search runs, and each retry below counts again, so
	 * the poller sees any traffic, even failed traffic. No connection is opened in the
	 * constructor. The first search meets a null ctx, fails, and lands in the retry branch, which
	 * connects to the current index without advancing it. A NameNotFoundException returns null,
	 * which callers treat as no match. Any other NamingException is thrown, except a
	 * CommunicationException or ServiceUnavailableException; those, and every other failure, are
	 * handled as a lost connection: the index advances, a fresh initContext runs, and the search
	 * is retried.
	 */
	protected NamingEnumeration doSearch(String base, String filter, SearchControls options)
	throws LDAPServersNotAliveException,NamingException {
		//counts the number of times this object has searched
		// against the directory.
		numQueries = numQueries + 1L;

		NamingEnumeration results = null;
		try {
			results = ctx.search(base, filter, options);
		} catch(NameNotFoundException nnfe) {
			if(Resources.getTrace()) {
				nnfe.printStackTrace();
			}
		} catch (Throwable t) {
			// A search that the server refuses, such as a bad filter or missing rights, fails on
			// every server alike, so it is thrown; only a missing or lost connection is retried.
			if(t instanceof NamingException && !(t instanceof CommunicationException)
					&& !(t instanceof ServiceUnavailableException)) {
				throw (NamingException) t;
			}
			//go to next LDAP Server in list and try that.
			if(ctx != null) {
				currentFailOverIndex = getNextFailoverIndex();
			}
			initContext();
			return(doSearch(base, filter, options));
		}
		return results;
	}

	/**
	 * When no search has happened during one polling interval, sends one trivial search so the
	 * connection stays open. That search goes through doSearch, so a dead server triggers
	 * failover. Errors are printed and the loop continues. Clearing runThread stops the loop only
	 * after the current sleep ends.
	 */
	public void run() {
		Resources.tracePrint("Attempting to start thread.  runThread = " + runThread);
		while(runThread) {
			try {
				long currentNumQueries = numQueries;
				Resources.tracePrint("Current queries = " + currentNumQueries + 
						".  Sleeping for " + pollingIntervalMillis + " millis.");
				Thread.sleep(pollingIntervalMillis);
				Resources.tracePrint("Done sleeping.  Num queries = " + numQueries + ".");
				//if search hasn't been invoked since the time
				// we checked at the start of this while loop, then
				// actively search the LDAP to keep the connection open.
				if(currentNumQueries == numQueries) {
					Resources.tracePrint("LDAPAuthentication polling attempted");
					doSearch(Resources.getUserAccessBase(), Resources.getTrivialFilter(), getSearchControls());
				} else {
					Resources.tracePrint("Access found.  No polling attempted.");
				}
			} catch(Throwable t) {
				Resources.print(t);
			}
		}
	}

	protected void finalize() throws Throwable {
		//turn off threads
		runThread = false;
		// clean up the connection(s) to directory server
		if(ctx != null) {
			ctx.close();
			// a later search, by a caller still holding this object, connects again
			ctx = null;
		}
		super.finalize();
	}

	public String getCurrentLDAPServer() {
		return currentLDAPServer;
	}

	/**
	 * Values other than 0, 1 and 2 are ignored, and the current method is kept.
	 */
	public void setFailoverMethod(int method) {
		switch(method) {
			case FAILOVER_NEVER:
			case FAILOVER_RANDOM:
			case FAILOVER_ROUND_ROBIN:
				this.failoverMethod = method;
				break;
		}
	}

	/**
	 * Skips the first six characters without checking the scheme, then decodes the credentials
	 * with the platform charset. The user name is read as a DN, and the value of its first RDN is
	 * returned with three characters dropped. For example, cn=user1,ou=staff:pw gives user1. A
	 * header shorter than six characters throws StringIndexOutOfBoundsException.
	 */
	public String getAuthenticatedUserId(HttpServletRequest request) {
		String basic = "Basic ";
		String header = null;
		String encoded = null;
		String decoded = null;
		String username = null;
		String password = null;

		header = request.getHeader("Authorization");
		if (header != null) {
			encoded = header.substring(basic.length());
			Base64.Decoder decoder = Base64.getMimeDecoder();
			try {
				decoded = new String(decoder.decode(encoded));
			}
			catch (IllegalArgumentException exception) {
				return null;
			}
			int index = decoded.indexOf(":");
			if (index == -1)
				return null;
			username = decoded.substring(0, index);
			StringTokenizer st = new StringTokenizer(username, ",");
			username = st.nextToken();
			return username.substring(3);
		}
		else return null;
	}

	public String getAuthenticatedPassword(HttpServletRequest request) {
		String basic = "Basic ";
		String header = null;
		String encoded = null;
		String decoded = null;
		String username = null;
		String password = null;

		header = request.getHeader("Authorization");
		if (header != null) {
			encoded = header.substring(basic.length());
			Base64.Decoder decoder = Base64.getMimeDecoder();
			try {
				decoded = new String(decoder.decode(encoded));
			}
			catch (IllegalArgumentException exception) {
				return null;
			}
			int index = decoded.indexOf(":");
			if (index == -1)
				return null;
			username = decoded.substring(0, index);
			// Everything after the first colon is the password, so user:pa:ss gives pa:ss.
			password = decoded.substring(index + 1);
			return password;
		}
		else return null;
	}


	/**
	* Determines if an application is available to the specified user within the 
	* organization that was specified when this object was constructed.
	*
	* @param	userId	X.500 CN (common name) of the user
	* @return  true if user has access, false if not
	*/

	public boolean isApplicationAvailable(String userId)
	throws LDAPServersNotAliveException, NamingException {
		NamingEnumeration results = doSearch(
				Resources.getContextDependentUserAccessSearchBase(userId, organizationName, null),
				Resources.getApplicationAvailibiltyFilter(applicationName),
				getSearchControls()
		);

		if (results != null && results.hasMoreElements()) return true;
		return false;
	}


	/**
	* @param	userId	X.500 CN (common name) of the user
	* @param	orgName	Organization within which this search is being conducted
	* @param	applicationCode	application code such as "2202".
	* @return  true if user has access, false if not
	* @throws LDAPServersNotAliveException when all configured LDAP Server are unreachable
	* @throws NamingException when a naming error occurs (including no connection to LDAP server)
	*/
	public boolean isApplicationAvailable(String userId, String orgName, String applicationCode)
	throws LDAPServersNotAliveException, NamingException {
		NamingEnumeration results = doSearch(
				Resources.getContextDependentUserAccessSearchBase(userId, orgName, null),
				Resources.getApplicationAvailibiltyFilter(applicationCode),
				getSearchControls()
		);

		if (results != null && results.hasMoreElements()) return true;
		return false;
	}



	/**
	* Determines if a service within an application is available to the specified user
	* within the application and organization that was specified when this object was constructed.
	*
	* @param	userId	X.500 CN (common name) of the user
	* @param	applicationService	The text string identifier for this application service
	* @return	True if user has access to the application service of the specified application and organization
	*/

	public boolean isApplicationServiceAvailable(String userId, String applicationService)
	throws LDAPServersNotAliveException, NamingException {
		NamingEnumeration results = doSearch(
				Resources.getContextDependentUserAccessSearchBase(userId, organizationName, applicationName),
				Resources.getApplicationServiceFilter(applicationService),
				getSearchControls()
		);

		if (results != null && results.hasMoreElements()) return true;
		return false;
	}


	/**
	* Determines if a user has access to an application service of a specified application and organization.
	*
	* @param	userId	X.500 CN (common name) of the user
	* @param	applicationService	service code such as '10' or '11'.
	* @return	True if user has access to the application service of the specified application and organization
	*/

	public boolean isAuthorized(String userId, String applicationService)
	throws LDAPServersNotAliveException, NamingException {
		// The service check runs only if the application check passes, so this makes at most two
		// searches.
		if (isApplicationAvailable(userId)
				&& isApplicationServiceAvailable(userId, applicationService))
			return true;
		else return false;
	}

	/**
	* Determines access and if available returns apllication services available for 
	* specified user. User must have access to the application and service or method
	* immediately returns false.
	* 
	* @param userId X.500 CN (common name) of the user
	* @param applicationService service code such as '10' or '11'.
	* @param returnServices HashMap where application services will be populated
	* @return true if the user has access to the applicaton & service
	*/
	public boolean isAuthorized(String userId, String applicationService, HashMap returnServices)
	throws LDAPServersNotAliveException, NamingException	{
		if(isAuthorized(userId, applicationService) == true)	{
			// Merges into the caller's map, and only when access is granted.
			if(returnServices != null) returnServices.putAll(getApplicationServices(userId));
			return true;
		}
		else return false;
	}

	/**
	* Returns a HashMap populated with service codes for the specified user, application
	* and organization. Keys/values contained within the HashMap map the service code to 
	* the service code.  If no values are found, the HashMap will be empty (will never 
	* have a value of null).
	*
	* @param	userId	X.500 CN (common name) of the user
	* @param	organizationName	Organization within which this search is being conducted
	* @param	applicationName	An application name such as "NDS"
	* @return  HashMap	A HashMap containing the services for this user, organization and application
	* @throws LDAPServersNotAliveException when all configured LDAP Server are unreachable
	* @throws NamingException when a naming error occurs (including no connection to LDAP server)
	*/
	protected HashMap getApplicationServices(String userId, String organizationName, String applicationName)
	throws LDAPServersNotAliveException, NamingException	{
		HashMap services = new HashMap();

		SearchControls searchOptions = getSearchControls();
		searchOptions.setReturningAttributes(new String[] { Resources.getAttributeNameForApplicationService() });
		// A count limit of 0 means no limit. Without this reset, the limit of 1 from
		// getSearchControls would return a single service.
		searchOptions.setCountLimit(0L);

		NamingEnumeration results = doSearch(
				Resources.getContextDependentUserAccessSearchBase(userId, organizationName,	applicationName),
				Resources.getAllApplicationServicesFilter(),
				searchOptions 	
		);

		if (results != null)	{
			while (results.hasMoreElements())	{
				try	{
					SearchResult result = (SearchResult) results.next();
					String serviceCode = getStringAttribute(result.getAttributes()
							.get(Resources.getAttributeNameForApplicationService()));
					// The service code is both key and value. A NamingException on one entry skips
					// only that entry.
					services.put(serviceCode, serviceCode);
				}
				catch (NamingException ne)	{	}
			}
			return services;
		}
		else
			return services;
	}

	/**
	* Returns a HashMap populated with service codes for the specified user within the
	* application and organization that were specified when this object was constructed.
	* Keys/values contained within the HashMap map the service code to the service code
	* itself.  If no values are found, the HashMap will be empty (will never have a value of null).
	*
	* @param	userId	X.500 CN (common name) of the user
	* @return  HashMap	A HashMap containing the services for this user, organization and application
	* @throws LDAPServersNotAliveException when all configured LDAP Server are unreachable
	* @throws NamingException when a naming error occurs (including no connection to LDAP server)
	*/
	public HashMap getApplicationServices(String userId) throws LDAPServersNotAliveException, NamingException	{
		return getApplicationServices(userId, this.organizationName, this.applicationName);
	}


	/**
	 * Each call builds a new JAXBContext for the model package. The root element must map to
	 * Argus, or the cast fails with ClassCastException. The text is turned into bytes with the
	 * platform charset.
	 */
	protected Argus unmarshal(String xml) throws JAXBException	{

		JAXBContext jc = JAXBContext.newInstance("us.ne.lanvotro.ims.nds.argus.model");
		Unmarshaller u = jc.createUnmarshaller();

		// parser that does not resolve external entities or external DTDs
		XMLReader reader;
		try {
			SAXParserFactory spf = SAXParserFactory.newInstance();
			spf.setNamespaceAware(true);
			spf.setFeature("http://xml.org/sax/features/external-general-entities", false);
			spf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			spf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			reader = spf.newSAXParser().getXMLReader();
		} catch (Exception e) {
			throw new JAXBException(e);
		}

		return (Argus) u.unmarshal(new SAXSource(reader, new InputSource(new ByteArrayInputStream(xml.getBytes()))));

	}

	/**
	* Returns a HashMap populated with the parameters (parameter names and values) 
	* for a specified user, application and organization.  Keys contained within 
	* the HashMap	are the parameter names; values are parameter values.  
	* If no values are found, the HashMap will be empty (will never 
	* have a value of null).
	*
	* @param	userId	X.500 CN (common name) of the user
	* @return  HashMap	A HashMap containing the parameter names and values for 
	* the specified user, organization and application
	* @throws LDAPServersNotAliveException when all configured LDAP Server are unreachable
	* @throws NamingException when a naming error occurs (including no connection to LDAP server)
	*/

	public HashMap getApplicationParameters(String userId)
	throws LDAPServersNotAliveException, NamingException {

		HashMap parametersHash = new HashMap();

		SearchControls searchOptions = getSearchControls();
		searchOptions.setReturningAttributes(new String[] { Resources.getAttributeNameForApplicationParameters()});


		NamingEnumeration results = doSearch(
				Resources.getContextDependentUserAccessSearchBase(userId, this.organizationName, null),
				Resources.getUserApplicationFilter(this.applicationName),
				searchOptions 	
		);

		if	(results != null && results.hasMoreElements())	{
			// should only be one record
			SearchResult result = (SearchResult) results.next();

			// Only the first entry is read, because the count limit is still 1. A duplicate
			// parameter name keeps the last value. A JAXBException from malformed XML is printed,
			// and an empty map is returned.
			String parametersXML = getStringAttribute(result.getAttributes()
					.get(Resources.getAttributeNameForApplicationParameters()));

			try {
				Argus argus = unmarshal(parametersXML);

				ArgusType.ParametersType argusParameters = argus.getParameters();

				
				// A document with no parameters element has no parameters.
				if (argusParameters == null) return parametersHash;
				List parameters = argusParameters.getParameterGroup();
				Iterator itr = parameters.iterator();
				while (itr.hasNext())	{
					ParameterType p = (ParameterType) itr.next();
					parametersHash.put(p.getName(), p.getValue());
				}

				return parametersHash;
			}	catch(JAXBException jaxbe) { Resources.print(jaxbe); }
		}
		return parametersHash;
	}

	/**
	* Returns a HashMap populated with the role names for the specified user, application
	* and organization.  Keys contained within the HashMap are role codes;
	* values are role names.
	* If no values are found, the HashMap will be empty (will never 
	* have a value of null).
	*
	* @param	userId	X.500 CN (common name) of the user
	* @param	organizationName	Organization within which this search is being conducted
	* @param	applicationName	An application name such as "NDS"
	* @return  HashMap	A HashMap containing the role names for this user, organization and application
	* @throws LDAPServersNotAliveException when all configured LDAP Server are unreachable
	* @throws NamingException when a naming error occurs (including no connection to LDAP server)
	*/

	protected HashMap getUserRoles(String userId, String organizationName, String applicationName)
	throws LDAPServersNotAliveException, NamingException 
	{
		HashMap rolesHash = new HashMap();

		SearchControls searchOptions = getSearchControls();
		searchOptions.setReturningAttributes(new String[] { Resources.getAttributeNameForUserApplicationRoles()});

		NamingEnumeration results = doSearch(
				Resources.getContextDependentUserAccessSearchBase(userId, organizationName, null),
				Resources.getUserApplicationFilter(applicationName),
				getSearchControls()
		);

		if	(results != null && results.hasMoreElements())	{
			SearchResult result = (SearchResult) results.next();

			String rolesXML = getStringAttribute(result.getAttributes()
					.get(Resources.getAttributeNameForUserApplicationRoles()));

			try {
				Argus argus = unmarshal(rolesXML);
				ArgusType.RolesType argusRoles = argus.getRoles();
				if (argusRoles == null) return rolesHash;

				List roles = argusRoles.getRoleGroup();
				Iterator itr = roles.iterator();
				while (itr.hasNext())	{
					RoleType role = (RoleType) itr.next();
					rolesHash.put(role.getCode(), role.getName());
				}

				return rolesHash;
			}	catch(JAXBException jaxbe) { Resources.print(jaxbe); }
		}
		return rolesHash;
	}

	/**
	* Returns a HashMap populated with the admin role names for the specified user, application
	* and organization.  Keys contained within the HashMap are role codes;
	* values are role names.
	* If no values are found, the HashMap will be empty (will never 
	* have a value of null).
	*
	* @param	userId	X.500 CN (common name) of the user
	* @param	organizationName	Organization within which this search is being conducted
	* @param	applicationName	An application name such as "NDS"
	* @return  HashMap	A HashMap containing the role names for this user, organization and application
	* @throws LDAPServersNotAliveException when all configured LDAP Server are unreachable
	* @throws NamingException when a naming error occurs (including no connection to LDAP server)
	*/

	protected HashMap<String,String> getAdminRoles(String userId, String organizationName, String applicationName)
	throws LDAPServersNotAliveException, NamingException 
	{
		HashMap<String,String> rolesHash = new HashMap<String,String>();

		SearchControls searchOptions = getSearchControls();
		searchOptions.setReturningAttributes(new String[] { Resources.getAttributeNameForAdminApplicationRoles()});

		NamingEnumeration results = doSearch(
				Resources.getContextDependentUserAccessSearchBase(userId, organizationName, null),
				Resources.getUserApplicationFilter(applicationName),
				getSearchControls()
		);

		if	(results != null && results.hasMoreElements())	{
			SearchResult result = (SearchResult)results.next();

			String rolesXML = getStringAttribute(result.getAttributes()
				.get(Resources.getAttributeNameForAdminApplicationRoles()));

			try {
				Argus argus = unmarshal(rolesXML);
				ArgusType.RolesType argusRoles = argus.getRoles();
				if (argusRoles == null) return rolesHash;

				List<RoleType> roles = argusRoles.getRoleGroup();
				Iterator<RoleType> itr = roles.iterator();
				while (itr.hasNext())	{
					RoleType role = itr.next();
					rolesHash.put(role.getCode(), role.getName());
				}

				return rolesHash;
			}	catch(JAXBException jaxbe) { Resources.print(jaxbe); }
		}
		return rolesHash;
	}

	/**
	* Returns a HashMap populated with the role names for the specified user within the
	* application and organization specified when this object was constructed.
	* Keys contained within the HashMap are role codes; values are role names.
	* If no values are found, the HashMap will be empty (will never 
	* have a value of null).
	*
	* @param	userId	X.500 CN (common name) of the user
	* @return  HashMap	A HashMap containing the role names for this user, organization and application
	* @throws LDAPServersNotAliveException when all configured LDAP Server are unreachable
	* @throws NamingException when a naming error occurs (including no connection to LDAP server)
	*/

	public HashMap getUserRoles(String userId)
	throws LDAPServersNotAliveException, NamingException {
		return getUserRoles(userId, this.organizationName, this.applicationName);
	}

	/**
	* Returns a HashMap populated with the role names for the specified user, application
	* and organization.  Keys contained within the HashMap are role codes;
	* values are role names.
	* If no values are found, the HashMap will be empty (will never 
	* have a value of null).
	*
	* @param	userId	X.500 CN (common name) of the user
	* @return  HashMap	A HashMap containing the role names for this user, organization and application
	* @throws LDAPServersNotAliveException when all configured LDAP Server are unreachable
	* @throws NamingException when a naming error occurs (including no connection to LDAP server)
	*/

	public HashMap getUserRolesByOrgApp(String userId, String organizationName, String applicationName)
	throws LDAPServersNotAliveException, NamingException {
		return getUserRoles(userId, organizationName, applicationName);
	}

	/**
	* Returns a HashMap populated with the admin role names for the specified user, application
	* and organization.  Keys contained within the HashMap are role codes;
	* values are role names.
	* If no values are found, the HashMap will be empty (will never 
	* have a value of null).
	*
	* @param	userId	X.500 CN (common name) of the user
	* @return  HashMap	A HashMap containing the role names for this user, organization and application
	* @throws LDAPServersNotAliveException when all configured LDAP Server are unreachable
	* @throws NamingException when a naming error occurs (including no connection to LDAP server)
	*/
	public HashMap getAdminRolesByOrgApp(String userId, String organizationName, String applicationName)
	throws LDAPServersNotAliveException, NamingException {
		return getAdminRoles(userId, organizationName, applicationName);
	}


	public void addLDAPServer(String ldapServer) {
		if(ldapServer != null) ldapServers.add(ldapServer);
	}

	/**
	 * Removes the first entry equal to the argument. If currentFailOverIndex is left past the end
	 * of the list, the next initContext fails on that index and moves on.
	 */
	public void removeLDAPServer(String ldapServer) {
		if(ldapServer != null) ldapServers.remove(ldapServer);
	}

	/**
	 * Opens and closes a separate context, so ctx is not touched. makeCTX may still change
	 * requireTLS for the whole instance.
	 */
	public boolean testLDAPConnection(String ldapServer) {
		boolean result = false;

		//test ldap connection
		try {
			if(ldapServer == null) {
				return false;
			}

			LdapContext tmpCTX = makeCTX(ldapServer);

			if (tmpCTX != null) {
				//close tmp connection
				tmpCTX.close();
				result = true;
			}

		} catch (NamingException ne) {
			result = false;
		} catch (Exception ne) {
			result = false;
		}
		return result;
	}

	public void setLDAPConnectionTimeout(long timeInMillis) {
		Resources.setLDAPConnectionTimeout(timeInMillis);
	}

	public boolean isUserInRole(String userId, String roleName)
	throws LDAPServersNotAliveException, NamingException {
		HashMap roles = getUserRoles(userId);
		// roleName is matched against the map keys, which getUserRoles fills with role codes.
		return roles.containsKey(roleName);
	}

	public Application getApplication(String organizationName, String applicationCode) 
	throws NamingException,LDAPServersNotAliveException, JAXBException {
		// Returns null when either argument is null or empty. When nothing matches, a
		// NamingException shaped like the directory's own not-found error is thrown, so callers
		// handle a single exception type.
		if(organizationName != null && organizationName.length() > 0 && applicationCode != null && applicationCode.length() > 0) {

			NamingEnumeration results = doSearch(
					Resources.getContextDependentApplicationsSearchBase(organizationName, null),
					Resources.getApplicationFilter(applicationCode),
					getSearchControls()
			);

			if (results != null && results.hasMoreElements()) {
				return fillApplication((SearchResult)results.nextElement());
			} else {
				throw new NamingException(
					"[LDAP: error code 32 - NDS error: no such entry (-601)]; remaining name '" + 
					Resources.getContextDependentApplicationsSearchBase(organizationName, applicationCode) + "'");
			}
		}
		return null;
	}

	/**
	* helper method used by getApplication() to encapsulate 
	* logic for converting from SearchResult record to Application entity.
	*
	* @param result SearchResult record returned from doSearch()
	* @return Application entity with application and roles definitions populated
	* @throws NamingException when reading an attribute fails.
	*/
	protected Application fillApplication(SearchResult result) 
	throws NamingException,JAXBException {
		Attributes attrs = result.getAttributes();
		String applicationDefinitionXML = getStringAttribute(
			attrs.get(
				Resources.getAttributeNameForApplicationDefinition()
			)
		);
		String rolesDefinitionXML = getStringAttribute(
			attrs.get(
				Resources.getAttributeNameForRolesDefinition()
			)
		);

		return new Application(applicationDefinitionXML,rolesDefinitionXML);
	}

	 /**
	  * The constructor's applicationName is passed as the application code. A NamingException,
	  * such as a missing application, is thrown as it is; a JAXBException from a stored
	  * definition is thrown as a NamingException with it as the root cause. Every other failure,
	  * including a null Application, is printed and rethrown as LDAPServersNotAliveException.
	  */
	 public List getServices(String roleName)
    	throws LDAPServersNotAliveException, NamingException
    {
        List services = new ArrayList();
        try
        {
            Application app = getApplication(organizationName,applicationName);
            ApplicationBean appBean = BeanFactory.getApplicationBeanInstance(app,roleName);
            List servicesList = appBean.getChildServicesOfSelectedRole();
            for(int i = 0; i < servicesList.size(); i++)
            {
                ServiceGroupService service = (ServiceGroupService)servicesList.get(i);
                services.add(service.getCode());
            }

            return services;
        }
        catch (NamingException e)
        {
            throw e;
        }
        catch (JAXBException e)
        {
            NamingException ne = new NamingException(e.toString());
            ne.setRootCause(e);
            throw ne;
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        throw new LDAPServersNotAliveException();
    }

	/**
	 * Like getStringAttribute, but reads the attribute from a search result. Returns an empty
	 * string when the result has no attributes or no such attribute.
	 */
	private String getAttribute(SearchResult searchResult, String attName) throws NamingException
	{
		String value = new String();
		if(searchResult.getAttributes() != null && searchResult.getAttributes().get(attName) != null )
		{
			for (NamingEnumeration vals = searchResult.getAttributes().get(attName).getAll(); vals.hasMore();
			value += (String)vals.next());
			return value;
		}
		else return value;
	}


	/**
	 * Returns an empty Staff, never null, when no entry matches the workforce id.
	 */
	public Staff getStaffData(String workforceId)
	throws LDAPServersNotAliveException, NamingException {

		Staff staff = new Staff();

		SearchControls searchOptions = getSearchControls();
		searchOptions.setReturningAttributes(Resources.getStaffAttributes());

		NamingEnumeration results = doSearch(
				Resources.getStaffBase(),
				Resources.getUserFilterByWorkForceId(workforceId),
				getSearchControls() 
		);

		if	(results != null && results.hasMoreElements())	{
			// should only be one record
			SearchResult result = (SearchResult) results.next();

			staff.setEmail(this.getAttribute(result, "mail"));
			staff.setWorkforceId(this.getAttribute(result, "workforceID"));
			staff.setManagerWorkforceID(this.getAttribute(result, "managerWorkforceID"));
			staff.setManagerCn(this.getAttribute(result, "manager"));
			staff.setFullName(this.getAttribute(result, "fullName"));
			staff.setStreet(this.getAttribute(result, "street"));
			staff.setCity(this.getAttribute(result, "city"));
			staff.setPhysicalDeliveryOfficeName(this.getAttribute(result, "physicalDeliveryOfficeName"));
			staff.setNewUserId(this.getAttribute(result, "newUserId"));
			staff.setPhone(this.getAttribute(result, "telephoneNumber"));
			staff.setCn(this.getAttribute(result, "cn"));
		}
		return staff;
	}


	public Staff getStaffDataById(String ndsUserId)
	throws LDAPServersNotAliveException, NamingException {

		Staff staff = new Staff();

		SearchControls searchOptions = getSearchControls();
		searchOptions.setReturningAttributes(Resources.getStaffAttributes());

		NamingEnumeration results = doSearch(
				Resources.getStaffBase(),
				Resources.getUserFilter(ndsUserId),
				getSearchControls() 
		);

		if	(results != null && results.hasMoreElements())	{
			// should only be one record
			SearchResult result = (SearchResult) results.next();

			staff.setEmail(this.getAttribute(result, "mail"));
			staff.setWorkforceId(this.getAttribute(result, "workforceID"));
			staff.setManagerWorkforceID(this.getAttribute(result, "managerWorkforceID"));
			staff.setManagerCn(this.getAttribute(result, "manager"));
			staff.setFullName(this.getAttribute(result, "fullName"));
			staff.setStreet(this.getAttribute(result, "street"));
			staff.setCity(this.getAttribute(result, "city"));
			staff.setPhysicalDeliveryOfficeName(this.getAttribute(result, "physicalDeliveryOfficeName"));
							staff.setNewUserId(this.getAttribute(result, "newUserId"));
			staff.setPhone(this.getAttribute(result, "telephoneNumber"));
			staff.setCn(this.getAttribute(result, "cn"));
		}
		return staff;
	}


	/**
	 * Searches the staff base first and the non-staff base only when the staff base gives no
	 * match. When neither matches, an empty Staff is returned, never null.
	 */
	public Staff getStaffOrNonStaffDataById(String ndsUserId)
	throws LDAPServersNotAliveException, NamingException {

		Staff staff = new Staff();
		NamingEnumeration results = null;

		SearchControls searchOptions = getSearchControls();
		searchOptions.setReturningAttributes(Resources.getStaffAttributes());

		results = doSearch(
				Resources.getStaffBase(),
				Resources.getUserFilter(ndsUserId),
				getSearchControls() 
		);

		if	(results != null && results.hasMoreElements())	{
			// should only be one record
			SearchResult result = (SearchResult) results.next();

			staff.setEmail(this.getAttribute(result, "mail"));
			staff.setWorkforceId(this.getAttribute(result, "workforceID"));
			staff.setManagerWorkforceID(this.getAttribute(result, "managerWorkforceID"));
			staff.setManagerCn(this.getAttribute(result, "manager"));
			staff.setFullName(this.getAttribute(result, "fullName"));
			staff.setStreet(this.getAttribute(result, "street"));
			staff.setCity(this.getAttribute(result, "city"));
			staff.setPhysicalDeliveryOfficeName(this.getAttribute(result, "physicalDeliveryOfficeName"));
							staff.setNewUserId(this.getAttribute(result, "newUserId"));
			staff.setPhone(this.getAttribute(result, "telephoneNumber"));
			staff.setCn(this.getAttribute(result, "cn"));
		}
		else {
			results = doSearch(
				Resources.getNonStaffBase(),
				Resources.getUserFilter(ndsUserId),
				getSearchControls() 
			);

			if	(results != null && results.hasMoreElements())	{
				// should only be one record
				SearchResult result = (SearchResult) results.next();

				staff.setEmail(this.getAttribute(result, "mail"));
				staff.setWorkforceId(this.getAttribute(result, "workforceID"));
				staff.setManagerWorkforceID(this.getAttribute(result, "managerWorkforceID"));
				staff.setManagerCn(this.getAttribute(result, "manager"));
				staff.setFullName(this.getAttribute(result, "fullName"));
				staff.setStreet(this.getAttribute(result, "street"));
				staff.setCity(this.getAttribute(result, "city"));
				staff.setPhysicalDeliveryOfficeName(this.getAttribute(result, "physicalDeliveryOfficeName"));
								staff.setNewUserId(this.getAttribute(result, "newUserId"));
				staff.setPhone(this.getAttribute(result, "telephoneNumber"));
				staff.setCn(this.getAttribute(result, "cn"));
			}
		}
		return staff;
	}

}
