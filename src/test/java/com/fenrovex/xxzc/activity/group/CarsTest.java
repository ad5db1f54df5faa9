package com.fenrovex.xxzc.activity.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrovex.rental.R;
import com.fenrovex.rental.Taps;
import com.fenrovex.xxzc.activity.EditReturnPointActivity;
import com.fenrovex.xxzc.activity.GroupChargeRuleEditActivity;
import com.fenrovex.xxzc.activity.LocateReturnPointOnMapActivity;
import com.fenrovex.xxzc.activity.PackSelectActivityNew;
import com.fenrovex.xxzc.activity.ReturnPointChooseActivity;
import com.fenrovex.xxzc.bean.ReturnPointAdapter;
import com.fenrovex.stub.GroupRoutes;

import com.google.gson.JsonArray;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;
import java.util.Calendar;
import java.util.List;

/**
 * My cars: the list, a group's cars, a car on the map, its charge packages, its share settings
 * and return points, its current renter, and moving it to another group.
 */
public class CarsTest extends GroupTestBase {

    /** In Beijing, near 王府井 once drawn on the map. */
    private String carId;

    @Before
    public void addCar() {
        // The car belongs to the owner and sits at latitude 39.9075, longitude 116.3983.
        carId = routes.addCar(ownerId, "京A12345", "比亚迪", "e5", 39.9075, 116.3983);
    }

    private MyCarsActivity myCars() throws InterruptedException {
        MyCarsActivity screen = fromCentre(R.id.car_manage, MyCarsActivity.class);
        ListView list = screen.findViewById(R.id.lv_cars);
        waitFor(() -> rows(list) > 0);
        return screen;
    }

    /** Taps the part of the first car's row where it shows. */
    private static void tapCar(MyCarsActivity screen, int part) throws InterruptedException {
        ListView list = screen.findViewById(R.id.lv_cars);
        // The list only has children once it has laid them out, so the wait is on the children,
        // not the adapter. The first child is the first car while the list is at the top.
        waitFor(() -> list.getChildCount() > 0);
        Taps.tapAtCentre(list.getChildAt(0).findViewById(part));
    }

    /** The first car's share mode, from my cars; once it shows the car's settings. */
    private ShareModeConfigActivity shareMode() throws InterruptedException {
        MyCarsActivity cars = myCars();
        tapCar(cars, R.id.rl_share_mode_config);
        ShareModeConfigActivity config = next(cars, ShareModeConfigActivity.class);
        TextView count = config.findViewById(R.id.tv_return_point_count);
        // The count gets its "个" suffix only after the car's settings have been loaded, so it
        // serves as the ready signal.
        waitFor(() -> count.getText().toString().endsWith("个"));
        return config;
    }

    /** The first car's return points, from its share mode; once its settings are loaded. */
    private ReturnPointChooseActivity returnPoints() throws InterruptedException {
        ShareModeConfigActivity config = shareMode();
        click(config, R.id.rl_set_return_point);
        return next(config, ReturnPointChooseActivity.class);
    }

    private String returnPoint(String address) throws Exception {
        // Creates a return point for the car as the owner, with fixed coordinates and note. The
        // address is URL-encoded because it is Chinese text. Returns data.id from the response.
        return as(ownerId, "/api/v3/car_group_return_address/car_group_return_create", "car_unique_id=" + carId
                + "&address=" + URLEncoder.encode(address, "UTF-8") + "&return_note=note"
                + "&return_latitude=39.91&return_longitude=116.41")
                .getAsJsonObject("data").get("id").getAsString();
    }

    @Test
    public void listsMyCarsWithTheirModeAndGroup() throws Exception {
        putCarInGroup(carId, createGroup(ownerId, "周末车队", 1, 1));
        // A second car, left out of any group, so the list has one car in each mode.
        routes.addCar(ownerId, "京B67890", "北汽", "EU5", 39.9, 116.4);

        MyCarsActivity screen = myCars();

        ListView list = screen.findViewById(R.id.lv_cars);
        assertEquals(2, rows(list));
        // getView with no recycled view builds the row fresh from the adapter, whether or not it
        // is on screen.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("京A12345", ((TextView) row.findViewById(R.id.tv_plate)).getText().toString());
        assertEquals("共享", ((TextView) row.findViewById(R.id.tv_current_mode)).getText().toString());
        assertEquals("周末车队", ((TextView) row.findViewById(R.id.tv_current_group)).getText().toString());
        assertEquals("18元/小时", ((TextView) row.findViewById(R.id.tv_time_price)).getText().toString());
        assertEquals("3厢5座", ((TextView) row.findViewById(R.id.tv_car_type)).getText().toString());
        View other = list.getAdapter().getView(1, null, list);
        assertEquals("自用", ((TextView) other.findViewById(R.id.tv_current_mode)).getText().toString());
    }

