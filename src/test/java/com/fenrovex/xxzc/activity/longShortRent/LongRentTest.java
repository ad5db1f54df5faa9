package com.fenrovex.xxzc.activity.longShortRent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.fenrovex.rental.R;
import com.fenrovex.rental.Taps;
import com.fenrovex.xxzc.AccountBackend;
import com.fenrovex.xxzc.EnterpriseTaskChargingRentTestBase;
import com.fenrovex.xxzc.activity.PhotoViewActivity;
import com.fenrovex.xxzc.activity.ReturnCarServiceActivity;
import com.fenrovex.xxzc.activity.ReturnOutletsActivity;
import com.fenrovex.xxzc.activity.LongRentPayResultActivity;
import com.fenrovex.xxzc.activity.home.HomeMapActivity;
import com.fenrovex.xxzc.api2.UserAccountApi;
import com.fenrovex.xxzc.bean.WeChatPayInfo;
import com.fenrovex.xxzc.dialog.PayDialog;
import com.fenrovex.xxzc.fragments.LongRentOrderFragment;
import com.fenrovex.xxzc.newcode.longshortrent.LongrentCarConditionActivity;
import com.fenrovex.xxzc.net2.ApiSubscriber;
import com.fenrovex.xxzc.newcode.longshortrent.MakeReservationActivity;
import com.fenrovex.xxzc.rental.RentalFlowTest;
import com.fenrovex.xxzc.util.PreferenceUtil;
import com.fenrovex.xxzc.view.ConfirmDialog;
import com.fenrovex.xxzc.view.ReturnOutletBottomDialog;
import com.fenrovex.xxzc.wxapi.WXPayEntryActivity;
import com.google.android.material.tabs.TabLayout;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Long/short rent: the home's list of the city's car models, reserving a car model for days and paying for it by Alipay or WeChat, the long order's hub, cancelling the order,
 * confirming its contract, its bills and paying one from the wallet, a car's pick-up and return
 * condition, and the order list.
 */
public class LongRentTest extends EnterpriseTaskChargingRentTestBase {

    private String orderSn;
    private String contractSn;

    @Before
    public void carModelsAndAnOrder() throws Exception {
        routes.addCarType("LT1", "北京市", "比亚迪", "汉", "199", "4999");
        routes.addRentOutlet("O1", "东直门店", "东城区东直门", 39.9413, 116.4346);
        orderSn = asUser("/api/v3/long_rent_apply/create_long_rent_apply", "long_short_car_type_id=LT1"
                + "&parking_lot_id=O1&scheduled_pick_up_time=1900000000&scheduled_months=3")
                .getAsJsonObject("data").get("order_sn").getAsString();
        contractSn = routes.signLongOrder(orderSn, "鄂A00001");
    }

