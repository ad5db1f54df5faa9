package com.fenrovex.carlease;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.fenrovex.carlease.api.vo.Price;
import com.fenrovex.carlease.service.BaseService;
import com.fenrovex.carlease.service.Constant;
import com.fenrovex.carlease.vo.LoginUser;
import com.fenrovex.rental.AppMain;
import com.fenrovex.stub.CarleaseRoutes;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Collections;
import java.util.function.BooleanSupplier;

/**
 * The older app's backend stand-in (CarleaseRoutes) as the start serves it (AppMain.StandIns) on
 * 127.0.0.1, with the app's setting pointed at it, and the app's session state (BaseService's
 * statics) cleared before each test.
 */
public class CarleaseBackend extends ExternalResource {

    public CarleaseRoutes routes;
    private AppMain.StandIns standIns;

    @Override
    protected void before() throws Throwable {
        standIns = new AppMain.StandIns(39.915, 116.404);
        routes = standIns.carlease;
        System.setProperty(Constant.API_BASE_URL_PROPERTY, standIns.backend.url() + "wgs/");
        BaseService.loginUser = null;
        BaseService.isYouKe = false;
        BaseService.orderId = -1L;
        BaseService.drivereportId = -1L;
        BaseService.terminal = "";
        BaseService.bluetoothAddress = "";
        BaseService.bluetoothName = "";
        BaseService.manLatLng = null;
        BaseService.price = new Price();
        BaseService.isFirstOpenDoor = false;
        BaseService.isLingTingOpenDoor = false;
    }

    @Override
    protected void after() {
        System.clearProperty(Constant.API_BASE_URL_PROPERTY);
        System.clearProperty("stub.location");
        try {
            standIns.close();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** a call straight to the stand-in, for the state a test starts from */
    public JsonObject call(String path, String queryJson) {
        String reply = routes.handle(CarleaseRoutes.PREFIX + path, Collections.singletonMap("queryJsonStr", queryJson));
        return new JsonParser().parse(reply).getAsJsonObject();
    }

    /** registers a member as the app would; the reply holds cardId, cardNo and token */
    public JsonObject register(String phone, String pwd, String imei) {
        call("phoneLogin/smsCodeRegisterUser.json", "{\"bind_phone\":\"" + phone + "\"}");
        return call("phoneLogin/registerUser.json", "{\"bind_phone\":\"" + phone + "\",\"smsCode\":\""
                + routes.smsCode(phone) + "\",\"pwd\":\"" + pwd + "\",\"imei\":\"" + imei + "\"}");
    }

    /** a registered member, logged in as the login screen leaves it */
    public LoginUser loggedIn(String phone) {
        JsonObject r = register(phone, "secret1", "860000000000001");
        LoginUser user = new LoginUser();
        user.setPhone(phone);
        user.setPwd("secret1");
        user.setToken(r.get("token").getAsString());
        user.setCardId(r.get("cardId").getAsLong());
        user.setCardNo(r.get("cardNo").getAsString());
        BaseService.loginUser = user;
        return user;
    }

    /**
     * A whole trip of the logged-in member with the car: reserved, started, driven for the minutes
     * given with a temporary stop of stopMinutes in it, and returned. Gives the return's answer.
     */
    public JsonObject trip(String terminal, long minutes, long stopMinutes) {
        String token = "\"token\":\"" + BaseService.loginUser.getToken() + "\"";
        long orderId = call("phoneCar/orderStartFast.json", "{" + token + ",\"terminal\":\"" + terminal + "\"}")
                .get("orderId").getAsLong();
        long reportId = call("phoneCar/pay.json", "{" + token + ",\"orderId\":" + orderId + ",\"terminal\":\""
                + terminal + "\"}").get("drivereportId").getAsLong();
        routes.passMinutes(minutes - stopMinutes);
        if (stopMinutes > 0) {
            call("phoneCar/tempStopStart.json", "{" + token + "}");
            routes.passMinutes(stopMinutes);
            call("phoneCar/tempStopOver.json", "{" + token + "}");
        }
        return call("phoneCar/over.json", "{" + token + ",\"drivereportId\":" + reportId + ",\"terminal\":\""
                + terminal + "\"}");
    }

    /** this phone's device id, readable by the app */
    public static void deviceId(String imei) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId(imei);
    }

    /**
     * Runs the main looper, its clock 100 ms on each round, until the condition holds (answers
     * arrive from the HTTP thread).
     */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
        }
        fail("timed out waiting for " + what);
    }
}
