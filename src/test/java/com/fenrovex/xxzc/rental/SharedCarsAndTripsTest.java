package com.fenrovex.xxzc.rental;

import static com.fenrovex.xxzc.rental.RentalFlowTest.awaitStarted;
import static com.fenrovex.xxzc.rental.RentalFlowTest.payment;
import static com.fenrovex.xxzc.rental.RentalFlowTest.hasMarker;
import static com.fenrovex.xxzc.rental.RentalFlowTest.openHome;
import static com.fenrovex.xxzc.rental.RentalFlowTest.shows;
import static com.fenrovex.xxzc.rental.RentalFlowTest.tap;
import static com.fenrovex.xxzc.rental.RentalFlowTest.tapMap;
import static com.fenrovex.xxzc.rental.RentalFlowTest.texts;
import static com.fenrovex.xxzc.rental.RentalFlowTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.map.MapView;
import com.fenrovex.rental.R;
import com.fenrovex.rental.Taps;
import com.fenrovex.stub.AccountRoutes;
import com.fenrovex.stub.CarCommandServer;
import com.fenrovex.stub.RentalRoutes;
import com.fenrovex.xxzc.activity.ChooseCouponActivity;
import com.fenrovex.xxzc.activity.DrivingActivity;
import com.fenrovex.xxzc.activity.HomeMapSearchActivity;
import com.fenrovex.xxzc.activity.MyOrderActivity;
import com.fenrovex.xxzc.activity.NormalAndGroupCarListActivity;
import com.fenrovex.xxzc.activity.PackSelectActivityNew;
import com.fenrovex.xxzc.activity.PaySuccessActivity;
import com.fenrovex.xxzc.activity.PaymentActivity;
import com.fenrovex.xxzc.activity.RentSuccessAndOpenActivity;
import com.fenrovex.xxzc.activity.ReturnOutletsActivity;
import com.fenrovex.xxzc.activity.TripItemDetailActivity;
import com.fenrovex.xxzc.activity.WebViewNewActivity;
import com.fenrovex.xxzc.activity.home.HomeMapActivity;
import com.fenrovex.xxzc.adapter.NearShareCarAdapter;
import com.fenrovex.xxzc.bean.car.NearShareCarInfo;
import com.fenrovex.xxzc.dialog.GroupUseCarRuleDialog;
import com.fenrovex.xxzc.dialog.RedBagDialog;
import com.fenrovex.xxzc.util.CoordinateConverter;
import com.fenrovex.xxzc.view.TaskDetailItem;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

/**
 * The jobs that rest on the routes of every part answering from one state, on the stand-ins as the
 * start wires them: a shared group car on the home's map, joined from its sheet; the nearby list
 * with outlets and shared cars, and a shared car's packages; the home's floating entry; cancelling
 * before the pick-up; the return check from the car's state; the payment's coupons, the trip's
 * rewards and red packet; my trips and a trip's detail.
 */
@RunWith(RobolectricTestRunner.class)
public class SharedCarsAndTripsTest {

    @Rule
    public final RentalStandIns standIns = new RentalStandIns();


    @Test
    public void aSharedCarOnTheHomeMapIsJoinedFromItsSheet() throws Exception {
        double lat = RentalStandIns.LAT - 0.002, lng = RentalStandIns.LNG - 0.002;
        standIns.shareCar("沪B54321", lat, lng);
        HomeMapActivity home = openHome();
        tapMap(home, lat, lng);
        RecyclerView sheet = home.findViewById(R.id.recyclerView);
        waitFor(() -> sheet.getChildCount() == 1 && sheet.getChildAt(0).findViewById(R.id.tv_group_action) != null
                && sheet.getChildAt(0).findViewById(R.id.tv_group_action).getVisibility() == View.VISIBLE);
        View card = sheet.getChildAt(0);
        assertTrue(texts(card), texts(card).contains("沪B54321"));
        assertTrue(texts(card), texts(card).contains("18.0元/小时"));
        // with the car's sheet open the bar's help icon takes its own tap, and the map's buttons stand below the bar
        RentalFlowTest.assertDials(RentalFlowTest.tapAndAwaitStart(home.findViewById(R.id.iv_help)));
        RentalFlowTest.assertMapButtonsWholeBelowTheBar(home);
        assertEquals(HomeMapSearchActivity.class.getName(),
                RentalFlowTest.tapAndAwaitStart(home.findViewById(R.id.iv_search)).getComponent().getClassName());
        card.findViewById(R.id.tv_group_action).performClick();
        waitFor(() -> "已加入团体".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, standIns.all.groups.memberType(standIns.groupNum, standIns.userId));
    }