    @Test
    public void theHomesRentTabListsTheCitysModelsAndOpensOne() throws Exception {
        shadowOf((Application) app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        HomeMapActivity home = launch(HomeMapActivity.class);
        click(home, R.id.tab_rent);
        ListView models = home.findViewById(R.id.long_short_container).findViewById(R.id.listView);
        waitFor(() -> rows(models) == 1);
        // a model added meanwhile: a drag down at the list's top asks again and shows it
        routes.addCarType("LT2", "北京市", "丰田", "凯美瑞", "299", "6999");
        Taps.dragFromCentre(models, 200);
        waitFor(() -> rows(models) == 2);

        models.performItemClick(null, 0, 0);

        Intent reserve = started(home);
        assertEquals(MakeReservationActivity.class.getName(), reserve.getComponent().getClassName());
        assertEquals("LT1", reserve.getStringExtra(MakeReservationActivity.EXTRA_CAR_TYPE_ID));
    }

    @Test
    public void reservingACarModelForDaysWhileAMonthlyOrderIsOpen() throws Exception {
        Intent intent = new Intent(app, MakeReservationActivity.class)
                .putExtra(MakeReservationActivity.EXTRA_CAR_TYPE_ID, "LT1");
        MakeReservationActivity screen = launch(MakeReservationActivity.class, intent);
        waitForText(screen, R.id.tv_car_model, "比亚迪 汉");
        waitForText(screen, R.id.tv_left_value, "398");

        click(screen, R.id.tv_confirm_order);
        waitForToast("请选择取车网点");

        // the outlet picked on the outlets' map (opened from the daily page's 取车网点 row): its marker, then 在此取车 on its card
        ViewGroup pages = screen.findViewById(R.id.vp_time_picker_trigger);
        View outletRow = null;
        for (int i = 0; i < pages.getChildCount(); i++) {
            if (pages.getChildAt(i).findViewById(R.id.ll_choose_start) != null) {
                outletRow = pages.getChildAt(i).findViewById(R.id.ll_choose_pick_outlet);
            }
        }
        // the form scrolls the row into sight, as a person scrolls to it
        outletRow.requestRectangleOnScreen(new Rect(0, 0, outletRow.getWidth(), outletRow.getHeight()), true);
        assertEquals("取车网点", ((TextView) ((ViewGroup) outletRow).getChildAt(0)).getText().toString());
        Taps.tapAtCentre(outletRow);
        Intent pick = started(screen);
        ReturnOutletsActivity outlets = launch(ReturnOutletsActivity.class, pick);
        List<?> overlays = overlays(((MapView) outlets.findViewById(R.id.mapview)).getMap());
        Marker[] marker = new Marker[1];
        waitFor(() -> {
            for (Object overlay : overlays) {
                if (overlay instanceof Marker && ((Marker) overlay).getExtraInfo() != null) {
                    marker[0] = (Marker) overlay;
                }
            }
            return marker[0] != null;
        });
        outlets.onMarkerClick(marker[0]);
        click(shownDialog(ReturnOutletBottomDialog.class).findViewById(R.id.tv_pick_car_here));
        assertTrue(outlets.isFinishing());
        shadowOf(screen).receiveResult(pick, shadowOf(outlets).getResultCode(), shadowOf(outlets).getResultIntent());

        // the user's monthly order is open: its detail, the order's hub, is offered
        click(screen, R.id.tv_confirm_order);
        waitFor(() -> shownDialog(ConfirmDialog.class) != null);
        click(shownDialog(ConfirmDialog.class).findViewById(R.id.dialog_tv_neg));
        LongRentOrderDetailActivity hub = next(screen, LongRentOrderDetailActivity.class);
        assertEquals(orderSn, hub.getIntent().getStringExtra("orderSn"));
        waitForText(hub, R.id.tv_order_status, "待确认合同");

        // or the booking goes on anyway
        click(screen, R.id.tv_confirm_order);
        waitFor(() -> shownDialog(ConfirmDialog.class) != null);
        click(shownDialog(ConfirmDialog.class).findViewById(R.id.dialog_tv_pos));
        waitFor(() -> routes.rentOrders(userId).size() == 2);
        String shortOrder = routes.rentOrders(userId).get(1);
        assertEquals(0, routes.rentOrderStatus(shortOrder));
        // (the order's loading dialog shows first: wait for the pay dialog itself)
        waitFor(() -> shownDialog(PayDialog.class) != null);

        // closing the pay dialog where a person taps it warns that the unpaid order will be cancelled
        PayDialog pay = shownDialog(PayDialog.class);
        assertEquals("立即支付", ((TextView) pay.findViewById(R.id.pay_money)).getText().toString());
        RentalFlowTest.assertPlainDialogBelowTheBar(screen.findViewById(R.id.action_bar), pay);
        // it reads the amount and the time left, then the two choices, 立即支付 at its foot
        int[][] rows = {{R.id.total_money, R.id.remain_time}, {R.id.wechat_container, R.id.alipay_container}, {R.id.pay_money}};
        for (int i = 1; i < rows.length; i++) {
            for (int upper : rows[i - 1]) {
                for (int lower : rows[i]) {
                    View above = pay.findViewById(upper), below = pay.findViewById(lower);
                    int[] a = new int[2], b = new int[2];
                    above.getLocationInWindow(a);
                    below.getLocationInWindow(b);
                    assertTrue(above + " above " + below, a[1] + above.getHeight() <= b[1]);
                }
            }
        }
        // one choice is ticked at a time, a tap on its box too; Alipay, which 立即支付 pays by unless WeChat is ticked, as it opens
        CheckBox wechat = pay.findViewById(R.id.wechat_state), alipay = pay.findViewById(R.id.alipay_state);
        assertTrue(!wechat.isChecked() && alipay.isChecked());
        Taps.tapAtCentre(wechat);
        assertTrue(wechat.isChecked() && !alipay.isChecked());
        Taps.tapAtCentre(alipay);
        assertTrue(!wechat.isChecked() && alipay.isChecked());
        Taps.tapAtCentre(pay.findViewById(R.id.close));
        assertFalse(pay.isShowing());
        assertTrue(shownDialog(ConfirmDialog.class).isShowing());
    }

    @Test
    public void payingAShortRentByAlipayAndByWeChatReachesThePaymentApps() throws Exception {
        routes.addCarType("ST1", "北京市", "吉利", "几何A", "159", "3999");
        routes.addRentOutlet("O2", "西单店", "西城区西单", 39.9139, 116.3748);
        MakeReservationActivity screen = launch(MakeReservationActivity.class, new Intent(app, MakeReservationActivity.class)
                .putExtra(MakeReservationActivity.EXTRA_CAR_TYPE_ID, "ST1"));
        waitForText(screen, R.id.tv_car_model, "吉利 几何A");
        waitForText(screen, R.id.tv_left_value, "318");
        pickUpAt(screen, "O2", "西城区西单");
        // the short order is made and its pay dialog opens
        confirmPastTheOpenOrder(screen);
        waitFor(() -> shownDialog(PayDialog.class) != null);
        PayDialog pay = shownDialog(PayDialog.class);

        // 支付宝: the order's pay order goes to the Alipay SDK, which here answers at once with no payment (5000, its guard
        // against a repeat within 3 s of the clock's start); the screen takes the answer (its pay order cleared) and the
        // dialog stays up for another try
        Taps.tapAtCentre(pay.findViewById(R.id.alipay_container));
        Taps.tapAtCentre(pay.findViewById(R.id.pay_money));
        waitFor(() -> "".equals(ReflectionHelpers.getField(screen, "payOrderId")) || ShadowToast.getLatestToast() != null);
        assertNull(ShadowToast.getTextOfLatestToast());
        assertTrue(pay.isShowing());
        List<String> payOrders = standIns.account.payOrderSns();
        assertEquals(1, payOrders.size());
        assertFalse(standIns.account.paid(payOrders.get(0)));

        // 微信支付: the order's pay order goes to WeChat, which answers done; back on the screen the pay result
        // page asks the backend, which has no payment
        Taps.tapAtCentre(pay.findViewById(R.id.wechat_container));
        Taps.tapAtCentre(pay.findViewById(R.id.pay_money));
        waitFor(() -> "MakeReservationActivity".equals(PreferenceUtil.get(app, "whoGoWeChat", "")));
        String weChat = standIns.account.payOrderSns().get(1);
        PayResp resp = new PayResp();
        resp.errCode = 0;
        Robolectric.buildActivity(WXPayEntryActivity.class).get().onResp(resp);
        comeBackTo(screen);
        LongRentPayResultActivity result = next(screen, LongRentPayResultActivity.class);
        assertEquals(weChat, result.getIntent().getStringExtra("payOrderSn"));
        waitForToast("支付未完成");
        assertFalse(standIns.account.paid(weChat));

        // an order the user does not have is refused with words
        new UserAccountApi().createWeChatRecharge("SR0").subscribe(new ApiSubscriber<WeChatPayInfo>(app, false) {
            @Override
            protected void onSuccess(WeChatPayInfo info) {
            }
        });
        waitForToast("订单不存在");
    }

    @Test
    public void aSecondShortOrderCountsDownItsOwnPayTime() throws Exception {
        MakeReservationActivity screen = launch(MakeReservationActivity.class, new Intent(app, MakeReservationActivity.class)
                .putExtra(MakeReservationActivity.EXTRA_CAR_TYPE_ID, "LT1"));
        waitForText(screen, R.id.tv_car_model, "比亚迪 汉");
        waitForText(screen, R.id.tv_left_value, "398");
        pickUpAt(screen, "O1", "东城区东直门");
        confirmPastTheOpenOrder(screen);
        waitFor(() -> shownDialog(PayDialog.class) != null);
        PayDialog pay = shownDialog(PayDialog.class);

        // the pay dialog backed out of and a second short order made: its dialog counts down its own 15 minutes
        pay.onBackPressed();
        confirmPastTheOpenOrder(screen);
        waitFor(() -> routes.rentOrders(userId).size() == 3 && pay.isShowing());
        TextView remain = pay.findViewById(R.id.remain_time);
        String shown = remain.getText().toString();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNotEquals(shown, remain.getText().toString());
    }

    @Test
    public void aMonthlyBookingStartsOnTheDayPicked() throws Exception {
        MakeReservationActivity screen = launch(MakeReservationActivity.class, new Intent(app, MakeReservationActivity.class)
                .putExtra(MakeReservationActivity.EXTRA_CAR_TYPE_ID, "LT1"));
        waitForText(screen, R.id.tv_car_model, "比亚迪 汉");
        Taps.tapAtCentre(((TabLayout) screen.findViewById(R.id.tabs)).getTabAt(1).view);
        // the pager slides over frame by frame as it is drawn, which this host doesn't do itself
        ViewPager pager = screen.findViewById(R.id.vp_time_picker_trigger);
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            pager.computeScroll();
            return pager.getScrollX() == pager.getWidth();
        });
        // 取车时间 on the monthly page: its wheel turned three days on
        Taps.tapAtCentre(monthlyPage(screen).findViewById(R.id.ll_long_pick_up_time));
        ViewGroup wheels = ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(R.id.optionspicker);
        NumberPicker day = (NumberPicker) wheels.getChildAt(0);
        shadowOf(day).getOnValueChangeListener().onValueChange(day, 0, 3);
        click(((ViewGroup) ((ViewGroup) wheels.getParent()).getChildAt(0)).getChildAt(2));
        String picked = ((TextView) monthlyPage(screen).findViewById(R.id.tv_pick_up_time)).getText().toString();
        Taps.tapAtCentre(monthlyPage(screen).findViewById(R.id.ll_choose_pick_outlet));
        shadowOf(screen).receiveResult(started(screen), Activity.RESULT_OK,
                new Intent().putExtra("parking_id", "O1").putExtra("parking_lot_address", "东城区东直门"));

