package com.fenrovex.rental;

import com.fenrovex.stub.AccountRoutes;
import com.fenrovex.stub.BackendStub;
import com.fenrovex.stub.CarCommandServer;
import com.fenrovex.stub.CarReportRoutes;
import com.fenrovex.stub.CarleaseRoutes;
import com.fenrovex.stub.EnterpriseTaskChargingRentRoutes;
import com.fenrovex.stub.GroupRoutes;
import com.fenrovex.stub.RentalRoutes;
import com.gardaro.chat.stub.ChatServer;
import com.gardaro.chat.stub.GoimRoutes;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;


/**
 * The app's start (scripts/start.sh): starts the stand-ins from stubs/ on 127.0.0.1 (one backend
 * that serves every part's routes, the car-command WebSocket and the chat server), with a few
 * outlets and cars around the stand-in location and one user who logs in by SMS code, points the
 * app's settings at them, then runs LaunchApp through JUnitCore (Robolectric runs only inside its
 * JUnit runner).
 */
public class AppMain {
    /** The seed user's phone: the backend "sends" it an SMS code at each login. */
    static final String PHONE = "13800138000";

    public static void main(String[] args) throws Exception {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        String[] here = System.getProperty("stub.location", "39.9087,116.3975").split(",");
        double lat = Double.parseDouble(here[0]), lng = Double.parseDouble(here[1]);
        String city = System.getProperty("stub.location.city", "北京市");

        BackendStub backend = new BackendStub();
        GroupRoutes groups = new GroupRoutes(backend);
        EnterpriseTaskChargingRentRoutes enterprise = new EnterpriseTaskChargingRentRoutes(backend);
        enterprise.register();
        RentalRoutes rental = new RentalRoutes();
        rental.noticeParts = enterprise::noticeParts;
        backend.mount(enterprise::rentalPaths);
        backend.mount(rental::answer);
        AccountRoutes account = new AccountRoutes(backend::sentCode);
        account.enterprise = enterprise::enterpriseAuth;
        backend.mount(account::handle);
        backend.onLogin(account::onLogin);
        backend.handler("/api/v3/car/report_", new CarReportRoutes());
        backend.handler(CarleaseRoutes.PREFIX, new CarleaseRoutes(lat, lng));
        ChatServer chat = new ChatServer();
        chat.acceptTokens((mid, token) -> mid.equals(backend.userOf(token)));
        backend.handler("/goim/", new GoimRoutes(chat));
        groups.onGroupCreated = (num, name, owner) -> chat.addRoom(num, name, 2, owner, owner);
        CarCommandServer cars = new CarCommandServer();
        cars.onPickUp = rental::pickUpCar;

        rental.addOutlet("p1", "中心网点", city, lat, lng);
        rental.addOutlet("p2", "东门网点", city, lat + 0.004, lng + 0.005);
        rental.addCar("car-1", "京A12345", "p1", 10);
        rental.addCar("car-2", "京A23456", "p1", 12);
        rental.addCar("car-3", "京A34567", "p2", 10);
        cars.addCar("car-1", lat, lng);
        cars.addCar("car-2", lat, lng);
        cars.addCar("car-3", lat + 0.004, lng + 0.005);
        // the seed user: registered by its first login, as the app does it
        backend.login(PHONE);

        String base = backend.url();
        System.setProperty("app.base_url", base);
        System.setProperty("app.chat_base_url", base);
        System.setProperty("app.oss_endpoint", backend.storageUrl());
        System.setProperty(com.fenrovex.carlease.service.Constant.API_BASE_URL_PROPERTY, base + "wgs/");
        System.setProperty("app.car_ws_url", cars.start());
        System.setProperty("app.chat_host", "127.0.0.1");
        System.setProperty("app.chat_port", String.valueOf(chat.getPort()));
        System.out.println("backend stand-in: " + base + " (user " + PHONE + " logs in by SMS code)");
        System.out.println("car-command stand-in: " + System.getProperty("app.car_ws_url"));
        System.out.println("chat stand-in: 127.0.0.1:" + chat.getPort());

        Result result = JUnitCore.runClasses(LaunchApp.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.out.println("app run ok=" + result.wasSuccessful());
        cars.stop();
        chat.close();
        backend.close();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

}
