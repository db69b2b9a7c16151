/*
 * Stand-in for the servers the project talks to (update check, redeem codes, the platform server of
 * com.nortetra): one small HTTP server on loopback whose replies are computed from each request.
 * Start: java -cp target/classes:<deps> standin.StandInServer [port]   (default port 8765)
 */
package standin;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;

public class StandInServer {
	public static final int DEFAULT_PORT = 8765;

	public static HttpServer start(int port) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		PlatformHandler.register(server);
		UpdateHandler.register(server);
		RedeemHandler.register(server);
		server.start();
		return server;
	}

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
		start(port);
		System.out.println("stand-in server on 127.0.0.1:" + port);
	}
}