        // booked past the open monthly order: the application starts on the day the page shows
        Taps.tapAtCentre(screen.findViewById(R.id.tv_confirm_order));
        waitFor(() -> shownDialog(ConfirmDialog.class) != null);
        Taps.tapAtCentre(shownDialog(ConfirmDialog.class).findViewById(R.id.dialog_tv_pos));
        waitFor(() -> routes.rentOrders(userId).size() == 2);
        long start = asUser("/api/v3/long_order/order_detail", "order_sn=" + routes.rentOrders(userId).get(1))
                .getAsJsonObject("data").get("expect_pick_up_time").getAsLong();
        assertEquals(picked, new SimpleDateFormat("MM月dd日 EEEE", Locale.CHINA).format(start * 1000));
    }

    /** The short-rent page's 取车网点, as it comes back from the outlets' screen (picked on their map in reservingACarModelForDaysWhileAMonthlyOrderIsOpen). */
    private static void pickUpAt(MakeReservationActivity screen, String outletId, String address) throws InterruptedException {
        ViewGroup pages = screen.findViewById(R.id.vp_time_picker_trigger);
        for (int i = 0; i < pages.getChildCount(); i++) {
            if (pages.getChildAt(i).findViewById(R.id.ll_choose_start) != null) {
                Taps.tapAtCentre(pages.getChildAt(i).findViewById(R.id.ll_choose_pick_outlet));
            }
        }
        shadowOf(screen).receiveResult(started(screen), Activity.RESULT_OK,
                new Intent().putExtra("parking_id", outletId).putExtra("parking_lot_address", address));
    }

    /** 确认订单, on past the user's open order that the screen names. */
    private static void confirmPastTheOpenOrder(MakeReservationActivity screen) throws InterruptedException {
        Taps.tapAtCentre(screen.findViewById(R.id.tv_confirm_order));
        waitFor(() -> shownDialog(ConfirmDialog.class) != null);
        Taps.tapAtCentre(shownDialog(ConfirmDialog.class).findViewById(R.id.dialog_tv_pos));
    }

    /** The reservation's monthly page, as it stands now. */
    private static View monthlyPage(MakeReservationActivity screen) {
        ViewGroup pages = screen.findViewById(R.id.vp_time_picker_trigger);
        for (int i = 0; i < pages.getChildCount(); i++) {
            if (pages.getChildAt(i).findViewById(R.id.ll_long_pick_up_time) != null) {
                return pages.getChildAt(i);
            }
        }
        throw new AssertionError("no monthly page");
    }

    private static List<?> overlays(BaiduMap map) throws ReflectiveOperationException {
        Field field = BaiduMap.class.getDeclaredField("overlays");
        field.setAccessible(true);
        return (List<?>) field.get(map);
    }

    @Test
    public void theOrderHubLeadsToTheContractTheCarsAndTheCancel() throws Exception {
        routes.signLongOrder(orderSn, "鄂A00002");
        LongRentOrderDetailActivity hub = launch(LongRentOrderDetailActivity.class,
                new Intent(app, LongRentOrderDetailActivity.class).putExtra("orderSn", orderSn));
        waitForText(hub, R.id.tv_order_status, "待确认合同");
        ViewGroup cars = hub.findViewById(R.id.ll_cars_container);
        waitFor(() -> cars.getChildCount() == 2);

        // each car its own row: the second car's return condition
        assertTrue(cars.getChildAt(1).getTop() >= cars.getChildAt(0).getBottom());
        Taps.tapAtCentre(((ViewGroup) cars.getChildAt(1)).getChildAt(2));
        Intent condition = started(hub);
        assertEquals(LongrentCarConditionActivity.class.getName(), condition.getComponent().getClassName());
        assertEquals("鄂A00002", condition.getStringExtra("id"));

        assertEquals("合同", text(hub, R.id.tag_contract));
        Taps.tapAtCentre(hub.findViewById(R.id.cl_contract_info));
        Intent contract = started(hub);
        assertEquals(LongrentContractActivity.class.getName(), contract.getComponent().getClassName());
        assertEquals(contractSn, contract.getStringExtra("contractSn"));
        assertTrue(contract.getBooleanExtra("showButton", false));

        Taps.tapAtCentre(hub.findViewById(R.id.tv_cancel_order));
        Intent cancel = started(hub);
        assertEquals(CancelLongRentActivity.class.getName(), cancel.getComponent().getClassName());
        assertTrue(cancel.getBooleanExtra("isNewLong", false));
    }

    @Test
    public void cancellingTheOrderWithAReason() throws Exception {
        Intent intent = new Intent(app, CancelLongRentActivity.class).putExtra("orderSn", orderSn)
                .putExtra("isNewLong", true);
        CancelLongRentActivity screen = launch(CancelLongRentActivity.class, intent);
        ListView reasons = screen.findViewById(R.id.listView);
        waitFor(() -> reasons.getAdapter() != null && reasons.getAdapter().getCount() == 3);

        click(reasons.getAdapter().getView(0, null, reasons).findViewById(R.id.item_container));
        click(screen, R.id.cancel_order);

        waitFor(() -> routes.rentOrderStatus(orderSn) == -1);
    }

    @Test
    public void confirmingTheContract() throws Exception {
        LongRentOrderDetailActivity hub = launch(LongRentOrderDetailActivity.class,
                new Intent(app, LongRentOrderDetailActivity.class).putExtra("orderSn", orderSn));
        waitForText(hub, R.id.tv_order_status, "待确认合同");
        Taps.tapAtCentre(hub.findViewById(R.id.cl_contract_info));
        LongrentContractActivity screen = next(hub, LongrentContractActivity.class);
        // the button's word stands on the button
        View button = screen.findViewById(R.id.bt_confirm_contract);
        Rect word = onWindow(button.findViewById(R.id.tv_bt_title));
        assertTrue(!word.isEmpty() && onWindow(button.findViewById(R.id.ll_button)).contains(word));

        // the contract the staff prepared comes down from the storage, and its scanned page shows
        byte[] document = backend.uploads.get("contract/" + contractSn + "/rental.pdf");
        File downloaded = new File(screen.getExternalCacheDir(), "rental.pdf");
        waitFor(() -> {
            try {
                return downloaded.exists() && Arrays.equals(document, Files.readAllBytes(downloaded.toPath()));
            } catch (IOException e) {
                return false;
            }
        });
        assertNotEquals("合同下载失败", ShadowToast.getTextOfLatestToast());

        // the service contract's tab: the order has none, so its word stands in the PDF's place; the rental tab brings the PDF back
        TabLayout tabLayout = screen.findViewById(R.id.tabLayout);
        assertEquals("服务合同", tabLayout.getTabAt(1).getText().toString());
        ViewGroup tabs = (ViewGroup) tabLayout.getChildAt(0);
        ViewGroup none = screen.findViewById(R.id.ll_no_service_contract);
        View pdf = screen.findViewById(R.id.pdfView);
        Taps.tapAtCentre(tabs.getChildAt(1));
        assertTrue(none.isShown() && !pdf.isShown());
        assertEquals("暂无服务合同", ((TextView) none.getChildAt(0)).getText().toString());
        Taps.tapAtCentre(tabs.getChildAt(0));
        assertTrue(pdf.isShown() && !none.isShown());

        Taps.tapAtCentre(screen.findViewById(R.id.right_title));
        ContractAttachmentActivity scans = next(screen, ContractAttachmentActivity.class);
        RecyclerView pages = scans.findViewById(R.id.recyclerView);
        waitFor(() -> pages.getChildCount() == 1 && ((ImageView) pages.getChildAt(0)).getDrawable() instanceof GlideBitmapDrawable);
        // the page takes the width, and a tap opens it in 查看图片 across the screen (the A4 page fits its height)
        ImageView page = (ImageView) pages.getChildAt(0);
        assertEquals(pages.getWidth(), page.getDrawable().getIntrinsicWidth());
        Taps.tapAtCentre(page);
        PhotoViewActivity viewer = next(scans, PhotoViewActivity.class);
        ImageView photo = viewer.findViewById(R.id.iv_image_slide);
        waitFor(() -> photo.getDrawable() instanceof GlideBitmapDrawable);
        assertEquals(viewer.getWindow().getDecorView().getWidth(), photo.getWidth());
        assertEquals(photo.getHeight(), photo.getDrawable().getIntrinsicHeight());

        Taps.tapAtCentre(button);

        waitFor(() -> routes.contractConfirmed(orderSn));
    }

    @Test
    public void theBillsAndPayingOneFromTheWallet() throws Exception {
        BillListActivity list = launch(BillListActivity.class, new Intent(app, BillListActivity.class)
                .putExtra("orderSn", orderSn).putExtra("contractSn", contractSn));
        RecyclerView bills = list.findViewById(R.id.recyclerView);
        waitFor(() -> bills.getAdapter().getItemCount() == 4);
        // dragged, each bill keeps its own height, shorter than the list
        Taps.dragFromCentre(bills, -300);
        for (int i = 0; i < bills.getChildCount(); i++) assertTrue(bills.getChildAt(i).getHeight() < bills.getHeight());

        routes.setWallet(userId, "10000");
        BillDetailActivity detail = launch(BillDetailActivity.class, new Intent(app, BillDetailActivity.class)
                .putExtra("contractSn", contractSn).putExtra("carManageId", "鄂A00001").putExtra("billingCycle", "1"));
        waitForText(detail, R.id.tv_need_amount, "5099元");
        click(detail, R.id.bt_pay_now);

        Fragment dialog = detail.getSupportFragmentManager().findFragmentByTag("payDialog");
        waitFor(() -> dialog.getView() != null
                && ((TextView) dialog.getView().findViewById(R.id.tv_0)).getText().toString().startsWith("余额支付"));
        click(dialog.getView().findViewById(R.id.tv_pay));

        waitFor(() -> routes.billPaid(orderSn, "鄂A00001", 1));
        assertEquals("4901", routes.wallet(userId));
        waitForLatestTransaction("长租账单支付", "-5099元");
    }

    @Test
    public void billsDraggedToTheEndAndThenDownShowAPaymentMadeMeanwhile() throws Exception {
        // 20 bills, two full pages of 10: a second order (booked anyway), two cars for 10 months
        String order = asUser("/api/v3/long_rent_apply/create_long_rent_apply", "long_short_car_type_id=LT1"
                + "&parking_lot_id=O1&scheduled_pick_up_time=1900000000&scheduled_months=10&continue_order=1")
                .getAsJsonObject("data").get("order_sn").getAsString();
        String contract = routes.signLongOrder(order, "鄂A00003", "鄂A00004");
        BillListActivity list = launch(BillListActivity.class, new Intent(app, BillListActivity.class)
                .putExtra("orderSn", order).putExtra("contractSn", contract));
        RecyclerView bills = list.findViewById(R.id.recyclerView);
        waitFor(() -> bills.getAdapter().getItemCount() == 11);
        assertEquals("0元", text(list, R.id.tv_paid_charge));

        // dragged up to the end: the second page, then the third, which is empty
        assertTrue(AccountBackend.dragUntil(bills, -300, () -> bills.getAdapter().getItemCount() == 21));
        assertTrue(AccountBackend.dragUntil(bills, -300, () -> backend.requests.stream()
                .filter("/api/v3/long_order/bill_list"::equals).count() == 3));

        // meanwhile a bill is paid; dragged down to the top, a drag there asks again and shows it
        routes.setWallet(userId, "10000");
        assertEquals(0, asUser("/api/v3/long_order/pay", "contract_sn=" + contract
                + "&car_manage_id=鄂A00003&bill_collection[]=1&pay_amount=5099").get("result").getAsInt());
        assertTrue(AccountBackend.dragUntil(bills, 300, () -> list.findViewById(R.id.tv_paid_charge) != null
                && "5099元".equals(text(list, R.id.tv_paid_charge))));
    }

    @Test
    public void aCarsPickUpConditionAndNoReturnConditionYet() throws Exception {
        Intent pickUp = new Intent(app, LongrentCarConditionActivity.class).putExtra("id", "鄂A00001")
                .putExtra("contractSn", contractSn).putExtra("whichCondition", 1);
        LongrentCarConditionActivity picked = launch(LongrentCarConditionActivity.class, pickUp);
        waitForText(picked, R.id.tv_kilometers, "1200km");

        Intent back = new Intent(app, LongrentCarConditionActivity.class).putExtra("id", "鄂A00001")
                .putExtra("contractSn", contractSn).putExtra("whichCondition", 2);
        LongrentCarConditionActivity returned = launch(LongrentCarConditionActivity.class, back);
        waitForText(returned, R.id.tv_no_data_desc, "未还车，暂无数据");
    }

    @Test
    public void theOrderListOpensTheOrder() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LongRentOrderFragment fragment = LongRentOrderFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ListView orders = fragment.getView().findViewById(R.id.listView);
        waitFor(() -> rows(orders) == 1);

        orders.performItemClick(null, 0, 0);

        Intent hub = shadowOf(host).getNextStartedActivity();
        assertEquals(LongRentOrderDetailActivity.class.getName(), hub.getComponent().getClassName());
        assertEquals(orderSn, hub.getStringExtra("orderSn"));
    }

    @Test
    public void theDeliveryFormGivesBackItsAddresses() throws Exception {
        // nothing in the app starts this form (ReturnCarServiceActivity.start has no caller): opened as start() opens it
        ReturnCarServiceActivity form = launch(ReturnCarServiceActivity.class, new Intent(app, ReturnCarServiceActivity.class)
                .putExtra(ReturnCarServiceActivity.EXTRA_RETURNCAR_DESC, "东城区东直门"));
        Taps.tapAtCentre(form.findViewById(R.id.get_car_switch));
        ((TextView) form.findViewById(R.id.get_car_addr)).setText("朝阳区望京");
        Taps.tapAtCentre(form.findViewById(R.id.submit));

        assertTrue(form.isFinishing());
        Intent result = shadowOf(form).getResultIntent();
        assertEquals("朝阳区望京", result.getStringExtra(ReturnCarServiceActivity.EXTRA_GETCAR_DESC));
        assertEquals("东城区东直门", result.getStringExtra(ReturnCarServiceActivity.EXTRA_RETURNCAR_DESC));
    }
}
