/*
 * Stands in for the update-check server of UpdateGame (/androidads/updatestate.jsp). The newest version on
 * offer is the system property standin.update.version (default 1, the app's own versionCode); the reply says
 * "update":"y" only when the version the request carries is older, with the download url on this server.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

class UpdateHandler {
	static void register(HttpServer server) {
		server.createContext("/androidads/updatestate.jsp", UpdateHandler::handle);
	}

	static void handle(HttpExchange ex) throws IOException {
		int newest = Integer.getInteger("standin.update.version", 1);
		int version = 0;
		String query = ex.getRequestURI().getRawQuery();
		if (query != null) {
			for (String pair : query.split("&")) {
				if (pair.startsWith("version=")) {
					try {
						version = Integer.parseInt(pair.substring(8));
					} catch (NumberFormatException e) {
						version = 0;
					}
				}
			}
		}
		boolean older = version < newest;
		String host = ex.getRequestHeaders().getFirst("Host");
		String body = "{\"update\":\"" + (older ? "y" : "n") + "\""
				+ ",\"url\":\"http://" + host + "/androidads/download/" + newest + "\""
				+ ",\"upmemo\":\"version " + newest + " is available (you have " + version + ")\""
				+ ",\"upversion\":" + newest
				+ ",\"isupdate\":\"no\"}";
		send(ex, body);
	}

	static void send(HttpExchange ex, String body) throws IOException {
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		ex.sendResponseHeaders(200, bytes.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(bytes);
		}
	}
}
