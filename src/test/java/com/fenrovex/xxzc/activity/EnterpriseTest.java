package com.fenrovex.xxzc.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.fenrovex.xxzc.rental.SharedCarsAndTripsTest.shownRows;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.fenrovex.rental.R;
import com.fenrovex.rental.Taps;
import com.fenrovex.xxzc.EnterpriseTaskChargingRentTestBase;
import com.fenrovex.xxzc.activity.home.HomeMapActivity;
import com.fenrovex.xxzc.bean.LocationInfo;
import com.fenrovex.xxzc.bean.carlist.CarItemBean;
import com.fenrovex.xxzc.util.CoordinateConverter;
import com.fenrovex.xxzc.util.UserPrefs;
import com.google.gson.JsonObject;

import org.hangar.xxzc.view.LoadingDialog;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

/**
 * Enterprise use: certification with the enterprise's number, the pending application and its
 * cancel, my company and quitting it, a car's reservations, and following an application to use
 * a car through approval to its start or its cancel and its trip's detail in My trips, a company's sign-up for cooperation, the home's
 * enterprise tab (binding or adding an enterprise for a user outside any, the pending binding, a
 * member's outlets), an outlet's enterprise cars and applying to use one, for a listed reason or one typed in,
 * and its approval waiting for the pick-up time.
 */
public class EnterpriseTest extends EnterpriseTaskChargingRentTestBase {

    @Before
    public void enterprise() {
        routes.addEnterprise("E100", "星河科技", "李经理");
        routes.addEnterpriseCar("C1", "鄂A12345", "P1", "15");
        // 500 m north of where the location stand-in puts the user (its fix is BD-09; the app asks in WGS-84)
        double[] here = CoordinateConverter.bd09ToWgs84(116.3975, 39.9087);
        routes.addEnterpriseOutlet("P1", "光谷企业网点", "光谷大道1号", here[1] + 0.0045, here[0]);
    }

    private void applyAndJoin() throws Exception {
        asUser("/api/v3/user_enterprise/enterprise_auth_apply", "enterprise_number=E100");
        routes.approveEnterprise(userId);
    }

    @Test
    public void certificationWithTheEnterpriseNumberWaitsForTheAdmin() throws Exception {
        EnterpriseCertActivity screen = launch(EnterpriseCertActivity.class);
        ((EditText) screen.findViewById(R.id.et_company_num)).setText("E100");
        View field = screen.findViewById(R.id.et_company_num);
        assertTrue(field.getHeight() > 0 && field.getBottom() <= screen.findViewById(R.id.bt_confirm_company).getTop());
        click(screen, R.id.bt_confirm_company);

        CompanyCertInProgressActivity pending = next(screen, CompanyCertInProgressActivity.class);
        waitForText(pending, R.id.tv_enterprise_name, "星河科技");
        assertEquals("E100", text(pending, R.id.tv_enterprise_id));
    }

