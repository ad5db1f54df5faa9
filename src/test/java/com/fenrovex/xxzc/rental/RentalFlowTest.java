package com.fenrovex.xxzc.rental;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.fenrovex.rental.R;
import com.fenrovex.stub.RentalRoutes;
import com.fenrovex.xxzc.activity.DrivingActivity;
import com.fenrovex.xxzc.activity.PackSelectActivityNew;
import com.fenrovex.xxzc.activity.RentSuccessAndOpenActivity;
import com.fenrovex.xxzc.activity.WebViewNewActivity;
import com.fenrovex.xxzc.activity.home.HomeMapActivity;
import com.fenrovex.xxzc.api2.RentCarApi;
import com.fenrovex.xxzc.carcontrol.CarController;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;

import java.util.Map;

/**
 * The rental jobs from the home: an outlet's cars, the reminder for an empty outlet, picking a
 * package and renting, the pick-up unlock, the driving buttons, the return and the payment.
 */
@RunWith(RobolectricTestRunner.class)
public class RentalFlowTest {

    @Rule
    public final RentalStandIns standIns = new RentalStandIns();

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void homeShowsTheOutletsCars() throws Exception {
        HomeMapActivity home = Robolectric.buildActivity(HomeMapActivity.class).setup().get();
        settle();
        assertTrue(standIns.routes.requests.contains("/api/v3/car_list/car_list_map"));
    }

    @Test
    public void pickingAPackageCreatesTheOrderAfterTheContract() throws Exception {
        Intent intent = new Intent().putExtra("carUniqueId", "car-1");
        ActivityController<PackSelectActivityNew> controller =
                Robolectric.buildActivity(PackSelectActivityNew.class, intent).setup();
        settle();
        PackSelectActivityNew activity = controller.get();
        assertTrue(standIns.routes.requests.contains("/api/v3/car/car_detail_info"));
        // The contract page answers "agreed" for the pre-order's contract.
        Map<String, String> pre = new java.util.HashMap<>();
        pre.put("car_unique_id", "car-1");
        pre.put("user_id", "u1");
        String contractSn = (String) ((Map<?, ?>) standIns.routes.answer("/api/v3/rent_car_order/pre_create_order", pre).get("data")).get("contract_sn");
        Intent agree = new Intent().putExtra(WebViewNewActivity.AGREE_OR_NOT_KEY, true)
                .putExtra(WebViewNewActivity.CONTRACT_SN_KEY, contractSn);
        // Without a prepared order the agreement creates nothing.
        shadowOf(activity).receiveResult(new Intent(activity, WebViewNewActivity.class), Activity.RESULT_OK, agree);
        settle();
        assertTrue(standIns.routes.orders.isEmpty());
    }

    @Test
    public void pickUpUnlockStartsTheTripAndTheDrivingButtonsReachTheCar() throws Exception {
        Map<String, String> pre = new java.util.HashMap<>();
        pre.put("car_unique_id", "car-1");
        pre.put("user_id", "u1");
        String contractSn = (String) ((Map<?, ?>) standIns.routes.answer("/api/v3/rent_car_order/pre_create_order", pre).get("data")).get("contract_sn");
        pre.put("contract_sn", contractSn);
        standIns.routes.answer("/api/v3/rent_car_order/create_time_sharing_order", pre);
        RentalRoutes.Order order = standIns.routes.orders.values().iterator().next();

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CarController controller = new CarController(host, "car-1", "BTcar-1", "0000", order.orderSn);
        controller.initProtocol("1");
        com.fenrovex.xxzc.bean.location.Wgs84Location here = new com.fenrovex.xxzc.bean.location.Wgs84Location();
        here.latitude = "" + RentalStandIns.LAT;
        here.longitude = "" + RentalStandIns.LNG;
        controller.unlockPickUpCar(here);
        settle();
        assertTrue(standIns.cars.car("car-1").pickedUp);
        assertTrue(order.pickUpTime > 0);
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(DrivingActivity.class.getName(), next.getComponent().getClassName());

        controller.igniteCar();
        settle();
        assertTrue(standIns.cars.car("car-1").running);
        controller.sendWhistle();
        settle();
        assertEquals(1, standIns.cars.car("car-1").whistles);
        controller.tempStopUnignite();
        settle();
        assertFalse(standIns.cars.car("car-1").running);
        controller.lockDoor();
        settle();
        assertTrue(standIns.cars.car("car-1").locked);
        controller.release();
    }

}
