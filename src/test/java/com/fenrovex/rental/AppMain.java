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

import java.io.IOException;


/**
 * The app's start (scripts/start.sh): starts the stand-ins from stubs/ on 127.0.0.1 (one backend
 * that serves every part's routes, the car-command WebSocket and the chat server), with a few
 * outlets and cars around the stand-in location, a car-sharing group with a shared car and one
 * user who logs in by SMS code, points the app's settings at them, then runs LaunchApp through
 * JUnitCore (Robolectric runs only inside its JUnit runner).
 */
public class AppMain {
    /** The seed user's phone: the backend "sends" it an SMS code at each login. */
    static final String PHONE = "13800138000";

    /** The stand-ins as the start wires them: every part's routes on one backend over one state. */
    public static class StandIns implements AutoCloseable {
        public final BackendStub backend = new BackendStub();
        public final GroupRoutes groups;
        public final EnterpriseTaskChargingRentRoutes enterprise;
        public final RentalRoutes rental = new RentalRoutes();
        public final AccountRoutes account = new AccountRoutes(backend::sentCode);
        public final ChatServer chat = new ChatServer();
        public final CarCommandServer cars = new CarCommandServer();
        public final CarleaseRoutes carlease;

        public StandIns(double lat, double lng) throws IOException {
            groups = new GroupRoutes(backend, rental);
            enterprise = new EnterpriseTaskChargingRentRoutes(backend);
            enterprise.register();
            rental.noticeParts = enterprise::noticeParts;
            rental.tripParts = enterprise::trips;
            rental.enterpriseOutlets = enterprise::outletsWithCars;
            rental.carStates = cars;
            enterprise.carStates = cars;
            rental.coupons = account::coupons;
            rental.useCoupon = account::useCoupon;
            // one balance: the account part's, which trips, charges and rents are paid from
            rental.balanceOf = account::balance;
            rental.setBalanceOf = account::setBalance;
            rental.moveBalance = account::move;
            enterprise.walletOf = account::balance;
            enterprise.setWalletOf = account::setBalance;
            enterprise.moveWallet = account::move;
            // a short rent paid by WeChat or Alipay is a pay order of the account's, which check_pay_status knows
            enterprise.payOrders = account::payOrder;
            enterprise.paid = account::paid;
            // a finished task's reward raises the account's credit score and contribution
            enterprise.onTaskRewarded = account::changeMembership;
            // the enterprise part answers for its own outlets and cars before the rental routes
            backend.mount(enterprise::rentalPaths);
            rental.serveOn(backend);
            account.enterprise = enterprise::enterpriseAuth;
            // the invitation's QR code is a picture the app reads from the storage stand-in
            account.publish = (key, file) -> {
                backend.uploads.put(key, file);
                return backend.storageUrl() + "/" + key;
            };
            backend.mount(account::handle);
            backend.onLogin(account::onLogin);
            backend.handler("/api/v3/car/report_", new CarReportRoutes());
            carlease = new CarleaseRoutes(lat, lng);
            backend.handler(CarleaseRoutes.PREFIX, carlease);
            chat.acceptTokens((mid, token) -> mid.equals(backend.userOf(token)));
            backend.handler("/goim/", new GoimRoutes(chat));
            groups.onGroupCreated = (num, name, owner) -> chat.addRoom(num, name, 2, owner, owner);
            // a group's members are in its chat room; there, in the group part, the enterprise part and a trip's
            // detail a user is named by the account's nickname (and a trip's detail gives the account's phone);
            // in the chat, the account's avatar shows
            groups.onMembership = chat::setMember;
            java.util.function.Function<String, com.google.gson.JsonObject> baseInfo = mid -> new com.google.gson.JsonParser()
                    .parse(account.handle("/api/v3/user/base_info", java.util.Map.of("user_id", mid))).getAsJsonObject().getAsJsonObject("data");
            chat.nicknames = mid -> baseInfo.apply(mid).get("nickname").getAsString();
            chat.headimgs = mid -> baseInfo.apply(mid).get("headimgurl").getAsString();
            groups.nicknames = chat.nicknames;
            enterprise.nicknames = chat.nicknames;
            rental.nicknames = chat.nicknames;
            enterprise.mobiles = mid -> baseInfo.apply(mid).get("mobile").getAsString();
            rental.mobiles = enterprise.mobiles;
            // a new login of a user ends the user's chat sessions elsewhere
            backend.onLogin((user, mobile) -> chat.loggedInElsewhere(user));
            // moved income reaches the one balance once approved
            groups.creditBalance = (u, amount) -> account.move(u, java.math.BigDecimal.valueOf(amount).setScale(2, java.math.RoundingMode.HALF_UP), "收益转入余额");
            // a pick-up starts the trip of the car's order: a rental order's or the unlocking user's enterprise application's
            cars.onPickUp = (car, user) -> {
                rental.pickUpCar(car);
                enterprise.pickUpCar(car, user);
            };
        }

