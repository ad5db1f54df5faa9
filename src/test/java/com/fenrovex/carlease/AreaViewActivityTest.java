/*
 * Robolectric tests for a parking area. The first area from the backend opens the area screen,
 * which must show its title and address. The home fragment first lists all three cars, is then
 * asked for the cars within the area's circular radius, and must end with exactly two. The JUnit
 * rule supplies the local backend and resets the session statics before each test, so both a
 * logged-in member and the visitor flag start from a clean state.
 */
package com.fenrovex.carlease;

import static com.fenrovex.carlease.CarleaseBackend.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.fenrovex.carlease.activity.AreaViewActivity;
import com.fenrovex.carlease.activity.MainActivity;
import com.fenrovex.carlease.api.vo.mess.ListAreaInfoItem;
import com.fenrovex.carlease.api.vo.mess.ListAreaInfoResponse;
import com.fenrovex.carlease.api.vo.mess.ListCarInfoItem;
import com.fenrovex.carlease.fragment.HomeFragment;
import com.fenrovex.carlease.service.BaseService;
import com.fenrovex.carlease.service.Constant;
import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** A parking area: its screen shows it, and the home list asked for the area holds only its cars. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AreaViewActivityTest {

    @Rule
    public CarleaseBackend backend = new CarleaseBackend();

    /**
     * Fetches the area list straight from the backend with an empty query and parses it with Gson,
     * so the screen gets the backend's own area data rather than a hand-built item.
     */
    private ListAreaInfoItem area(int index) {
        return new Gson().fromJson(backend.call("phoneMess/listAreaInfo.json", "{}"), ListAreaInfoResponse.class)
                .getRows().get(index);
    }

    @Test
    public void anAreaIsShownAndTheListHoldsItsCars() {
        backend.loggedIn("13500000001");
        ListAreaInfoItem area = area(0);
        AreaViewActivity screen = Robolectric.buildActivity(AreaViewActivity.class,
                new Intent().putExtra(AreaViewActivity.LOAD_DATA_NAME, area)).setup().get();
        assertEquals("东区停车场", ((TextView) screen.findViewById(R.id.areaTitle)).getText().toString());
        assertEquals("东区停车场入口", ((TextView) screen.findViewById(R.id.areaAddress)).getText().toString());

        HomeFragment home = listTheAreasCars(area);
        List<String> carNos = new ArrayList<>();
        for (ListCarInfoItem car : home.listCarInfoItemList) {
            carNos.add(car.getCarNo());
        }
        // Order matters here: assertEquals on lists compares element by element.
        assertEquals(List.of("京A10001", "京A10002"), carNos);
    }

    /** a visitor (跳过 on the start's choice): the list asked for the area holds only its cars too */
    @Test
    public void aVisitorsListForAnAreaHoldsItsCars() {
        // The flag is set directly instead of logging in, so this run has no login user. The
        // helper's two waits are the whole check.
        BaseService.isYouKe = true;
        ListAreaInfoItem area = area(0);
        listTheAreasCars(area);
    }

    /** The home's car list, all cars first, then asked for the area's: it holds the area's two. */
    private HomeFragment listTheAreasCars(ListAreaInfoItem area) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = main.findViewById(R.id.listViewCar);
        // Waiting for the full list of three first means that the later count of two can only come
        // from the answer to the area query.
        waitFor("the car list", () -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
        // The fragment is looked up through the platform fragment manager in the main frame
        // layout, so HomeFragment has to be registered there as an android.app.Fragment.
        HomeFragment home = (HomeFragment) main.getFragmentManager().findFragmentById(R.id.main_frameLayout);
        // Runs the fragment's own loading with the area's centre and the app's fixed circular
        // radius, which replaces the full list.
        home.iniData(area.getAreaLatLng().toLatLng(), Constant.AREA_CIRCULAR_RADIUS);

        waitFor("the area's cars", () -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        return home;
    }
}
