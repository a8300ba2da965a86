/*
 * Checks that test.POST returns the session cookie of a redirect answer and null otherwise. Each
 * test calls serve, which starts a one-path HTTP server on a free local port.
 */
package us.ne.lanvotro.ims.nds.argus.api;

import static org.junit.Assert.*;

import java.net.InetSocketAddress;

import javax.servlet.http.Cookie;

import org.junit.After;
import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

public class AnalyticsPostTest
{
	HttpServer server;

	@After
	public void stop()
	{
		// Each test must have called serve first; stop(0) shuts the server down without waiting
		// for exchanges.
		server.stop(0);
	}

	/** Answers a POST with status, and with a session cookie when one is given. */
	String serve(int status, String cookie) throws Exception
	{
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/analytics/saw.dll", exchange -> {
			exchange.getRequestBody().readAllBytes();
			if (cookie != null)
			{
				exchange.getResponseHeaders().add("Set-Cookie", cookie);
			}
			// -1 sends no body; any method other than POST gets 405, so a test sees the status it
			// chose only when the request is a POST.
			exchange.sendResponseHeaders("POST".equals(exchange.getRequestMethod()) ? status : 405, -1);
			exchange.close();
		});
		server.start();
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/analytics/saw.dll";
	}

	@Test
	public void givesTheSessionCookieOfARedirect() throws Exception
	{
		Cookie cookie = new test().POST(serve(302, "SID=a1b2c3; path=/"), null);
		assertEquals("SID", cookie.getName());
		assertEquals("a1b2c3", cookie.getValue());
	}

	@Test
	public void givesNullWithoutARedirect() throws Exception
	{
		assertNull(new test().POST(serve(200, "SID=a1b2c3; path=/"), null));
	}
}
