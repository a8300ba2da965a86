/*
 * STAND-IN: the analytics web server that api.test posts to is not reachable from here. This
 * server, on the JDK's com.sun.net.httpserver, answers a POST to /analytics/saw.dll with 302 and a
 * Set-Cookie that carries a new session id each time; anything else gets 405.
 *
 * Run: java -cp target/test-classes stubs.AnalyticsStub [port]   (8080 by default, on 127.0.0.1)
 */
package stubs;

import java.net.InetSocketAddress;
import java.util.UUID;

import com.sun.net.httpserver.HttpServer;

public class AnalyticsStub
{
	public static void main(String[] args) throws Exception
	{
		HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
		System.out.println("Analytics stand-in on http://127.0.0.1:" + server.getAddress().getPort() + "/analytics/saw.dll");
	}

	public static HttpServer start(int port) throws Exception
	{
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/analytics/saw.dll", exchange -> {
			exchange.getRequestBody().readAllBytes();
			if ("POST".equals(exchange.getRequestMethod()))
			{
				exchange.getResponseHeaders().add("Set-Cookie", "SID=" + UUID.randomUUID().toString().replace("-", "") + "; path=/");
				exchange.getResponseHeaders().add("Location", "/analytics/saw.dll?Dashboard");
				exchange.sendResponseHeaders(302, -1);
			}
			else
			{
				exchange.sendResponseHeaders(405, -1);
			}
			exchange.close();
		});
		server.start();
		return server;
	}
}
