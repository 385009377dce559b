/*
 * Each request under /api/ goes through handle, which decodes the form body into a map, lets
 * answer choose the reply by the path after /api/, logs the exchange and sends the JSON with
 * status 200. answer is synchronized, so topic/updStudy adding to a catalog's seconds, and
 * catalog() and user/myUserInfo reading them, happen one call at a time. For example, posting
 * study_sec=3 twice for catalog 2 makes its study_sec 6. An unknown path or catalog id still gets
 * status 200, with code 0.
 */
package examserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the exam API server, which can't be had here: on 127.0.0.1 at the port given as
 * its argument, it answers under /api/ the endpoints the app calls (user/myUserInfo, topic/index,
 * topic/tagsIndex, topic/updStudy) from its own data, as ResultInfo JSON: code 1 and data, or
 * code 0 and a msg. Start: java stubs/examserver/ExamApiServer.java 8089
 */
public class ExamApiServer {
    private static final Map<String, String> CATALOGS = new LinkedHashMap<>();
    private static final Map<String, List<String>> TAGS = new HashMap<>();
    private static final Map<String, Long> STUDY_SECONDS = new HashMap<>();

    static {
        CATALOGS.put("1", "Fund law and regulation");
        TAGS.put("1", List.of("Fund basics", "Fund law", "Professional ethics"));
        CATALOGS.put("2", "Securities investment funds");
        TAGS.put("2", List.of("Equity funds", "Bond funds", "Money market funds"));
        CATALOGS.put("3", "Private equity funds");
        TAGS.put("3", List.of("Fund raising", "Investment", "Exit"));
    }

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args[0]);
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/api/", ExamApiServer::handle);
        server.start();
        System.out.println("exam API stand-in on http://127.0.0.1:" + port + "/api/");
    }

    private static void handle(HttpExchange exchange) throws IOException {
        Map<String, String> form = parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        String body = answer(exchange.getRequestURI().getPath().substring("/api/".length()), form);
        System.out.println(exchange.getRequestURI().getPath() + " " + form + " -> " + body);
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    static synchronized String answer(String path, Map<String, String> form) {
        if (path.equals("user/myUserInfo")) {
            long total = STUDY_SECONDS.values().stream().mapToLong(Long::longValue).sum();
            return ok("{\"id\":1,\"nick_name\":\"Learner\",\"app_id\":" + quote(form.get("app_id"))
                    + ",\"study_sec\":" + total + "}");
        }
        String id = form.get("catalog_id");
        if (!path.startsWith("topic/")) {
            return fail("unknown endpoint " + path);
        }
        if (!CATALOGS.containsKey(id)) {
            return fail("no catalog " + id);
        }
        switch (path) {
            case "topic/index":
                return ok(catalog(id));
            case "topic/tagsIndex":
                StringBuilder tags = new StringBuilder("[");
                List<String> names = TAGS.get(id);
                for (int i = 0; i < names.size(); i++) {
                    tags.append(i == 0 ? "" : ",").append("{\"id\":").append(i + 1).append(",\"name\":").append(quote(names.get(i))).append('}');
                }
                return ok(tags.append(']').toString());
            case "topic/updStudy":
                long seconds = Long.parseLong(form.getOrDefault("study_sec", "0"));
                STUDY_SECONDS.merge(id, seconds, Long::sum);
                return ok(catalog(id));
            default:
                return fail("unknown endpoint " + path);
        }
    }

    private static String catalog(String id) {
        return "{\"id\":" + id + ",\"catalogname\":" + quote(CATALOGS.get(id))
                + ",\"study_sec\":" + STUDY_SECONDS.getOrDefault(id, 0L) + "}";
    }

    private static String ok(String data) {
        return "{\"code\":1,\"msg\":\"ok\",\"data\":" + data + "}";
    }

    private static String fail(String message) {
        return "{\"code\":0,\"msg\":" + quote(message) + "}";
    }

    private static String quote(String text) {
        if (text == null) {
            return "null";
        }
        return '"' + text.replace("\\", "\\\\").replace("\"", "\\\"") + '"';
    }

    private static Map<String, String> parseForm(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }
}
