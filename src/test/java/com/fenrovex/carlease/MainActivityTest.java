/*
 * Robolectric tests drive the home screen against the CarleaseBackend rule. Each test logs a user
 * in and then waits in openWithCars until the car list holds three cars. The tests then read the
 * list rows and the map panel, or order a car from a list row or from the panel. confirmOrder does
 * the checks both ordering tests share: the dialog, the toast, the started intent and the order
 * status on the server. The last test carries that intent into CarOperateActivity and unlocks
 * against a CarBluetoothStub that it starts and stops itself.
 */
package com.fenrovex.carlease;

import static com.fenrovex.carlease.CarleaseBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.fenrovex.rental.Taps;
import com.fenrovex.carlease.activity.CarOperateActivity;
import com.fenrovex.carlease.activity.MainActivity;
import com.fenrovex.carlease.api.vo.mess.ListCarInfoItem;
import com.fenrovex.carlease.service.BaseService;
import com.fenrovex.carlease.view.BdmapManCarView;
import com.fenrovex.stub.CarBluetoothStub;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The home screen: the cars around the user's position (the location stand-in's fix). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MainActivityTest {

    /**
     * JUnit makes a new test object for each test, so every test gets its own backend rule and
     * login.
     */
    @Rule
    public CarleaseBackend backend = new CarleaseBackend();

    /**
     * Builds MainActivity through setup, then waits until the list's adapter reports exactly three
     * cars, so callers can rely on the full listing. Every caller logs in first.
     */
    private MainActivity openWithCars() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.listViewCar);
        waitFor("the car list", () -> list != null && list.getAdapter() != null && list.getAdapter().getCount() == 3);
        return activity;
    }

    @Test
    public void theCarsAroundTheUserAreListedAndMarkedOnTheMap() {
        backend.loggedIn("13500000001");
        MainActivity activity = openWithCars();
        BdmapManCarView map = activity.findViewById(R.id.main_bmkmap);

        // The marker count must match the three listed cars. The panel then shows 京A10002, while
        // row 0 of the list is 京A10001, so the list and the panel order the cars differently.
        waitFor("the map markers", () -> map.allOverlays.size() == 3);
        assertEquals("京A10002", ((TextView) activity.findViewById(R.id.cm_carNo)).getText().toString());
        assertEquals("45%", ((TextView) activity.findViewById(R.id.cm_dianliang)).getText().toString());
        ListAdapter adapter = ((ListView) activity.findViewById(R.id.listViewCar)).getAdapter();
        // getView with a null convertView inflates a fresh row, so row 0's texts are read without
        // depending on which rows the ListView has laid out.
        View row = adapter.getView(0, null, (ListView) activity.findViewById(R.id.listViewCar));
        assertEquals("京A10001", ((TextView) row.findViewById(R.id.carNo)).getText().toString());
        assertEquals("预约用车", ((TextView) row.findViewById(R.id.btnOrderCar)).getText().toString());
        assertEquals("起步:￥10.0/30分钟", ((TextView) row.findViewById(R.id.startPriceCaption)).getText().toString());
    }

    /** yes to 预约车辆: the car is reserved and its screen opens to be unlocked (that screen's intent) */
    private Intent confirmOrder(MainActivity activity) {
        // The latest dialog must be the order confirmation. Clicking its positive button and then
        // idling the main looper runs the work that the click queued.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("您确定要预约车辆吗?", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // peek leaves the intent queued, so getNextStartedActivity can take it on the next line.
        waitFor("the car screen", () -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CarOperateActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(CarOperateActivity.LOAD_ACTIVITY_TYPE_OPEN, next.getStringExtra(CarOperateActivity.LOAD_ACTIVITY_TYPE));
        assertEquals("车辆预约成功", ShadowToast.getTextOfLatestToast());
        // Asks the backend directly about the order just made, using the token and order id that
        // the app keeps in BaseService. A fresh reservation must read status 1.
        assertEquals(1, backend.call("phoneCar/queryOrderStatus.json", "{\"token\":\"" + BaseService.loginUser.getToken()
                + "\",\"orderId\":" + BaseService.orderId + "}").get("orderStatus").getAsInt());
        return next;
    }

    /** order a car: the row's button, then yes, reserves it and opens the car's screen */
    @Test
    public void orderingACarReservesItAndOpensItsScreen() {
        backend.loggedIn("13500000001");
        MainActivity activity = openWithCars();
        ListView list = activity.findViewById(R.id.listViewCar);
        // setSelection(1) makes adapter position 1 the first visible child. getChildAt counts
        // visible children, so getChildAt(0) below is the second car, terminal 8600000002.
        list.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();

        Taps.tapAtCentre(list.getChildAt(0).findViewById(R.id.btnOrderCar));
        Intent next = confirmOrder(activity);
        assertEquals("8600000002", ((ListCarInfoItem) next.getSerializableExtra(CarOperateActivity.LOAD_DATA_NAME)).getTerminal());
    }

    /**
     * order the car the map's panel shows after a swipe of its car pages (from 京A10002, the
     * nearest, to 京A10003; the list's first row is 京A10001): the panel names it, its screen
     * opens, and 开锁 there opens that car over Bluetooth
     */
    @Test
    public void orderingTheMapPanelsCarOpensThatCar() {
        backend.loggedIn("13500000001");
        MainActivity activity = openWithCars();
        // The test waits for the panel to show its first car, so the swipe starts from a known
        // page.
        waitFor("the panel's car", () -> "京A10002".equals(((TextView) activity.findViewById(R.id.cm_carNo)).getText().toString()));

        Taps.tapAtCentre(activity.findViewById(R.id.main_qiehuan_mode));
        // a person's drag across the car pages, right to left, to the next car
        ViewPager pager = activity.findViewById(R.id.carViewPager);
        // Window coordinates are used because the events are dispatched from the root view, which
        // routes them by position.
        int[] at = new int[2];
        pager.getLocationInWindow(at);
        float y = at[1] + pager.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i <= 4; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 4 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // Five events 20 ms apart put x at 0.9, 0.7, 0.5, 0.3 and 0.1 of the pager's width.
            // That is a leftward drag of 0.8 of the width, past half, so the pager settles one
            // page on.
            pager.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, action, at[0] + pager.getWidth() * (0.9f - 0.2f * i), y, 0));
        }
        // Advancing the clock by one second lets the settle scroll and the page-change handling
        // finish before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Item 2 is one page on from item 1, the page that showed 京A10002.
        assertEquals(2, pager.getCurrentItem());
        assertEquals("京A10003", ((TextView) activity.findViewById(R.id.cm_carNo)).getText().toString());
        assertEquals("15%", ((TextView) activity.findViewById(R.id.cm_dianliang)).getText().toString());
        Taps.tapAtCentre(activity.cm_lijiyongche);
        Intent next = confirmOrder(activity);

        // Bluetooth LE is declared present and the adapter enabled only after the order and before
        // the car screen is built.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // The stub answers as terminal 8600000003 at this address. The last wait expects the
        // backend to hold the same address for that terminal after the unlock.
        CarBluetoothStub car = new CarBluetoothStub(CarBluetoothStub.PROTOCOL_CARLEASE, "8600000003", "", true, "00:11:22:33:44:66");
        car.start();
        // The finally block stops the stub even when an assertion fails.
        try {
            CarOperateActivity screen = Robolectric.buildActivity(CarOperateActivity.class, next).setup().get();
            assertEquals("京A10003", ((TextView) screen.findViewById(R.id.orderCarTitle)).getText().toString());
            Taps.tapAtCentre(screen.findViewById(R.id.btnOpenUnLock));
            waitFor("the door", () -> "开门成功".equals(ShadowToast.getTextOfLatestToast()));
            waitFor("the car's address", () -> "00:11:22:33:44:66".equals(backend.routes.bluetoothMac("8600000003")));
        } finally {
            car.stop();
        }
    }
}
