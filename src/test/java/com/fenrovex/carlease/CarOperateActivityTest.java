/*
 * Robolectric tests of the reserved car's screen against the local backend. Before each test a
 * member logs in and reserves a car, and the screen is opened in its open mode with the first car
 * from the car list. The tests cover the horn limit of five, cancelling the reservation through
 * its confirm dialog, and the walking route to the car on the map screen. Results are read from
 * toasts, dialogs, the session statics and the paths the backend recorded.
 */
package com.fenrovex.carlease;

import static com.fenrovex.carlease.CarleaseBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.graphics.Point;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.fenrovex.carlease.activity.CarOperateActivity;
import com.fenrovex.carlease.activity.OrderCarActivity;
import com.fenrovex.carlease.api.vo.mess.ListCarInfoItem;
import com.fenrovex.carlease.api.vo.mess.ListCarInfoResponse;
import com.fenrovex.carlease.service.BaseService;
import com.fenrovex.rental.Taps;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The reserved car's screen: what runs through the backend (horn, cancelling the reservation). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CarOperateActivityTest {

    @Rule
    public CarleaseBackend backend = new CarleaseBackend();

    private CarOperateActivity activity;
    private String token;

    /** the member reserved car 8600000002; the car list gives it as the home screen hands it on */
    @Before
    public void setUp() {
        // The token is kept for the direct backend calls that set up the reservation and later
        // check that it was cancelled.
        token = backend.loggedIn("13200000001").getToken();
        backend.call("phoneCar/orderStartFast.json", "{\"token\":\"" + token + "\",\"terminal\":\"8600000002\"}");
        ListCarInfoItem car = new Gson().fromJson(backend.call("phoneMess/listCarInfo.json",
                "{\"token\":\"" + token + "\"}"), ListCarInfoResponse.class).getCars().get(0);
        activity = Robolectric.buildActivity(CarOperateActivity.class, new Intent()
                .putExtra(CarOperateActivity.LOAD_ACTIVITY_TYPE, CarOperateActivity.LOAD_ACTIVITY_TYPE_OPEN)
                .putExtra(CarOperateActivity.LOAD_DATA_NAME, car)).setup().get();
    }

    /**
     * Counts only recorded paths equal to the horn endpoint, so other requests from the screen are
     * not counted.
     */
    private long honks() {
        return backend.routes.requests.stream().filter("/wgs/phoneCar/sendHonking.json"::equals).count();
    }

    @Test
    public void theHornSoundsFiveTimesAnHour() {
        // Each click waits until its dialog closes before the next one, so each of the five honks
        // is answered before the limit is tested.
        for (int i = 1; i <= 5; i++) {
            activity.findViewById(R.id.btnWhistle).performClick();
            waitFor("honk " + i + " answered", () -> !ShadowDialog.getLatestDialog().isShowing());
        }
        // The sixth click is refused with a toast, and the count still being 5 shows that no sixth
        // request was sent.
        activity.findViewById(R.id.btnWhistle).performClick();
        assertEquals("鸣笛次数过于频繁，请稍后再试", ShadowToast.getTextOfLatestToast());
        assertEquals(5, honks());
    }

    @Test
    public void cancellingTheReservationFreesTheCar() {
        activity.findViewById(R.id.btnCancelUseCar).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("您确定要取消用车辆吗?", shadowOf(dialog).getMessage().toString());
        // Waiting for isFinishing lets the cancel's answer arrive before the toast, the orderId
        // reset to -1 and the backend's state are checked.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        waitFor("the screen to close", activity::isFinishing);
        assertEquals("取消预约成功", ShadowToast.getTextOfLatestToast());
        assertEquals(-1L, (long) BaseService.orderId);
        // Asked directly, the car list must report type 0 for this member after the cancel.
        assertEquals(0, backend.call("phoneMess/listCarInfo.json", "{\"token\":\"" + token + "\"}")
                .get("type").getAsInt());
        assertTrue(backend.routes.requests.contains("/wgs/phoneCar/orderCancelFast.json"));
    }

    /** 导航 to the car 420 m due north (the walk spans all but 8 px of the map's height): its start and end markers (24 px, above their points) show whole */
    @Test
    public void theWalkToTheCarShowsBothEnds() throws Exception {
        // Fixes the phone's location for the route; the backend rule clears this property after
        // each test.
        System.setProperty("stub.location", "39.9082,116.406");
        Taps.tapAtCentre(activity.findViewById(R.id.btnNavigation));
        MapView map = Robolectric.buildActivity(OrderCarActivity.class, shadowOf(activity).getNextStartedActivity())
                .setup().get().findViewById(R.id.bMapView);
        // The map's overlay list is a private field, so it is read by reflection under the name
        // overlays.
        java.lang.reflect.Field field = BaiduMap.class.getDeclaredField("overlays");
        field.setAccessible(true);
        List<?> overlays = (List<?>) field.get(map.getMap());
        waitFor("the route", () -> overlays.size() == 4); // the car, the line, 起点, 终点
        // Indexes 2 and 3 are the start and end markers, in the order given by the comment on the
        // wait above.
        for (Object o : overlays.subList(2, 4)) {
            Point p = map.getMap().getProjection().toScreenLocation(((Marker) o).getPosition());
            // Each point must be at least 12 px from either side and at least 24 px from the top,
            // leaving room for a 24 px marker drawn above its point. It may sit on the bottom
            // edge. On failure, the message gives the title, the point and the map size.
            assertTrue(((Marker) o).getTitle() + " at " + p + " on " + map.getWidth() + "x" + map.getHeight(),
                    p.x >= 12 && p.x <= map.getWidth() - 12 && p.y >= 24 && p.y <= map.getHeight());
        }
    }
}
