/*
 * An HTTP server on localhost with one handler for every path. The path without its leading slash
 * picks the reply: plus_one, ads (ads.json is read again on each request), or a name made only of
 * word characters or hyphens and ending in .png, looked up directly inside DIR. Any other path
 * gets a 404. main uses the first argument as the port, or 8089 by default.
 */
package adserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * Stand-in for the ad service behind url_ads and url_plus_one. It serves ads.json from
 * stubs/adserver (relative to the working directory) with "{server}" replaced by its own address,
 * the PNGs beside it, and {"status":"true"} for the install ping.
 */
public class AdServer {
    private static final Path DIR = Paths.get("stubs", "adserver");
    private final HttpServer server;

    private AdServer(HttpServer server) {
        this.server = server;
    }

    public static AdServer start(int port) throws IOException {
        final String base = "http://localhost:" + port;
        HttpServer server = HttpServer.create(new InetSocketAddress(port), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String name = exchange.getRequestURI().getPath().substring(1);
                Path file = DIR.resolve(name);
                if (name.equals("plus_one")) {
                    send(exchange, 200, "application/json", "{\"status\":\"true\"}".getBytes(StandardCharsets.UTF_8));
                } else if (name.equals("ads")) {
                    String json = new String(Files.readAllBytes(DIR.resolve("ads.json")), StandardCharsets.UTF_8);
                    send(exchange, 200, "application/json", json.replace("{server}", base).getBytes(StandardCharsets.UTF_8));
                } else if (name.matches("[\\w-]+\\.png") && Files.isRegularFile(file)) {
                    send(exchange, 200, "image/png", Files.readAllBytes(file));
                } else {
                    send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                }
            }
        });
        server.start();
        return new AdServer(server);
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        start(port);
        System.out.println("Ad server on http://localhost:" + port + " (url_ads: /ads, url_plus_one: /plus_one)");
    }
}
