package com.fenrovex.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the backend's car reports: those BtReportCache sends,
 * POST /api/v3/car/report_bluetooth_operation (field operations: a JSON array of operation
 * reports) and POST /api/v3/car/report_operation (a Bluetooth connection result, or a batch of
 * them in list); the car's state read over Bluetooth at pick-up and return,
 * POST /api/v3/car/report_car_data; and the user's return and park steps,
 * POST /api/v3/user/behavior_report. Keeps what arrives, in order, and answers in the backend's
 * envelope {result, msg, data}. While offline it answers 503, as an unreachable backend would fail.
 * Registered with server.createContext("/api/v3/car/report_", routes) and
 * server.createContext("/api/v3/user/behavior_report", routes).
 */
public class CarReportRoutes implements HttpHandler {

    /** The form fields of each report that arrived, with "path" added. */
    public final List<Map<String, String>> reports = new CopyOnWriteArrayList<>();
    public volatile boolean offline;

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> form = parse(readAll(exchange.getRequestBody()));
        byte[] body;
        int status;
        if (offline) {
            status = 503;
            body = new byte[0];
        } else if (path.endsWith("/report_bluetooth_operation") || path.endsWith("/report_operation")
                || path.endsWith("/report_car_data") || path.endsWith("/behavior_report")) {
            form.put("path", path);
            reports.add(form);
            status = 200;
            body = "{\"result\":0,\"msg\":\"ok\",\"data\":{}}".getBytes(StandardCharsets.UTF_8);
        } else {
            status = 404;
            body = new byte[0];
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> parse(String form) throws IOException {
        Map<String, String> map = new LinkedHashMap<>();
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                map.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                        URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return map;
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toString("UTF-8");
    }
}
