/*
 * Tests the charging screens under Robolectric, using the launch, click, wait and intent helpers
 * and the `routes` backend inherited from the base class. Before each test one station, S1, is
 * registered with two connectors. Each test either drives a screen directly or first creates
 * backend state through `asUser` and `routes` (a started, finished or unpaid charge order, a
 * wallet balance). It then follows the intent the screen starts and checks the next screen or the
 * backend. `dotsAndGround` and `apart` read colours from the drawn window, and `nv21Frame` builds
 * a camera frame carrying a QR code.
 */
package com.fenrovex.xxzc.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.hardware.Camera;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.Fragment;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.fenrovex.rental.R;
import com.fenrovex.rental.Taps;
import com.fenrovex.xxzc.EnterpriseTaskChargingRentTestBase;
import com.fenrovex.xxzc.activity.home.HomeMapActivity;
import com.fenrovex.xxzc.bean.charging.ChargingPileInfo;
import com.fenrovex.xxzc.fragments.ChargingOrderListFragment;
import com.fenrovex.xxzc.fragments.ChargingPileListFragment;
import com.fenrovex.xxzc.scanner.ScannerView;
import com.fenrovex.xxzc.scannner.ScannerActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * Charging: the home's charging tab with the stations around and a station's card, a station's details, pictures and piles, scanning a pile's code, starting a charge at a pile,
 * following and stopping it, paying for it, the charging map's tip of an unpaid order and a tapped
 * station's pop-up, the order
 * list and the price list.
 */
public class ChargingTest extends EnterpriseTaskChargingRentTestBase {

    /**
     * Runs before every test, so each test sees station S1 of operator OP1 with connectors CN1 and
     * CN2. The tests address all three by these ids.
     */
    @Before
    public void stations() {
        // about 400 m from the location stand-in's fix: on the home's map around the user
        routes.addStation("S1", "OP1", "星星充电", "一号充电站", 39.904, 116.388);
        // The last argument is the text a pile's code carries; the scanner test encodes the CN2
        // one and expects CN2 to open. CN2 is the pile the wallet test treats as the slow 7 kW
        // one.
        routes.addConnector("S1", "CN1", "1号桩", true, "QR-CN1");
        routes.addConnector("S1", "CN2", "2号桩", false, "QR-CN2");
    }

    /**
     * Starts a charge at CN1 straight through the backend as the logged-in user, bypassing the
     * screens. It returns the user's first charge order, which is the new one as long as the test
     * made none before.
     */
    private String startCharge() throws Exception {
        asUser("/api/v3/charge_station/query_start_charge", "OperatorID=OP1&ConnectorID=CN1");
        return routes.chargeOrders(userId).get(0);
    }

