/*
 * Drives the driving screen's car buttons over Bluetooth LE under Robolectric. drive creates an
 * order through RentalRoutes and serves the rental and report routes on a local HttpServer. It
 * points the car WebSocket URL either at CarCommandServer or at a socket that never answers. It
 * then stores the user id and token, starts the car's Bluetooth stub and opens DrivingActivity on
 * the order. Tests switch to Bluetooth with flipTheSwitch, press buttons with tap, and wait with
 * waitFor, which advances the main looper while HTTP threads answer. They check the stub's fields,
 * toasts, dialogs, the order status and the kept reports; tearDown undoes each step, skipping what
 * was never created.
 */
package com.fenrovex.xxzc.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.test.core.app.ApplicationProvider;

import com.fenrovex.rental.R;
import com.fenrovex.stub.CarBluetoothStub;
import com.fenrovex.stub.CarCommandServer;
import com.fenrovex.stub.CarReportRoutes;
import com.fenrovex.stub.RentalRoutes;
import com.fenrovex.xxzc.activity.DrivingActivity;
import com.fenrovex.xxzc.activity.PaymentActivity;
import com.fenrovex.xxzc.dialog.ReturnCarDialog;
import com.fenrovex.xxzc.util.ClickThrottle;
import com.fenrovex.xxzc.util.PreferenceUtil;
import com.fenrovex.xxzc.util.UserPrefs;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * The car jobs over Bluetooth LE (CarController mode 2), from the driving screen through
 * CarControlHelper and CarController, against the car's Bluetooth stand-in and the backend's.
 * The order's supplier number names the car's protocol: 1376920001 (E7 frames, with a state
 * query before each command) or 1376920002 (AA frames, no query: it times out, then the command
 * goes).
 */
@RunWith(RobolectricTestRunner.class)
public class CarBluetoothJobsTest {

    /**
     * Module names for the E7 and AA cars; drive gives the order one name and the stub another, so
     * passing two different names leaves the car unfound.
     */
    private static final String E7_NAME = "V123456789012";
    private static final String AA_NAME = "F1234567890AB";
    private static final String ADDRESS = "C0:FF:EE:00:00:01";

    /** The backend's rental routes; the car's module is of the protocol the test sets. */
    private final RentalRoutes routes = new RentalRoutes();
    /**
     * Collects the car-data, Bluetooth-operation and behavior reports in reports.reports; the
     * return test sets offline so the app keeps the unlock's report and sends it later.
     */
    private final CarReportRoutes reports = new CarReportRoutes();
    /**
     * Serves WebSocket car commands and also supplies the routes' car states; its commands list
     * staying empty shows a Bluetooth job never went through it.
     */
    private final CarCommandServer commands = new CarCommandServer();
    private HttpServer server;
    /**
     * Set only when the WebSocket must stay silent, and closed in tearDown.
     */
    private ServerSocket silent;
    private CarBluetoothStub car;
    private ActivityController<DrivingActivity> screen;
    private String orderSn;

    @After
    public void tearDown() throws IOException {
        if (screen != null) {
            // The screen is taken down before the servers it talks to are stopped.
            screen.pause().stop().destroy();
        }
        if (car != null) {
            car.stop();
        }
        commands.stop();
        if (silent != null) {
            silent.close();
        }
        if (server != null) {
            server.stop(0);
        }
        // Cleared so the next test does not inherit this test's server URLs.
        System.clearProperty("app.base_url");
        System.clearProperty("app.car_ws_url");
    }

