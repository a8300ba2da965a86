package us.ne.lanvotro.ims.nds.argus.api;

import java.io.File;

import com.unboundid.ldap.listener.InMemoryDirectoryServer;

import stubs.DirectoryStub;

/**
 * The stand-in directory of stubs/, started once in this JVM on free ports; LDAPS takes 636
 * when it is free, since enableTLS always connects there. Each start() reloads the entries.
 */
class Directory
{
	static final String LDIF = "stubs/directory.ldif";
	static InMemoryDirectoryServer server;

	static InMemoryDirectoryServer start() throws Exception
	{
		if (server == null)
		{
			File certificates = new File("target/stubs-test");
			DirectoryStub.makeCertificates(certificates);
			System.setProperty("javax.net.ssl.trustStore", new File(certificates, "truststore.jks").getPath());
			try
			{
				server = DirectoryStub.start(LDIF, 0, 636, certificates);
			}
			catch (Exception portTaken)
			{
				server = DirectoryStub.start(LDIF, 0, 0, certificates);
			}
		}
		server.importFromLDIF(true, LDIF);
		return server;
	}

	static String ldap()
	{
		return "ldap://127.0.0.1:" + server.getListenPort("ldap");
	}

	static String ldaps()
	{
		return "ldap://127.0.0.1:" + server.getListenPort("ldaps");
	}

	/** A local address where nothing listens. */
	static String dead() throws Exception
	{
		try (java.net.ServerSocket socket = new java.net.ServerSocket(0))
		{
			return "ldap://127.0.0.1:" + socket.getLocalPort();
		}
	}
}
