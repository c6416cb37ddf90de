/*
 * Stand-in for the log server that HttpUtils.postResult reports login stages to; the real one
 * can't be reached from here. Run: java stubs/LogServer.java PORT, then point the library at it
 * with -Dauthbase.url=http://127.0.0.1:PORT/ (HttpUtils appends "login/index/logs").
 *
 * It listens on 127.0.0.1, takes the form POSTs sent to /login/index/logs, prints each report as
 * one line, keeps them, and answers {"success":true,"count":N} with the number of reports it holds.
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class LogServer {

    private static final String LOGS_PATH = "/login/index/logs";

    private static final String[] FIELDS = {"appid", "source", "client", "log", "status", "stage", "interval"};

    private final List<Map<String, String>> reports = new ArrayList<>();

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args[0]);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", new LogServer()::handle);
        server.start();
        System.out.println("log server on http://127.0.0.1:" + port + "/");
    }

    private void handle(HttpExchange exchange) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod()) || !LOGS_PATH.equals(exchange.getRequestURI().getPath())) {
            answer(exchange, 404, "{\"success\":false}");
            return;
        }
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, String> report = decodeForm(body);
        int count;
        synchronized (reports) {
            reports.add(report);
            count = reports.size();
        }
        StringBuilder line = new StringBuilder("report ").append(count).append(':');
        for (String field : FIELDS) {
            line.append(' ').append(field).append('=').append(report.get(field));
        }
        System.out.println(line);
        answer(exchange, 200, "{\"success\":true,\"count\":" + count + "}");
    }

    private static Map<String, String> decodeForm(String body) throws IOException {
        Map<String, String> form = new LinkedHashMap<>();
        for (String pair : body.split("&")) {
            if (!pair.isEmpty()) {
                String[] kv = pair.split("=", 2);
                form.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
            }
        }
        return form;
    }

    private static void answer(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