    @Test
    public void anUnknownNumberIsRefused() throws Exception {
        EnterpriseCertActivity screen = launch(EnterpriseCertActivity.class);
        ((EditText) screen.findViewById(R.id.et_company_num)).setText("E999");
        click(screen, R.id.bt_confirm_company);

        waitForToast("企业编号不存在");
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void cancellingThePendingApplicationLetsTheNumberBeEnteredAgain() throws Exception {
        asUser("/api/v3/user_enterprise/enterprise_auth_apply", "enterprise_number=E100");
        CompanyCertInProgressActivity pending = launch(CompanyCertInProgressActivity.class);
        waitForText(pending, R.id.tv_enterprise_name, "星河科技");

        click(pending, R.id.cancel);

        next(pending, EnterpriseCertActivity.class);
        assertEquals(1, asUser("/api/v3/user_enterprise/get_auth_enterprise", "").get("result").getAsInt());
    }

    @Test
    public void myCompanyShowsTheEnterpriseAndQuittingIt() throws Exception {
        applyAndJoin();
        MyCompanyActivity company = launch(MyCompanyActivity.class);
        waitForText(company, R.id.organize_name, "星河科技");
        assertEquals("管理员：李经理", text(company, R.id.tv_company_admin));

        click(company, R.id.tv_quit_company);
        QuitCompanyActivity quit = next(company, QuitCompanyActivity.class);
        assertEquals("星河科技", text(quit, R.id.tv_enterprise_name));
        click(quit, R.id.bt_company_quit);

        waitForToast("已退出企业");
        assertEquals(CustomerSettingsActivity.class.getName(), started(quit).getComponent().getClassName());
        assertEquals(1, asUser("/api/v3/user_enterprise/get_auth_enterprise", "").get("result").getAsInt());
    }

    @Test
    public void theSettingsEnterpriseEntryFollowsTheCertification() throws Exception {
        asUser("/api/v3/user_enterprise/enterprise_auth_apply", "enterprise_number=E100");
        CustomerSettingsActivity waiting = launch(CustomerSettingsActivity.class);
        waitForText(waiting, R.id.enterprise_status, "审核中");
        assertEquals("企业认证", ((TextView) ((ViewGroup) waiting.findViewById(R.id.enterprise_check)).getChildAt(0)).getText().toString());
        Taps.tapAtCentre(waiting.findViewById(R.id.enterprise_check));
        assertEquals(CompanyCertInProgressActivity.class.getName(), started(waiting).getComponent().getClassName());

        routes.approveEnterprise(userId);
        CustomerSettingsActivity member = launch(CustomerSettingsActivity.class);
        waitForText(member, R.id.enterprise_status, "已认证");
        Taps.tapAtCentre(member.findViewById(R.id.enterprise_check));
        assertEquals(MyCompanyActivity.class.getName(), started(member).getComponent().getClassName());
    }

    /** Epoch seconds of a time picked on the phone, in the zone it runs in. */
    private static long picked(int day, int hour, int minute) {
        return java.time.LocalDateTime.of(2030, 3, day, hour, minute).atZone(java.time.ZoneId.systemDefault()).toEpochSecond();
    }

    @Test
    public void aCarsReservationsAreListed() throws Exception {
        applyAndJoin();
        asUser("/api/v3/user/update_nickname", "nickname=小周");
        asUser("/api/v3/rent_car_order/create_enterprise_order", "car_unique_id=C1&enterprise_use_car_type=business"
                + "&use_time_start=" + picked(18, 6, 41) + "&use_time_end=" + picked(19, 9, 5) + "&apply_desc=拜访客户");
        // and one to use at once (no start, as the app sends it)
        long made = System.currentTimeMillis() / 1000;
        asUser("/api/v3/rent_car_order/create_enterprise_order", "car_unique_id=C1&reservation_type=1&enterprise_use_car_type=business"
                + "&use_time_end=" + picked(19, 9, 5) + "&apply_desc=拜访客户");
        Intent intent = new Intent(app, ReservationInfoActivity.class).putExtra("carUniqueId", "C1");
        ReservationInfoActivity screen = launch(ReservationInfoActivity.class, intent);

        ListView list = screen.findViewById(R.id.lv_reservation_info);
        waitFor(() -> list.getChildCount() == 2);
        View row = list.getChildAt(0);
        assertTrue(row.findViewById(R.id.tv_user_name).isShown() && row.findViewById(R.id.tv_reserved_time).isShown());
        assertEquals("小周", ((TextView) row.findViewById(R.id.tv_user_name)).getText().toString());
        assertEquals("2030-03-18 06:41:00 至 2030-03-19 09:05:00", ((TextView) row.findViewById(R.id.tv_reserved_time)).getText().toString());
        // the one to use at once spans from when it was made
        String atOnce = ((TextView) list.getChildAt(1).findViewById(R.id.tv_reserved_time)).getText().toString();
        long start = java.time.LocalDateTime.parse(atOnce.substring(0, 19).replace(' ', 'T')).atZone(java.time.ZoneId.systemDefault()).toEpochSecond();
        assertTrue(atOnce, start - made >= 0 && start - made < 5 && atOnce.endsWith(" 至 2030-03-19 09:05:00"));
        // 拨打 dials the applicant's phone
        Taps.tapAtCentre(list.getChildAt(1).findViewById(R.id.tv_call));
        assertEquals("tel:13800138000", shadowOf(screen).getNextStartedActivity().getDataString());
    }

    @Test
    public void followsTheApplicationToApprovalAndCancelsIt() throws Exception {
        applyAndJoin();
        JsonObject created = asUser("/api/v3/rent_car_order/create_enterprise_order", "car_unique_id=C1"
                + "&enterprise_use_car_type=business&use_time_start=" + picked(18, 6, 41) + "&use_time_end=" + picked(18, 8, 41)
                + "&apply_desc=拜访客户");
        String orderSn = created.getAsJsonObject("data").get("order_sn").getAsString();

        EnApplyInAuthActivity screen = launch(EnApplyInAuthActivity.class);
        TextView button = screen.findViewById(R.id.bt_button).findViewById(R.id.tv_bt_title);
        waitFor(() -> "刷新查看审核状态".contentEquals(button.getText()));
        assertEquals("鄂A12345", text(screen, R.id.tv_plate));
        assertTrue(text(screen, R.id.tv_start_time), text(screen, R.id.tv_start_time).endsWith("2030-03-18 06:41:00"));
        assertTrue(text(screen, R.id.tv_return_time), text(screen, R.id.tv_return_time).endsWith("2030-03-18 08:41:00"));

        routes.approveUseCar(orderSn);
        click(screen, R.id.bt_button);
        waitFor(() -> "开始用车".contentEquals(button.getText()));
        // years ahead, its pick-up time hasn't come: the screen waits for it, asking for the notice no more meanwhile
        waitFor(() -> "可在用车开始前30分钟取车".equals(text(screen, R.id.tv_auth_msg)) && shownDialog(LoadingDialog.class) == null);

        Taps.tapAtCentre(screen.findViewById(R.id.right_title));
        CancelOrderActivity cancel = next(screen, CancelOrderActivity.class);
        ViewGroup tags = cancel.findViewById(R.id.tfl_cancel_reason);
        waitFor(() -> tags.getChildCount() == 2);
        click(tags.getChildAt(0));
        click(cancel, R.id.bt_submit);

        waitForToast("订单已取消");
        // back on the home, its notice opens the cancelled application, which says it is cancelled
        shadowOf((Application) app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        HomeMapActivity home = next(cancel, HomeMapActivity.class);
        Taps.tapAtCentre(shownNotice(home, "企业用车申请"));
        EnApplyInAuthActivity cancelled = next(home, EnApplyInAuthActivity.class);
        TextView back = cancelled.findViewById(R.id.bt_button).findViewById(R.id.tv_bt_title);
        waitFor(() -> "返回首页".contentEquals(back.getText()));
        assertEquals("已取消", text(cancelled, R.id.tv_auth_title));
        assertEquals("本次用车申请已取消", text(cancelled, R.id.tv_auth_msg));
        // in My trips, its detail names the car's outlet and no time it was picked up
        Map<String, String> rows = shownRows(tripDetail("已取消"));
        assertEquals("光谷大道1号", rows.get("取车网点"));
        assertFalse(rows.toString(), rows.containsKey("取车时间") || rows.containsValue(""));
    }

    /** 行程详情 of the user's trip that My trips shows with that status, opened from there, once it has loaded. */
    private TripItemDetailActivity tripDetail(String status) throws Exception {
        MyOrderActivity trips = launch(MyOrderActivity.class);
        View[] row = new View[1];
        waitFor(() -> (row[0] = withText(trips.findViewById(R.id.lv_strokes), status)) != null);
        Taps.tapAtCentre(row[0]);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); // the list takes the tap after its pressed state
        TripItemDetailActivity detail = next(trips, TripItemDetailActivity.class);
        waitFor(() -> text(detail, R.id.tv_item_order_status).length() > 0);
        return detail;
    }

    @Test
    public void theHomesNoticeOfTheApplicationOpensItsApprovalScreenPendingAndApproved() throws Exception {
        applyAndJoin();
        // to use at once (no start, as the app sends it): its car may be picked up from the approval, for half an hour
        String orderSn = asUser("/api/v3/rent_car_order/create_enterprise_order", "car_unique_id=C1&reservation_type=1"
                + "&enterprise_use_car_type=personal&use_time_end=1900007200&apply_desc=拜访客户")
                .getAsJsonObject("data").get("order_sn").getAsString();
        shadowOf((Application) app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        HomeMapActivity home = launch(HomeMapActivity.class);

        Taps.tapAtCentre(shownNotice(home, "企业用车申请"));
        EnApplyInAuthActivity pending = next(home, EnApplyInAuthActivity.class);
        TextView refresh = pending.findViewById(R.id.bt_button).findViewById(R.id.tv_bt_title);
        waitFor(() -> "刷新查看审核状态".contentEquals(refresh.getText()));

        routes.approveUseCar(orderSn);
        View asked = shownNotice(home, "企业用车申请");
        comeBackTo(home);
        // back, the home asks for its notice again and puts up the answer's in place of this one, which a tap meanwhile misses
        Taps.tapAtCentre(shownNotice(home, "企业用车申请", asked));
        EnApplyInAuthActivity approved = next(home, EnApplyInAuthActivity.class);
        TextView start = approved.findViewById(R.id.bt_button).findViewById(R.id.tv_bt_title);
        waitFor(() -> "开始用车".contentEquals(start.getText()));
        // about half an hour left to pick the car up
        waitFor(() -> text(approved, R.id.tv_auth_msg).matches("请在(2\\d|30)分\\d+秒内取车"));
        // it shows no start time
        assertFalse(approved.findViewById(R.id.tv_start_time).isShown());
    }

    /** The home's notice that reads text, once it is shown. */
    private static View shownNotice(HomeMapActivity home, String text) throws InterruptedException {
        return shownNotice(home, text, null);
    }

    /** The home's notice that reads text, once it is shown in place of the notice before. */
    private static View shownNotice(HomeMapActivity home, String text, View before) throws InterruptedException {
        View[] found = new View[1];
        waitFor(() -> (found[0] = withText(home.findViewById(R.id.home_order), text)) != null && found[0] != before && found[0].isShown());
        return found[0];
    }

    /** The other employee, whose approved booking of car C2 for tomorrow came before the user's application. */
    private String booker;
    /** The user's own approved booking of car C2 for tomorrow, made after the application to use it at once. */
    private String booking;

    /** An approved application of the user (business or personal) to use at once an own car at an own outlet where the user stands,
     * made before the user's own approved booking of it for tomorrow; its order. */
    private String approvedApplication(String useType) throws Exception {
        applyAndJoin();
        double[] here = CoordinateConverter.bd09ToWgs84(116.3975, 39.9087);
        routes.addEnterpriseOutlet("P2", "东湖企业网点", "东湖路8号", here[1], here[0]);
        routes.addEnterpriseCar("C2", "鄂A67890", "P2", "30");
        standIns.cars.addCar("C2", here[1], here[0]);
        JsonObject login = backend.login("13900139001");
        booker = login.get("user_id").getAsString();
        String as = "&user_id=" + booker + "&token=" + login.get("token").getAsString();
        backend.post("/api/v3/user_enterprise/enterprise_auth_apply", "enterprise_number=E100" + as);
        routes.approveEnterprise(booker);
        long now = System.currentTimeMillis() / 1000;
        routes.approveUseCar(backend.post("/api/v3/rent_car_order/create_enterprise_order", "car_unique_id=C2&enterprise_use_car_type=business"
                + "&use_time_start=" + (now + 86400) + "&use_time_end=" + (now + 93600) + "&apply_desc=拜访客户" + as).getAsJsonObject("data").get("order_sn").getAsString());
        String orderSn = asUser("/api/v3/rent_car_order/create_enterprise_order", "car_unique_id=C2&reservation_type=1&enterprise_use_car_type=" + useType
                + "&use_time_end=" + (now + 7200) + "&apply_desc=拜访客户").getAsJsonObject("data").get("order_sn").getAsString();
        routes.approveUseCar(orderSn);
        booking = asUser("/api/v3/rent_car_order/create_enterprise_order", "car_unique_id=C2&enterprise_use_car_type=business"
                + "&use_time_start=" + (now + 93600) + "&use_time_end=" + (now + 100800) + "&apply_desc=拜访客户").getAsJsonObject("data").get("order_sn").getAsString();
        routes.approveUseCar(booking);
        return orderSn;
    }

    /** The payment screen of the user's returned trip of an approved application (picked up and returned at the car's outlet). */
    private PaymentActivity paymentOfReturnedTrip(String useType) throws Exception {
        String orderSn = approvedApplication(useType);
        routes.pickUpCar("C2", userId);
        assertEquals(0, asUser("/api/v3/return_car/return_car_by_renter", "order_sn=" + orderSn + "&car_unique_id=C2").get("result").getAsInt());
        PaymentActivity pay = launch(PaymentActivity.class, new Intent(app, PaymentActivity.class).putExtra("orderSn", orderSn));
        // its cost, then its coupons (none): a person's payment asks about coupons while they are unknown
        waitFor(() -> text(pay, R.id.tv_total_money).length() > 0 && text(pay, R.id.tv_coupons_count).length() > 0);
        return pay;
    }

    private String enterpriseBalance() throws Exception {
        return asUser("/api/v3/user_enterprise/get_auth_enterprise", "").getAsJsonObject("data").get("enterprise_rental_balance").getAsString();
    }

    /**
     * From the home's notice, which opens the user's application orderSn, its car C2 is picked up, driven to the point
     * (WGS-84) and returned there, and the enterprise pays the business trip from its balance; the paid screen.
     */
    private PaySuccessActivity tripFromTheNotice(String orderSn, double lat, double lng) throws Exception {
        HomeMapActivity home = launch(HomeMapActivity.class);
        Taps.tapAtCentre(shownNotice(home, "企业用车申请"));
        EnApplyInAuthActivity approval = next(home, EnApplyInAuthActivity.class);
        TextView start = approval.findViewById(R.id.bt_button).findViewById(R.id.tv_bt_title);
        waitFor(() -> "开始用车".contentEquals(start.getText()));
        assertEquals("订单编号：" + orderSn, text(approval, R.id.tv_order_sn));
        Taps.tapAtCentre(approval.findViewById(R.id.bt_button));

        RentSuccessAndOpenActivity pickUp = next(approval, RentSuccessAndOpenActivity.class);
        waitForText(pickUp, R.id.tv_car_license, "鄂A67890");
        assertEquals("比亚迪 e5", text(pickUp, R.id.tv_brand_model));
        Taps.tapAtCentre(pickUp.findViewById(R.id.rl_open_get_car));

        DrivingActivity driving = next(pickUp, DrivingActivity.class);
        waitFor(() -> driving.orderDetail != null);
        assertTrue(standIns.cars.car("C2").pickedUp);
        standIns.cars.car("C2").latitude = lat;
        standIns.cars.car("C2").longitude = lng;
        Taps.tapAtCentre(driving.findViewById(R.id.return_car));
        // the return dialog shows its result for a second before the payment opens
        waitFor(() -> {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            return shadowOf(driving).peekNextStartedActivity() != null;
        });

        PaymentActivity pay = next(driving, PaymentActivity.class);
        waitForText(pay, R.id.tv_free_tip, "（公务用车类型，不需要支付费用）");
        assertFalse(pay.findViewById(R.id.ll_payment_pay_personal).isShown());
        java.math.BigDecimal cost = new java.math.BigDecimal(text(pay, R.id.tv_total_money)), before = new java.math.BigDecimal(enterpriseBalance());
        assertTrue(cost.signum() > 0);
        Taps.tapAtCentre(pay.findViewById(R.id.ll_payment_pay_enterprise));
        PaySuccessActivity done = next(pay, PaySuccessActivity.class);
        assertEquals(before.subtract(cost).toPlainString(), enterpriseBalance());
        return done;
    }

    @Test
    public void anApprovedBusinessApplicationsCarIsPickedUpDrivenReturnedAndPaidByTheEnterprise() throws Exception {
        // (a) the application to use at once, made before the user's booking for tomorrow, is the one the home's notice opens
        String orderSn = approvedApplication("business");
        routes.setEnterpriseBalance("E100", "5000");
        shadowOf((Application) app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // driven to the other enterprise outlet, where it is returned
        double[] here = CoordinateConverter.bd09ToWgs84(116.3975, 39.9087);
        PaySuccessActivity done = tripFromTheNotice(orderSn, here[1] + 0.0045, here[0]);

        // the paid trip's parking fee is claimed on its form
        Taps.tapAtCentre(done.findViewById(R.id.parking_bill));
        next(done, SubmitParkingCostActivity.class);

        // the trip's detail: picked up at the car's outlet then, returned at the other, by its renter
        Map<String, String> rows = shownRows(tripDetail("已完成"));
        assertEquals(orderSn, rows.get("订单编号"));
        assertEquals("东湖路8号", rows.get("取车网点"));
        assertEquals("光谷企业网点", rows.get("还车网点"));
        assertEquals("13800138000", rows.get("联系电话"));
        assertFalse(rows.toString(), rows.containsValue(""));

        // paid, the trip is no longer the car's booking: where it was returned, the car has only the bookings for
        // tomorrow, the other's and the user's own, still to be used (neither's home opens a driving screen)
        Activity home = launch(Activity.class);
        EnterpriseReservationOrderActivity.start(home, "P1");
        ListView cars = next(home, EnterpriseReservationOrderActivity.class).findViewById(R.id.lv_cars);
        waitFor(() -> rows(cars) == 2);
        assertNotNull(withText(((HeaderViewListAdapter) cars.getAdapter()).getWrappedAdapter().getView(1, null, cars), "此车已有2个预约"));
        for (String who : new String[]{booker, userId}) {
            assertEquals(0, ((Map<?, ?>) routes.noticeParts(who).get("order")).get("order_status_customize"));
        }

        // (b) ten minutes before the booking's start, its pick-up time come, the user also applies to use the car at once
        // (approved): the home's notice opens the booking, whose pick-up time ends first, and its trip is picked up, returned
        // at 东湖企业网点 and paid
        routes.passSeconds(93600 - 600);
        String atOnce = asUser("/api/v3/rent_car_order/create_enterprise_order", "car_unique_id=C2&reservation_type=1&enterprise_use_car_type=business"
                + "&use_time_end=" + (System.currentTimeMillis() / 1000 + 100800) + "&apply_desc=拜访客户").getAsJsonObject("data").get("order_sn").getAsString();
        routes.approveUseCar(atOnce);
        System.setProperty("stub.location", "39.9132,116.3975"); // the user walks to the car, at 光谷企业网点
        tripFromTheNotice(booking, here[1], here[0]);
    }

    @Test
    public void aPersonalApplicationsTripOffersTheEnterprisesAndThePersonsPayment() throws Exception {
        routes.setWallet(userId, "100");
        PaymentActivity pay = paymentOfReturnedTrip("personal");
        assertTrue(pay.findViewById(R.id.ll_payment_pay_enterprise).isShown());
        assertTrue(pay.findViewById(R.id.ll_payment_pay_personal).isShown());
        assertFalse(pay.findViewById(R.id.tv_free_tip).isShown());
        java.math.BigDecimal cost = new java.math.BigDecimal(text(pay, R.id.tv_total_money));

        Taps.tapAtCentre(pay.findViewById(R.id.ll_payment_pay_personal));

        next(pay, PaySuccessActivity.class);
        assertEquals(new java.math.BigDecimal("100").subtract(cost).toPlainString(), routes.wallet(userId));
        waitForLatestTransaction("行程支付 鄂A67890", "-" + cost + "元");
    }

    @Test
    public void anEnterpriseThatCannotPayIsSaidSoAndTheTripStaysUnpaid() throws Exception {
        PaymentActivity pay = paymentOfReturnedTrip("business");

        Taps.tapAtCentre(pay.findViewById(R.id.ll_payment_pay_enterprise));

        waitFor(() -> ShadowDialog.getLatestDialog() instanceof com.fenrovex.xxzc.view.ConfirmDialog && ShadowDialog.getLatestDialog().isShowing()
                && withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "企业账户余额不足") != null);
        assertNull(shadowOf(pay).getNextStartedActivity());
        assertEquals("0", enterpriseBalance());
    }

    @Test
    public void companySignUpWithTheContactsCode() throws Exception {
        // where the home last located the user
        LocationInfo here = new LocationInfo();
        here.latitude = 39.9;
        here.longitude = 116.4;
        UserPrefs.saveLocationInfo(here);
        EnterPriseUserActivity form = launch(EnterPriseUserActivity.class);
        type(form, R.id.input_enterprise_name, R.id.et_content, "星河科技");
        // the picker's first type, 其他, asks for the need in words
        TextView businessType = form.findViewById(R.id.choose_business_type).findViewById(R.id.et_content);
        waitFor(() -> {
            Taps.tapAtCentre(businessType);
            click(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
            return "其他".contentEquals(businessType.getText());
        });
        type(form, R.id.choose_business_type, R.id.et_other_type, "员工班车");
        type(form, R.id.input_contact, R.id.et_content, "王五");
        type(form, R.id.input_phone, R.id.et_content, "13900139000");
        Taps.tapAtCentre(form.findViewById(R.id.input_very).findViewById(R.id.bt_get_very_code));
        waitFor(() -> backend.sentCode("13900139000") != null);
        type(form, R.id.input_very, R.id.et_content, backend.sentCode("13900139000"));

        Taps.tapAtCentre(form.findViewById(R.id.submit_en_info));

        waitFor(form::isFinishing);
        Map<String, String> apply = routes.coopApplies.get(0);
        assertEquals("星河科技", apply.get("enterprise_name"));
        assertEquals("0", apply.get("business_type"));
        assertEquals("员工班车", apply.get("business_desc"));
        assertEquals("13900139000", apply.get("contacts_mobile"));
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w320dp-h470dp")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // the row's texts measured as on a phone
    public void theHomesEnterpriseTabOpensAnOutletsCarsAndACarsApplication() throws Exception {
        applyAndJoin();
        asUser("/api/v3/rent_car_order/create_enterprise_order", "car_unique_id=C1&enterprise_use_car_type=business"
                + "&use_time_start=1900000000&use_time_end=1900007200&apply_desc=拜访客户");
        shadowOf((Application) app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        HomeMapActivity home = launch(HomeMapActivity.class);
        Taps.tapAtCentre(home.findViewById(R.id.tab_enterprise));
        Marker outletMarker = marker(home, "parkinfo");
        assertEquals("P1", outletMarker.getExtraInfo().getString("parkingId"));
        home.onMarkerClick(outletMarker);
        waitForText(home, R.id.tv_outlet_name, "光谷企业网点");
        // the sheet opened by its arrow, as a person does
        Taps.tapAtCentre(home.findViewById(R.id.panel_state));
        waitFor(() -> com.google.android.material.bottomsheet.BottomSheetBehavior.from(home.findViewById(R.id.bottom_sheet_container))
                .getState() == com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED);
        // the booked car's row spans the sheet, each of its texts whole on one line, its booking shown
        ViewGroup sheet = home.findViewById(R.id.recyclerView);
        waitFor(() -> sheet.getChildCount() > 0);
        View booked = sheet.getChildAt(0);
        assertEquals(sheet.getWidth(), booked.getWidth());
        TextView booking = booked.findViewById(R.id.tv_reservation_desc);
        assertTrue(booking.isShown() && "已有1人预约".contentEquals(booking.getText()));
        for (TextView line : textsIn(booked)) {
            android.graphics.Rect seen = new android.graphics.Rect();
            assertTrue(line.getText() + " cut", line.getLineCount() == 1 && line.getLayout().getEllipsisCount(0) == 0
                    && line.getGlobalVisibleRect(seen) && seen.width() == line.getWidth() && seen.height() == line.getHeight());
        }
        Taps.tapAtCentre(home.findViewById(R.id.reserve_use_car));

        EnterpriseReservationOrderActivity outlet = next(home, EnterpriseReservationOrderActivity.class);
        ListView cars = outlet.findViewById(R.id.lv_cars);
        waitFor(() -> rows(cars) == 1);
        View header = cars.getAdapter().getView(0, null, cars);
        assertEquals("光谷企业网点", ((TextView) header.findViewById(R.id.tv_outlet_name)).getText().toString());
        assertEquals("500m", ((TextView) header.findViewById(R.id.tv_nav)).getText().toString());

        View row = ((HeaderViewListAdapter) cars.getAdapter()).getWrappedAdapter().getView(0, null, cars);
        assertNotNull(withText(row, "三厢5座"));
        assertNotNull(withText(row, "15元/小时"));
        assertNotNull(withText(row, "此车已有1个预约"));
        click(row.findViewById(R.id.ll_main));

        Intent apply = started(outlet);
        assertEquals(EnApplyUseCarActivity.class.getName(), apply.getComponent().getClassName());
        assertEquals("C1", apply.getStringExtra("carUniqueId"));
        assertEquals(2, apply.getIntExtra("orderType", 0));
    }

    @Test
    public void theHomesEnterpriseTabLeadsAUserOutsideAnyEnterpriseToBindingAndShowsTheOutletsOnceApproved() throws Exception {
        shadowOf((Application) app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        HomeMapActivity home = launch(HomeMapActivity.class);
        Taps.tapAtCentre(home.findViewById(R.id.tab_enterprise));
        TextView bind = shownText(home, R.id.audit, "立即绑定");
        // the chosen tab reads in another colour than the others
        assertTrue(((TextView) home.findViewById(R.id.tab_enterprise)).getCurrentTextColor() != ((TextView) home.findViewById(R.id.tab_share)).getCurrentTextColor());
        Taps.tapAtCentre(home.findViewById(R.id.add_enterprise));
        assertEquals(EnterPriseUserActivity.class.getName(), started(home).getComponent().getClassName());

        Taps.tapAtCentre(bind);
        EnterpriseCertActivity cert = next(home, EnterpriseCertActivity.class);
        ((EditText) cert.findViewById(R.id.et_company_num)).setText("E100");
        click(cert, R.id.bt_confirm_company);
        next(cert, CompanyCertInProgressActivity.class);
        comeBackTo(home);
        Taps.tapAtCentre(shownText(home, R.id.audit, "企业审核中"));
        assertEquals(CompanyCertInProgressActivity.class.getName(), started(home).getComponent().getClassName());

        routes.approveEnterprise(userId);
        comeBackTo(home);
        assertEquals("P1", marker(home, "parkinfo").getExtraInfo().getString("parkingId"));
        waitFor(() -> !home.findViewById(R.id.long_short_container).isShown()); // the list gives way once the outlets load
    }

    /** The texts shown in the view. */
    private static List<TextView> textsIn(View view) {
        List<TextView> shown = new java.util.ArrayList<>();
        if (view instanceof TextView && view.isShown() && ((TextView) view).length() > 0) {
            shown.add((TextView) view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            shown.addAll(textsIn(((ViewGroup) view).getChildAt(i)));
        }
        return shown;
    }

    /** The screen's view of that id once it is shown with that text. */
    private static TextView shownText(Activity screen, int id, String text) throws InterruptedException {
        waitFor(() -> {
            TextView view = screen.findViewById(id);
            return view != null && view.isShown() && text.contentEquals(view.getText());
        });
        return screen.findViewById(id);
    }

    @Test
    public void theOutletsStartAndEndTimesArePickedByTappingTheirRows() throws Exception {
        EnterpriseReservationOrderActivity outlet = openOutlet("P1");
        ListView cars = outlet.findViewById(R.id.lv_cars);
        waitFor(() -> rows(cars) == 1);
        assertTrue(outlet.findViewById(R.id.tv_please_choose_start).isShown());

        Taps.tapAtCentre(outlet.findViewById(R.id.ll_choose_start));
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull(withText(picker, "请选择开始时间"));
        // the wheels open at the earliest start, two hours from now: the hour is turned one on
        android.widget.NumberPicker hour = (android.widget.NumberPicker) ((ViewGroup) picker.findViewById(R.id.optionspicker)).getChildAt(3);
        shadowOf(hour).getOnValueChangeListener().onValueChange(hour, hour.getValue(), hour.getValue() + 1);
        click(withText(picker, "确定"));
        assertTrue(text(outlet, R.id.tv_start_date).matches("\\d\\d月\\d\\d日"));
        assertTrue(outlet.findViewById(R.id.tv_start_date).isShown());
        assertFalse(outlet.findViewById(R.id.tv_please_choose_start).isShown());
        // the end's picker follows; put away, it is opened again from its row
        click(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "取消"));

        Taps.tapAtCentre(outlet.findViewById(R.id.ll_choose_end));
        View endPicker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull(withText(endPicker, "请选择归还时间"));
        click(withText(endPicker, "确定"));
        assertTrue(outlet.findViewById(R.id.tv_end_date).isShown());
        assertTrue(text(outlet, R.id.tv_end_date).matches("\\d\\d月\\d\\d日"));
        assertTrue(outlet.findViewById(R.id.tv_during_time).isShown());
    }

    @Test
    public void anOutletWithoutCarsSaysSo() throws Exception {
        double[] here = CoordinateConverter.bd09ToWgs84(116.3975, 39.9087);
        routes.addEnterpriseOutlet("P2", "东湖企业网点", "东湖路8号", here[1], here[0]);
        EnterpriseReservationOrderActivity outlet = openOutlet("P2");
        ListView cars = outlet.findViewById(R.id.lv_cars);
        TextView name = cars.getAdapter().getView(0, null, cars).findViewById(R.id.tv_outlet_name);

        waitFor(() -> "东湖企业网点".contentEquals(name.getText()));
        assertTrue(outlet.findViewById(R.id.ll_no_car_nearby).isShown());
    }

    @Test
    public void aChosenReturnTimeCanBeMovedEarlier() throws Exception {
        EnterpriseReservationOrderActivity outlet = openOutlet("P1");
        waitFor(() -> rows((ListView) outlet.findViewById(R.id.lv_cars)) == 1);
        // a start an hour past the earliest; the return picker that follows, turned two hours on
        Taps.tapAtCentre(outlet.findViewById(R.id.ll_choose_start));
        turnHourAndConfirm(1);
        turnHourAndConfirm(2);

        // the return picker opened again (a minute before the chosen return) and turned an hour back
        Taps.tapAtCentre(outlet.findViewById(R.id.ll_choose_end));
        turnHourAndConfirm(-1);

        assertEquals(com.fenrovex.common.lib.util.DateUtils.formatDaysHoursMinutes("" + 63 * 60000L), text(outlet, R.id.tv_during_time));
    }

    /** The outlet's booking screen, opened from the home with location allowed. */
    private EnterpriseReservationOrderActivity openOutlet(String outletId) throws Exception {
        shadowOf((Application) app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Activity home = launch(Activity.class);
        EnterpriseReservationOrderActivity.start(home, outletId);
        return next(home, EnterpriseReservationOrderActivity.class);
    }

    /** The time picker shown last: its hour wheel turned by hours, then confirmed. */
    private static void turnHourAndConfirm(int hours) {
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        android.widget.NumberPicker hour = (android.widget.NumberPicker) ((ViewGroup) picker.findViewById(R.id.optionspicker)).getChildAt(3);
        shadowOf(hour).getOnValueChangeListener().onValueChange(hour, hour.getValue(), hour.getValue() + hours);
        click(withText(picker, "确定"));
    }

    /** A car booked over the picked times, drawn in a row that showed a free car before: its tap opens no application. */
    @Test
    public void aBookedCarInTheRowOfAFreeOneOpensNoApplication() throws Exception {
        applyAndJoin();
        routes.addEnterpriseCar("C3", "鄂A13579", "P1", "15");
        long now = System.currentTimeMillis() / 1000;
        asUser("/api/v3/rent_car_order/create_enterprise_order", "car_unique_id=C1&enterprise_use_car_type=business"
                + "&use_time_start=" + now + "&use_time_end=" + (now + 86400) + "&apply_desc=拜访客户");
        EnterpriseReservationOrderActivity outlet = openOutlet("P1");
        ListView cars = outlet.findViewById(R.id.lv_cars);
        waitFor(() -> rows(cars) == 2);
        Taps.tapAtCentre(outlet.findViewById(R.id.ll_choose_start));
        turnHourAndConfirm(1);
        click(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));

        ListAdapter carRows = ((HeaderViewListAdapter) cars.getAdapter()).getWrappedAdapter();
        waitFor(() -> rows(cars) == 2 && (booked(carRows, 0) || booked(carRows, 1)));
        int booked = booked(carRows, 0) ? 0 : 1;
        View row = carRows.getView(booked, carRows.getView(1 - booked, null, cars), cars);
        click(row.findViewById(R.id.ll_main));
        assertNull(shadowOf(outlet).getNextStartedActivity());
    }

    /** Whether the car of the list's row at position is booked over the picked times. */
    private static boolean booked(ListAdapter carRows, int position) {
        return ((CarItemBean) carRows.getItem(position)).enUseConflict;
    }

    /** The marker on the home's map whose extra info holds key, once drawn. */
    static Marker marker(HomeMapActivity home, String key) throws Exception {
        return marker((MapView) home.findViewById(R.id.map_view), key);
    }

    /** The map's marker whose extra info holds key, once it is drawn. */
    static Marker marker(MapView map, String key) throws Exception {
        java.lang.reflect.Field field = BaiduMap.class.getDeclaredField("overlays");
        field.setAccessible(true);
        List<?> overlays = (List<?>) field.get(map.getMap());
        Marker[] found = new Marker[1];
        waitFor(() -> {
            for (Object overlay : overlays) {
                if (overlay instanceof Marker && ((Marker) overlay).getExtraInfo() != null
                        && ((Marker) overlay).getExtraInfo().containsKey(key)) {
                    found[0] = (Marker) overlay;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** A member's application for car C1 for two hours from start (ms), on its screen. */
    private EnApplyUseCarActivity applyScreen(long start) throws Exception {
        applyAndJoin();
        shadowOf((Application) app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Intent intent = new Intent(app, EnApplyUseCarActivity.class).putExtra("carUniqueId", "C1")
                .putExtra("orderType", 2).putExtra("startTime", start).putExtra("endTime", start + 7200000L);
        EnApplyUseCarActivity screen = launch(EnApplyUseCarActivity.class, intent);
        return screen;
    }

    @Test
    public void applyingToUseAnEnterpriseCarForBusinessWaitsForItsPickUpTime() throws Exception {
        // from the earliest start a person picks: two hours and a minute from now
        long start = System.currentTimeMillis() / 1000 + 7260;
        EnApplyUseCarActivity screen = applyScreen(start * 1000);
        waitForText(screen, R.id.tv_plate, "鄂A12345");
        // it opens as business: 公务用车 checked, 私人用车 not
        assertEquals(R.drawable.check_dot_checked, shadowOf(((ImageView) screen.findViewById(R.id.iv_for_business)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.check_dot_unchecked, shadowOf(((ImageView) screen.findViewById(R.id.iv_for_personal)).getDrawable()).getCreatedFromResId());
        // each dot stands apart from its label, and the two rows' dots and labels apart
        ViewGroup business = (ViewGroup) screen.findViewById(R.id.iv_for_business).getParent(), personal = (ViewGroup) screen.findViewById(R.id.iv_for_personal).getParent();
        for (ViewGroup row : new ViewGroup[]{business, personal}) {
            assertTrue(row.getChildAt(1).getLeft() > row.getChildAt(0).getRight());
        }
        assertTrue(personal.getTop() + Math.min(personal.getChildAt(0).getTop(), personal.getChildAt(1).getTop())
                > business.getTop() + Math.max(business.getChildAt(0).getBottom(), business.getChildAt(1).getBottom()));
        ViewGroup reasons = screen.findViewById(R.id.tfl_apply_reasons);
        waitFor(() -> reasons.getChildCount() == 3);

        click(reasons.getChildAt(0));
        click(screen, R.id.bt_apply);

        EnApplyInAuthActivity auth = next(screen, EnApplyInAuthActivity.class);
        waitFor(() -> text(auth, R.id.tv_use_car_type).contains("公务用车"));
        assertNotNull(routes.enterpriseOrderOf(userId));
        assertEquals("拜访客户", text(auth, R.id.tv_use_reason));

        // approved, its car may be picked up from half an hour before the start: until then 开始用车 says so
        routes.approveUseCar(routes.enterpriseOrderOf(userId));
        click(auth, R.id.bt_button);
        TextView button = auth.findViewById(R.id.bt_button).findViewById(R.id.tv_bt_title);
        waitFor(() -> "开始用车".contentEquals(button.getText()));
        assertEquals("可在用车开始前30分钟取车", text(auth, R.id.tv_auth_msg));
        Taps.tapAtCentre(auth.findViewById(R.id.bt_button));
        waitForToast("您的取车时间未到，请耐心等待");
        assertNull(shadowOf(auth).getNextStartedActivity());

        // the screen counts down to it: at a quarter of an hour before the start, it counts the time left to pick the car up
        routes.passSeconds(7260 - 900);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(7260 - 1800 + 1));
        waitFor(() -> text(auth, R.id.tv_auth_msg).matches("请在(\\d|1[0-4])分\\d+秒内取车"));
    }

    @Test
    public void theOtherReasonIsTypedIn() throws Exception {
        EnApplyUseCarActivity screen = applyScreen(1900000000000L);
        ViewGroup reasons = screen.findViewById(R.id.tfl_apply_reasons);
        waitFor(() -> reasons.getChildCount() == 3);
        EditText other = screen.findViewById(R.id.et_other_reason);

        // the last option is the other reason: it opens the field for the reason in words
        click(reasons.getChildAt(2));
        assertEquals(View.VISIBLE, other.getVisibility());
        other.setText("接送客户");
        click(screen, R.id.bt_apply);

        EnApplyInAuthActivity auth = next(screen, EnApplyInAuthActivity.class);
        waitForText(auth, R.id.tv_use_reason, "接送客户");
    }

    @Test
    public void aReasonPickedBeforeSwitchingToPersonalUseIsNotSent() throws Exception {
        EnApplyUseCarActivity screen = applyScreen(1900000000000L);
        ViewGroup reasons = screen.findViewById(R.id.tfl_apply_reasons);
        waitFor(() -> reasons.getChildCount() == 3);

        // a business reason picked, then personal use chosen: its reasons show, none picked
        click(reasons.getChildAt(0));
        click(screen, R.id.ll_for_personal);
        click(screen, R.id.bt_apply);

        waitForToast("请选择用车事由");
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    private static void type(Activity screen, int item, int field, String text) {
        EditText edit = screen.findViewById(item).findViewById(field);
        Taps.tapAtCentre(edit);
        edit.setText(text);
    }

    private static View withText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
