/*
 * Stand-in for the exchange server (stubs/server): maps each request path to its handler and
 * writes the BaseResult envelope. Not the real server's code. The area classes (AccountRoutes,
 * AppRoutes, …) register their paths here.
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

final class Router implements HttpHandler {

    /** Computes the answer of one endpoint. */
    interface Handler {
        Result handle(Request request);
    }

    private final State state;
    private final Map<String, Handler> routes = new HashMap<>();
    /** Path prefix → raw handler (web pages, not the envelope). */
    private final Map<String, HttpHandler> prefixes = new LinkedHashMap<>();

    Router(State state) {
        this.state = state;
    }

    /** An endpoint open to everyone; request.user is set when a known token came along. */
    void open(String path, Handler handler) {
        routes.put(path, handler);
    }

    /** An endpoint for a logged-in user: a missing or unknown `token` header answers code 100. */
    void authed(String path, Handler handler) {
        routes.put(path, request -> request.user == null ? Result.notLoggedIn() : handler.handle(request));
    }

    /** Everything under the prefix goes to the raw handler. */
    void prefix(String prefix, HttpHandler handler) {
        prefixes.put(prefix, handler);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            for (Map.Entry<String, HttpHandler> e : prefixes.entrySet()) {
                if (path.startsWith(e.getKey())) {
                    e.getValue().handle(exchange);
                    return;
                }
            }
            Handler handler = routes.get(path);
            Request request = new Request(exchange);
            if (handler == null) {
                log("not served: " + path);
                send(exchange, 404, Result.fail(404, "Not served by the stand-in: " + path).toJson());
                return;
            }
            Result result;
            synchronized (state) {
                String token = request.header("token");
                request.user = token == null ? null : state.tokens.get(token);
                result = handler.handle(request);
            }
            send(exchange, 200, result.toJson());
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, Result.fail(500, "Stand-in error: " + e).toJson());
        } finally {
            exchange.close();
        }
    }

    static void send(HttpExchange exchange, int status, String json) throws IOException {
        sendText(exchange, status, "application/json; charset=utf-8", json);
    }

    static void sendText(HttpExchange exchange, int status, String contentType, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    static void log(String line) {
        System.out.println("[stub-server] " + line);
    }
}