        /** Points the app's settings at these stand-ins. */
        public void pointTheAppHere() throws IOException {
            String base = backend.url();
            System.setProperty("app.base_url", base);
            System.setProperty("app.chat_base_url", base);
            System.setProperty("app.oss_endpoint", backend.storageUrl());
            // the SDK puts an object to that IP address under its key alone (the bucket is not in the
            // path), so the key read there is the picture: the public host is the stand-in too
            System.setProperty("app.oss_public_url", backend.storageUrl());
            System.setProperty(com.fenrovex.carlease.service.Constant.API_BASE_URL_PROPERTY, base + "wgs/");
            System.setProperty("app.car_ws_url", cars.start());
            System.setProperty("app.chat_host", "127.0.0.1");
            System.setProperty("app.chat_port", String.valueOf(chat.getPort()));
        }

        @Override
        public void close() throws Exception {
            cars.stop();
            chat.close();
            backend.close();
        }
    }

    public static void main(String[] args) throws Exception {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        String[] here = System.getProperty("stub.location", "39.9087,116.3975").split(",");
        double lat = Double.parseDouble(here[0]), lng = Double.parseDouble(here[1]);
        String city = System.getProperty("stub.location.city", "北京市");

        StandIns standIns = new StandIns(lat, lng);
        RentalRoutes rental = standIns.rental;
        rental.addOutlet("p1", "中心网点", city, lat, lng);
        rental.addOutlet("p2", "东门网点", city, lat + 0.004, lng + 0.005);
        rental.addCar("car-1", "京A12345", "p1", 10);
        rental.addCar("car-2", "京A23456", "p1", 12).redPacket = true;
        rental.addPackage("car-2", "night", "夜租套餐", "39");
        rental.addCar("car-3", "京A34567", "p2", 10);
        rental.setFloatingEntry("", "https://activity.invalid/spring");
        standIns.cars.addCar("car-1", lat, lng);
        standIns.cars.addCar("car-2", lat, lng);
        standIns.cars.addCar("car-3", lat + 0.004, lng + 0.005);
        // an owner who shares a car in a group that anyone may join, near the outlets
        String owner = standIns.backend.login("13900139000").get("user_id").getAsString();
        standIns.groups.addUser(owner, "老王", "13900139000");
        String shared = standIns.groups.addCar(owner, "京B54321", "比亚迪", "e5", lat - 0.003, lng + 0.002);
        standIns.cars.addCar(shared, lat - 0.003, lng + 0.002);
        String ownerToken = standIns.backend.tokenOf("13900139000");
        standIns.backend.post("/api/v3/user/update_nickname", "nickname=%E8%80%81%E7%8E%8B&user_id=" + owner + "&token=" + ownerToken);
        String groupNum = standIns.backend.post("/api/v3/group/create_group", "name=%E5%91%A8%E6%9C%AB%E8%BD%A6%E9%98%9F"
                + "&auth_type=0&deposit_status=0&user_id=" + owner + "&token=" + ownerToken)
                .getAsJsonObject("data").get("group_num").getAsString();
        standIns.backend.post("/api/v3/group/update_share_type_group", "car_unique_id=" + shared + "&group_num=" + groupNum
                + "&user_id=" + owner + "&token=" + ownerToken);
        // the seed user: registered by its first login, as the app does it
        standIns.backend.login(PHONE);

        standIns.pointTheAppHere();
        String base = standIns.backend.url();
        System.out.println("backend stand-in: " + base + " (user " + PHONE + " logs in by SMS code)");
        System.out.println("storage stand-in: " + standIns.backend.storageUrl());
        System.out.println("car-command stand-in: " + System.getProperty("app.car_ws_url"));
        System.out.println("chat stand-in: 127.0.0.1:" + standIns.chat.getPort());

        Result result = JUnitCore.runClasses(LaunchApp.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.out.println("app run ok=" + result.wasSuccessful());
        standIns.close();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

}