    /**
     * The location permissions let the home map place the user, with the station on the map around
     * them.
     */
    @Test
    public void theHomesChargingTabShowsTheStationsAroundAndAStationsCard() throws Exception {
        shadowOf((Application) app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        HomeMapActivity home = launch(HomeMapActivity.class);
        // The charging tab has to be selected before its station marker is looked up by the
        // "chargingInfo" key and tapped.
        click(home, R.id.tab_charge);

        // the station's marker on the map, tapped
        home.onMarkerClick(EnterpriseTest.marker(home, "chargingInfo"));

        // Tapping the marker fills the station's card, so its name shows once the card is up.
        waitForText(home, R.id.charging_name, "一号充电站");
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the viewer's dots are drawn and read
    public void stationDetailsAndItsPiles() throws Exception {
        // Two pictures of distinct colours, so the viewer later has two pages and the dots have
        // something to tell apart.
        routes.addStationPicture("S1", 0x3A7BD5);
        routes.addStationPicture("S1", 0x2E8B57);
        // The distance extra is shown as given, with no formatting, as the next assertion checks.
        Intent intent = new Intent(app, ChargingStationDetailActivity.class)
                .putExtra("stationId", "S1").putExtra("distance", "1.2km").putExtra("operateId", "OP1");
        ChargingStationDetailActivity screen = launch(ChargingStationDetailActivity.class, intent);
        // The null check comes first so the wait keeps polling, rather than throwing, while the
        // name view is not yet in the layout.
        waitFor(() -> screen.findViewById(R.id.tv_pile_name) != null
                && "一号充电站".contentEquals(((android.widget.TextView) screen.findViewById(R.id.tv_pile_name)).getText()));
        assertEquals("1.2km", text(screen, R.id.tv_pile_distance));
        // its first picture fills its place across the window; a tap shows both in 查看图片, each across the window
        ImageView picture = screen.findViewById(R.id.iv_pile_pic);
        waitFor(() -> picture.getDrawable() instanceof GlideBitmapDrawable);
        int width = screen.getWindow().getDecorView().getWidth();
        // An intrinsic size equal to the window width and the view height means the loaded bitmap
        // was sized to fill the view.
        assertEquals(width, picture.getDrawable().getIntrinsicWidth());
        assertEquals(picture.getHeight(), picture.getDrawable().getIntrinsicHeight());
        Taps.tapAtCentre(picture);
        // `next` takes the activity the tap started and launches it, here the photo viewer.
        PhotoViewActivity viewer = next(screen, PhotoViewActivity.class);
        ViewGroup pages = viewer.findViewById(R.id.vp_photo_view);
        // Pages are created asynchronously; both must exist before each page's image is checked.
        waitFor(() -> pages.getChildCount() == 2);
        for (int i = 0; i < 2; i++) {
            ImageView photo = pages.getChildAt(i).findViewById(R.id.iv_image_slide);
            waitFor(() -> photo.getDrawable() instanceof GlideBitmapDrawable);
            assertEquals(width, photo.getDrawable().getIntrinsicWidth());
        }
        // the shown picture's dot stands out from the other's and from the ground; a swipe moves it
        int[] first = dotsAndGround(viewer);
        // The highlighted first dot must differ clearly from the unhighlighted second dot and from
        // the background.
        assertTrue(apart(first[0], first[1]) && apart(first[0], first[2]));
        long t = SystemClock.uptimeMillis();
        // Four events move leftwards in quarter widths from the right edge. For w = 1080 the x
        // values are 1079, 809, 539 and 269, at t, t+20, t+40 and t+60 ms, a drag long enough to
        // turn the page.
        int w = pages.getWidth(), y = pages.getHeight() / 2;
        for (int i = 0; i <= 3; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 3 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            pages.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, action, w - 1 - w * i / 4f, y, 0));
        }
        int[] second = dotsAndGround(viewer);
        // After the swipe the two dot colours have swapped, so the highlight moved to the second
        // dot.
        assertTrue(second[1] == first[0] && second[0] == first[1]);

        // If more than one fragment matches, the last one wins. If none matches, `piles` stays
        // null and the next line throws.
        ChargingPileListFragment piles = null;
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ChargingPileListFragment) {
                piles = (ChargingPileListFragment) fragment;
            }
        }
        ListView list = piles.getView().findViewById(R.id.listView);
        // Both connectors are listed; position 1 is CN2, the second one registered.
        waitFor(() -> list.getAdapter().getCount() == 2);
        list.performItemClick(null, 1, 1);

        // `started` returns the intent the screen last started without launching it. Its extras
        // carry the operator and connector of the tapped row.
        Intent pile = started(screen);
        assertEquals(ChargingPileDetailActivity.class.getName(), pile.getComponent().getClassName());
        assertEquals("OP1", pile.getStringExtra("operate_id"));
        assertEquals("CN2", pile.getStringExtra("charging_pile_id"));
    }

    @Test
    public void startingACharge() throws Exception {
        Intent intent = new Intent(app, ChargingPileDetailActivity.class)
                .putExtra("operate_id", "OP1").putExtra("charging_pile_id", "CN1");
        ChargingPileDetailActivity pile = launch(ChargingPileDetailActivity.class, intent);
        waitForText(pile, R.id.charging_name, "1号桩");
        // An idle pile offers to start charging.
        assertEquals("开始充电", text(pile, R.id.charging));

        Taps.tapAtCentre(pile.findViewById(R.id.charging));

        // The start creates exactly one order in the routes, and the order detail screen is opened
        // with that order's id.
        Intent order = started(pile);
        assertEquals(ChargingOrderDetailActivity.class.getName(), order.getComponent().getClassName());
        assertEquals(routes.chargeOrders(userId).get(0), order.getStringExtra("order_id"));
    }

    @Test
    public void aPileBusyWithAnotherChargeIsRefused() throws Exception {
        // The user now has an unfinished charge at CN1, so trying CN2 must be refused.
        startCharge();
        Intent intent = new Intent(app, ChargingPileDetailActivity.class)
                .putExtra("operate_id", "OP1").putExtra("charging_pile_id", "CN2");
        ChargingPileDetailActivity pile = launch(ChargingPileDetailActivity.class, intent);
        waitForText(pile, R.id.charging_name, "2号桩");

        Taps.tapAtCentre(pile.findViewById(R.id.charging));

        waitForToast("您有未完成的充电订单");
        // The refusal leaves only the CN1 order; no second order is created.
        assertEquals(1, routes.chargeOrders(userId).size());
    }

    @Test
    public void scanningAPilesCodeOpensThatPile() throws Exception {
        shadowOf((Application) app).grantPermissions(Manifest.permission.CAMERA);
        ScannerActivity scanner = launch(ScannerActivity.class);
        // The scanner's camera is a private field of ScannerView, so it is reached through
        // reflection.
        Field field = ScannerView.class.getDeclaredField("camera");
        field.setAccessible(true);
        ScannerView view = scanner.findViewById(R.id.scanner_view);
        Camera camera = (Camera) field.get(view);
        Camera.Parameters parameters = camera.getParameters();
        // The preview size must match the 240 by 240 frame built below, or the decoder would read
        // the bytes with the wrong stride.
        parameters.setPreviewSize(240, 240);
        camera.setParameters(parameters);

        // Delivers the frame to the preview callback the scanner registered, as if the camera had
        // captured it.
        shadowOf(camera).invokePreviewCallback(nv21Frame("QR-CN2", 240));

        Intent pile = started(scanner);
        assertEquals(ChargingPileDetailActivity.class.getName(), pile.getComponent().getClassName());
        assertEquals("CN2", pile.getStringExtra("charging_pile_id"));
    }

    /** As drawn in the window: the colours of the first dot, the second dot and the ground beside them. */
    private static int[] dotsAndGround(PhotoViewActivity viewer) {
        // Renders the whole window into a bitmap so pixels can be read where the dots actually
        // sit.
        View root = viewer.getWindow().getDecorView();
        Bitmap window = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(window));
        View first = ((ViewGroup) viewer.findViewById(R.id.point_container)).getChildAt(0);
        int[] at = new int[2];
        first.getLocationInWindow(at);
        // Samples the first dot's centre, then a point two dot widths to the right, taken as the
        // second dot's centre. It also samples a point one width to the left of the first centre,
        // which lies half a width outside that dot, on the background. For size 20 at x = 100
        // these are x = 100, 140 and 80.
        int size = first.getWidth(), x = at[0] + size / 2, y = at[1] + size / 2;
        return new int[] {window.getPixel(x, y), window.getPixel(x + 2 * size, y), window.getPixel(x - size, y)};
    }

    private static boolean apart(int a, int b) {
        // Colours count as apart when their summed per-channel difference exceeds 150. For
        // example, white against mid grey 128 gives 127 × 3 = 381.
        return Math.abs(Color.red(a) - Color.red(b)) + Math.abs(Color.green(a) - Color.green(b))
                + Math.abs(Color.blue(a) - Color.blue(b)) > 150;
    }

    /** A camera frame (NV21) showing a QR code of text. */
    private static byte[] nv21Frame(String text, int size) throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size);
        // NV21 is a full-resolution Y plane followed by an interleaved VU plane of a quarter the
        // resolution. For 240 that is 57600 + 28800 = 86400 bytes.
        byte[] frame = new byte[size * size * 3 / 2];
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                // Dark modules become luminance 0 and light ones 255. The cast keeps 255 as the
                // byte's bit pattern.
                frame[y * size + x] = (byte) (matrix.get(x, y) ? 0 : 255);
            }
        }
        // A chroma value of 128 is neutral, so the frame is a plain grey image of the code.
        for (int i = size * size; i < frame.length; i++) {
            frame[i] = (byte) 128;
        }
        return frame;
    }

    @Test
    public void finishingAChargeStopsItAndItIsPaidFromTheWallet() throws Exception {
        asUser("/api/v3/charge_station/query_start_charge", "OperatorID=OP1&ConnectorID=CN2");
        String seq = routes.chargeOrders(userId).get(0);
        // the slow pile (7 kW) has charged for two hours
        routes.chargeBegan(seq, System.currentTimeMillis() / 1000 - 7200);
        Intent intent = new Intent(app, ChargingOrderDetailActivity.class).putExtra("order_id", seq);
        ChargingOrderDetailActivity order = launch(ChargingOrderDetailActivity.class, intent);
        waitForText(order, R.id.total_power, "14.0度");

        click(order, R.id.finish_charging);

        CostPayActivity pay = next(order, CostPayActivity.class);
        // Tapping finish stops the charge at the backend before the pay screen opens, which moves
        // the order's status to 4.
        assertEquals(4, routes.chargeStatus(seq));
        waitFor(() -> pay.findViewById(R.id.pay_cost).getVisibility() == View.VISIBLE);
        assertEquals("14.00度", text(pay, R.id.charging_info));
        // 14 kWh at 1.40 to 2.00 元 a kWh, by the time of day
        BigDecimal total = new BigDecimal(text(pay, R.id.total_cost).replace("元", ""));
        // The bounds are 14 × 1.40 = 19.60 and 14 × 2.00 = 28.00.
        assertTrue(total.compareTo(new BigDecimal("19.60")) >= 0 && total.compareTo(new BigDecimal("28.00")) <= 0);

        click(pay, R.id.pay_cost);
        // With no wallet balance, payment is refused and the order stays unpaid.
        waitForToast("余额不足，请先充值");
        assertFalse(routes.chargePaid(seq));

        // A balance of 30 covers even the highest possible total of 28.00.
        routes.setWallet(userId, "30");
        click(pay, R.id.pay_cost);
        waitFor(() -> routes.chargePaid(seq));
        // The wallet falls by exactly the shown total, for example 30 − 19.60 leaves "10.40".
        // `toPlainString` makes the comparison match the string the routes hold.
        assertEquals(new BigDecimal("30").subtract(total).toPlainString(), routes.wallet(userId));
        // The transaction names the station and shows the total as a negative amount.
        waitForLatestTransaction("充电支付 一号充电站", "-" + total + "元");
        waitFor(() -> pay.findViewById(R.id.pay_cost).getVisibility() == View.GONE);
    }

    @Test
    public void theChargingMapTellsOfAnUnpaidOrderAndATappedStationsPopUpOpensItsDetailAndRoute() throws Exception {
        // Finishing without paying leaves the order unpaid, which the map is expected to announce.
        routes.finishCharge(startCharge());
        shadowOf((Application) app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ChargingPilesMapActivity map = launch(ChargingPilesMapActivity.class);

        waitForText(map, R.id.tv_has_order_notice, app.getString(R.string.not_pay_tips));
        assertEquals(View.VISIBLE, map.findViewById(R.id.order_tip).getVisibility());

        // the station's marker, tapped where it stands on the map
        MapView mapView = map.findViewById(R.id.mv_charging_piles);
        Marker station = EnterpriseTest.marker(mapView, "chargingPilesIndex");
        // Converts the marker's map position to screen pixels, so the tap lands where the marker
        // is drawn, 4 px above its position.
        android.graphics.Point at = mapView.getMap().getProjection().toScreenLocation(station.getPosition());
        long t = android.os.SystemClock.uptimeMillis();
        mapView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at.x, at.y - 4, 0));
        mapView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, at.x, at.y - 4, 0));
        // the map recentres on the station and asks for the stations around it; their answer draws the markers
        // anew and puts the pop-up up again, which drops a tap under way: the tap waits for it
        Field overlays = BaiduMap.class.getDeclaredField("overlays");
        overlays.setAccessible(true);
        // The live overlay list is kept, so each poll of the wait sees the markers as currently
        // drawn.
        java.util.List<?> drawn = (java.util.List<?>) overlays.get(mapView.getMap());
        waitFor(() -> mapView.findViewById(R.id.tv_outlet_name) != null && !drawn.contains(station));
        assertEquals("一号充电站", ((TextView) mapView.findViewById(R.id.tv_outlet_name)).getText().toString());
        Taps.tapAtCentre(mapView.findViewById(R.id.ll_popup_detail));
        // The start is looked up on the application rather than on the map activity.
        Intent detail = shadowOf((Application) app).getNextStartedActivity();
        assertEquals(ChargingStationDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("S1", detail.getStringExtra("stationId"));
        Taps.tapAtCentre(mapView.findViewById(R.id.ll_popup_navi));
        assertEquals(ChooseNaviMethodActivity.class.getName(), shadowOf((Application) app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withoutALocationFixTheChargingMapsPopUpShowsNoDistance() throws Exception {
        // location not allowed: the map stays where it opens, and the user moves it a little
        ChargingPilesMapActivity map = launch(ChargingPilesMapActivity.class);
        MapView mapView = map.findViewById(R.id.mv_charging_piles);
        long t = SystemClock.uptimeMillis();
        // Dragging 40 px from the centre moves the map without a location fix.
        int x = mapView.getWidth() / 2, y = mapView.getHeight() / 2;
        mapView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        mapView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x + 40, y, 0));
        mapView.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x + 40, y, 0));

        // The marker is clicked directly rather than by a touch on the map.
        map.onMarkerClick(EnterpriseTest.marker(mapView, "chargingPilesIndex"));

        waitFor(() -> mapView.findViewById(R.id.tv_outlet_name) != null);
        assertEquals("一号充电站", ((TextView) mapView.findViewById(R.id.tv_outlet_name)).getText().toString());
        // With no fix there is no distance to compute, so the field stays empty.
        assertEquals("", ((TextView) mapView.findViewById(R.id.atv_distance)).getText().toString());
    }

    @Test
    public void theOrderListOpensAnUnpaidOrdersPayment() throws Exception {
        routes.finishCharge(startCharge());
        // A bare host activity runs the order list fragment on its own. `commitNow` attaches it
        // synchronously, so its view exists on the next line.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ChargingOrderListFragment fragment = ChargingOrderListFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ListView list = fragment.getView().findViewById(R.id.listView);
        // The one finished, unpaid order is the only row.
        waitFor(() -> rows(list) == 1);

        list.performItemClick(null, 0, 0);

        Intent pay = shadowOf(host).getNextStartedActivity();
        assertEquals(CostPayActivity.class.getName(), pay.getComponent().getClassName());
        // The default is true, so this passes only if the list puts `isPay` in the intent as
        // false.
        assertFalse(pay.getBooleanExtra("isPay", true));
    }

    @Test
    public void thePriceListShowsEachPeriod() {
        ArrayList<ChargingPileInfo.PolicyInfosBean> periods = new ArrayList<>();
        // Two periods share the same prices but differ in times, so the second row can be
        // identified by its time.
        for (String times : new String[]{"00:00-08:00", "08:00-24:00"}) {
            ChargingPileInfo.PolicyInfosBean period = new ChargingPileInfo.PolicyInfosBean();
            period.times = times;
            period.ElecPrice = "1.20";
            period.SevicePrice = "0.80";
            periods.add(period);
        }
        Intent intent = new Intent(app, ChargingPriceActivity.class).putExtra(ChargingPriceActivity.EXTRA_PRICE_PERIOD, periods);
        ChargingPriceActivity screen = launch(ChargingPriceActivity.class, intent);

        ListView list = screen.findViewById(R.id.listView);
        assertEquals(2, list.getAdapter().getCount());
        // Building the row for position 1 without a convertView reads the second period's time as
        // the adapter shows it.
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("08:00-24:00", ((android.widget.TextView) row.findViewById(R.id.time_period)).getText().toString());
    }
}
