/* Stand-in for the app's server page android.php, on the JDK's own HTTP server.
   A POST whose form field jsons holds a cli_id gets an HTML page naming that client; without one, 400.
   Start: java stubs/server/androidphp/AndroidPhp.java PORT  (then http://127.0.0.1:PORT/android.php) */
package androidphp;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AndroidPhp {
	private static final Pattern CLI_ID = Pattern.compile("\"cli_id\"\\s*:\\s*\"([^\"]*)\"");

	public static HttpServer start(int port) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/android.php", exchange -> {
			String jsons = "";
			for (String field : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
				if (field.startsWith("jsons=")) {
					jsons = URLDecoder.decode(field.substring(6), StandardCharsets.UTF_8);
				}
			}
			Matcher cliId = CLI_ID.matcher(jsons);
			boolean found = "POST".equals(exchange.getRequestMethod()) && cliId.find();
			byte[] page = (found ? "<html><body><h1>Client " + cliId.group(1).replace("&", "&amp;").replace("<", "&lt;") + "</h1></body></html>"
					: "no cli_id").getBytes(StandardCharsets.UTF_8);
			exchange.getResponseHeaders().set("Content-Type", "text/html; charset=UTF-8");
			exchange.sendResponseHeaders(found ? 200 : 400, page.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(page);
			}
		});
		server.start();
		return server;
	}

	public static void main(String[] args) throws IOException {
		start(Integer.parseInt(args[0]));
	}
}
