package com.fenrovex.xxzc.rental;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;

import com.fenrovex.rental.AppMain;
import com.fenrovex.stub.CarCommandServer;
import com.fenrovex.stub.RentalRoutes;
import com.fenrovex.xxzc.util.CoordinateConverter;
import com.fenrovex.xxzc.util.PreferenceUtil;
import com.google.gson.JsonObject;

import org.junit.rules.ExternalResource;

import java.util.Map;

import androidx.test.core.app.ApplicationProvider;

/**
 * The stand-ins as the app's start wires them (AppMain.StandIns: every part's routes on one
 * backend, the storage service's uploads, the car-command WebSocket and the chat server) on
 * 127.0.0.1; points the app's settings and the phone's location at them and logs a user in. One
 * outlet near the stand-in location with one car (10 yuan an hour) and one empty outlet.
 */
public class RentalStandIns extends ExternalResource {
    public static final double LAT = 31.2304, LNG = 121.4737;
    public AppMain.StandIns all;
    public RentalRoutes routes;
    public CarCommandServer cars;
    /** The objects put to the storage service, by path. */
    public Map<String, byte[]> uploads;
    /** The logged-in user. */
    public String userId;
    /** The group of the car shared with shareCar. */
    public String groupNum;
    private com.fenrovex.rental.OpenScreens screens;

    @Override
    protected void before() throws Throwable {
        screens = com.fenrovex.rental.OpenScreens.track();
        all = new AppMain.StandIns(LAT, LNG);
        routes = all.rental;
        cars = all.cars;
        uploads = all.backend.uploads;
        routes.addOutlet("p1", "人民广场网点", "上海市", LAT, LNG);
        routes.addOutlet("p2", "南京路网点", "上海市", LAT + 0.003, LNG + 0.003);
        routes.addCar("car-1", "沪A12345", "p1", 10);
        cars.addCar("car-1", LAT, LNG);
        all.pointTheAppHere();
        JsonObject login = all.backend.login("13800000001");
        userId = login.get("user_id").getAsString();
        // the welcome coupon every new account gets is not this user's: a test gives coupons
        for (JsonObject coupon : all.account.coupons(userId)) {
            all.account.useCoupon(userId, coupon.get("id").getAsString());
        }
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
        // ButterKnife's like switch, turned back on by a post that an earlier test's looper may have dropped
        org.robolectric.util.ReflectionHelpers.setStaticField(butterknife.internal.DebouncingOnClickListener.class,
                "enabled", true);
        PreferenceUtil.put(ApplicationProvider.getApplicationContext(), "userId", userId);
        PreferenceUtil.put(ApplicationProvider.getApplicationContext(), "token", login.get("token").getAsString());
    }

    /** The user's order of the car, as the package screen creates it (pre-order, contract, order). */
    public RentalRoutes.Order rent(String carId) {
        return rent(carId, "basic");
    }

    /** The same with a package of the car's kind (basic, day, night). */
    public RentalRoutes.Order rent(String carId, String pac) {
        Map<String, String> pre = new java.util.HashMap<>();
        pre.put("car_unique_id", carId);
        pre.put("user_id", userId);
        pre.put("package", pac);
        String contractSn = (String) ((Map<?, ?>) routes.answer("/api/v3/rent_car_order/pre_create_order", pre).get("data")).get("contract_sn");
        pre.put("contract_sn", contractSn);
        String orderSn = (String) ((Map<?, ?>) routes.answer("/api/v3/rent_car_order/create_time_sharing_order", pre).get("data")).get("order_sn");
        return routes.orders.get(orderSn);
    }

    /**
     * An owner's car shared at (lat, lng) in a new group that anyone joins at once (周末车队, owner
     * 老王); the car's id. The group's number is kept in groupNum.
     */
    public String shareCar(String plate, double lat, double lng) throws java.io.IOException {
        String phone = "13900000001";
        JsonObject owner = all.backend.login(phone);
        String ownerId = owner.get("user_id").getAsString();
        String auth = "&user_id=" + ownerId + "&token=" + owner.get("token").getAsString();
        all.groups.addUser(ownerId, "老王", phone);
        // the name the owner gave itself in the app, which every part names the owner by
        all.backend.post("/api/v3/user/update_nickname", "nickname=" + java.net.URLEncoder.encode("老王", "UTF-8") + auth);
        String carId = all.groups.addCar(ownerId, plate, "比亚迪", "e5", lat, lng);
        cars.addCar(carId, lat, lng);
        groupNum = all.backend.post("/api/v3/group/create_group", "name=" + java.net.URLEncoder.encode("周末车队", "UTF-8")
                + "&auth_type=0&deposit_status=0" + auth).getAsJsonObject("data").get("group_num").getAsString();
        all.backend.post("/api/v3/group/update_share_type_group", "car_unique_id=" + carId + "&group_num=" + groupNum + auth);
        return carId;
    }

    @Override
    protected void after() {
        screens.destroyAll();
        try {
            all.close();
        } catch (Exception ignored) {
        }
        for (String setting : new String[]{"app.base_url", "app.chat_base_url", "app.oss_endpoint", "app.oss_public_url", "app.car_ws_url",
                "app.chat_host", "app.chat_port", com.fenrovex.carlease.service.Constant.API_BASE_URL_PROPERTY,
                "stub.location", "stub.location.city"}) {
            System.clearProperty(setting);
        }
    }
}
