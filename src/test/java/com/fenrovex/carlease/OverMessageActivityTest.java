/*
 * One Robolectric test builds the end-of-trip screen from a trip that the backend bills. It checks
 * the fee lines, the cleared reservation state and the map. The bill comes from backend.trip for
 * 75 minutes with 40 of them stopped, and its end latitude is shifted before going into the
 * intent, so the start and end markers fall apart. A reservation time and a BaseService flag are
 * set beforehand, so their clearing when the screen is created can be seen. The markers are read
 * from BaiduMap's private overlays list by reflection.
 */
package com.fenrovex.carlease;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.fenrovex.carlease.activity.OverMessageActivity;
import com.fenrovex.carlease.api.vo.car.OverResponse;
import com.fenrovex.carlease.service.BaseService;
import com.fenrovex.carlease.util.MapUtil;
import com.fenrovex.carlease.util.baidu.BaiduUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** The message at the end of a trip: its bill as the return answered it, and its end on the map. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OverMessageActivityTest {

    @Rule
    public CarleaseBackend backend = new CarleaseBackend();

    @Test
    public void theTripsBillIsShownAndTheReservationCleared() throws Exception {
        backend.loggedIn("13300000001");
        // The car's position as the listing returns it is the reference that both markers are
        // checked against.
        JsonObject car = backend.call("phoneMess/listCarInfo.json", "{\"token\":\"" + BaseService.loginUser.getToken()
                + "\"}").getAsJsonArray("cars").get(0).getAsJsonObject(); // 8600000001 as the home map shows it
        double lat = car.get("lat").getAsDouble(), lng = car.get("lng").getAsDouble();
        // 75 minutes, 40 of them stopped: 35 driving = 10 + 5; 40 stopped = 2 + 1
        OverResponse over = new Gson().fromJson(backend.trip("8600000001", 75, 40), OverResponse.class);
        over.getData().setEndLat(String.valueOf(Double.parseDouble(over.getData().getEndLat()) + 0.01)); // returned 1.1 km north
        Application app = org.robolectric.RuntimeEnvironment.getApplication();
        // A nonempty reservation time, together with the flag set true below, makes the empty
        // string and false asserted afterwards prove that the screen cleared both.
        app.getSharedPreferences("dzc", Context.MODE_PRIVATE).edit().putString("yuYueCarTime", "0930").commit();
        BaseService.isFirstOpenDoor = true;

        OverMessageActivity activity = Robolectric.buildActivity(OverMessageActivity.class,
                new Intent().putExtra(OverMessageActivity.LOAD_DATA_NAME, over.getData())).setup().get();

        // The driving and stopped lines, 15.0 and 3.0, must add up to the 18.0 due and paid.
        assertEquals("15.0元", text(activity, R.id.hc_normal_value));
        assertEquals("3.0元", text(activity, R.id.hc_linting_value));
        assertEquals("18.0元", text(activity, R.id.hc_yingfu_value));
        assertEquals("18.0元", text(activity, R.id.hc_shifu_value));
        assertEquals("-18.0元", text(activity, R.id.hc_yue_value));
        assertEquals("", app.getSharedPreferences("dzc", Context.MODE_PRIVATE).getString("yuYueCarTime", null));
        assertFalse(BaseService.isFirstOpenDoor);
        // the trip's end is drawn whole on the map
        MapView map = activity.findViewById(R.id.bMapView);
        // The end point goes through gpsToBdll09 before projecting, so it is placed in the
        // coordinates the map draws in.
        Point end = map.getMap().getProjection().toScreenLocation(BaiduUtils.gpsToBdll09(new LatLng(
                Double.parseDouble(over.getData().getEndLat()), Double.parseDouble(over.getData().getEndLng()))));
        // The condition end.y - icon >= 0 asks for one icon height of room above the point, so an
        // icon drawn upward from it stays inside the map.
        int icon = BitmapFactory.decodeResource(activity.getResources(), R.mipmap.over).getHeight();
        assertTrue("end at " + end + " on a map " + map.getHeight() + " high", end.y - icon >= 0 && end.y <= map.getHeight());
        // the start marker where the car stood, the end 0.01° north of it (within a few metres)
        java.lang.reflect.Field field = BaiduMap.class.getDeclaredField("overlays");
        field.setAccessible(true);
        List<?> markers = (List<?>) field.get(map.getMap());
        LatLng start = ((Marker) markers.get(0)).getPosition(), stop = ((Marker) markers.get(1)).getPosition();
        assertEquals(0, MapUtil.getDistance(lng, lat, start.longitude, start.latitude), 5);
        // Comparing the end marker with the car's lat + 0.01 also checks that the trip's unshifted
        // end was where the car stood.
        assertEquals(0, MapUtil.getDistance(lng, lat + 0.01, stop.longitude, stop.latitude), 5);
    }

    private static String text(OverMessageActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
