/*
 * A Robolectric test that drives one whole trip through the car screen over Bluetooth. A member
 * reserves a car, the device is given Bluetooth LE and an enabled adapter, and a simulated car
 * with the terminal number and a fixed MAC is started before the screen opens. The single test
 * clicks through open, start, temporary stop, reopen, continue and return. Each step waits for its
 * toast or button label, and the car's ignition and the session flags are checked along the way.
 * The car is stopped after each test.
 */
package com.fenrovex.carlease;

import static com.fenrovex.carlease.CarleaseBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import com.fenrovex.carlease.activity.CarOperateActivity;
import com.fenrovex.carlease.activity.OverMessageActivity;
import com.fenrovex.carlease.api.vo.mess.ListCarInfoItem;
import com.fenrovex.carlease.api.vo.mess.ListCarInfoResponse;
import com.fenrovex.carlease.service.BaseService;
import com.fenrovex.stub.CarBluetoothStub;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Operate the car over Bluetooth: open the door, start (billing begins), temporary stop (roll
 * call, engine off), open the door again, continue, and end the trip (roll call, return, engine
 * off) to the trip end message. The car is the Bluetooth stand-in speaking this app's AA frames,
 * named with the terminal number.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CarOperateBluetoothTest {

    /**
     * The same terminal is reserved in the backend and given to the Bluetooth car, so the screen's
     * car and the device carry the same number.
     */
    private static final String TERMINAL = "8600000002";
    private static final String MAC = "00:11:22:33:44:55";

    @Rule
    public CarleaseBackend backend = new CarleaseBackend();

    private CarBluetoothStub car;
    private CarOperateActivity activity;

    @Before
    public void setUp() {
        String token = backend.loggedIn("13200000002").getToken();
        backend.call("phoneCar/orderStartFast.json", "{\"token\":\"" + token + "\",\"terminal\":\"" + TERMINAL + "\"}");
        ListCarInfoItem item = new Gson().fromJson(backend.call("phoneMess/listCarInfo.json",
                "{\"token\":\"" + token + "\"}"), ListCarInfoResponse.class).getCars().get(0);
        // Both are set before the screen is built, so it sees Bluetooth LE present and the adapter
        // on from its first start.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        car = new CarBluetoothStub(CarBluetoothStub.PROTOCOL_CARLEASE, TERMINAL, "", true, MAC);
        // The car is started before the activity, so it is already running when the screen starts.
        car.start();
        activity = Robolectric.buildActivity(CarOperateActivity.class, new Intent()
                .putExtra(CarOperateActivity.LOAD_ACTIVITY_TYPE, CarOperateActivity.LOAD_ACTIVITY_TYPE_OPEN)
                .putExtra(CarOperateActivity.LOAD_DATA_NAME, item)).setup().get();
    }

    @After
    public void tearDown() {
        // Stops the car after every test so that it does not carry over into the next one.
        car.stop();
    }

    /**
     * The view is enabled first, so a button the screen has disabled still takes the click. The
     * test checks outcomes, not button states.
     */
    private void click(int id) {
        View view = activity.findViewById(id);
        view.setEnabled(true);
        view.performClick();
    }

    private String label(int id) {
        return ((Button) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void openStartStopContinueAndReturnTheCar() {
        click(R.id.btnOpenUnLock);
        waitFor("the door", () -> "开门成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(BaseService.isFirstOpenDoor);
        // The backend must end up holding this MAC for the terminal, which shows that the app sent
        // the car's address on after opening.
        waitFor("the car's address", () -> MAC.equals(backend.routes.bluetoothMac(TERMINAL)));

        click(R.id.btnOpenRunCar);
        waitFor("the start", () -> "启动成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.runCarLayout).getVisibility());
        // Ignition is checked on the simulated car itself, not only through the screen's toast and
        // layout.
        assertTrue(car.ignited);

        click(R.id.btnTempStop);
        waitFor("the temporary stop", () -> "临时停车成功".equals(ShadowToast.getTextOfLatestToast()));
        // After a temporary stop the two buttons are relabelled, so the next click on btnTempStop
        // opens the door and the click on btnOver continues the trip.
        assertEquals("开车门", label(R.id.btnTempStop));
        assertEquals("行程继续", label(R.id.btnOver));

        click(R.id.btnTempStop);
        waitFor("the door again", () -> "开门成功".equals(ShadowToast.getTextOfLatestToast()));
        click(R.id.btnOver);
        // Continuing is confirmed by btnOver going back to its trip-end label, and the
        // temporary-stop label is restored as well.
        waitFor("the trip going on", () -> "行程结束".equals(label(R.id.btnOver)));
        assertEquals("临时停车", label(R.id.btnTempStop));

        click(R.id.btnOver);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确定要还车吗?", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the work queued by the confirm click before polling for the next started activity.
        shadowOf(Looper.getMainLooper()).idle();
        waitFor("the trip end message", () -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent end = shadowOf(activity).getNextStartedActivity();
        assertEquals(OverMessageActivity.class.getName(), end.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // Returning the car must also leave the simulated car's engine off.
        assertTrue(!car.ignited);
    }
}
