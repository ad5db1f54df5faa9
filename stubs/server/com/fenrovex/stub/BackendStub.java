package com.fenrovex.stub;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BiConsumer;

/**
 * Stand-in for the app's backend (HTTP, /api/v3/...). The real backend commands the cars, so it is
 * not rebuilt: this server on 127.0.0.1 (a free port) answers the calls of the app's jobs from the
 * request's query and form parameters and a small in-memory state, in the backend's envelope
 * {"result": 0 or an error code, "msg": the text the app shows, "data": ...}.
 * <p>
 * Routes are a map path -> {@link Route}; each part adds the routes its jobs call with
 * {@link #route}, and whole path prefixes with another server's handler with {@link #handler}
 * (for example the chat host's /goim/ routes). A part whose routes share the /api/v3/ paths with
 * the others is mounted with {@link #mount}: a path that no route of the map answers is handed to
 * each mounted part in turn until one knows it (the app's start, AppMain, serves every part on one
 * server this way). Every request carries the stored user_id and token (RetrofitClient adds them);
 * {@link Request#userId()} checks them. The storage service's stand-in (OSS, {@link StorageStub})
 * runs beside it ({@link #storageUrl()}); the objects put to it are in {@link #uploads}.
 * Here: logging in with a phone and a 4-digit SMS code that the stand-in "sends" and keeps per
 * phone ({@link #sentCode}).
 */
public class BackendStub implements AutoCloseable {

    /** The answer of one route: the envelope's data, or a {@link Failure}. */
    public interface Route {
        Object answer(Request request);
    }

    /** A request: its path and its query and form parameters. */
    public class Request {
        public final String path;
        public final Map<String, String> params;

        Request(String path, Map<String, String> params) {
            this.path = path;
            this.params = params;
        }

        public String param(String name) {
            String value = params.get(name);
            return value == null ? "" : value;
        }

        /** The logged-in user's id; a missing or unknown token fails with 20009 (logged out). */
        public String userId() {
            String id = userOf(param("token"));
            if (id == null) {
                throw new Failure(TOKEN_INVALID, "登录已失效，请重新登录");
            }
            return id;
        }
    }

    /**
     * Another part's routes: the whole reply (a JSON text, or an object written as JSON) for a
     * path it serves, null for a path it does not know.
     */
    public interface Part {
        Object reply(String path, Map<String, String> params);
    }

    /** A failed call: the envelope's result code and msg, and the data that some refusals carry. */
    public static class Failure extends RuntimeException {
        final int result;
        final Object data;

        public Failure(int result, String msg) {
            this(result, msg, null);
        }

        public Failure(int result, String msg, Object data) {
            super(msg);
            this.result = result;
            this.data = data;
        }
    }

    /** A route's answer that carries a message for the app to show. */
    public static class Said {
        final String msg;
        final Object data;

        public Said(String msg, Object data) {
            this.msg = msg;
            this.data = data;
        }
    }

    /** The app logs the user out on this code. */
    public static final int TOKEN_INVALID = 20009;
    public static final int CODE_WRONG = 10;
    public static final int PHONE_WRONG = 11;

    static class User {
        final String id;
        final String phone;
        String token;

        User(String id, String phone) {
            this.id = id;
            this.phone = phone;
        }
    }

    private static final Gson GSON = new Gson();
    private final HttpServer server;
    private final Map<String, Route> routes = new ConcurrentHashMap<>();
    private final List<Part> parts = new CopyOnWriteArrayList<>();
    private final List<BiConsumer<String, String>> logins = new CopyOnWriteArrayList<>();
    private final StorageStub storage = new StorageStub();
    /** The objects uploaded to the storage stand-in, by path. */
    public final Map<String, byte[]> uploads = storage.uploads;
    /** The paths asked for, in order. */
    public final List<String> requests = new CopyOnWriteArrayList<>();

    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, User> users = new HashMap<>();
    private final Random random = new Random();
    private int nextUserId = 1001;

