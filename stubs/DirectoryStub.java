/*
 * STAND-IN: the LDAP directory server that the library and its programs talk to is not on these
 * machines. This launcher serves stubs/directory.ldif from UnboundID's InMemoryDirectoryServer
 * (com.unboundid:unboundid-ldapsdk), base DN c=us, with schema checking off, on 127.0.0.1:
 * plain LDAP (389 by default) and LDAPS (636 by default). The LDAPS certificate is self-signed for
 * IP 127.0.0.1 and made with the JDK's keytool on first start; clients trust it through
 * -Djavax.net.ssl.trustStore=<certificate folder>/truststore.jks.
 *
 * Run: java -cp "target/test-classes:target/classes:target/lib/*" stubs.DirectoryStub
 *          [ldif [ldapPort [ldapsPort [certificate folder]]]]
 */
package stubs;

import java.io.File;
import java.net.InetAddress;

import com.unboundid.ldap.listener.InMemoryDirectoryServer;
import com.unboundid.ldap.listener.InMemoryDirectoryServerConfig;
import com.unboundid.ldap.listener.InMemoryListenerConfig;
import com.unboundid.util.ssl.KeyStoreKeyManager;
import com.unboundid.util.ssl.SSLUtil;

public class DirectoryStub
{
	public static final String PASSWORD = "changeit";

	public static void main(String[] args) throws Exception
	{
		String ldif = args.length > 0 ? args[0] : "stubs/directory.ldif";
		int ldapPort = args.length > 1 ? Integer.parseInt(args[1]) : 389;
		int ldapsPort = args.length > 2 ? Integer.parseInt(args[2]) : 636;
		File certificates = new File(args.length > 3 ? args[3] : "target/stubs");
		InMemoryDirectoryServer server = start(ldif, ldapPort, ldapsPort, certificates);
		System.out.println("Directory c=us listening on ldap://127.0.0.1:" + server.getListenPort("ldap")
			+ " and ldaps://127.0.0.1:" + server.getListenPort("ldaps")
			+ "; trust store " + new File(certificates, "truststore.jks"));
	}

	/** Starts the directory with the entries of ldif; a port of 0 takes a free one. */
	public static InMemoryDirectoryServer start(String ldif, int ldapPort, int ldapsPort, File certificates) throws Exception
	{
		File keyStore = makeCertificates(certificates);
		InMemoryDirectoryServerConfig config = new InMemoryDirectoryServerConfig("c=us");
		config.setSchema(null);
		InetAddress loopback = InetAddress.getByName("127.0.0.1");
		SSLUtil ssl = new SSLUtil(new KeyStoreKeyManager(keyStore, PASSWORD.toCharArray(), "PKCS12", "directory"), null);
		config.setListenerConfigs(
			InMemoryListenerConfig.createLDAPConfig("ldap", loopback, ldapPort, null),
			InMemoryListenerConfig.createLDAPSConfig("ldaps", loopback, ldapsPort, ssl.createSSLServerSocketFactory(), null));
		InMemoryDirectoryServer server = new InMemoryDirectoryServer(config);
		server.importFromLDIF(true, ldif);
		server.startListening();
		return server;
	}

	/**
	 * Makes keystore.p12 (the server's key and certificate) and truststore.jks (that certificate)
	 * in folder unless they are there, and gives the keystore.
	 */
	public static File makeCertificates(File folder) throws Exception
	{
		File keyStore = new File(folder, "keystore.p12");
		File trustStore = new File(folder, "truststore.jks");
		if (!keyStore.exists() || !trustStore.exists())
		{
			folder.mkdirs();
			keyStore.delete();
			trustStore.delete();
			File certificate = new File(folder, "directory.crt");
			keytool("-genkeypair", "-alias", "directory", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
				"-dname", "CN=127.0.0.1", "-ext", "san=ip:127.0.0.1",
				"-keystore", keyStore.getPath(), "-storetype", "PKCS12", "-storepass", PASSWORD, "-keypass", PASSWORD);
			keytool("-exportcert", "-rfc", "-alias", "directory", "-file", certificate.getPath(),
				"-keystore", keyStore.getPath(), "-storetype", "PKCS12", "-storepass", PASSWORD);
			keytool("-importcert", "-noprompt", "-alias", "directory", "-file", certificate.getPath(),
				"-keystore", trustStore.getPath(), "-storetype", "JKS", "-storepass", PASSWORD);
		}
		return keyStore;
	}

	private static void keytool(String... args) throws Exception
	{
		String[] command = new String[args.length + 1];
		command[0] = new File(System.getProperty("java.home"), "bin/keytool").getPath();
		System.arraycopy(args, 0, command, 1, args.length);
		Process process = new ProcessBuilder(command).redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
		if (process.waitFor() != 0)
		{
			throw new IllegalStateException("keytool failed: " + String.join(" ", command));
		}
	}
}
