/*
 * Stands in for the redeem-code server of RedeemTask (/androidads/paycode.jsp). Redeem codes grant goods, so
 * like the billing stand-ins it refuses every code: {"paycode":["兑换码无效",price 0,type 0,no product]}.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;

class RedeemHandler {
	static void register(HttpServer server) {
		server.createContext("/androidads/paycode.jsp", RedeemHandler::handle);
	}

	static void handle(HttpExchange ex) throws IOException {
		String code = "";
		String query = ex.getRequestURI().getRawQuery();
		if (query != null) {
			for (String pair : query.split("&")) {
				if (pair.startsWith("paycode=")) {
					code = pair.substring(8).replace("\\", "").replace("\"", "");
				}
			}
		}
		UpdateHandler.send(ex, "{\"paycode\":[\"兑换码无效: " + code + "\",\"0\",\"0\",\"\"]}");
	}
}
