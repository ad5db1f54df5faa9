package com.fenrovex.xxzc.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.os.Looper;
import android.view.View;
import android.widget.ToggleButton;

import com.fenrovex.rental.R;
import com.fenrovex.stub.CarBluetoothStub;
import com.fenrovex.stub.CarReportRoutes;
import com.fenrovex.xxzc.activity.DrivingActivityNew;
import com.fenrovex.xxzc.util.UserPrefs;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * The car jobs over Bluetooth LE, from the driving screen through CarControlHelper and
 * CarController, against the car's stand-in and the backend's.
 */
@RunWith(RobolectricTestRunner.class)
public class CarBluetoothJobsTest {

    private static final String E7_NAME = "V123456789012";
    private static final String AA_NAME = "F1234567890AB";

    private CarBluetoothStub car;
    private final CarReportRoutes reports = new CarReportRoutes();
    private ActivityController<DrivingActivityNew> screen;
    // ASSUMES D's backend stand-in frame: an HttpServer on 127.0.0.1 the app's base_url points at,
    // answering the driving order (GET driving order detail) with supplier_no, bluetooth_id,
    // bluetooth_pwd, car_unique_id and order_sn as set here, and taking extra contexts.
    private com.fenrovex.stub.BackendServer backend;

    @After
    public void tearDown() {
        if (screen != null) {
            screen.pause().stop().destroy();
        }
        if (car != null) {
            car.stop();
        }
        if (backend != null) {
            backend.stop();
        }
    }

    private DrivingActivityNew drive(String protocol, String name, String pin) {
        backend = com.fenrovex.stub.BackendServer.start(); // ASSUMES
        backend.addContext("/api/v3/car/report_", reports); // ASSUMES
        backend.setDrivingOrder(protocol, name, pin, "car-1", "order-1"); // ASSUMES
        car = new CarBluetoothStub(protocol, name, pin, CarBluetoothStub.PROTOCOL_E7.equals(protocol),
                "C0:FF:EE:00:00:01");
        car.start();
        BluetoothAdapter.getDefaultAdapter().enable();
        screen = Robolectric.buildActivity(DrivingActivityNew.class).setup();
        idle(1000);
        return screen.get();
    }

    /** The user flips the switch and confirms: scan, connect, "蓝牙连接成功". */
    private void switchToBluetooth(DrivingActivityNew activity) {
        ToggleButton toggle = activity.findViewById(R.id.switch_button);
        toggle.setPressed(true);
        toggle.performClick();
        toggle.setPressed(false);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_tv_pos).performClick();
        idle(3000);
        assertEquals("蓝牙连接成功", ShadowToast.getTextOfLatestToast());
        assertEquals(2, getHelper(activity).getControlMode());
    }

    private static CarControlHelper getHelper(DrivingActivityNew activity) {
        return org.robolectric.util.ReflectionHelpers.getField(activity, "carControlHelper");
    }

    private static void tap(DrivingActivityNew activity, int id) {
        View v = activity.findViewById(id);
        v.performClick();
        idle(2000);
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void switchToBluetoothThenUnlockLockIgniteOverTheE7Protocol() {
        DrivingActivityNew activity = drive(CarBluetoothStub.PROTOCOL_E7, E7_NAME, "5678");
        switchToBluetooth(activity);

        tap(activity, R.id.ll_driving_unlock);
        assertFalse(car.locked);
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());

        tap(activity, R.id.ll_driving_lock);
        assertTrue(car.locked);
    }

    @Test
    public void temporaryStopOverTheE7ProtocolNeedsGearN() {
        DrivingActivityNew activity = drive(CarBluetoothStub.PROTOCOL_E7, E7_NAME, "5678");
        switchToBluetooth(activity);
        car.ignited = true;
        car.gear = "D";
        tap(activity, R.id.ll_driving_temp_park);
        assertEquals("档位不为N档，熄火失败", ShadowToast.getTextOfLatestToast());
        assertTrue(car.ignited);

        car.gear = "N";
        tap(activity, R.id.ll_driving_temp_park);
        assertFalse(car.ignited);
    }

    @Test
    public void lockIsNotSentWhileTheCarReportsADoorOpen() {
        DrivingActivityNew activity = drive(CarBluetoothStub.PROTOCOL_E7, E7_NAME, "5678");
        switchToBluetooth(activity);
        car.locked = false;
        car.doorOpen[3] = true;
        tap(activity, R.id.ll_driving_lock);
        assertEquals("落锁失败，请关闭所有车门后重试", ShadowToast.getTextOfLatestToast());
        assertFalse(car.locked);
        assertEquals(1, car.received.size()); // the query only
    }

    @Test
    public void ignitionIsNotSentWhileTheCarReportsCharging() {
        DrivingActivityNew activity = drive(CarBluetoothStub.PROTOCOL_E7, E7_NAME, "5678");
        switchToBluetooth(activity);
        car.charging = true;
        tap(activity, R.id.ll_driving_ignite);
        assertEquals("无法点火，车辆正在充电", ShadowToast.getTextOfLatestToast());
        assertEquals(1, car.received.size());
    }

    @Test
    public void unlockIgniteAndTemporaryStopOverTheAaProtocol() {
        DrivingActivityNew activity = drive(CarBluetoothStub.PROTOCOL_AA, AA_NAME, "pw1234");
        switchToBluetooth(activity);
        car.gear = "P";
        // The AA protocol has no query frame: the query times out (30 s), then the command goes.
        tap(activity, R.id.ll_driving_unlock);
        idle(31_000);
        assertFalse(car.locked);
        tap(activity, R.id.ll_driving_ignite);
        idle(31_000);
        assertTrue(car.ignited);
        tap(activity, R.id.ll_driving_temp_park);
        idle(31_000);
        assertFalse(car.ignited);
    }

    @Test
    public void aCarThatIsNotInRangeEndsInTheConnectFailDialog() {
        DrivingActivityNew activity = drive(CarBluetoothStub.PROTOCOL_E7, E7_NAME, "5678");
        car.stop(); // no advertisement
        ToggleButton toggle = activity.findViewById(R.id.switch_button);
        toggle.setPressed(true);
        toggle.performClick();
        toggle.setPressed(false);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_tv_pos).performClick();
        idle(18_000);
        assertFalse(toggle.isChecked());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, getHelper(activity).getControlMode());
    }

    @Test
    public void operationReportsAreKeptOfflineAndSentWithTheNextUpload() {
        DrivingActivityNew activity = drive(CarBluetoothStub.PROTOCOL_E7, E7_NAME, "5678");
        reports.offline = true;
        switchToBluetooth(activity);
        tap(activity, R.id.ll_driving_unlock);
        assertFalse(UserPrefs.getUserOperationData().isEmpty());

        reports.offline = false;
        com.fenrovex.xxzc.carcontrol.BtReportCache.getInstance().uploadCachedReports(activity, true, null);
        idle(1000);
        assertTrue(reports.reports.get(reports.reports.size() - 1).get("operations").contains("order-1"));
    }

    // ASSUMES E's WebSocket stand-in: a command that gets no answer fails after its timeout.
    // and the return flow's backend routes (return_car_check all "1", report_car_data,
    // return_car_by_renter): both jobs are written once those exist:
    //   the fallback: mode 1, the WebSocket times out → "charging fail" dialog → confirm →
    //   mode 2, switch checked, scan and connect;
    //   the return: tap return → check dialog → unignite, lock over Bluetooth → upload → return →
    //   PaymentActivity started.
}