    /** The user's order of a car whose module is named name, open on the driving screen. */
    private DrivingActivity drive(String protocol, String name, String deviceName, boolean webSocketAnswers)
            throws IOException {
        routes.addOutlet("p1", "人民广场网点", "上海市", 31.2304, 121.4737);
        RentalRoutes.Car rented = routes.addCar("car-1", "沪A12345", "p1", 10);
        // The name the order gives for the car's module; the stub advertises deviceName instead,
        // so a different deviceName makes the scan find nothing.
        rented.bluetoothName = name;
        rented.protocol = protocol;
        // Car states come from the command server, which gets car-1 below; the return-fail test
        // later sets this to null.
        routes.carStates = commands;
        Map<String, String> p = new HashMap<>();
        p.put("car_unique_id", "car-1");
        p.put("user_id", "u1");
        // The routes are called directly, without HTTP: pre-create returns a contract_sn that goes
        // into the same parameter map, and create then returns the order's order_sn.
        p.put("contract_sn", (String) ((Map<?, ?>) routes.answer("/api/v3/rent_car_order/pre_create_order", p).get("data")).get("contract_sn"));
        orderSn = (String) ((Map<?, ?>) routes.answer("/api/v3/rent_car_order/create_time_sharing_order", p).get("data")).get("order_sn");
        // Port 0 lets the system pick a free port, read back for the base URL.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        server.createContext("/api/v3/", routes);
        // HttpServer matches the longest context prefix, so report paths go to reports while every
        // other /api/v3/ path goes to routes.
        server.createContext("/api/v3/car/report_", reports);
        server.createContext("/api/v3/user/behavior_report", reports);
        server.start();
        System.setProperty("app.base_url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        commands.addCar("car-1", 31.2304, 121.4737);
        if (webSocketAnswers) {
            // start returns the WebSocket URL the app then connects to.
            System.setProperty("app.car_ws_url", commands.start());
        } else {
            // Takes the connection and never answers.
            silent = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
            System.setProperty("app.car_ws_url", "ws://127.0.0.1:" + silent.getLocalPort() + "/socket_web/");
        }
        // Stored before the screen is built, so it opens as the logged-in user u1.
        PreferenceUtil.put(ApplicationProvider.getApplicationContext(), "userId", "u1");
        PreferenceUtil.put(ApplicationProvider.getApplicationContext(), "token", "t1");
        // The boolean argument is true only for the E7 protocol; the stub answers to deviceName at
        // ADDRESS.
        car = new CarBluetoothStub(protocol, deviceName, "0000", CarBluetoothStub.PROTOCOL_E7.equals(protocol), ADDRESS);
        car.start();
        // Bluetooth is enabled on the shadow adapter so the app's scan can run.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        screen = Robolectric.buildActivity(DrivingActivity.class,
                new Intent(ApplicationProvider.getApplicationContext(), DrivingActivity.class).putExtra("orderSn", orderSn)).setup();
        DrivingActivity activity = screen.get();
        // The tests need orderDetail loaded before any button is pressed.
        waitFor("the order", 400, () -> activity.orderDetail != null);
        return activity;
    }

    /** The user flips the switch and confirms: the car is scanned for and connected. */
    private static ToggleButton flipTheSwitch(DrivingActivity activity) {
        ToggleButton toggle = activity.findViewById(R.id.switch_button);
        com.fenrovex.rental.Taps.tapAtCentre(toggle);
        // Confirms the dialog the switch opens through its dialog_tv_pos button.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_tv_pos).performClick();
        return toggle;
    }

    private static void switchToBluetooth(DrivingActivity activity) {
        flipTheSwitch(activity);
        waitFor("the connection", 400, () -> "蓝牙连接成功".equals(toast()));
        // Mode 2 is Bluetooth; a failed connection leaves mode 1, as
        // aCarThatIsNotFoundEndsInTheConnectFailDialog checks.
        assertEquals(2, helper(activity).getControlMode());
    }

    private static CarControlHelper helper(DrivingActivity activity) {
        return ReflectionHelpers.getField(activity, "carControlHelper");
    }

    private static void tap(DrivingActivity activity, int id) {
        // Zeroing the throttle's last click time keeps back-to-back taps from being dropped as too
        // quick. Pending looper work then runs and old toasts are cleared, so the toast a test
        // waits for belongs to this tap.
        ReflectionHelpers.setStaticField(ClickThrottle.class, "lastClickTime", 0L);
        shadowOf(Looper.getMainLooper()).idle();
        ShadowToast.reset();
        activity.findViewById(id).performClick();
    }

