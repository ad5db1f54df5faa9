package com.fenrovex.xxzc.rental;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.fenrovex.rental.R;
import com.fenrovex.rental.Taps;
import com.fenrovex.stub.CarCommandServer;
import com.fenrovex.stub.RentalRoutes;
import com.fenrovex.xxzc.activity.BalanceRechargeOptionsActivity;
import com.fenrovex.xxzc.activity.CityListActivity;
import com.fenrovex.xxzc.activity.DrivingActivity;
import com.fenrovex.xxzc.activity.EnterpriseReservationOrderActivity;
import com.fenrovex.xxzc.activity.HomeMapSearchActivity;
import com.fenrovex.xxzc.activity.NormalAndGroupCarListActivity;
import com.fenrovex.xxzc.activity.PackSelectActivityNew;
import com.fenrovex.xxzc.activity.ParkingCostResultActivity;
import com.fenrovex.xxzc.activity.PaySuccessActivity;
import com.fenrovex.xxzc.activity.PaymentActivity;
import com.fenrovex.xxzc.activity.RentSuccessAndOpenActivity;
import com.fenrovex.xxzc.activity.ReturnOutletsActivity;
import com.fenrovex.xxzc.activity.SubmitParkingCostActivity;
import com.fenrovex.xxzc.activity.UploadRentAfterPicture;
import com.fenrovex.xxzc.activity.WebViewNewActivity;
import com.fenrovex.xxzc.activity.home.HomeMapActivity;
import com.fenrovex.xxzc.util.CoordinateConverter;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

/**
 * The rental jobs from the home, against the stand-ins: the outlets and an outlet's cars, the
 * reminder for an empty outlet, reserving from the outlet sheet, navigation, the nearby car list,
 * a place search, choosing a city, picking a package and renting, the pick-up unlock, the driving buttons, the
 * return outlets, the return, the payment (and too little balance), rating the paid trip, the trip
 * summary, the car condition report, the parking fee claim, resuming the trip from the home's
 * notice, the home's pop-ups and customer service.
 */
@RunWith(RobolectricTestRunner.class)
public class RentalFlowTest {

    @Rule
    public final RentalStandIns standIns = new RentalStandIns();

    /** Windows back at the host's full-screen size (a test that asks for a phone's sizes sets it). */
    @After
    public void windowsAtFullSize() {
        System.clearProperty(WINDOW_SIZES);
    }

    /** With it set, the host gives a window the size it asks for, placed by its gravity, as a phone's window manager does. */
    static final String WINDOW_SIZES = "robolectric.windowManager.useRequestedSize";