    /**
     * A lone shared car's sheet can't be swiped off, and the home still hides it: with 租车 (whose
     * list it covered) and with a tap on the map; back on 共享 the map shows its outlets and cars.
     */
    @Test
    public void aLoneSharedCarsSheetLeavesWithTheRentTabAndATapOnTheMap() throws Exception {
        double lat = RentalStandIns.LAT - 0.002, lng = RentalStandIns.LNG - 0.002;
        standIns.shareCar("沪B54321", lat, lng);
        HomeMapActivity home = openHome();
        BottomSheetBehavior<View> sheet = BottomSheetBehavior.from(home.findViewById(R.id.bottom_sheet_container));
        tapMap(home, lat, lng);
        waitFor(() -> sheet.getState() == BottomSheetBehavior.STATE_COLLAPSED);
        swipeDown(home.findViewById(R.id.drag_layout));
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, sheet.getState());
        Taps.tapAtCentre(home.findViewById(R.id.tab_rent));
        waitFor(() -> home.findViewById(R.id.long_short_container).isShown() && sheet.getState() == BottomSheetBehavior.STATE_HIDDEN);
        // the tabs' scroll to 租车 ends as a drawn frame ends it (none is drawn here): a tap would stop it
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        home.findViewById(R.id.scroll_container).computeScroll();
        Taps.tapAtCentre(home.findViewById(R.id.tab_share));
        MapView map = home.findViewById(R.id.map_view);
        waitFor(() -> hasMarker(map, "parkinfo") && hasMarker(map, "groupCar"));
        // opened again, it still can't be swiped off, and a tap on the map above it hides it
        tapMap(home, lat, lng);
        waitFor(() -> sheet.getState() == BottomSheetBehavior.STATE_COLLAPSED);
        swipeDown(home.findViewById(R.id.drag_layout));
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, sheet.getState());
        android.graphics.Rect above = RentalFlowTest.windowRect(map);
        touch(map, MotionEvent.ACTION_DOWN, above.centerX(), above.top + 8, 0);
        touch(map, MotionEvent.ACTION_UP, above.centerX(), above.top + 8, 50);
        waitFor(() -> sheet.getState() == BottomSheetBehavior.STATE_HIDDEN);
    }

    /** A touch on the view's window at (x, y), ms after the gesture's start. */
    private static void touch(View view, int action, float x, float y, long ms) {
        long start = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(start, start + ms, action, x, y, 0));
    }

    /** A person's swipe from the view's centre down past the window's bottom. */
    private static void swipeDown(View view) throws InterruptedException {
        android.graphics.Rect from = RentalFlowTest.windowRect(view);
        touch(view, MotionEvent.ACTION_DOWN, from.centerX(), from.centerY(), 0);
        for (int step = 1; step <= 10; step++) {
            touch(view, MotionEvent.ACTION_MOVE, from.centerX(), from.centerY() + step * 40, step * 10);
        }
        touch(view, MotionEvent.ACTION_UP, from.centerX(), from.centerY() + 400, 110);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the sheet settles
    }

    /** The texts of the list's row at position, scrolled into view. */
    private static String row(RecyclerView list, int position) throws InterruptedException {
        list.scrollToPosition(position);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return texts(list.findViewHolderForAdapterPosition(position).itemView);
    }

    @Test
    public void theNearbyListHoldsOutletsAndSharedCarsWithTheirPackages() throws Exception {
        String carId = standIns.shareCar("沪B54321", RentalStandIns.LAT - 0.002, RentalStandIns.LNG - 0.002);
        standIns.all.backend.post("/api/v3/group/group_apply", "group_num=" + standIns.groupNum + "&user_id="
                + standIns.userId + "&token=" + standIns.all.backend.tokenOf("13800000001"));
        RecyclerView cars = nearbyList();
        assertTrue(row(cars, 0).contains("人民广场网点"));
        assertTrue(row(cars, 1).contains("沪A12345"));
        assertTrue(row(cars, 2).contains("周末车队"));
        String shared = row(cars, 3);
        assertTrue(shared, shared.contains("沪B54321") && shared.contains("18.0元/小时"));
        // the member's shared car: its rules (with the fine past the time), then its packages
        Taps.tapAtCentre(cars.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.ll_main));
        GroupUseCarRuleDialog rules = (GroupUseCarRuleDialog) ShadowDialog.getLatestDialog();
        assertTrue(texts(rules.getWindow().getDecorView()).contains("30"));
        // no 确定 in it: the title heads it, 取消 and 同意 stand apart at its foot
        assertFalse(rules.findViewById(R.id.bt_confirm).isShown());
        assertHeadAndFoot(rules, rules.findViewById(R.id.ll_two_button));
        int gap = Math.round(8 * rules.getContext().getResources().getDisplayMetrics().density);
        assertTrue(rules.findViewById(R.id.tv_cancel).getRight() + gap <= rules.findViewById(R.id.tv_accept).getLeft());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        Taps.tapAtCentre(rules.findViewById(R.id.tv_accept));
        Intent started = awaitStarted(PackSelectActivityNew.class);
        assertEquals(carId, started.getStringExtra("carUniqueId"));
        PackSelectActivityNew packs = Robolectric.buildActivity(PackSelectActivityNew.class, started).setup().get();
        waitFor(() -> shows(packs, R.id.tv_car_plate, "沪B54321"));
        ListView rows = packs.findViewById(R.id.lv_packs);
        android.widget.Adapter packages = ((android.widget.HeaderViewListAdapter) rows.getAdapter()).getWrappedAdapter();
        assertEquals(2, packages.getCount());
        String night = texts(packages.getView(1, null, rows));
        assertTrue(night, night.contains("夜租套餐") && night.contains("20:00") && night.contains("59"));
    }

    /** An owner with no car in the answer takes no row: the cars after it show, each in its own row. */
    @Test
    public void theSharedCarsSheetShowsEveryCarPastAnOwnerWithoutCars() throws Exception {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(screen);
        list.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(screen));
        screen.setContentView(list);
        NearShareCarAdapter adapter = new NearShareCarAdapter(screen);
        list.setAdapter(adapter);
        adapter.setCars(java.util.Arrays.asList(owner(), owner("沪B11111"), owner("沪B22222")));
        assertTrue(row(list, 0).contains("沪B11111"));
        assertTrue(row(list, 1).contains("沪B22222"));
    }

    /** A nearby owner with a car for each plate. */
    private static NearShareCarInfo owner(String... plates) {
        NearShareCarInfo owner = new NearShareCarInfo();
        owner.distance = "120";
        owner.car_list = new java.util.ArrayList<>();
        for (String plate : plates) {
            NearShareCarInfo.CarListBean car = new NearShareCarInfo.CarListBean();
            car.license_plate = plate;
            owner.car_list.add(car);
        }
        return owner;
    }

    /** The group rules card: its title above every row, foot below them. */
    private static void assertHeadAndFoot(Dialog rules, View foot) {
        View title = rules.findViewById(R.id.tv_title);
        android.view.ViewGroup card = (android.view.ViewGroup) title.getParent();
        for (int i = 0; i < card.getChildCount(); i++) {
            View row = card.getChildAt(i);
            if (row.isShown() && row != foot) assertTrue(title.getTop() <= row.getTop() && row.getBottom() <= foot.getTop());
        }
    }

    /** The nearby car list: the outlet with car-1 and the group car, a header and a row each. */
    private RecyclerView nearbyList() throws InterruptedException {
        return RentalFlowTest.nearbyList(4);
    }

    /** The row's two texts, side by side, with a gap between them. */
    private static void assertApart(View row, int left, int right) {
        assertTrue(row.findViewById(left).getRight() < row.findViewById(right).getLeft());
    }

    private static void assertShown(View row, int id, String text) {
        TextView view = row.findViewById(id);
        assertTrue(view + " " + view.getText(), view.isShown() && view.getHeight() > 0 && view.getText().toString().contains(text));
    }

    /** A drag up at the list's end brings its next page, one down at its top what changed meanwhile. */
    @Test
    public void theNearbyListPagesAndRefreshesWithAFingersDrag() throws Exception {
        standIns.routes.cars.get("car-1").rented = true; // nothing near: a pull-down on the empty list says so
        RecyclerView cars = RentalFlowTest.nearbyList(0);
        View pull = (View) cars.getParent(), none = cars.getRootView().findViewById(R.id.ll_no_car_nearby);
        waitFor(() -> "没有更多数据了".equals(ShadowToast.getTextOfLatestToast())); // the first load is in: one pull, one answer
        Taps.dragFromCentre(pull, 300);
        waitFor(none::isShown);
        for (int i = 3; i <= 14; i++) { // 12 outlets open, every other car a red-packet one (its icon shown): 10 on the first page
            standIns.routes.addOutlet("p" + i, "网点" + i, "上海市", RentalStandIns.LAT + i * 0.001, RentalStandIns.LNG);
            standIns.routes.addCar("car-" + i, "沪A100" + i, "p" + i, 10).redPacket = i % 2 == 1;
        }
        // a drag up brings their first page, and 附近暂无车辆 no longer lies over its first row
        Taps.dragFromCentre(pull, -300);
        waitFor(() -> cars.getAdapter().getItemCount() == 20);
        assertFalse(none.isShown());
        waitFor(() -> ((ImageView) cars.getChildAt(1).findViewById(R.id.iv_rent_type)).getDrawable() != null);
        int icon = Math.round(24 * cars.getResources().getDisplayMetrics().density);
        waitFor(() -> { // rows rebound as the list scrolls keep the icon's size (Glide sized it to the screen)
            Taps.dragFromCentre(cars, -300);
            for (int i = 0; i < cars.getChildCount(); i++) {
                View rent = cars.getChildAt(i).findViewById(R.id.iv_rent_type);
                if (rent != null && rent.isShown()) assertEquals(icon + "x" + icon, rent.getWidth() + "x" + rent.getHeight());
            }
            return cars.getAdapter().getItemCount() == 24;
        });
        standIns.routes.cars.get("car-1").rented = false;
        standIns.routes.addCar("car-15", "沪A10015", "p1", 10);
        waitFor(() -> { Taps.dragFromCentre(cars, 300); return cars.getAdapter().getItemCount() == 21; });
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w320dp-h470dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the texts measured as on a phone
    public void aGroupCarInTheNearbyListIsJoinedAndShowsItsRulesAndReturnPoints() throws Exception {
        RentalRoutes.Car shared = standIns.routes.cars.get(standIns.shareCar("沪B54321", RentalStandIns.LAT - 0.002, RentalStandIns.LNG - 0.002));
        shared.brand = "五菱"; // a long model
        shared.model = "宏光MINIEV马卡龙";
        RecyclerView cars = nearbyList();
        row(cars, 3);
        View car = cars.findViewHolderForAdapterPosition(3).itemView;
        // the group car's owner, group and share end above it, the join button below it
        assertShown(car, R.id.car_owner, "车主：老王");
        assertShown(car, R.id.tv_group_name, "团体：周末车队");
        assertApart(car, R.id.car_owner, R.id.tv_group_name);
        assertApart(car, R.id.tv_car_model, R.id.tv_car_type);
        assertApart(car, R.id.tv_time_price, R.id.tv_ele_price);
        assertApart(car, R.id.tv_battery_value, R.id.tv_mileage);
        assertApart(car, R.id.tv_group_msg, R.id.tv_group_action);
        assertShown(car, R.id.tv_share_end_time, "共享结束时间：");
        assertShown(car, R.id.tv_group_action, "加入车群");
        Taps.tapAtCentre(car.findViewById(R.id.tv_group_action));
        waitFor(() -> standIns.all.groups.memberType(standIns.groupNum, standIns.userId) == 1);
        // as a member: the group's rules above the car, its return points below it
        RecyclerView joined = nearbyList();
        row(joined, 3);
        View member = joined.findViewHolderForAdapterPosition(3).itemView;
        Taps.tapAtCentre(member.findViewById(R.id.car_owner));
        Dialog rules = ShadowDialog.getLatestDialog();
        assertTrue(rules instanceof GroupUseCarRuleDialog && rules.isShowing());
        RentalFlowTest.assertPlainDialogBelowTheBar(joined.getRootView().findViewById(R.id.action_bar), rules);
        assertTrue(texts(rules.getWindow().getDecorView()).contains("周末车队"));
        assertHeadAndFoot(rules, rules.findViewById(R.id.bt_confirm));
        Taps.tapAtCentre(rules.findViewById(R.id.bt_confirm));
        assertFalse(rules.isShowing());
        assertShown(member, R.id.return_number, "个");
        assertApart(member, R.id.tv_car_type, R.id.tv_use_status);
        // beside the long model its 空闲 badge reads whole: one line, as wide as its text
        TextView badge = member.findViewById(R.id.tv_use_status);
        assertEquals(1, badge.getLineCount());
        assertTrue(badge.getWidth() >= badge.getPaint().measureText("空闲") + badge.getTotalPaddingLeft() + badge.getTotalPaddingRight());
        assertApart(member, R.id.tv_group_msg, R.id.return_number);
        Taps.tapAtCentre(member.findViewById(R.id.return_number));
        awaitStarted(ReturnOutletsActivity.class);
    }

    @Test
    public void theEnterpriseTabListsAnOutletsEnterpriseCarWithItsBookings() throws Exception {
        com.fenrovex.stub.EnterpriseTaskChargingRentRoutes enterprise = standIns.all.enterprise;
        enterprise.addEnterprise("E100", "星河科技", "李经理");
        enterprise.addEnterpriseOutlet("E1", "星河园区网点", "星河园区", RentalStandIns.LAT + 0.001, RentalStandIns.LNG + 0.001);
        enterprise.addEnterpriseCar("C1", "沪C11111", "E1", "15");
        String auth = "&user_id=" + standIns.userId + "&token=" + standIns.all.backend.tokenOf("13800000001");
        standIns.all.backend.post("/api/v3/user_enterprise/enterprise_auth_apply", "enterprise_number=E100" + auth);
        enterprise.approveEnterprise(standIns.userId);
        standIns.all.backend.post("/api/v3/rent_car_order/create_enterprise_order", "car_unique_id=C1&enterprise_use_car_type=1"
                + "&use_time_start=1900000000&use_time_end=1900007200&apply_desc=visit" + auth);
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        NormalAndGroupCarListActivity.launch(home, com.fenrovex.xxzc.view.HomeTitleBar.TAB_ENTERPRISE);
        Activity list = Robolectric.buildActivity(NormalAndGroupCarListActivity.class,
                awaitStarted(NormalAndGroupCarListActivity.class)).setup().get();
        RecyclerView cars = list.findViewById(R.id.rv_car_list);
        waitFor(() -> cars.getAdapter() != null && cars.getAdapter().getItemCount() == 2);
        String car = row(cars, 1);
        assertTrue(car, car.contains("沪C11111") && car.contains("此车已有1个预约"));
    }

    @Test
    public void theHomeShowsTheFloatingEntry() throws Exception {
        standIns.routes.setFloatingEntry("", "https://activity.invalid/weekend");
        HomeMapActivity home = openHome();
        waitFor(() -> home.findViewById(R.id.float_icon).getVisibility() == View.VISIBLE);
    }

    /**
     * With a two-car sheet on a small screen, the floating entry and the search each take their own
     * tap; opened all the way, the sheet hides them (they would show through its drag bar); the 租车
     * list covers the map's buttons and takes the taps where they stand.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the title bar's text measured as on a phone: the map above the sheet as tall
    public void theMapsButtonsShowOnlyWhereTheyTakeTheirOwnTaps() throws Exception {
        standIns.routes.setFloatingEntry("", "https://activity.invalid/weekend");
        double lat = RentalStandIns.LAT - 0.002, lng = RentalStandIns.LNG - 0.002;
        standIns.shareCar("沪B54321", lat, lng);
        standIns.shareCar("沪B54322", lat + 0.0002, lng);
        HomeMapActivity home = openHome();
        waitFor(() -> home.findViewById(R.id.float_icon).getVisibility() == View.VISIBLE);
        tapMap(home, lat, lng);
        BottomSheetBehavior<View> sheet = BottomSheetBehavior.from(home.findViewById(R.id.bottom_sheet_container));
        waitFor(() -> ((RecyclerView) home.findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 2
                && sheet.getState() == BottomSheetBehavior.STATE_COLLAPSED);
        assertEquals(WebViewNewActivity.class.getName(),
                RentalFlowTest.tapAndAwaitStart(home.findViewById(R.id.float_icon)).getComponent().getClassName());
        assertEquals(HomeMapSearchActivity.class.getName(),
                RentalFlowTest.tapAndAwaitStart(home.findViewById(R.id.iv_search)).getComponent().getClassName());
        Taps.tapAtCentre(home.findViewById(R.id.panel_state));
        waitFor(() -> sheet.getState() == BottomSheetBehavior.STATE_EXPANDED);
        for (int id : new int[]{R.id.float_icon, R.id.iv_search}) {
            assertEquals(0, ((ImageView) home.findViewById(id)).getImageAlpha());
        }
        Taps.tapAtCentre(home.findViewById(R.id.tab_rent));
        waitFor(() -> home.findViewById(R.id.long_short_container).isShown() && sheet.getState() == BottomSheetBehavior.STATE_HIDDEN);
        for (int id : new int[]{R.id.float_icon, R.id.iv_search, R.id.car_list}) {
            RentalFlowTest.assertNothingStartsOnTap(home.findViewById(id));
        }
    }

    @Test
    public void cancellingBeforeThePickUpFreesTheCar() throws Exception {
        RentalRoutes.Order order = standIns.rent("car-1");
        order.createTime -= 600; // booked ten minutes ago
        // its row in My trips costs nothing before the pick-up, as a cancel does
        ListView booked = Robolectric.buildActivity(MyOrderActivity.class).setup().get().findViewById(R.id.lv_strokes);
        waitFor(() -> booked.getChildCount() > booked.getHeaderViewsCount());
        assertEquals("0.00元", ((TaskDetailItem) booked.getChildAt(booked.getHeaderViewsCount()).findViewById(R.id.tv_amount)).getTaskDesc());
        RentSuccessAndOpenActivity open = Robolectric.buildActivity(RentSuccessAndOpenActivity.class).setup().get();
        waitFor(() -> shows(open, R.id.tv_car_license, "沪A12345"));
        tap(open, R.id.tv_cancel_order);
        waitFor(() -> order.cancelled && open.isFinishing());
        assertFalse(standIns.routes.cars.get("car-1").rented);
        // in My trips, its detail tells of no return and costs what its row says
        MyOrderActivity trips = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        ListView list = trips.findViewById(R.id.lv_strokes);
        waitFor(() -> list.getChildCount() > list.getHeaderViewsCount());
        View row = list.getChildAt(list.getHeaderViewsCount());
        String cost = ((TaskDetailItem) row.findViewById(R.id.tv_amount)).getTaskDesc();
        Taps.tapAtCentre(row);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the list takes the tap after its pressed state
        Activity trip = Robolectric.buildActivity(TripItemDetailActivity.class, awaitStarted(TripItemDetailActivity.class)).setup().get();
        waitFor(() -> texts(trip.getWindow().getDecorView()).contains("已取消"));
        assertFalse(shownRows(trip).toString(), shownRows(trip).containsKey("还车时间"));
        assertEquals(cost, ((TextView) trip.findViewById(R.id.tv_order_amount)).getText() + "元");
    }

    @Test
    public void theReturnCheckReadsTheCarsDoors() throws Exception {
        RentalRoutes.Order order = standIns.rent("car-1");
        standIns.routes.pickUp(order.orderSn);
        CarCommandServer.Car car = standIns.cars.car("car-1");
        car.doorOpen = true;
        DrivingActivity driving = Robolectric.buildActivity(DrivingActivity.class,
                new Intent().putExtra("orderSn", order.orderSn)).setup().get();
        waitFor(() -> driving.orderDetail != null);
        Taps.tapAtCentre(driving.findViewById(R.id.return_car));
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("请先完成以上操作"));
        assertEquals("0", order.status);
        // each row says what it checks, and the refused return can be left
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("车门已关闭"));
        Taps.tapAtCentre(ShadowDialog.getLatestDialog().findViewById(R.id.bt_back));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w320dp-h470dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the check box's image decoded as on a phone
    public void thePaymentOffersTheRedeemedCouponsThatFitTheTrip() throws Exception {
        String auth = "&user_id=" + standIns.userId + "&token=" + standIns.all.backend.tokenOf("13800000001");
        long given = System.currentTimeMillis() / 1000;
        com.google.gson.JsonObject coupon = standIns.all.backend.post("/api/v3/redeem_code/redeem", "redeem_code=WEEKEND10"
                + auth).getAsJsonObject("data").getAsJsonObject("coupon_data");
        // valid for its days from when it is given, whatever the date
        assertTrue(coupon.get("valid_time_end").getAsLong() >= given + AccountRoutes.COUPON_DAYS * 24 * 3600L);
        standIns.all.backend.post("/api/v3/redeem_code/redeem", "redeem_code=WELCOME20" + auth);
        standIns.all.backend.post("/api/v3/coupon_category/xiang_money_exchange_coupon", "coupon_id=X5" + auth); // for 50 points
        PaymentActivity pay = payment(standIns, standIns.rent("car-1"));
        waitFor(() -> shows(pay, R.id.tv_coupons_count, "3"));
        Taps.tapAtCentre(pay.findViewById(R.id.ll_payment_pay_personal));
        assertTrue(ShadowDialog.getLatestDialog().isShowing()); // use the coupon?
        Taps.tapAtCentre(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_tv_pos));
        Activity choice = Robolectric.buildActivity(ChooseCouponActivity.class, awaitStarted(ChooseCouponActivity.class)).setup().get();
        ListView list = choice.findViewById(R.id.lv_coupons);
        waitFor(() -> list.getCount() == 4); // 不使用优惠券 and the three coupons
        // each coupon's row scrolled to the list's top (as far as it goes) once its check box's image is in and
        // laid out (the last row's comes at once, loaded before): rows of one height, each whole in the list, with
        // the check box at a check box's size
        int box = Math.round(24 * choice.getResources().getDisplayMetrics().density), height = 0;
        for (int at = 1; at <= 3; at++) {
            final int row = at;
            list.setSelection(row);
            waitFor(() -> !list.getRootView().isLayoutRequested() && list.getFirstVisiblePosition() <= row
                    && row <= list.getLastVisiblePosition() && ((ImageView) list.getChildAt(row - list.getFirstVisiblePosition())
                            .findViewById(R.id.iv_check)).getDrawable() != null);
            View shown = list.getChildAt(row - list.getFirstVisiblePosition()), check = shown.findViewById(R.id.iv_check);
            height = row == 1 ? shown.getHeight() : height;
            assertEquals(height, shown.getHeight());
            assertTrue(height + " in " + list.getHeight(), height <= list.getHeight());
            assertEquals(box, check.getWidth());
            assertEquals(box, check.getHeight());
        }
    }

    @Test
    public void theOwnerDrivesTheOwnSharedCarFree() throws Exception {
        String carId = standIns.shareCar("沪B54321", RentalStandIns.LAT - 0.002, RentalStandIns.LNG - 0.002);
        standIns.all.backend.post("/api/v3/group/group_apply", "group_num=" + standIns.groupNum + "&user_id="
                + standIns.userId + "&token=" + standIns.all.backend.tokenOf("13800000001"));
        standIns.routes.cars.get(carId).ownerId = standIns.userId; // the user's own car, shared in the group
        RentalRoutes.Order order = standIns.rent(carId, "night");
        PaymentActivity pay = payment(standIns, order);
        waitFor(() -> shows(pay, R.id.tv_personal_no_charge_desc, "（车主不扣费）"));
        Taps.tapAtCentre(pay.findViewById(R.id.ll_payment_pay_personal)); // with nothing in the balance
        awaitStarted(PaySuccessActivity.class);
        assertTrue(order.paid);
    }

    @Test
    public void aSharedCarIsReturnedAtItsOwnersReturnPoint() throws Exception {
        String carId = standIns.shareCar("沪B54321", RentalStandIns.LAT - 0.002, RentalStandIns.LNG - 0.002);
        standIns.all.backend.post("/api/v3/group/group_apply", "group_num=" + standIns.groupNum + "&user_id="
                + standIns.userId + "&token=" + standIns.all.backend.tokenOf("13800000001"));
        // the owner's return point for the car, as the owner's map gives it (BD-09)
        double lat = RentalStandIns.LAT + 0.003, lng = RentalStandIns.LNG + 0.003;
        double[] bd = CoordinateConverter.wgs84ToBd09(lng, lat);
        String owner = "&user_id=" + standIns.routes.cars.get(carId).ownerId + "&token=" + standIns.all.backend.tokenOf("13900000001");
        String point = standIns.all.backend.post("/api/v3/car_group_return_address/car_group_return_create", "car_unique_id="
                + carId + "&address=x&return_note=" + java.net.URLEncoder.encode("小区东门", "UTF-8")
                + "&return_latitude=" + bd[1] + "&return_longitude=" + bd[0] + owner).getAsJsonObject("data").get("id").getAsString();
        standIns.all.backend.post("/api/v3/group/update_car_return_point", "car_unique_id=" + carId + "&address_id_arr[]=" + point + owner);

        RentalRoutes.Order order = standIns.rent(carId, "night");
        standIns.routes.pickUp(order.orderSn);
        DrivingActivity driving = Robolectric.buildActivity(DrivingActivity.class,
                new Intent().putExtra("orderSn", order.orderSn)).setup().get();
        waitFor(() -> shows(driving, R.id.tv_return_point_count, "1"));
        Taps.tapAtCentre(driving.findViewById(R.id.ll_return_outlets));
        Activity points = Robolectric.buildActivity(ReturnOutletsActivity.class,
                awaitStarted(ReturnOutletsActivity.class)).setup().get();
        MapView map = points.findViewById(R.id.mapview);
        waitFor(() -> hasMarker(map, "markerInfo"));
        tapMap(map, lat, lng);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("小区东门", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_outlet_name)).getText().toString());

        // driven there, the car is returned
        standIns.cars.car(carId).latitude = lat;
        standIns.cars.car(carId).longitude = lng;
        Taps.tapAtCentre(driving.findViewById(R.id.return_car));
        awaitStarted(PaymentActivity.class);
        assertEquals("1", order.status);
        assertEquals(lat, standIns.routes.cars.get(carId).lat, 1e-4); // it stands at the point now
    }

    @Test
    public void aRedPacketCarsTripOffersItsRedPacketAndIsInMyTrips() throws Exception {
        standIns.routes.cars.get("car-1").redPacket = true;
        standIns.all.backend.post("/api/v3/user/update_nickname", "nickname=" + java.net.URLEncoder.encode("小李", "UTF-8")
                + "&user_id=" + standIns.userId + "&token=" + standIns.all.backend.tokenOf("13800000001"));
        RentalRoutes.Order order = standIns.rent("car-1");
        standIns.routes.setBalance(standIns.userId, 20);
        // driven to the other outlet, where it is returned
        standIns.cars.car("car-1").latitude = RentalStandIns.LAT + 0.003;
        standIns.cars.car("car-1").longitude = RentalStandIns.LNG + 0.003;
        Taps.tapAtCentre(payment(standIns, order).findViewById(R.id.ll_payment_pay_personal));
        PaySuccessActivity done = Robolectric.buildActivity(PaySuccessActivity.class,
                awaitStarted(PaySuccessActivity.class)).setup().get();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof RedBagDialog);
        // the rewards: 5 points for 5 yuan, a red packet of 1 yuan
        String rewards = texts(done.findViewById(R.id.ll_rewards));
        assertTrue(rewards, rewards.contains("5") && rewards.contains("1.00"));
        ShadowDialog.getLatestDialog().findViewById(R.id.share_red_bag).performClick();
        waitFor(() -> done.getSupportFragmentManager().findFragmentByTag("bottom_share_dialog") != null
                && ((androidx.fragment.app.DialogFragment) done.getSupportFragmentManager()
                        .findFragmentByTag("bottom_share_dialog")).getDialog() != null);
        androidx.fragment.app.DialogFragment share = (androidx.fragment.app.DialogFragment)
                done.getSupportFragmentManager().findFragmentByTag("bottom_share_dialog");
        share.getDialog().findViewById(R.id.wechat).performClick();
        waitFor(() -> standIns.routes.requests.contains("/api/v3/share_red_packet/get_share_info"));

        MyOrderActivity trips = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        ListView list = trips.findViewById(R.id.lv_strokes);
        waitFor(() -> list.getAdapter() != null
                && ((android.widget.HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount() == 1);
        Taps.tapAtCentre(list.getChildAt(list.getHeaderViewsCount()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the list takes the tap after its pressed state
        Intent detail = awaitStarted(TripItemDetailActivity.class);
        assertEquals(order.orderSn, detail.getStringExtra("order_sn"));
        Activity trip = Robolectric.buildActivity(TripItemDetailActivity.class, detail).setup().get();
        waitFor(() -> texts(trip.getWindow().getDecorView()).contains("已完成"));
        // picked up at one outlet, returned at the other, by its renter; each row shown holds a value
        Map<String, String> rows = shownRows(trip);
        assertEquals("上海市人民广场网点", rows.get("取车网点"));
        assertEquals("南京路网点", rows.get("还车网点"));
        assertEquals("小李", rows.get("租车人"));
        assertEquals("13800000001", rows.get("联系电话"));
        assertFalse(rows.toString(), rows.containsValue(""));
    }

    /** The rows a trip's 行程详情 shows: each one's title and value. */
    public static Map<String, String> shownRows(Activity trip) {
        android.view.ViewGroup all = (android.view.ViewGroup) trip.findViewById(R.id.tv_item_order_sn).getParent();
        Map<String, String> rows = new java.util.LinkedHashMap<>();
        for (int i = 0; i < all.getChildCount(); i++) {
            if (all.getChildAt(i) instanceof TaskDetailItem && all.getChildAt(i).isShown()) {
                TaskDetailItem row = (TaskDetailItem) all.getChildAt(i);
                rows.put(((TextView) row.findViewById(R.id.title)).getText().toString(), row.getTaskDesc());
            }
        }
        return rows;
    }
}
