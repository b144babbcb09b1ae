/*
 * Stand-in for the exchange server (stubs/server): a plain HTML page for every address under
 * /h5/ (user agreement, privacy policy, help …) and at the other addresses the app's web screen
 * (FlightWebAcitvity) opens: the help centre (/zh/, linking its help pages, help?topic=…), the
 * community certification page (a button calling the app's Flight.certification()), the
 * regular-investment agreements and encyclopedia chapters, the protocol. Not the real site. The
 * page holds the JS functions the app calls on it (setToken, setVersion, …) and shows what it
 * was handed.
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;

final class WebPages {

    static final String PREFIX = "/h5/";
    static final String HELP = "/zh/";
    static final String CERTIFICATION = "/api/community/certification_system";
    private static final String[] HELP_TOPICS = {"account", "deposit", "withdrawal", "trading", "otc"};

    private WebPages() {
    }

    static void install(Router router) {
        for (String prefix : new String[]{PREFIX, HELP, CERTIFICATION, "/api/regular_essay/", "/protocol.html"}) {
            router.prefix(prefix, WebPages::page);
        }
    }

    private static void page(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String name = path.replaceAll("/+$", "");
        String title = path.equals(PREFIX) ? "Home" : path.equals(HELP) ? "Help centre"
                : name.substring(name.lastIndexOf('/') + 1).replace('_', ' ');
        StringBuilder links = new StringBuilder();
        if (path.equals(HELP)) {
            for (String topic : HELP_TOPICS) {
                links.append("<p><a href=\"help?topic=").append(topic).append("\">").append(topic).append("</a></p>\n");
            }
        } else if (path.startsWith(CERTIFICATION)) {
            links.append("<button onclick=\"Flight.certification()\">Apply for certification</button>\n");
        }
        String query = exchange.getRequestURI().getQuery();
        String html = "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
                + "<title>" + escape(title) + "</title>\n"
                + "<script>\n"
                + "var handed = {};\n"
                + "function show(key, value) { handed[key] = value; var lines = [];"
                + " for (var k in handed) { lines.push(k + ': ' + handed[k]); }"
                + " document.getElementById('handed').textContent = lines.join('\\n'); }\n"
                + "function setToken(t) { show('token', t); }\n"
                + "function setVersion(v) { show('version', v); }\n"
                + "function setPriceType(p) { show('priceType', p); }\n"
                + "function localCity(city, lat, lng) { show('city', city + ' ' + lat + ',' + lng); }\n"
                + "function HideValue() { show('hideValue', true); }\n"
                + "function clearSession() { show('token', ''); }\n"
                + "function closeWs() { show('ws', 'closed'); }\n"
                + "</script></head>\n<body>\n"
                + "<h1>" + escape(title) + "</h1>\n"
                + "<p>Page " + escape(path) + " of the stand-in server.</p>\n"
                + (query == null ? "" : "<p>Parameters: " + escape(query) + "</p>\n")
                + links
                + "<pre id=\"handed\"></pre>\n"
                + "</body></html>\n";
        Router.sendText(exchange, 200, "text/html; charset=utf-8", html);
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
