package com.fenrovex.xxzc;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.fenrovex.stub.AccountRoutes;
import com.fenrovex.stub.StorageStub;
import com.fenrovex.xxzc.util.PreferenceUtil;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.junit.rules.ExternalResource;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.function.BooleanSupplier;
import org.robolectric.shadows.ShadowToast;

/**
 * The backend stand-in for the account and money tests: AccountRoutes over HTTP on a free port of
 * 127.0.0.1 (query and form parameters merged), plus the SMS code the change of number needs;
 * the app's setting app.base_url points at it while the test runs.
 */
public class AccountBackend extends ExternalResource {

    private final Map<String, String> sentCodes = new HashMap<>();
    public final AccountRoutes routes = new AccountRoutes(sentCodes::get);
    private HttpServer server;
    private StorageStub storage;
    /** The objects uploaded to the storage stand-in, by path. */
    public Map<String, byte[]> uploads;
    private volatile String held;
    private volatile HttpExchange heldExchange;
    private com.fenrovex.rental.OpenScreens screens;

    @Override
    protected void before() throws IOException {
        screens = com.fenrovex.rental.OpenScreens.track();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::serve);
        server.start();
        storage = new StorageStub();
        uploads = storage.uploads;
        System.setProperty("app.base_url", url());
        System.setProperty("app.oss_endpoint", storage.url());
        System.setProperty("app.oss_public_url", storage.url());
    }

    /** The base URL that app.base_url takes. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @Override
    protected void after() {
        screens.destroyAll();
        System.clearProperty("app.base_url");
        System.clearProperty("app.oss_endpoint");
        System.clearProperty("app.oss_public_url");
        server.stop(0);
        storage.close();
    }

    /** Stores a logged-in user the way the login screen does, and tells the backend. */
    public void login(Context context, String userId, String mobile) {
        PreferenceUtil.put(context, "userId", userId);
        PreferenceUtil.put(context, "token", "token-" + userId);
        PreferenceUtil.put(context, "person_phone", mobile);
        routes.onLogin(userId, mobile);
    }

    /** The last SMS code the backend sent to that phone. */
    public String sentCode(String phone) {
        return sentCodes.get(phone);
    }

    /** A request of the test's own, as the app would send it for that user. */
    public String call(String userId, String route, String... keyValues) {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", userId);
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            params.put(keyValues[i], keyValues[i + 1]);
        }
        return routes.handle(AccountRoutes.PREFIX + route, params);
    }

    /** The next request to that route waits for answerHeld(), so that the app's other answers come first. */
    public void hold(String route) {
        held = AccountRoutes.PREFIX + route;
    }

    /** Answers the held request once it has come. */
    public void answerHeld() throws IOException, InterruptedException {
        if (!waitFor(() -> heldExchange != null)) {
            throw new AssertionError("the held request did not come");
        }
        serve(heldExchange);
    }

    /** Logs a user of the test's own in on the start's wiring, as the app keeps a login; the user's id. */
    public static String logIn(com.fenrovex.rental.AppMain.StandIns all, Context app, String phone) throws IOException {
        System.setProperty("app.base_url", all.backend.url());
        com.google.gson.JsonObject login = all.backend.login(phone);
        PreferenceUtil.put(app, "userId", login.get("user_id").getAsString());
        PreferenceUtil.put(app, "token", login.get("token").getAsString());
        return login.get("user_id").getAsString();
    }

    /** Runs the main looper until the latest toast (plain or with an icon) shows text (a refusal's message), as waitFor does. */
    public static boolean waitForToast(String text) throws InterruptedException {
        return waitFor(() -> {
            android.widget.Toast toast = ShadowToast.getLatestToast();
            if (toast != null && toast.getView() instanceof android.view.ViewGroup) {
                android.view.ViewGroup content = (android.view.ViewGroup) toast.getView();
                for (int i = 0; i < content.getChildCount(); i++) {
                    if (content.getChildAt(i) instanceof android.widget.TextView
                            && text.contentEquals(((android.widget.TextView) content.getChildAt(i)).getText())) {
                        return true;
                    }
                }
            }
            return text.equals(ShadowToast.getTextOfLatestToast());
        });
    }

    /** Runs the main looper until the condition holds, for at most 30 s (the machine may be loaded). */
    public static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        return waitFor(condition, 30000);
    }

    /** A person's finger drags on a list (towards its end when dy < 0), each followed by a moment's wait, until the screen shows what is wanted (at most 30 drags). */
    public static boolean dragUntil(android.view.View list, float dy, BooleanSupplier shown) throws InterruptedException {
        for (int i = 0; i < 30 && !shown.getAsBoolean(); i++) {
            com.fenrovex.rental.Taps.dragFromCentre(list, dy);
            waitFor(shown, 300);
        }
        return waitFor(shown);
    }

    private static boolean waitFor(BooleanSupplier condition, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return condition.getAsBoolean();
    }

    private void serve(HttpExchange exchange) throws IOException {
        if (exchange.getRequestURI().getPath().equals(held)) {
            held = null;
            heldExchange = exchange;
            return;
        }
        Map<String, String> params = new HashMap<>();
        parse(exchange.getRequestURI().getRawQuery(), params);
        if ("POST".equals(exchange.getRequestMethod())) {
            parse(read(exchange.getRequestBody()), params);
        }
        String path = exchange.getRequestURI().getPath();
        String body;
        if (path.endsWith("/register/send_verification_code")) {
            String code = String.format("%04d", new Random().nextInt(10000));
            sentCodes.put(params.get("mobile"), code);
            body = "{\"result\":0,\"msg\":\"\"}";
        } else {
            body = routes.handle(path, params);
        }
        if (body == null) {
            body = "{\"result\":404,\"msg\":\"no route " + path + "\"}";
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void parse(String encoded, Map<String, String> into) {
        if (encoded == null || encoded.isEmpty()) {
            return;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            into.put(key, value);
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toString(StandardCharsets.UTF_8);
    }
}