    /** The text of the latest toast, plain or with an icon. */
    private static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        String text = ShadowToast.getTextOfLatestToast();
        // When the shadow has no text and the toast's view is a group, the first TextView child's
        // text is used; otherwise the plain text is returned, possibly null or empty.
        if ((text == null || text.isEmpty()) && toast.getView() instanceof ViewGroup) {
            ViewGroup view = (ViewGroup) toast.getView();
            for (int i = 0; i < view.getChildCount(); i++) {
                if (view.getChildAt(i) instanceof TextView) {
                    return ((TextView) view.getChildAt(i)).getText().toString();
                }
            }
        }
        return text;
    }

    private static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null) {
            return "";
        }
        TextView message = dialog.findViewById(R.id.dialog_tv_msg);
        TextView title = dialog.findViewById(R.id.dialog_tv_title);
        // Joined as title|message, with an empty part for a missing view, so tests can match the
        // title with startsWith or compare both at once.
        return (title == null ? "" : title.getText()) + "|" + (message == null ? "" : message.getText());
    }

    /**
     * Runs the main looper, its clock 50 ms a round, until done (answers from the HTTP threads
     * arrive between rounds): gives up after the rounds, but not before 30 s of real time (the
     * machine may be loaded).
     */
    private static void waitFor(String what, int rounds, BooleanSupplier done) {
        long end = System.currentTimeMillis() + 30000;
        // The loop ends only once both limits are spent: rounds run out and 30 s have passed. For
        // example, 400 rounds sleep at least 10 ms each, about 4 s, so the 30 s limit decides, and
        // the looper advances at least 400 × 50 ms = 20 s.
        for (int i = 0; i < rounds || System.currentTimeMillis() < end; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (done.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // The interrupt flag is restored and the loop stops, so the timeout failure below
                // is still reported.
                Thread.currentThread().interrupt();
                break;
            }
        }
        // The last toast and dialog text show where the flow stopped.
        fail("timed out waiting for " + what + "; last toast: " + toast() + "; last dialog: " + dialogText());
    }

    @Test
    public void switchToBluetoothThenUnlockLockAndTemporaryStopOverTheE7Protocol() throws IOException {
        DrivingActivity activity = drive(CarBluetoothStub.PROTOCOL_E7, E7_NAME, E7_NAME, true);
        switchToBluetooth(activity);

        tap(activity, R.id.ib_unlock);
        waitFor("the unlock", 400, () -> "操作成功".equals(toast()));
        assertFalse(car.locked);

        tap(activity, R.id.ib_lock);
        waitFor("the lock", 400, () -> "操作成功".equals(toast()));
        assertTrue(car.locked);

        // The stub is set running first so the temporary stop has an engine to turn off.
        car.ignited = true;
        tap(activity, R.id.ib_unignite);
        waitFor("the temporary stop", 400, () -> dialogText().startsWith("临停成功"));
        assertFalse(car.ignited);
        // No command reached the WebSocket server, so all three jobs went over Bluetooth.
        assertTrue(commands.commands.isEmpty());
    }

    @Test
    public void unlockIgniteAndTemporaryStopOverTheAaProtocol() throws IOException {
        DrivingActivity activity = drive(CarBluetoothStub.PROTOCOL_AA, AA_NAME, AA_NAME, true);
        switchToBluetooth(activity);
        // With gear D the app refuses to stop the engine, as the next test shows, so the AA car is
        // put in P first.
        car.gear = "P";

        tap(activity, R.id.ib_unlock);
        // Three times the E7 test's rounds, since each AA command goes only after its state query
        // times out.
        waitFor("the unlock", 1200, () -> "操作成功".equals(toast()));
        assertFalse(car.locked);

        tap(activity, R.id.ib_ignite);
        waitFor("the ignition", 1200, () -> "操作成功".equals(toast()));
        assertTrue(car.ignited);

        tap(activity, R.id.ib_unignite);
        waitFor("the temporary stop", 1200, () -> dialogText().startsWith("临停成功"));
        assertFalse(car.ignited);
    }

    @Test
    public void noCommandIsSentWhileTheCarsReportForbidsIt() throws IOException {
        DrivingActivity activity = drive(CarBluetoothStub.PROTOCOL_E7, E7_NAME, E7_NAME, true);
        switchToBluetooth(activity);

        car.locked = false;
        // One open door, index 3, on an unlocked car, so the lock is refused.
        car.doorOpen[3] = true;
        // Frames received so far; each refused job may add only its state query, so the three jobs
        // below add exactly three.
        int sent = car.received.size();
        tap(activity, R.id.ib_lock);
        waitFor("the door check", 400, () -> "落锁失败，请关闭所有车门后重试".equals(toast()));
        assertFalse(car.locked);

        car.charging = true;
        tap(activity, R.id.ib_ignite);
        waitFor("the charging check", 400, () -> "无法点火，车辆正在充电".equals(toast()));

        car.ignited = true;
        car.gear = "D";
        tap(activity, R.id.ib_unignite);
        waitFor("the gear check", 400, () -> "档位不为N档，熄火失败".equals(toast()));
        assertTrue(car.ignited);
        assertEquals("only the three state queries", sent + 3, car.received.size());
    }

    @Test
    public void aCommandTheBackendDoesNotAnswerOffersBluetooth() throws IOException {
        // With the WebSocket silent, the unlock gets no answer and the app offers Bluetooth;
        // confirming the offer connects as the switch would.
        DrivingActivity activity = drive(CarBluetoothStub.PROTOCOL_E7, E7_NAME, E7_NAME, false);
        tap(activity, R.id.ib_unlock);
        waitFor("the offer", 800, () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.confirm) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        waitFor("the connection", 400, () -> "蓝牙连接成功".equals(toast()));
        assertTrue(((ToggleButton) activity.findViewById(R.id.switch_button)).isChecked());
        assertEquals(2, helper(activity).getControlMode());

        tap(activity, R.id.ib_unlock);
        waitFor("the unlock", 400, () -> !car.locked);
    }

    @Test
    public void aCarThatIsNotFoundEndsInTheConnectFailDialog() throws IOException {
        // The stub advertises a different name from the order's, so the scan never finds the car.
        DrivingActivity activity = drive(CarBluetoothStub.PROTOCOL_E7, E7_NAME, "V000000000001", true);
        ToggleButton toggle = flipTheSwitch(activity);
        // The switch unticks itself once the scan ends without the car.
        waitFor("the scan's end", 500, () -> !toggle.isChecked());
        assertEquals(activity.getString(R.string.blt_connect_fail_title) + "|" + activity.getString(R.string.blt_connect_distance),
                dialogText());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The mode stays 1, because the connection never succeeded.
        assertEquals(1, helper(activity).getControlMode());
    }

    @Test
    public void aCarThatGoesOfflineDuringAReturnOverTheAaProtocolEndsInTheReturnFailDialog() throws IOException {
        DrivingActivity activity = drive(CarBluetoothStub.PROTOCOL_AA, AA_NAME, AA_NAME, true);
        switchToBluetooth(activity);
        car.gear = "P";
        car.ignited = true;
        tap(activity, R.id.return_car);
        // The return opens a ReturnCarDialog before the car is locked.
        waitFor("the return check", 400, () -> ShadowDialog.getLatestDialog() instanceof ReturnCarDialog);
        // The AA car answers no state query, so after the lock the backend is asked whether the
        // car is online; it no longer is.
        routes.carStates = null;
        waitFor("the return-fail dialog", 2400, () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_title) != null);
        TextView title = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_title);
        assertEquals(activity.getString(R.string.return_car_fail_title), title.getText().toString());
        assertTrue(car.locked);
        // The order stays at status "0"; the successful return below ends at "1".
        assertEquals("0", routes.orders.get(orderSn).status);
    }

    @Test
    public void returnTheCarOverBluetoothSendsTheReportsKeptOffline() throws IOException {
        DrivingActivity activity = drive(CarBluetoothStub.PROTOCOL_E7, E7_NAME, E7_NAME, true);
        reports.offline = true;
        switchToBluetooth(activity);
        tap(activity, R.id.ib_unlock);
        waitFor("the unlock", 400, () -> "操作成功".equals(toast()));
        // With reports offline the unlock's report is kept in UserPrefs; once it is there the
        // backend comes back, so the return can send it.
        waitFor("the unlock's report kept", 400, () -> !UserPrefs.getUserOperationData().isEmpty());
        reports.offline = false;

        car.ignited = true;
        tap(activity, R.id.return_car);
        // A successful return starts PaymentActivity.
        waitFor("the payment screen", 600, () -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(PaymentActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(car.locked);
        assertFalse(car.ignited);
        assertEquals("1", routes.orders.get(orderSn).status);
        boolean unlockReported = false;
        boolean carDataReported = false;
        // A report_bluetooth_operation report carries its operations as a JSON array string, and
        // the unlock appears in it as command LOCK with action 1.
        for (Map<String, String> report : reports.reports) {
            carDataReported |= report.get("path").endsWith("/report_car_data");
            if (report.get("path").endsWith("/report_bluetooth_operation")) {
                for (JsonElement op : new JsonParser().parse(report.get("operations")).getAsJsonArray()) {
                    JsonObject o = op.getAsJsonObject();
                    unlockReported |= "LOCK".equals(o.get("command").getAsString()) && "1".equals(o.get("action").getAsString());
                }
            }
        }
        assertTrue("the unlock reported with the return", unlockReported);
        assertTrue(carDataReported);
    }
}