    public BackendStub() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        route("/api/v3/register/send_verification_code", this::sendVerificationCode);
        route("/api/v3/register/user_register", r -> {
            Map<String, Object> data = userRegister(r);
            for (BiConsumer<String, String> login : logins) {
                login.accept((String) data.get("user_id"), (String) data.get("pub_mobile"));
            }
            return data;
        });
        server.start();
    }

    /** The base URL the app's setting app.base_url takes. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** The storage stand-in's address, which the app's setting app.oss_endpoint takes. */
    public String storageUrl() {
        return storage.url();
    }

    public void route(String path, Route route) {
        routes.put(path, route);
    }

    /** The route registered for path, or null (a part that takes over a path asks the other for it). */
    public Route routeOf(String path) {
        return routes.get(path);
    }

    /** Hands every path under prefix (e.g. "/goim/") to another handler. */
    public void handler(String prefix, HttpHandler handler) {
        server.createContext(prefix, handler);
    }

    /** Asks part for the paths that no route answers, after the parts mounted before it. */
    public void mount(Part part) {
        parts.add(part);
    }

    /** Tells listener (user id, phone) of each login by SMS code, e.g. AccountRoutes::onLogin. */
    public void onLogin(BiConsumer<String, String> listener) {
        logins.add(listener);
    }

    /** The id of the user that token was given to at the last login, or null. */
    public synchronized String userOf(String token) {
        for (User user : users.values()) {
            if (user.token != null && user.token.equals(token)) {
                return user.id;
            }
        }
        return null;
    }

    /** A form POST to this server, as the app sends one; the answer. */
    public JsonObject post(String path, String form) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url() + path.substring(1)).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = connection.getInputStream()) {
            return new Gson().fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8), JsonObject.class);
        }
    }

    /** Logs a phone in by the SMS code this server "sends" it, as the app does; the answer's data (user_id, token). */
    public JsonObject login(String phone) throws IOException {
        post("/api/v3/register/send_verification_code", "mobile=" + phone);
        return post("/api/v3/register/user_register", "mobile=" + phone + "&verification_code=" + sentCode(phone))
                .getAsJsonObject("data");
    }

    /** The last code "sent" by SMS to phone, or null. */
    public synchronized String sentCode(String phone) {
        return codes.get(phone);
    }

    /** The token of the user with this phone since the last login, or null. */
    public synchronized String tokenOf(String phone) {
        User user = users.get(phone);
        return user == null ? null : user.token;
    }

    /**
     * The token of the user with this id since the last login, or null: what the chat stand-in
     * checks a sign-in against (ChatServer.acceptTokens((mid, token) -> token.equals(tokenOfUser(mid)))).
     */
    public synchronized String tokenOfUser(String userId) {
        for (User user : users.values()) {
            if (user.id.equals(userId)) {
                return user.token;
            }
        }
        return null;
    }

    @Override
    public void close() {
        server.stop(0);
        storage.close();
    }

    // ---- routes of logging in ----

    private synchronized Object sendVerificationCode(Request request) {
        String phone = request.param("mobile");
        if (!phone.matches("1\\d{10}")) {
            throw new Failure(PHONE_WRONG, "手机号格式不正确");
        }
        codes.put(phone, String.format("%04d", random.nextInt(10000)));
        return null;
    }

    private synchronized Map<String, Object> userRegister(Request request) {
        String phone = request.param("mobile");
        String code = codes.get(phone);
        if (code == null || !code.equals(request.param("verification_code"))) {
            throw new Failure(CODE_WRONG, "验证码错误，请重新输入");
        }
        codes.remove(phone);
        User user = users.get(phone);
        boolean isNew = user == null;
        if (isNew) {
            user = new User(String.valueOf(nextUserId++), phone);
            users.put(phone, user);
        }
        user.token = UUID.randomUUID().toString().replace("-", "");
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("user_id", user.id);
        data.put("token", user.token);
        data.put("name", "");
        data.put("pub_mobile", phone);
        data.put("is_new_user", isNew ? 1 : 0);
        return data;
    }

    // ---- the frame ----

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        requests.add(path);
        Map<String, String> params = new LinkedHashMap<>();
        parse(exchange.getRequestURI().getRawQuery(), params);
        parse(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8), params);
        Route route = routes.get(path);
        Object reply = null;
        for (int i = 0; route == null && reply == null && i < parts.size(); i++) {
            reply = parts.get(i).reply(path, params);
        }
        Map<String, Object> envelope = new LinkedHashMap<>();
        int status = 200;
        if (route == null && reply == null) {
            status = 404;
            envelope.put("result", 404);
            envelope.put("msg", "not found: " + path);
        } else if (route != null) {
            try {
                Object data = route.answer(new Request(path, params));
                envelope.put("result", 0);
                envelope.put("msg", data instanceof Said ? ((Said) data).msg : "");
                envelope.put("data", data instanceof Said ? ((Said) data).data : data);
            } catch (Failure failure) {
                envelope.put("result", failure.result);
                envelope.put("msg", failure.getMessage());
                if (failure.data != null) {
                    envelope.put("data", failure.data);
                }
            }
        }
        String json = reply instanceof String ? (String) reply : GSON.toJson(reply != null ? reply : envelope);
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static void parse(String query, Map<String, String> into) throws IOException {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            // a list field (name[]) sent several times arrives joined with commas
            if (name.endsWith("[]") && into.containsKey(name)) {
                value = into.get(name) + "," + value;
            }
            into.put(name, value);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