    /** A pause, for a check that nothing came (no condition to wait on). */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /**
     * Runs the main looper until the condition holds (at most 30 s: the machine may be loaded);
     * what is posted to it runs first (a bound listener's debounce is lifted there, for the next
     * test's taps too).
     */
    static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue("condition not reached; last toast: " + ShadowToast.getTextOfLatestToast(), condition.getAsBoolean());
    }

    /** Waits for the app to start a screen of the given class (earlier starts are passed over). */
    static Intent awaitStarted(Class<?> screen) throws InterruptedException {
        ShadowApplication app = shadowOf((android.app.Application) ApplicationProvider.getApplicationContext());
        Intent[] found = new Intent[1];
        waitFor(() -> {
            for (Intent next; found[0] == null && (next = app.getNextStartedActivity()) != null; ) {
                if (next.getComponent() != null && screen.getName().equals(next.getComponent().getClassName())) {
                    found[0] = next;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    static boolean shows(Activity activity, int id, String text) {
        View view = activity.findViewById(id);
        return view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().contains(text);
    }

    /** The home, with the outlets near the phone drawn on its map. */
    static HomeMapActivity openHome() throws InterruptedException {
        HomeMapActivity home = Robolectric.buildActivity(HomeMapActivity.class).setup().get();
        MapView map = home.findViewById(R.id.map_view);
        waitFor(() -> hasMarker(map, "parkinfo"));
        return home;
    }

    /** The nearby car list from the home's button, once it holds its items (an outlet's header and each car a row). */
    static RecyclerView nearbyList(int items) throws InterruptedException {
        tap(openHome(), R.id.car_list);
        Activity list = Robolectric.buildActivity(NormalAndGroupCarListActivity.class,
                awaitStarted(NormalAndGroupCarListActivity.class)).setup().get();
        RecyclerView cars = list.findViewById(R.id.rv_car_list);
        waitFor(() -> cars.getAdapter() != null && cars.getAdapter().getItemCount() == items);
        return cars;
    }

    /** Whether the map shows a marker whose extra info holds key (where the screens keep a marker's data). */
    static boolean hasMarker(MapView map, String key) {
        return hasMarker(map, key, null);
    }

    /** The same, with value under key (any value for null). */
    static boolean hasMarker(MapView map, String key, Object value) {
        return markers(map, key, value) > 0;
    }

    /** How many markers the map shows with value under key (any value for null). */
    static int markers(MapView map, String key, Object value) {
        try {
            java.lang.reflect.Field overlays = com.baidu.mapapi.map.BaiduMap.class.getDeclaredField("overlays");
            overlays.setAccessible(true);
            int count = 0;
            for (Object overlay : (java.util.List<?>) overlays.get(map.getMap())) {
                if (overlay instanceof com.baidu.mapapi.map.Marker
                        && ((com.baidu.mapapi.map.Marker) overlay).getExtraInfo() != null
                        && ((com.baidu.mapapi.map.Marker) overlay).getExtraInfo().containsKey(key)
                        && (value == null || value.equals(((com.baidu.mapapi.map.Marker) overlay).getExtraInfo().get(key)))) {
                    count++;
                }
            }
            return count;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** A tap on the home's map just above a WGS-84 point (where a marker's icon stands). */
    static void tapMap(Activity home, double lat, double lng) {
        tapMap((MapView) home.findViewById(R.id.map_view), lat, lng);
    }

    static void tapMap(MapView map, double lat, double lng) {
        double[] bd = CoordinateConverter.wgs84ToBd09(lng, lat);
        android.graphics.Point p = map.getMap().getProjection().toScreenLocation(new LatLng(bd[1], bd[0]));
        assertTrue("point off the map: " + p, p.x >= 0 && p.x < map.getWidth() && p.y > 4 && p.y <= map.getHeight());
        int[] at = new int[2]; // on the window, as a person taps: a view over the marker takes the tap
        map.getLocationInWindow(at);
        long t = android.os.SystemClock.uptimeMillis();
        map.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at[0] + p.x, at[1] + p.y - 4, 0));
        map.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, at[0] + p.x, at[1] + p.y - 4, 0));
    }

    /** The same tap at its point of the screen, which goes to the window there: a dialog's over the map takes it unless it lets touches outside it through. */
    static void tapMapOnScreen(MapView map, double lat, double lng) {
        double[] bd = CoordinateConverter.wgs84ToBd09(lng, lat);
        android.graphics.Point p = map.getMap().getProjection().toScreenLocation(new LatLng(bd[1], bd[0]));
        assertTrue("point off the map: " + p, p.x >= 0 && p.x < map.getWidth() && p.y > 4 && p.y <= map.getHeight());
        int[] at = new int[2];
        map.getLocationOnScreen(at);
        tapScreen(at[0] + p.x, at[1] + p.y - 4);
    }

    /** A person's tap at a point of the screen, given to the window the window manager gives it to. */
    static void tapScreen(float x, float y) {
        android.app.UiAutomation screen = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().getUiAutomation();
        long t = SystemClock.uptimeMillis();
        screen.injectInputEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0), true);
        screen.injectInputEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0), true);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether the map shows a route (a line: the stand-in's open shape). */
    static boolean showsRoute(MapView map) {
        try {
            java.lang.reflect.Field overlays = com.baidu.mapapi.map.BaiduMap.class.getDeclaredField("overlays");
            java.lang.reflect.Field open = com.baidu.mapapi.map.Shape.class.getDeclaredField("open");
            overlays.setAccessible(true);
            open.setAccessible(true);
            for (Object overlay : (java.util.List<?>) overlays.get(map.getMap())) {
                if (overlay instanceof com.baidu.mapapi.map.Shape && open.getBoolean(overlay)) {
                    return true;
                }
            }
            return false;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void homeShowsTheOutletsCars() throws Exception {
        HomeMapActivity home = openHome();
        tapMap(home, RentalStandIns.LAT, RentalStandIns.LNG);
        waitFor(() -> shows(home, R.id.tv_outlet_name, "人民广场网点"));
        RecyclerView cars = home.findViewById(R.id.recyclerView);
        waitFor(() -> cars.getAdapter() != null && cars.getAdapter().getItemCount() > 0);
        assertTrue(standIns.routes.requests.contains("/api/v3/car_list/get_parking_lot_cars"));
    }

    @Test
    public void theOutletSheetReservesACar() throws Exception {
        // more cars than the sheet has room for: the list scrolls, the button stays on the sheet
        for (int i = 2; i <= 6; i++) {
            standIns.routes.addCar("car-" + i, "沪A1234" + i, "p1", 10);
        }
        HomeMapActivity home = openHome();
        tapMap(home, RentalStandIns.LAT, RentalStandIns.LNG);
        waitFor(() -> shows(home, R.id.tv_outlet_name, "人民广场网点"));
        // the outlet's car row: no group car's owner, group or join button (their bars stay hidden)
        RecyclerView cars = home.findViewById(R.id.recyclerView);
        waitFor(() -> cars.getChildCount() > 0);
        assertFalse(cars.getChildAt(0).findViewById(R.id.ll_share_header).isShown());
        assertFalse(cars.getChildAt(0).findViewById(R.id.ll_share_footer).isShown());
        // the sheet opened by its arrow (as a person does) shows the button below the car
        Taps.tapAtCentre(home.findViewById(R.id.panel_state));
        waitFor(() -> com.google.android.material.bottomsheet.BottomSheetBehavior.from(home.findViewById(R.id.bottom_sheet_container)).getState()
                == com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED);
        assertTrue(shows(home, R.id.reserve_use_car, "预约用车"));
        Taps.tapAtCentre(home.findViewById(R.id.reserve_use_car));
        Intent reserve = awaitStarted(EnterpriseReservationOrderActivity.class);
        assertEquals("p1", reserve.getStringExtra("parking_lot_id"));
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "xxhdpi") // a dense phone: the outlet stood under the home's tabs
    public void anEmptyOutletRemindsWhenItGetsCars() throws Exception {
        HomeMapActivity home = openHome();
        tapMap(home, RentalStandIns.LAT + 0.003, RentalStandIns.LNG + 0.003);
        waitFor(() -> shows(home, R.id.tv_outlet_name, "南京路网点"));
        View tip = home.findViewById(R.id.set_car_tip);
        assertTrue(tip.isShown() && tip.isEnabled());
        tip.performClick();
        waitFor(() -> standIns.routes.outlets.get("p2").remindUsers.contains(standIns.userId));
        waitFor(() -> !tip.isEnabled());
    }

    @Test
    public void navigatingToAnOutletOpensTheMapApp() throws Exception {
        shadowOf(ApplicationProvider.getApplicationContext().getPackageManager())
                .installPackage(packageInfo("com.autonavi.minimap"));
        HomeMapActivity home = openHome();
        tapMap(home, RentalStandIns.LAT, RentalStandIns.LNG);
        waitFor(() -> shows(home, R.id.tv_outlet_name, "人民广场网点"));
        home.findViewById(R.id.tv_nav).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertPlainDialogBelowTheBar(home.findViewById(R.id.ll_header), sheet);
        sheet.findViewById(R.id.gaode_nav).performClick();
        Intent nav = shadowOf(home.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, nav.getAction());
        assertTrue(nav.getDataString(), nav.getDataString().startsWith("amapuri://route/plan/?dlat=" + RentalStandIns.LAT));
    }

    private static android.content.pm.PackageInfo packageInfo(String name) {
        android.content.pm.PackageInfo info = new android.content.pm.PackageInfo();
        info.packageName = name;
        info.applicationInfo = new android.content.pm.ApplicationInfo();
        info.applicationInfo.packageName = name;
        return info;
    }

    /** The home's outlet, its only car's row tapped once: the package screen as the row starts it. */
    private PackSelectActivityNew openPackagesFromHome() throws InterruptedException {
        HomeMapActivity home = openHome();
        tapMap(home, RentalStandIns.LAT, RentalStandIns.LNG);
        RecyclerView cars = home.findViewById(R.id.recyclerView);
        waitFor(() -> cars.getChildCount() > 0 && cars.getChildAt(0).findViewById(R.id.ll_main) != null);
        assertTrue(shows(home, R.id.tv_plate, "沪A12345"));
        Taps.tapAtCentre(cars.getChildAt(0).findViewById(R.id.ll_main));
        Intent packs = awaitStarted(PackSelectActivityNew.class);
        return Robolectric.buildActivity(PackSelectActivityNew.class, packs).setup().get();
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "xxhdpi") // a dense phone: the one-car outlet's content is shorter than the sheet's peek
    public void pickingAPackageCreatesTheOrderAfterTheContract() throws Exception {
        standIns.routes.outlets.get("p2").city = "南宁市"; // car-1's city keeps its one outlet
        PackSelectActivityNew packs = openPackagesFromHome();
        waitFor(() -> shows(packs, R.id.tv_car_plate, "沪A12345"));
        assertTrue(shows(packs, R.id.tv_multi_single_return, "取车点还车"));
        ListView list = packs.findViewById(R.id.lv_packs);
        // The first package's row (below the car's header; the row the list shows when scrolled).
        android.widget.Adapter packages = ((android.widget.HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        assertEquals(1, packages.getCount());
        while (shadowOf(packs).getNextStartedActivityForResult() != null) {
            // what the home started before
        }
        packages.getView(0, null, list).findViewById(R.id.tv_use_car).performClick();
        // The pre-order opens the contract page for its contract; agreeing creates the order.
        waitFor(() -> shadowOf(packs).peekNextStartedActivityForResult() != null);
        Intent contract = shadowOf(packs).getNextStartedActivityForResult().intent;
        assertEquals(WebViewNewActivity.class.getName(), contract.getComponent().getClassName());
        String contractSn = contract.getStringExtra(WebViewNewActivity.CONTRACT_SN_KEY);
        assertEquals("car-1", standIns.routes.contracts.get(contractSn));
        assertTrue(standIns.routes.orders.isEmpty());
        WebViewNewActivity page = Robolectric.buildActivity(WebViewNewActivity.class, contract).setup().get();
        android.webkit.WebView web = page.findViewById(R.id.webView);
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100); // the contract has loaded
        Taps.tapAtCentre(page.findViewById(R.id.tv_agree));
        assertTrue(page.isFinishing());
        shadowOf(packs).receiveResult(contract, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        awaitStarted(RentSuccessAndOpenActivity.class);
        RentalRoutes.Order order = standIns.routes.orders.values().iterator().next();
        assertEquals("car-1", order.carId);
        assertEquals(standIns.userId, order.userId);
        assertEquals("basic", order.pac);
    }

    /** An order of car-1 for the user, as the package screen creates it. */
    private RentalRoutes.Order rentCar() {
        return standIns.rent("car-1");
    }

    static void tap(Activity activity, int id) throws InterruptedException {
        // the screens' double-tap guard (ClickThrottle) keeps the last tap's time of the real clock
        // in a static: this tap counts however soon it follows the last one (no pause waits it out)
        org.robolectric.util.ReflectionHelpers.setStaticField(com.fenrovex.xxzc.util.ClickThrottle.class,
                "lastClickTime", Long.MIN_VALUE / 2);
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        SystemClock.sleep(400); // the looper's clock moves on, as between a user's taps
    }

    @Test
    public void pickUpUnlockStartsTheTripWhichAsksForTheLookOverUntilItIsReported() throws Exception {
        RentalRoutes.Order order = rentCar();
        order.createTime -= 660; // booked eleven minutes ago: four of the pick-up's fifteen are left
        RentSuccessAndOpenActivity open = Robolectric.buildActivity(RentSuccessAndOpenActivity.class).setup().get();
        waitFor(() -> shows(open, R.id.tv_car_license, "沪A12345"));
        assertTrue(shows(open, R.id.tv_open_title, "开锁取车"));
        waitFor(() -> shows(open, R.id.tv_countdown_time, ":"));
        assertTrue(((TextView) open.findViewById(R.id.tv_countdown_time)).getText().toString().matches("0[34]:\\d\\d"));
        Taps.tapAtCentre(open.findViewById(R.id.rl_open_get_car));
        Intent started = awaitStarted(DrivingActivity.class);
        assertTrue(standIns.cars.car("car-1").pickedUp);
        assertTrue(order.pickUpTime > 0);
        // the driving screen asks for the look-over; 我去检查 opens the condition report
        org.robolectric.android.controller.ActivityController<DrivingActivity> driving =
                Robolectric.buildActivity(DrivingActivity.class, started).setup();
        waitFor(() -> lookOverPrompt() != null);
        Taps.tapAtCentre(lookOverPrompt().findViewById(R.id.dialog_tv_pos));
        driving.pause().stop();
        UploadRentAfterPicture report = Robolectric.buildActivity(UploadRentAfterPicture.class,
                awaitStarted(UploadRentAfterPicture.class)).setup().get();
        reportCondition(report, "车身完好");
        waitFor(report::isFinishing);
        // back on the driving screen, which reloads the trip: the reported trip is not asked again
        driving.get().orderDetail = null;
        driving.restart().resume();
        waitFor(() -> driving.get().orderDetail != null);
        assertNull(lookOverPrompt());
    }

    /** The driving screen's look-over prompt, while it is shown. */
    private static Dialog lookOverPrompt() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && texts(d.getWindow().getDecorView()).contains("用车前请检查车身外观")) {
                return d;
            }
        }
        return null;
    }

    @Test
    public void theDrivingButtonsReachTheCar() throws Exception {
        RentalRoutes.Order order = rentCar();
        standIns.routes.pickUp(order.orderSn);
        DrivingActivity driving = Robolectric.buildActivity(DrivingActivity.class,
                new Intent().putExtra("orderSn", order.orderSn)).setup().get();
        waitFor(() -> driving.orderDetail != null);
        CarCommandServer.Car car = standIns.cars.car("car-1");
        Taps.tapAtCentre(driving.findViewById(R.id.ib_unlock));
        waitFor(() -> !car.locked);
        Taps.tapAtCentre(driving.findViewById(R.id.ib_ignite));
        waitFor(() -> car.running);
        Taps.tapAtCentre(driving.findViewById(R.id.ib_whistle));
        waitFor(() -> car.whistles == 1);
        Taps.tapAtCentre(driving.findViewById(R.id.ib_unignite));
        waitFor(() -> !car.running);
        Taps.tapAtCentre(driving.findViewById(R.id.ib_lock));
        waitFor(() -> car.locked);
        Taps.tapAtCentre(driving.findViewById(R.id.tv_more_functions));
        Dialog more = ShadowDialog.getLatestDialog();
        assertPlainDialogBelowTheBar(driving.findViewById(R.id.action_bar), more);
        // 导航寻车's 选择导航, Baidu's map on the phone: 取消 starts no map
        shadowOf(driving.getPackageManager()).installPackage(packageInfo("com.baidu.BaiduMap"));
        Taps.tapAtCentre(more.findViewById(R.id.nav_find_car));
        assertNavSheetCancels(ShadowDialog.getLatestDialog());
    }

    /** 选择导航 as a person sees it: 取消 below the map choices; tapped, it closes the sheet, starting no map and showing no toast. */
    static void assertNavSheetCancels(Dialog sheet) {
        assertTrue(sheet instanceof com.fenrovex.xxzc.dialog.MapNavDialog && sheet.isShowing());
        View cancel = sheet.findViewById(R.id.cancel);
        for (int choice : new int[]{R.id.baidu_nav, R.id.gaode_nav, R.id.tencent_nav}) {
            assertTrue("取消 above a map choice", windowRect(cancel).top >= windowRect(sheet.findViewById(choice)).bottom);
        }
        ShadowApplication app = shadowOf((android.app.Application) ApplicationProvider.getApplicationContext());
        while (app.getNextStartedActivity() != null) {
            // started before the tap
        }
        int toasts = ShadowToast.shownToastCount();
        Taps.tapAtCentre(cancel);
        assertFalse(sheet.isShowing());
        assertNull(app.getNextStartedActivity());
        assertEquals("toast " + ShadowToast.getTextOfLatestToast(), toasts, ShadowToast.shownToastCount());
    }

    @Test
    public void aChargingCarIsNotStarted() throws Exception {
        DrivingActivity driving = drive(rentCar());
        CarCommandServer.Car car = standIns.cars.car("car-1");
        car.charging = true;
        Taps.tapAtCentre(driving.findViewById(R.id.ib_ignite));
        String charging = driving.getString(R.string.car_charging_dialog_content);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(charging));
        assertFalse(car.running);
    }

    /** The driving screen of the user's picked-up car-1. */
    private DrivingActivity drive(RentalRoutes.Order order) throws InterruptedException {
        standIns.routes.pickUp(order.orderSn);
        DrivingActivity driving = Robolectric.buildActivity(DrivingActivity.class,
                new Intent().putExtra("orderSn", order.orderSn)).setup().get();
        waitFor(() -> driving.orderDetail != null);
        return driving;
    }

    @Test
    public void returningTheCarEndsTheTripAndOpensThePayment() throws Exception {
        RentalRoutes.Order order = rentCar();
        DrivingActivity driving = drive(order);
        CarCommandServer.Car car = standIns.cars.car("car-1");
        car.locked = false;
        car.running = true;
        Taps.tapAtCentre(driving.findViewById(R.id.return_car));
        Intent payment = awaitStarted(PaymentActivity.class);
        assertEquals("1", order.status);
        assertTrue(order.cost > 0);
        assertTrue(car.locked);
        assertFalse(car.running);
        assertFalse(standIns.routes.cars.get("car-1").rented);
    }

    @Test
    public void theCurrentCostOpensTheTripsDetail() throws Exception {
        RentalRoutes.Order order = rentCar();
        DrivingActivity driving = drive(order);
        assertTrue(shows(driving, R.id.tv_left_title, "当前费用"));
        Taps.tapAtCentre(driving.findViewById(R.id.ll_left));
        assertEquals(order.orderSn, awaitStarted(com.fenrovex.xxzc.activity.TripItemDetailActivity.class).getStringExtra("order_sn"));
    }

    @Test
    public void theReturnOutletsShowTheirFreeSpaces() throws Exception {
        System.setProperty(WINDOW_SIZES, "true");
        standIns.routes.addOutlet("p9", "青秀网点", "南宁市", 22.8170, 108.3665); // another city's: not offered
        DrivingActivity driving = drive(rentCar());
        assertTrue(shows(driving, R.id.tv_return_point_title, "还车"));
        assertEquals("2", ((TextView) driving.findViewById(R.id.tv_return_point_count)).getText().toString());
        // a person first answers the driving screen's reminder to check the car (the host keeps it
        // shown under the screens started from there, where it would take their taps)
        Dialog reminder = ShadowDialog.getShownDialogs().stream()
                .filter(d -> d instanceof com.fenrovex.xxzc.view.ConfirmDialog && d.isShowing()).findFirst().get();
        Taps.tapAtCentre(reminder.findViewById(R.id.dialog_tv_neg));
        // the car driven away from the outlets (the route to one starts there, not on the other's marker)
        double[] away = CoordinateConverter.wgs84ToBd09(RentalStandIns.LNG - 0.004, RentalStandIns.LAT - 0.002);
        System.setProperty("stub.location", away[1] + "," + away[0]);
        Taps.tapAtCentre(driving.findViewById(R.id.ll_return_outlets));
        ReturnOutletsActivity outlets = Robolectric.buildActivity(ReturnOutletsActivity.class,
                awaitStarted(ReturnOutletsActivity.class)).setup().get();
        MapView map = outlets.findViewById(R.id.mapview);
        waitFor(() -> hasMarker(map, "markerInfo"));
        assertEquals(2, markers(map, "markerInfo", null));
        standIns.routes.outlets.get("p2").spaces = 3;
        tapMap(map, RentalStandIns.LAT + 0.003, RentalStandIns.LNG + 0.003);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog card = ShadowDialog.getLatestDialog();
        TextView name = card.findViewById(R.id.tv_outlet_name);
        assertEquals("南京路网点", name.getText().toString());
        waitFor(() -> map.findViewById(R.id.tv_free_count) != null);
        assertEquals("免费车位剩余3个", ((TextView) map.findViewById(R.id.tv_free_count)).getText().toString());
        // the card's window stands across the bottom of the screen, below the title bar and the map, on a plain background
        View cardWindow = card.getWindow().getDecorView();
        int[] at = new int[2], mapAt = new int[2];
        cardWindow.getLocationOnScreen(at);
        map.getLocationOnScreen(mapAt);
        assertEquals(outlets.getWindow().getDecorView().getWidth(), cardWindow.getWidth());
        assertEquals(outlets.getWindow().getDecorView().getHeight(), at[1] + cardWindow.getHeight());
        assertTrue(at[1] > mapAt[1]);
        View panel = (View) name.getParent();
        assertTrue(panel.getBackground() != null && panel.getBackground().getOpacity() == android.graphics.PixelFormat.OPAQUE);
        // a tap on the other outlet's marker above the card shows that outlet's card, route and
        // spaces (these load under a loading dialog, which takes every tap until they come)
        waitFor(() -> showsRoute(map));
        tapMapOnScreen(map, RentalStandIns.LAT, RentalStandIns.LNG);
        waitFor(() -> card.isShowing() && "人民广场网点".equals(name.getText().toString()) && showsRoute(map)
                && map.findViewById(R.id.tv_free_count) != null);
        // a tap on the map above the card closes the card and its route
        panel.getLocationOnScreen(at);
        tapScreen(mapAt[0] + map.getWidth() / 2f, at[1] - 20);
        assertFalse(card.isShowing());
        assertFalse(showsRoute(map));
        // the title bar's back arrow closes the screen
        Taps.tapAtCentre(outlets.findViewById(R.id.title_back));
        assertTrue(outlets.isFinishing());
    }

    /** A returned trip of the user (30 minutes of car-1 at 10 yuan an hour: 5 yuan) on its payment screen. */
    static PaymentActivity payment(RentalStandIns standIns, RentalRoutes.Order order) throws InterruptedException {
        standIns.routes.pickUp(order.orderSn);
        Map<String, String> ret = new java.util.HashMap<>();
        ret.put("order_sn", order.orderSn);
        standIns.routes.answer("/api/v3/return_car/return_car_by_renter", ret);
        PaymentActivity pay = Robolectric.buildActivity(PaymentActivity.class,
                new Intent().putExtra("orderSn", order.orderSn)).setup().get();
        // the pay button does nothing while the order's coupons load (after its cost)
        TextView coupons = pay.findViewById(R.id.tv_coupons_count);
        waitFor(() -> coupons.length() > 0);
        return pay;
    }

    @Test
    public void payingFromTheBalanceSettlesTheTrip() throws Exception {
        RentalRoutes.Order order = rentCar();
        standIns.routes.setBalance(standIns.userId, 20);
        PaymentActivity pay = payment(standIns, order);
        assertTrue(texts(pay.findViewById(R.id.ll_payment_pay_personal)).contains("个人支付"));
        Taps.tapAtCentre(pay.findViewById(R.id.ll_payment_pay_personal));
        Intent success = awaitStarted(PaySuccessActivity.class);
        assertEquals(order.orderSn, success.getStringExtra("order_sn"));
        assertTrue(order.paid);
        assertEquals(15.0, standIns.routes.balance(standIns.userId), 0.001);
    }

    @Test
    public void ratingTheTripAfterPayingForIt() throws Exception {
        RentalRoutes.Order order = rentCar();
        standIns.routes.setBalance(standIns.userId, 20);
        PaymentActivity pay = payment(standIns, order);
        Taps.tapAtCentre(pay.findViewById(R.id.ll_payment_pay_personal));
        PaySuccessActivity paid = Robolectric.buildActivity(PaySuccessActivity.class,
                awaitStarted(PaySuccessActivity.class)).setup().get();
        waitFor(() -> ((TextView) paid.findViewById(R.id.tv_pay_result_msg)).length() > 0);

        tap(paid, R.id.tv_rate);
        Dialog rate = ShadowDialog.getLatestDialog();
        assertTrue(rate.isShowing());
        assertPlainDialogBelowTheBar(paid.findViewById(R.id.action_bar), rate);
        rate.findViewById(R.id.car_score_5).performClick();
        rate.findViewById(R.id.client_score_4).performClick();
        rate.findViewById(R.id.service_score_3).performClick();
        ((TextView) rate.findViewById(R.id.content)).setText("车很干净");
        rate.findViewById(R.id.submit).performClick();

        waitFor(() -> order.rating != null && !rate.isShowing());
        assertEquals(java.util.Arrays.asList("5", "4", "3", "车很干净"), java.util.Arrays.asList(order.rating));
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w320dp-h470dp")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // the dialog's text measured as on a phone
    public void tooLittleBalanceLeadsToTopUp() throws Exception {
        RentalRoutes.Order order = rentCar();
        standIns.routes.setBalance(standIns.userId, 1);
        PaymentActivity pay = payment(standIns, order);
        Taps.tapAtCentre(pay.findViewById(R.id.ll_payment_pay_personal));
        // the refusal's dialog, not the loading one shown while the payment is sent
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_tv_pos) != null);
        assertFalse(order.paid);
        // the box keeps its 280dp, so its title and message each read whole on one line
        TextView title = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_tv_title);
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_tv_msg);
        assertEquals(Math.round(280 * pay.getResources().getDisplayMetrics().density), ((View) title.getParent()).getWidth());
        assertEquals("账户余额不足", title.getText().toString());
        assertEquals("请充值后再操作", message.getText().toString());
        assertEquals(1, title.getLineCount());
        assertEquals(1, message.getLineCount());
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_tv_pos).performClick();
        awaitStarted(BalanceRechargeOptionsActivity.class);
        assertEquals(1.0, standIns.routes.balance(standIns.userId), 0.001);
    }

    @Test
    public void aTopUpPaysTheTripAndTheWalletShowsWhatIsLeft() throws Exception {
        Map<String, String> topUp = new java.util.HashMap<>();
        topUp.put("user_id", standIns.userId);
        topUp.put("amount", "60");
        topUp.put("recharge_type", "2");
        standIns.all.account.handle("/api/v3/recharge_params/wechat_app_pay", topUp);
        java.util.List<String> payOrders = standIns.all.account.payOrderSns();
        standIns.all.account.markPaid(payOrders.get(payOrders.size() - 1));
        standIns.routes.cars.get("car-1").pricePerHour = 13.04; // the trip's 30 minutes: 6.52
        RentalRoutes.Order order = rentCar();
        Taps.tapAtCentre(payment(standIns, order).findViewById(R.id.ll_payment_pay_personal));
        awaitStarted(PaySuccessActivity.class);
        assertTrue(order.paid);
        // 余额 and 个人中心 read the balance in cents, and 交易明细 the trip's payment first
        Activity wallet = Robolectric.buildActivity(com.fenrovex.xxzc.activity.wallet.BalanceActivity.class).setup().get();
        android.view.ViewGroup rows = wallet.findViewById(R.id.ll_log_container);
        waitFor(() -> shows(wallet, R.id.tv_balance_value, "53.48") && rows.getChildCount() > 0);
        assertEquals("53.48", ((TextView) wallet.findViewById(R.id.tv_balance_value)).getText().toString());
        assertEquals("行程支付 沪A12345", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_left_top)).getText().toString());
        assertEquals("-6.52元", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_right)).getText().toString());
        Activity centre = Robolectric.buildActivity(com.fenrovex.xxzc.activity.CustomerCenterActivity.class).setup().get();
        TextView balance = centre.findViewById(R.id.item_balance).findViewById(R.id.value);
        waitFor(() -> balance.length() > 0);
        assertEquals("53.48", balance.getText().toString());
    }

    /** A trip of the user paid from the balance: the pay-success screen the payment opens. */
    private PaySuccessActivity paidTrip(RentalRoutes.Order order) throws InterruptedException {
        standIns.routes.setBalance(standIns.userId, 20);
        Taps.tapAtCentre(payment(standIns, order).findViewById(R.id.ll_payment_pay_personal));
        PaySuccessActivity done = Robolectric.buildActivity(PaySuccessActivity.class,
                awaitStarted(PaySuccessActivity.class)).setup().get();
        // what the trip came to: the condition report asks for it first
        waitFor(() -> ((TextView) done.findViewById(R.id.tv_pay_result_msg)).length() > 0);
        return done;
    }

    /** The camera as the screen asks for it: a photo written where it was told, then "OK". */
    private static void takePhoto(Activity screen) throws Exception {
        waitFor(() -> shadowOf(screen).peekNextStartedActivityForResult() != null
                && MediaStore.ACTION_IMAGE_CAPTURE.equals(shadowOf(screen).peekNextStartedActivityForResult().intent.getAction()));
        Intent camera = shadowOf(screen).getNextStartedActivityForResult().intent;
        android.net.Uri out = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        android.graphics.Bitmap photo = android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888);
        photo.eraseColor(0xFF3366CC);
        try (java.io.OutputStream file = new java.io.FileOutputStream(out.getPath())) {
            photo.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, file);
        }
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, new Intent());
    }

    private static void tapGridCell(android.widget.GridView grid, int position) throws InterruptedException {
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
    }

    @Test
    public void theTripSummaryShowsWhatWasPaid() throws Exception {
        PaySuccessActivity done = paidTrip(rentCar());
        waitFor(() -> shows(done, R.id.tv_pay_result_msg, "5.00元"));
    }

    /** A photo taken and the description typed on the condition report, then 上报. */
    private static void reportCondition(UploadRentAfterPicture report, String desc) throws Exception {
        android.widget.GridView photos = report.findViewById(R.id.gv_photos);
        tapGridCell(photos, photos.getAdapter().getCount() - 1);
        takePhoto(report);
        waitFor(() -> photos.getAdapter().getCount() == 2);
        ((TextView) report.findViewById(R.id.desc)).setText(desc);
        tap(report, R.id.upload);
    }

    @Test
    public void theCarConditionIsReportedWithPhotos() throws Exception {
        RentalRoutes.Order order = rentCar();
        PaySuccessActivity done = paidTrip(order);
        tap(done, R.id.tv_car_condition_report);
        UploadRentAfterPicture report = Robolectric.buildActivity(UploadRentAfterPicture.class,
                awaitStarted(UploadRentAfterPicture.class)).setup().get();
        reportCondition(report, "左后门有划痕");
        waitFor(() -> !order.conditionReports.isEmpty());
        assertEquals("左后门有划痕", order.conditionReports.get(0)[0]);
        assertEquals(1, standIns.uploads.size());
        String photo = standIns.uploads.keySet().iterator().next();
        assertTrue(photo, photo.endsWith("/" + order.conditionReports.get(0)[1]));
        waitFor(report::isFinishing);
    }

    @Test
    public void aParkingFeeIsClaimedWithItsReceipt() throws Exception {
        RentalRoutes.Order order = rentCar();
        PaySuccessActivity done = paidTrip(order);
        tap(done, R.id.parking_bill);
        SubmitParkingCostActivity claim = Robolectric.buildActivity(SubmitParkingCostActivity.class,
                awaitStarted(SubmitParkingCostActivity.class)).setup().get();
        ((TextView) claim.findViewById(R.id.bill_cost)).setText("12");
        // an amount and no receipt yet: the form asks for one and claims nothing
        Taps.tapAtCentre(claim.findViewById(R.id.upload_parking_bill));
        assertEquals("请上传发票", ShadowToast.getTextOfLatestToast());
        assertNull(order.parkingFee);
        android.widget.GridView receipts = claim.findViewById(R.id.gv_photos);
        tapGridCell(receipts, receipts.getAdapter().getCount() - 1);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof android.app.AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        android.app.AlertDialog pick = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(pick).clickOnItem(0); // 拍照
        takePhoto(claim);
        waitFor(() -> receipts.getAdapter().getCount() == 2);
        tap(claim, R.id.upload_parking_bill);
        ParkingCostResultActivity result = Robolectric.buildActivity(ParkingCostResultActivity.class,
                awaitStarted(ParkingCostResultActivity.class)).setup().get();
        assertEquals("12", order.parkingFee);
        assertEquals(1, standIns.uploads.size());
        String receipt = standIns.uploads.keySet().iterator().next();
        assertTrue(receipt, receipt.endsWith("/" + order.parkingReceipts));
        waitFor(() -> shows(result, R.id.result_desc, "审核中"));
        assertTrue(((TextView) result.findViewById(R.id.parking_money)).getText().toString().contains("12"));
        // the receipt shows in the result's grid, loaded from where the storage keeps it
        android.widget.GridView shown = result.findViewById(R.id.gv_photos);
        waitFor(() -> {
            android.graphics.drawable.Drawable receiptShown = shown.getChildCount() == 1
                    ? ((android.widget.ImageView) shown.getChildAt(0).findViewById(R.id.iv_photo_token)).getDrawable() : null;
            return receiptShown != null && receiptShown.getCurrent() instanceof com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
        });
        // A second claim for the trip goes to its result instead.
        tap(done, R.id.parking_bill);
        awaitStarted(ParkingCostResultActivity.class);
    }

    @Test
    public void theHomeResumesTheTripFromItsNotice() throws Exception {
        RentalRoutes.Order order = rentCar();
        standIns.routes.pickUp(order.orderSn);
        HomeMapActivity home = openHome();
        android.view.ViewGroup notice = home.findViewById(R.id.home_order);
        waitFor(() -> notice.isShown() && notice.getChildCount() > 0);
        notice.getChildAt(0).performClick();
        awaitStarted(DrivingActivity.class);
    }

    @Test
    public void theHomeAnnouncesNewCouponsAndTheCityPromotionOnce() throws Exception {
        standIns.routes.giveCoupon(standIns.userId, "新用户券", "10");
        standIns.routes.addPromotion("上海市", "周末半价", "http://127.0.0.1/poster.png", "http://127.0.0.1/weekend");
        openHome();
        waitFor(() -> shownDialogs(com.fenrovex.xxzc.dialog.CouponDialog.class) == 1
                && shownDialogs(com.fenrovex.xxzc.view.HomePromotionDialog.class) == 1);
        Dialog coupons = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            coupons = d instanceof com.fenrovex.xxzc.dialog.CouponDialog ? d : coupons;
        }
        assertEquals("恭喜获得1张优惠券", ((TextView) coupons.findViewById(R.id.coupon_count)).getText().toString());
        // each pop-up closes at its closer
        Dialog promotion = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            promotion = d instanceof com.fenrovex.xxzc.view.HomePromotionDialog ? d : promotion;
        }
        Taps.tapAtCentre(coupons.findViewById(R.id.close));
        Taps.tapAtCentre(promotion.findViewById(R.id.iv_close));
        assertFalse(coupons.isShowing() || promotion.isShowing());
        // The coupon is announced once; the next start of the home shows no coupon pop-up.
        ShadowDialog.reset();
        openHome();
        settle();
        assertEquals(0, shownDialogs(com.fenrovex.xxzc.dialog.CouponDialog.class));
    }

    @Test
    public void aPromotionFromTheHomesPopUpIsSharedFromItsPage() throws Exception {
        standIns.routes.addPromotion("上海市", "周末半价", "http://127.0.0.1/poster.png", "http://127.0.0.1/weekend");
        openHome();
        waitFor(() -> shownDialogs(com.fenrovex.xxzc.view.HomePromotionDialog.class) == 1);
        android.view.ViewGroup pager = (android.view.ViewGroup) ((android.view.ViewGroup)
                ShadowDialog.getLatestDialog().findViewById(R.id.banner)).getChildAt(0);
        waitFor(() -> pager.getChildCount() > 0);
        Taps.tapAtCentre(pager.getChildAt(0)); // the poster
        WebViewNewActivity page = Robolectric.buildActivity(WebViewNewActivity.class,
                awaitStarted(WebViewNewActivity.class)).setup().get();
        // the share button opens the share board once the promotion's share info has come
        View share = page.findViewById(R.id.right_view);
        waitFor(() -> {
            if (share.isShown()) {
                Taps.tapAtCentre(share);
            }
            return ShadowDialog.getLatestDialog() instanceof android.app.AlertDialog && ShadowDialog.getLatestDialog().isShowing();
        });
    }

    private static int shownDialogs(Class<?> type) {
        int n = 0;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            n += type.isInstance(d) && d.isShowing() ? 1 : 0;
        }
        return n;
    }

    @Test
    public void theHomeCallsCustomerService() throws Exception {
        HomeMapActivity home = openHome();
        Taps.tapAtCentre(home.findViewById(R.id.iv_help));
        // the number is asked of the backend first
        Intent[] dial = new Intent[1];
        waitFor(() -> {
            for (Intent next; dial[0] == null && (next = shadowOf(home.getApplication()).getNextStartedActivity()) != null; ) {
                dial[0] = Intent.ACTION_DIAL.equals(next.getAction()) ? next : null;
            }
            return dial[0] != null;
        });
        assertEquals("tel:4000000000", dial[0].getDataString());
    }

    /**
     * With an outlet's sheet open, a tap at the centre of each of the title bar's icons does that
     * icon's job (the map's buttons go up with the sheet and once covered the bar's right end: a
     * tap on the help icon opened the search), and the map's buttons stand whole on the map below
     * the bar, each taking its own tap; opened all the way, the sheet stops under the bar, whose
     * icons and tabs still take their taps.
     */
    @Test
    public void withAnOutletsSheetOpenTheBarAndTheMapsButtonsTakeTheirOwnTaps() throws Exception {
        HomeMapActivity home = openHome();
        tapMap(home, RentalStandIns.LAT, RentalStandIns.LNG);
        waitFor(() -> shows(home, R.id.tv_outlet_name, "人民广场网点"));
        com.google.android.material.bottomsheet.BottomSheetBehavior<View> sheet =
                com.google.android.material.bottomsheet.BottomSheetBehavior.from(home.findViewById(R.id.bottom_sheet_container));
        waitFor(() -> sheet.getState() == com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_COLLAPSED);

        assertDials(tapAndAwaitStart(home.findViewById(R.id.iv_help)));
        assertEquals(com.fenrovex.xxzc.activity.CustomerCenterActivity.class.getName(),
                tapAndAwaitStart(home.findViewById(R.id.left_icon)).getComponent().getClassName());
        assertEquals(com.fenrovex.xxzc.activity.CityListActivity.class.getName(),
                tapAndAwaitStart(home.findViewById(R.id.current_addr)).getComponent().getClassName());
        for (int idle : new int[]{R.id.iv_msgs, R.id.iv_home_user_grade}) { // no job of their own: nothing opens
            assertNothingStartsOnTap(home.findViewById(idle));
        }

        assertMapButtonsWholeBelowTheBar(home);
        assertEquals(HomeMapSearchActivity.class.getName(),
                tapAndAwaitStart(home.findViewById(R.id.iv_search)).getComponent().getClassName());
        assertEquals(NormalAndGroupCarListActivity.class.getName(),
                tapAndAwaitStart(home.findViewById(R.id.car_list)).getComponent().getClassName());
        // my location: the home locates the phone again and asks what it offers there
        java.util.List<String> requests = standIns.all.backend.requests;
        int asked = java.util.Collections.frequency(requests, "/api/v3/coupon/get_homepage_info");
        Taps.tapAtCentre(home.findViewById(R.id.ib_my_location));
        waitFor(() -> java.util.Collections.frequency(requests, "/api/v3/coupon/get_homepage_info") > asked);

        Taps.tapAtCentre(home.findViewById(R.id.panel_state));
        waitFor(() -> sheet.getState() == com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED);
        assertTrue(windowRect(home.findViewById(R.id.bottom_sheet_container)).top >= windowRect(home.findViewById(R.id.ll_header)).bottom);
        assertDials(tapAndAwaitStart(home.findViewById(R.id.iv_help)));
        // closed again, my location takes its tap again
        Taps.tapAtCentre(home.findViewById(R.id.panel_state));
        waitFor(() -> sheet.getState() == com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_COLLAPSED);
        int again = java.util.Collections.frequency(requests, "/api/v3/coupon/get_homepage_info");
        Taps.tapAtCentre(home.findViewById(R.id.ib_my_location));
        waitFor(() -> java.util.Collections.frequency(requests, "/api/v3/coupon/get_homepage_info") > again);
        Taps.tapAtCentre(home.findViewById(R.id.tab_charge));
        waitFor(() -> requests.contains("/api/v3/charge_station/get_stations_list"));
    }

    /** A view's place on its window. */
    static android.graphics.Rect windowRect(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return new android.graphics.Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    /** A dialog's view's place on the screen (the screen's root given), its window where the window manager puts it: by its gravity on the screen. */
    static android.graphics.Rect screenRect(View view, Dialog dialog, View screen) {
        shadowOf(Looper.getMainLooper()).idle();
        View window = dialog.getWindow().getDecorView();
        android.graphics.Rect placed = new android.graphics.Rect(), at = windowRect(view);
        android.view.Gravity.apply(dialog.getWindow().getAttributes().gravity, window.getWidth(), window.getHeight(),
                new android.graphics.Rect(0, 0, screen.getWidth(), screen.getHeight()), placed);
        at.offset(placed.left, placed.top);
        return at;
    }

    /**
     * The dialog as a person sees it over its screen: its content below the screen's title bar, some
     * of the screen in sight between them, on an opaque background; a bottom sheet's window ends at
     * the screen's bottom.
     */
    public static void assertPlainDialogBelowTheBar(View bar, Dialog dialog) {
        View screen = bar.getRootView(), content = ((android.view.ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        android.graphics.Rect at = screenRect(content, dialog, screen);
        int barBottom = windowRect(bar).bottom;
        assertTrue("content at " + at + ", the bar down to " + barBottom, at.top > barBottom);
        if ((dialog.getWindow().getAttributes().gravity & android.view.Gravity.VERTICAL_GRAVITY_MASK) == android.view.Gravity.BOTTOM) {
            assertEquals(screen.getHeight(), screenRect(dialog.getWindow().getDecorView(), dialog, screen).bottom);
        }
        assertTrue("background " + content.getBackground(), content.getBackground() != null
                && content.getBackground().getOpacity() == android.graphics.PixelFormat.OPAQUE);
    }

    /**
     * The home's search, car list and my-location buttons stand whole on the map, below the title
     * bar, none over another's centre (where the map above a tall sheet is shorter than two buttons,
     * the search button keeps inside the map and the car list's button lies over its lower edge).
     */
    static void assertMapButtonsWholeBelowTheBar(Activity home) {
        android.graphics.Rect map = windowRect(home.findViewById(R.id.map_view));
        int barBottom = windowRect(home.findViewById(R.id.ll_header)).bottom;
        java.util.Map<String, android.graphics.Rect> placed = new java.util.LinkedHashMap<>();
        for (int id : new int[]{R.id.iv_search, R.id.car_list, R.id.ib_my_location}) {
            View button = home.findViewById(id);
            android.graphics.Rect at = windowRect(button);
            String name = button.getResources().getResourceEntryName(id);
            assertTrue(name + " not shown", button.isShown() && at.width() > 0 && at.height() > 0);
            assertTrue(name + " at " + at + ", the map at " + map + ", the bar down to " + barBottom,
                    map.contains(at) && at.top >= barBottom);
            for (Map.Entry<String, android.graphics.Rect> other : placed.entrySet()) {
                assertFalse(name + " at " + at + " and " + other.getKey() + " at " + other.getValue(),
                        at.contains(other.getValue().centerX(), other.getValue().centerY())
                                || other.getValue().contains(at.centerX(), at.centerY()));
            }
            placed.put(name, at);
        }
    }

    /** The first screen started by a tap at the view's centre (what was started before is dropped). */
    static Intent tapAndAwaitStart(View view) throws InterruptedException {
        ShadowApplication app = shadowOf((android.app.Application) ApplicationProvider.getApplicationContext());
        while (app.getNextStartedActivity() != null) {
            // started before the tap
        }
        Taps.tapAtCentre(view);
        Intent[] started = new Intent[1];
        waitFor(() -> started[0] != null || (started[0] = app.getNextStartedActivity()) != null);
        return started[0];
    }

    /** The started screen is the dialler with customer service's number (what the bar's help icon does). */
    static void assertDials(Intent started) {
        assertEquals(String.valueOf(started), Intent.ACTION_DIAL, started.getAction());
        assertEquals("tel:4000000000", started.getDataString());
    }

    static void assertNothingStartsOnTap(View view) throws InterruptedException {
        ShadowApplication app = shadowOf((android.app.Application) ApplicationProvider.getApplicationContext());
        while (app.getNextStartedActivity() != null) {
            // started before the tap
        }
        Taps.tapAtCentre(view);
        settle();
        Intent started = app.getNextStartedActivity();
        assertTrue(view.getResources().getResourceEntryName(view.getId()) + " started " + started, started == null);
    }

    @Test
    public void theHomeOpensThePersonalCentre() throws Exception {
        // a new member, whom the backend has given no grade yet
        standIns.all.backend.route("/api/v3/user/base_info", r -> {
            com.google.gson.JsonObject info = new com.google.gson.JsonParser().parse(standIns.all.account.handle(r.path, r.params))
                    .getAsJsonObject().getAsJsonObject("data");
            info.remove("grade");
            return info;
        });
        HomeMapActivity home = openHome();
        Taps.tapAtCentre(home.findViewById(R.id.left_icon));
        Activity centre = Robolectric.buildActivity(com.fenrovex.xxzc.activity.CustomerCenterActivity.class,
                awaitStarted(com.fenrovex.xxzc.activity.CustomerCenterActivity.class)).setup().get();
        TextView balance = centre.findViewById(R.id.item_balance).findViewById(R.id.value);
        waitFor(() -> balance.length() > 0);
        assertFalse(centre.isFinishing());
    }

    @Test
    public void theNearbyCarListShowsTheOutletsWithCars() throws Exception {
        // The outlet with car-1 and the car's row; the empty outlet is not listed.
        RecyclerView cars = nearbyList(2);
        assertTrue(standIns.routes.requests.contains("/api/v3/car_list/get_can_rent_car_list"));
        waitFor(() -> cars.getChildCount() == 2);
        assertTrue(texts(cars).contains("人民广场网点"));
        assertTrue(texts(cars).contains("沪A12345"));
        assertFalse(texts(cars).contains("南京路网点"));
        // the outlet's distance opens 选择导航, whose 取消 starts nothing
        Taps.tapAtCentre(cars.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_nav));
        assertNavSheetCancels(ShadowDialog.getLatestDialog());
    }

    /** The texts a view tree shows. */
    static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "\n";
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                all.append(texts(group.getChildAt(i)));
            }
        }
        return all.toString();
    }

    @Test
    public void searchingAPlaceMovesTheHomeThere() throws Exception {
        HomeMapActivity home = openHome();
        tap(home, R.id.iv_search);
        Intent searchIntent = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(HomeMapSearchActivity.class.getName(), searchIntent.getComponent().getClassName());
        HomeMapSearchActivity search = Robolectric.buildActivity(HomeMapSearchActivity.class, searchIntent).setup().get();
        // the city is known to be served before a keyword is searched
        waitFor(() -> search.findViewById(R.id.ll_city_not_available).getVisibility() == View.GONE);
        ((TextView) search.findViewById(R.id.et_keyword)).setText("南京路");
        RecyclerView results = search.findViewById(R.id.rv_results);
        waitFor(() -> results.getAdapter().getItemCount() == 1 && results.getChildCount() == 1);
        assertTrue(texts(results).contains("南京路步行街"));
        results.getChildAt(0).performClick();
        assertTrue(search.isFinishing());
        shadowOf(home).receiveResult(searchIntent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        MapView map = home.findViewById(R.id.map_view);
        waitFor(() -> Math.abs(map.getMap().getMapStatus().target.latitude - 31.2410) < 0.0001);
        LatLng centre = map.getMap().getMapStatus().target;
        assertEquals(31.2410, centre.latitude, 0.0001);
        assertEquals(121.4850, centre.longitude, 0.0001);
    }

    @Test
    public void choosingACityMovesTheHomeToItsOutlets() throws Exception {
        standIns.routes.addOutlet("p3", "西湖网点", "杭州市", 30.2590, 120.1300);
        standIns.routes.addCar("car-3", "浙A12345", "p3", 10);
        HomeMapActivity home = openHome();
        Taps.tapAtCentre(home.findViewById(R.id.current_addr));
        Intent pick = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(CityListActivity.class.getName(), pick.getComponent().getClassName());
        CityListActivity cities = Robolectric.buildActivity(CityListActivity.class, pick).setup().get();
        // the header (where the phone is) and a row for each city with outlets
        ListView list = cities.findViewById(R.id.listView);
        waitFor(() -> list.getChildCount() == 3);
        assertEquals("上海市\n", texts(list.getChildAt(1)));
        assertEquals("杭州市\n", texts(list.getChildAt(2)));
        Taps.tapAtCentre(list.getChildAt(2));
        waitFor(cities::isFinishing);
        shadowOf(home).receiveResult(pick, shadowOf(cities).getResultCode(), shadowOf(cities).getResultIntent());
        MapView map = home.findViewById(R.id.map_view);
        waitFor(() -> hasMarker(map, "city", "杭州市"));
        double[] centre = CoordinateConverter.wgs84ToBd09(120.1300, 30.2590);
        assertEquals(centre[1], map.getMap().getMapStatus().target.latitude, 0.0001);
        assertEquals(centre[0], map.getMap().getMapStatus().target.longitude, 0.0001);
    }
}
