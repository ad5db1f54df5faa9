package com.fenrovex.xxzc.rental;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;

import com.fenrovex.stub.AccountRoutes;
import com.fenrovex.stub.CarCommandServer;
import com.fenrovex.stub.RentalRoutes;
import com.fenrovex.stub.StorageStub;
import com.fenrovex.xxzc.util.CoordinateConverter;
import com.fenrovex.xxzc.util.PreferenceUtil;
import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.junit.rules.ExternalResource;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import androidx.test.core.app.ApplicationProvider;

/**
 * Starts the backend routes of the rental jobs (with the account routes behind them, for the
 * upload slots and the service phone), the storage service's uploads and the car-command
 * WebSocket on 127.0.0.1, points the app's settings and the phone's location at them and logs in
 * user "u1". One outlet near the stand-in location with one car (10 yuan an hour) and one empty
 * outlet.
 */
public class RentalStandIns extends ExternalResource {
    public static final double LAT = 31.2304, LNG = 121.4737;
    public final RentalRoutes routes = new RentalRoutes();
    public final AccountRoutes account = new AccountRoutes(phone -> null);
    public final CarCommandServer cars = new CarCommandServer();
    private StorageStub storage;
    /** The objects put to the storage service, by path. */
    public Map<String, byte[]> uploads;
    private HttpServer server;

    @Override
    protected void before() throws Throwable {
        routes.addOutlet("p1", "人民广场网点", "上海市", LAT, LNG);
        routes.addOutlet("p2", "南京路网点", "上海市", LAT + 0.003, LNG + 0.003);
        routes.addCar("car-1", "沪A12345", "p1", 10);
        cars.addCar("car-1", LAT, LNG);
        cars.onPickUp = routes::pickUpCar;
        account.onLogin("u1", "13800000001");
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        server.createContext("/", this::serve);
        server.start();
        storage = new StorageStub();
        uploads = storage.uploads;
        String address = "http://127.0.0.1:" + server.getAddress().getPort();
        System.setProperty("app.base_url", address + "/");
        System.setProperty("app.oss_endpoint", storage.url());
        System.setProperty("app.car_ws_url", cars.start());
        // The phone is at the stand-in location (the location stand-in reports BD-09, as the map SDK
        // does) and the user allowed location and the camera.
        double[] bd09 = CoordinateConverter.wgs84ToBd09(LNG, LAT);
        System.setProperty("stub.location", bd09[1] + "," + bd09[0]);
        System.setProperty("stub.location.city", "上海市");
        shadowOf((Application) ApplicationProvider.getApplicationContext()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        // The app's double-tap guard keeps the last tap's time in a static; the clock starts over in
        // each test, so a tap of an earlier test must not count.
        java.lang.reflect.Field lastTap = com.fenrovex.xxzc.util.ClickThrottle.class.getDeclaredField("lastClickTime");
        lastTap.setAccessible(true);
        lastTap.setLong(null, Long.MIN_VALUE / 2);
        PreferenceUtil.put(ApplicationProvider.getApplicationContext(), "userId", "u1");
        PreferenceUtil.put(ApplicationProvider.getApplicationContext(), "token", "t1");
    }

    private void serve(HttpExchange exchange) throws IOException {
        byte[] body = exchange.getRequestBody().readAllBytes();
        Map<String, String> params = new HashMap<>();
        RentalRoutes.parse(exchange.getRequestURI().getRawQuery(), params);
        RentalRoutes.parse(new String(body, StandardCharsets.UTF_8), params);
        String path = exchange.getRequestURI().getPath();
        Map<String, Object> answer = routes.answer(path, params);
        String json = answer != null ? new Gson().toJson(answer) : account.handle(path, params);
        byte[] bytes = (json != null ? json : "{\"result\":404,\"msg\":\"no route " + path + "\"}").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    @Override
    protected void after() {
        server.stop(0);
        storage.close();
        try {
            cars.stop();
        } catch (Exception ignored) {
        }
        System.clearProperty("app.base_url");
        System.clearProperty("app.oss_endpoint");
        System.clearProperty("app.car_ws_url");
        System.clearProperty("stub.location");
        System.clearProperty("stub.location.city");
    }
}
