// Stand-in, on loopback, for the outside servers the app reads and that can't be had here: the geo-IP
// service (any path ending in /json/: the caller's address and the country a table gives for it) and plain
// files (the channel feed, the stream sites' pages, the load balancer's answer), in which "${host}" stands
// for the address this server was reached at.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

public final class StandInServer {
    private final HttpServer server;
    private final Path geoTable;
    private final Path files;

    public StandInServer(Path geoTable, Path files) throws IOException {
        this.geoTable = geoTable;
        this.files = files.toAbsolutePath().normalize();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::answer);
        server.start();
    }

    public String url(String path) {
        return "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort() + path;
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String body;
        String type = path.endsWith(".html") ? "text/html" : "text/plain";
        if (path.endsWith("/json/")) {
            String caller = exchange.getRemoteAddress().getAddress().getHostAddress();
            String country = countryOf(caller);
            body = "{\"ip\":\"" + caller + "\"" + (country == null ? "" : ",\"country\":\"" + country + "\"") + "}";
            type = "application/json";
        } else {
            Path file = files.resolve(path.substring(1)).normalize();
            if (!file.startsWith(files) || !Files.isRegularFile(file)) {
                send(exchange, 404, "text/plain", "not found");
                return;
            }
            body = new String(Files.readAllBytes(file), StandardCharsets.UTF_8)
                    .replace("${host}", exchange.getRequestHeaders().getFirst("Host"));
        }
        send(exchange, 200, type, body);
    }

    // The table's lines are "address country"; an address it doesn't hold has no country, as a private one
    private String countryOf(String address) throws IOException {
        for (String line : Files.readAllLines(geoTable)) {
            String[] fields = line.trim().split("\\s+");
            if (fields.length == 2 && fields[0].equals(address))
                return fields[1];
        }
        return null;
    }

    private static void send(HttpExchange exchange, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
