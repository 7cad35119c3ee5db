/*
 * Stand-in for the game's server (analytics at url_analysis, pay info at url_inc, SNS submit at
 * sns_Url): a small HTTP server on this machine. It inflates each deflated body, logs it with its
 * path, keeps it, and answers "100", the reply that the app takes as success.
 */
package gameserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.zip.Inflater;

public class GameServer {
	private static HttpServer server = null;
	private static final List<String> records = Collections.synchronizedList(new ArrayList<String>());

	/**
	 * Starts listening on 127.0.0.1 at the given port, once per process.
	 */
	public static synchronized void start(int port) throws IOException {
		if (server != null) {
			return;
		}
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				String record = exchange.getRequestURI().getPath() + " "
						+ inflate(exchange.getRequestBody().readAllBytes());
				records.add(record);
				System.out.println("GameServer received " + record);
				byte[] reply = "100".getBytes(StandardCharsets.UTF_8);
				exchange.sendResponseHeaders(200, reply.length);
				exchange.getResponseBody().write(reply);
				exchange.close();
			}
		});
		server.start();
	}

	/**
	 * Each record received so far, as "path body".
	 */
	public static List<String> getRecords() {
		return records;
	}

	private static String inflate(byte[] data) {
		try {
			Inflater inflater = new Inflater();
			inflater.setInput(data);
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[1024];
			while (!inflater.finished()) {
				int n = inflater.inflate(buffer);
				if (n == 0 && inflater.needsInput()) {
					break;
				}
				out.write(buffer, 0, n);
			}
			return out.toString(StandardCharsets.UTF_8);
		} catch (Exception e) {
			// not deflated: kept as sent
			return new String(data, StandardCharsets.UTF_8);
		}
	}

	public static void main(String[] args) throws IOException {
		start(Integer.parseInt(args[0]));
	}
}
