// Stand-in for the ad-control server, which is not rebuilt here: on 127.0.0.1 it serves a page holding
// a confirm code and the settings it is started with, as "key=value" words, and keeps each request it was asked.
// Alone: java adserver.AdServer PORT key=value ...   (the confirm code is Global.confirmCode)
package adserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class AdServer {
	public final List<String> asked = new CopyOnWriteArrayList<>();
	private final HttpServer server;

	public AdServer(int port, String confirmCode, Map<String, String> settings) throws IOException {
		StringBuilder page = new StringBuilder("<html><body>\n" + confirmCode + "\n");
		settings.forEach((key, value) -> page.append(key).append('=').append(value).append('\n'));
		byte[] body = page.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8);
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", exchange -> {
			asked.add(exchange.getRequestURI().toString());
			exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
			exchange.sendResponseHeaders(200, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
	}

	public String url(String path) {
		return "http://127.0.0.1:" + server.getAddress().getPort() + path;
	}

	public void stop() {
		server.stop(0);
	}

	public static void main(String[] args) throws IOException {
		Map<String, String> settings = new TreeMap<>();
		for (int i = 1; i < args.length; i++) {
			String[] pair = args[i].split("=", 2);
			settings.put(pair[0], pair[1]);
		}
		AdServer server = new AdServer(Integer.parseInt(args[0]), lvs.app.rose.Global.confirmCode, settings);
		System.out.println("ad-control server at " + server.url("/rtv.php"));
	}
}