    @Test
    public void aCarAddedSinceTheEmptyListShowsWithoutTheEmptyView() throws Exception {
        // This user has no cars, so the screen starts with its empty view showing.
        String other = login("新车主");
        actAs(other);
        MyCarsActivity screen = fromCentre(R.id.car_manage, MyCarsActivity.class);
        View empty = screen.findViewById(R.id.ll_no_info);
        waitFor(() -> empty.getVisibility() == View.VISIBLE);

        routes.addCar(other, "京C24680", "北汽", "EU5", 39.9, 116.4);
        // The car is added after the screen has shown its empty view. Returning to the screen must
        // load the list again and switch from the empty view to the list.
        comeBackTo(screen);

        ListView list = screen.findViewById(R.id.lv_cars);
        waitFor(() -> rows(list) == 1);
        assertEquals(View.GONE, empty.getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.srl_container).getVisibility());
    }

    @Test
    public void listsTheCarsOfAGroup() throws Exception {
        String groupNum = createGroup(ownerId, "周末车队", 1, 1);
        putCarInGroup(carId, groupNum);
        // The second car is not in the group, so the group's list must hold only the first car.
        routes.addCar(ownerId, "京B67890", "北汽", "EU5", 39.9, 116.4);

        GroupCarsActivity screen = groupRow(myGroups(), com.fenrovex.xxzc.fragments.group.CreatedGroupFragment.class,
                0, R.id.ll_car, GroupCarsActivity.class);

        ListView list = screen.findViewById(R.id.lv_cars);
        waitFor(() -> rows(list) > 0);
        assertEquals(1, rows(list));
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("京A12345", ((TextView) row.findViewById(R.id.tv_plate)).getText().toString());
        assertEquals("18元/小时", ((TextView) row.findViewById(R.id.tv_time_price)).getText().toString());
        assertEquals("3厢5座", ((TextView) row.findViewById(R.id.tv_car_type)).getText().toString());
    }

    @Test
    public void showsTheCarOnTheMap() throws Exception {
        CarLocationActivity screen = carMap();

        TextView address = screen.findViewById(R.id.tv_address);
        waitFor(() -> "北京市东城区王府井大街".equals(address.getText().toString()));
    }

    /** The owner's car on its map, opened from My cars with location allowed. */
    private CarLocationActivity carMap() throws Exception {
        // Location permission is granted on the application before the map screen opens.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
                .grantPermissions("android.permission.ACCESS_FINE_LOCATION");
        MyCarsActivity cars = myCars();
        tapCar(cars, R.id.rl_car_location);
        return next(cars, CarLocationActivity.class);
    }

    /** The car's map offers one action, 用车, and it opens the car's packages. */
    @Test
    public void opensTheCarsPackagesFromItsMap() throws Exception {
        CarLocationActivity screen = carMap();
        java.util.ArrayList<View> packSelect = new java.util.ArrayList<>();
        // No view's text may contain this string anywhere on the screen.
        screen.getWindow().getDecorView().findViewsWithText(packSelect, "选择套餐", View.FIND_VIEWS_WITH_TEXT);
        assertTrue(packSelect.isEmpty());

        Taps.tapAtCentre(screen.findViewById(R.id.bt_user_car));

        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(PackSelectActivityNew.class.getName(), started.getComponent().getClassName());
        assertEquals(carId, started.getStringExtra("carUniqueId"));
    }

    @Test
    public void switchesAChargePackageOff() throws Exception {
        MyCarsActivity cars = myCars();
        tapCar(cars, R.id.rl_charge_standard);
        GroupChargeRuleEditActivity screen = next(cars, GroupChargeRuleEditActivity.class);
        RecyclerView rules = screen.findViewById(R.id.rv_container);
        // Four entries are expected. The wait lasts until the adapter holds all four.
        waitFor(() -> rules.getAdapter().getItemCount() == 4);
        // Scrolling first makes sure a view holder exists for position 2 before its header is
        // tapped.
        rules.scrollToPosition(2);
        waitFor(() -> rules.findViewHolderForAdapterPosition(2) != null);

        Taps.tapAtCentre(rules.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.ll_pack_header));

        waitFor(() -> !routes.packageUsable(carId, "1"));
        assertTrue(routes.packageUsable(carId, "2"));
    }

    @Test
    public void choosesTheCarsReturnPoints() throws Exception {
        returnPoint("北京市东城区王府井大街1号");
        String second = returnPoint("北京市东城区东长安街2号");
        ShareModeConfigActivity config = shareMode();
        TextView count = config.findViewById(R.id.tv_return_point_count);
        // Return points exist, but none is assigned to the car yet.
        assertEquals("0个", count.getText().toString());

        click(config, R.id.rl_set_return_point);
        Intent choose = shadowOf(config).peekNextStartedActivity();
        ReturnPointChooseActivity screen = next(config, ReturnPointChooseActivity.class);
        ListView list = screen.findViewById(R.id.lv_return_points);
        // The list has header views, so the return points are read from the wrapped adapter.
        // There, index 1 is the second point, not counting headers.
        ReturnPointAdapter points = (ReturnPointAdapter) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        waitFor(() -> points.getCount() == 2);
        click(points.getView(1, null, list).findViewById(R.id.tv_set_point));
        click(screen, R.id.bt_save);

        waitFor(screen::isFinishing);
        // Only the chosen point, the second, is assigned to the car.
        assertEquals(List.of(second), routes.carReturnPoints(carId));
        // Hands back the result for the peeked intent, which makes the share settings reload the
        // count.
        shadowOf(config).receiveResult(choose, Activity.RESULT_OK, null);
        waitFor(() -> "1个".equals(count.getText().toString()));
    }

    @Test
    public void addsAReturnPointPickedOnTheMap() throws Exception {
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
                .grantPermissions("android.permission.ACCESS_FINE_LOCATION");
        ReturnPointChooseActivity choose = returnPoints();
        Taps.tapAtCentre(choose.findViewById(R.id.right_view));
        EditReturnPointActivity edit = next(choose, EditReturnPointActivity.class);
        Taps.tapAtCentre(edit.findViewById(R.id.rl_address));
        Intent pick = shadowOf(edit).peekNextStartedActivity();
        LocateReturnPointOnMapActivity map = next(edit, LocateReturnPointOnMapActivity.class);
        TextView address = map.findViewById(R.id.tv_address);
        waitFor(() -> "北京市东城区东长安街".equals(address.getText().toString()));

        click(map, R.id.bt_save);
        // The map's own result intent is passed on to the edit screen, so the picked address
        // arrives just as it would on a phone.
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, shadowOf(map).getResultIntent());
        ((EditText) edit.findViewById(R.id.et_note)).setText("停在B2层");
        click(edit, R.id.bt_confirm);

        waitFor(edit::isFinishing);
        JsonArray points = as(ownerId, "/api/v3/car_group_return_address/car_group_return_list", "car_unique_id=" + carId)
                .getAsJsonArray("data");
        assertEquals(1, points.size());
        assertEquals("北京市东城区东长安街", points.get(0).getAsJsonObject().get("address").getAsString());
        assertEquals("停在B2层", points.get(0).getAsJsonObject().get("return_note").getAsString());
    }

    @Test
    public void choosesTheReturnPointsAfterTheScreenIsRecreated() throws Exception {
        String point = returnPoint("北京市东城区王府井大街1号");
        ShareModeConfigActivity config = shareMode();
        click(config, R.id.rl_set_return_point);
        // Built by hand instead of through next() so the test holds the controller and can call
        // recreate on it.
        ActivityController<ReturnPointChooseActivity> controller = Robolectric.buildActivity(
                ReturnPointChooseActivity.class, shadowOf(config).getNextStartedActivity()).setup();
        try {
            // turning the phone: the screen is built again from its saved state
            controller.recreate();
            // recreate() replaces the activity, so the new instance is taken from the controller
            // again.
            ReturnPointChooseActivity screen = controller.get();
            ListView list = screen.findViewById(R.id.lv_return_points);
            ReturnPointAdapter points = (ReturnPointAdapter) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
            waitFor(() -> points.getCount() == 1);
            click(points.getView(0, null, list).findViewById(R.id.tv_set_point));
            click(screen, R.id.bt_save);

            waitFor(screen::isFinishing);
            assertEquals(List.of(point), routes.carReturnPoints(carId));
        } finally {
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void returnPointsAreNotSavedWithoutAChoice() throws Exception {
        returnPoint("北京市东城区王府井大街1号");
        ReturnPointChooseActivity screen = returnPoints();
        ListView list = screen.findViewById(R.id.lv_return_points);
        // Waits until the single point is listed, so saving happens with points shown but none
        // chosen.
        waitFor(() -> ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount() == 1);

        click(screen, R.id.bt_save);

        assertEquals("请选择还车点", ShadowToast.getTextOfLatestToast());
        // The save is rejected on the screen itself, before any update request is made.
        assertFalse(backend.requests.contains("/api/v3/group/update_car_return_point"));
    }

    /** Picks a time in the picker on screen: years ahead of now on the year wheel, then confirms. */
    private static void pickYearsAhead(int years) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The picker is the content's first child. Its child 1 holds the year wheel first, and its
        // child 0 holds the button row, whose third child is clicked to confirm.
        ViewGroup picker = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        NumberPicker year = (NumberPicker) ((ViewGroup) picker.getChildAt(1)).getChildAt(0);
        int now = Calendar.getInstance().get(Calendar.YEAR);
        if (years > 0) {
            // NumberPicker.setValue does not call the change listener, so the listener is called
            // directly, as if the wheel had moved from now to the new year.
            shadowOf(year).getOnValueChangeListener().onValueChange(year, now, now + years);
        }
        click(((ViewGroup) picker.getChildAt(0)).getChildAt(2));
    }

    @Test
    public void sharePeriodMustLastThreeHours() throws Exception {
        ShareModeConfigActivity screen = shareMode();
        TextView start = screen.findViewById(R.id.tv_start_time);
        assertEquals("", start.getText().toString());

        click(screen, R.id.rl_pick_time);
        // The first dialog moves a year ahead. The second is confirmed without moving, which gives
        // a period the screen refuses with its minimum-length toast.
        pickYearsAhead(1);
        pickYearsAhead(0);
        assertEquals("共享时间最低不能小于3小时哦", ShadowToast.getTextOfLatestToast());
        assertFalse(backend.requests.contains("/api/v3/group/update_car_share_time"));

        click(screen, R.id.rl_pick_time);
        // With the second dialog two years ahead, the period is long enough and the start time is
        // saved, so it shows next year.
        pickYearsAhead(1);
        pickYearsAhead(2);
        waitFor(() -> start.getText().toString().startsWith(
                String.valueOf(Calendar.getInstance().get(Calendar.YEAR) + 1)));
    }

    @Test
    public void closesTheShare() throws Exception {
        // The close button only shows for a car that is shared in a group.
        putCarInGroup(carId, createGroup(ownerId, "周末车队", 1, 1));
        ShareModeConfigActivity screen = shareMode();
        View close = screen.findViewById(R.id.bt_close_share);
        waitFor(() -> close.getVisibility() == View.VISIBLE);

        click(close);

        waitFor(() -> close.getVisibility() == View.GONE);
        assertEquals("self_use", routes.carShareType(carId));
    }

    @Test
    public void movesTheCarToAnotherGroup() throws Exception {
        putCarInGroup(carId, createGroup(ownerId, "周末车队", 1, 1));
        String other = createGroup(ownerId, "公司车队", 1, 1);
        ShareModeConfigActivity config = shareMode();
        TextView group = config.findViewById(R.id.tv_group_name);
        waitFor(() -> "周末车队".equals(group.getText().toString()));

        click(config, R.id.rl_pick_group);
        Intent pick = shadowOf(config).peekNextStartedActivity();
        CarAssociateGroupActivity screen = next(config, CarAssociateGroupActivity.class);
        ListView list = screen.findViewById(R.id.lv_groups);
        waitFor(() -> rows(list) == 2);
        // Position 1 of the two groups is the other group. Picking it moves the car and finishes
        // the screen.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);

        waitFor(screen::isFinishing);
        assertEquals(other, routes.carGroup(carId));
        shadowOf(config).receiveResult(pick, Activity.RESULT_OK, null);
        waitFor(() -> "公司车队".equals(group.getText().toString()));
    }

    @Test
    public void showsTheCurrentRenter() throws Exception {
        String renter = login("张三");
        putCarInGroup(carId, createGroup(ownerId, "周末车队", 1, 1));
        routes.addOrder(carId, renter, 0, GroupRoutes.now() - 1800, false, true);
        MyCarsActivity cars = myCars();
        tapCar(cars, R.id.rl_renter);

        RenterActivity screen = next(cars, RenterActivity.class);

        TextView nickname = screen.findViewById(R.id.tv_nickname);
        waitFor(() -> "张三".equals(nickname.getText().toString()));
        assertEquals("30分钟", ((TextView) screen.findViewById(R.id.tv_time_last)).getText().toString());
        // The button to chat with the renter is shown.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.chat_person).getVisibility());
    }
}
