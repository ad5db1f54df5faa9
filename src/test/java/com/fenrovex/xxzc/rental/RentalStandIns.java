package com.fenrovex.xxzc.rental;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;

import com.fenrovex.stub.CarCommandServer;
import com.fenrovex.stub.RentalRoutes;
import com.fenrovex.xxzc.util.CoordinateConverter;
import com.fenrovex.xxzc.util.PreferenceUtil;
import com.sun.net.httpserver.HttpServer;

import org.junit.rules.ExternalResource;

import java.net.InetAddress;
import java.net.InetSocketAddress;

import androidx.test.core.app.ApplicationProvider;

/**
 * Starts the backend routes of the rental jobs and the car-command WebSocket on 127.0.0.1, points
 * the app's settings and the phone's location at them and logs in user "u1". One outlet near the stand-in location with one
 * car (10 yuan an hour) and one empty outlet.
 */
public class RentalStandIns extends ExternalResource {
    public static final double LAT = 31.2304, LNG = 121.4737;
    public final RentalRoutes routes = new RentalRoutes();
    public final CarCommandServer cars = new CarCommandServer();
    private HttpServer server;

    @Override
    protected void before() throws Throwable {
        routes.addOutlet("p1", "人民广场网点", "上海市", LAT, LNG);
        routes.addOutlet("p2", "南京路网点", "上海市", LAT + 0.003, LNG + 0.003);
        routes.addCar("car-1", "沪A12345", "p1", 10);
        cars.addCar("car-1", LAT, LNG);
        cars.onPickUp = routes::pickUpCar;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        server.createContext("/api/v3/", routes);
        server.start();
        System.setProperty("app.base_url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        System.setProperty("app.car_ws_url", cars.start());
        // The phone is at the stand-in location (the location stand-in reports BD-09, as the map SDK
        // does) and the user allowed location.
        double[] bd09 = CoordinateConverter.wgs84ToBd09(LNG, LAT);
        System.setProperty("stub.location", bd09[1] + "," + bd09[0]);
        System.setProperty("stub.location.city", "上海市");
        shadowOf((Application) ApplicationProvider.getApplicationContext())
                .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        PreferenceUtil.put(ApplicationProvider.getApplicationContext(), "userId", "u1");
        PreferenceUtil.put(ApplicationProvider.getApplicationContext(), "token", "t1");
    }

    @Override
    protected void after() {
        server.stop(0);
        try {
            cars.stop();
        } catch (Exception ignored) {
        }
        System.clearProperty("app.base_url");
        System.clearProperty("app.car_ws_url");
        System.clearProperty("stub.location");
        System.clearProperty("stub.location.city");
    }
}
