/*
 * Runs driver task flows against the routes, backend, app and standIns inherited from
 * EnterpriseTaskChargingRentTestBase. Tasks are added and audited on routes, cars are placed and
 * moved on standIns.cars, and screens are opened with launch and checked through started, click,
 * shownDialog and waitFor. A claim stores orderSn and carUniqueId in preferences, and the door,
 * driving, report and photo screens are then started against them. Each photo step takes the
 * camera intent, writes a small JPEG to its output path and returns RESULT_OK.
 */
package com.fenrovex.xxzc.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.provider.MediaStore;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.fenrovex.rental.R;
import com.fenrovex.rental.Taps;
import com.fenrovex.stub.CarCommandServer;
import com.fenrovex.xxzc.AccountBackend;
import com.fenrovex.xxzc.EnterpriseTaskChargingRentTestBase;
import com.fenrovex.xxzc.activity.home.HomeMapActivity;
import com.fenrovex.xxzc.bean.task.TaskInfo;
import com.fenrovex.xxzc.dialog.ReturnCarDialog;
import com.fenrovex.xxzc.fragments.TaskStatusFragment;
import com.fenrovex.xxzc.util.PreferenceUtil;
import com.fenrovex.xxzc.view.ConfirmDialog;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.hangar.xxzc.view.LoadingDialog;

import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * Driver tasks: browsing the tasks nearby page by page, refreshing them and claiming one, a claim too far from the car,
 * running a claimed task up to reporting a problem with a photo (and its audit failing), and running
 * one with the car's commands up to returning the car and its pay screen (a moved car's photos asked
 * for first); the home's notice of open tasks.
 */
public class TaskTest extends EnterpriseTaskChargingRentTestBase {

    /**
     * Task 1 starts a few hundred metres from the fix. Task 2 is in another city, so the far-claim
     * test can be refused on distance.
     */
    @Before
    public void tasks() {
        // the location stand-in's fix is near 39.90, 116.39
        routes.addTask("1", "1", "充电任务", "C1", "鄂A88888", 39.905, 116.395, "东湖充电站", 39.91, 116.40);
        // Fine location is granted before any screen asks, so the nearby queries run with the fix.
        routes.addTask("2", "2", "挪车任务", "C2", "鄂A99999", 31.2, 121.4, "人民广场网点", 31.23, 121.47);
        shadowOf((Application) app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @Test
    public void browsingTheTasksNearbyAndClaimingOne() throws Exception {
        // Twelve more type-1 tasks at task 1's spot bring the nearby type-1 tasks to 13. That is
        // one full page of ten and three more.
        for (int i = 11; i <= 22; i++) {
            routes.addTask("" + i, "1", "充电任务", "C" + i, "鄂A888" + i, 39.905, 116.395, "东湖充电站", 39.91, 116.40);
        }
        MyTaskActivity screen = launch(MyTaskActivity.class);
        ListView list = nearbyList(screen);
        // The adapter first has to exist, then hold exactly the first page of ten.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 10);
        // the finger drags up to the list's end: the next page comes, all 13
        assertTrue(AccountBackend.dragUntil(list, -list.getHeight() / 2f, () -> offered(list, 13, "11")));
        // another driver takes task 11; a drag down at the top brings page 1 again, without it
        JsonObject other = backend.login("13900139000");
        backend.post("/api/v3/user_task/receive_task", "id=11&lat=39.905&lng=116.395&user_id="
                + other.get("user_id").getAsString() + "&token=" + other.get("token").getAsString());
        // A positive distance drags downward at the top. The refreshed first page has to hold 10
        // rows, including task 20 and no longer task 11.
        assertTrue(AccountBackend.dragUntil(list, list.getHeight() / 2f, () -> offered(list, 10, "20")));
        assertFalse(offered(list, 10, "11"));

        // Row 0 is task 1, as the status check below shows. Its get_task button claims it.
        View row = list.getAdapter().getView(0, null, list);
        click(row.findViewById(R.id.get_task));

        Intent openDoor = started(screen);
        assertEquals(TaskOpenDoorActivity.class.getName(), openDoor.getComponent().getClassName());
        assertEquals(1, routes.taskStatus("1"));
        assertEquals("C1", PreferenceUtil.get(app, "carUniqueId", ""));
        // The claim moves task 1 to status 1 and stores the car and a new orderSn for the door
        // screen.
        assertNotNull(PreferenceUtil.get(app, "orderSn", null));
    }

    /** The list shows rows tasks, one of them task id. */
    private static boolean offered(ListView list, int rows, String id) {
        // found is OR-ed over every row, so it is true if any row has the id. The result also
        // needs the exact row count, as in offered(list, 13, "11") after paging.
        boolean found = false;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            found |= id.equals(((TaskInfo) list.getAdapter().getItem(i)).id);
        }
        return found && list.getAdapter().getCount() == rows;
    }

    private static ListView nearbyList(MyTaskActivity screen) throws InterruptedException {
        // A one-element array lets the lambda hand back the fragment it finds. The loop keeps the
        // last match.
        TaskStatusFragment[] nearby = new TaskStatusFragment[1];
        waitFor(() -> {
            for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
                // Type 1 picks the nearby tab. A TaskStatusFragment without arguments would throw
                // NullPointerException here. A non-null view means the list exists.
                if (fragment instanceof TaskStatusFragment && fragment.getArguments().getInt("type") == 1
                        && fragment.getView() != null) {
                    nearby[0] = (TaskStatusFragment) fragment;
                }
            }
            return nearby[0] != null;
        });
        return nearby[0].getView().findViewById(R.id.listView);
    }

    @Test
    public void aTaskFarFromTheDriverCannotBeClaimed() throws Exception {
        // Task 2 lies far from the fix, so the detail screen should refuse the claim.
        Intent intent = new Intent(app, TaskDetailActivity.class).putExtra("taskId", "2");
        TaskDetailActivity detail = launch(TaskDetailActivity.class, intent);
        waitFor(() -> detail.findViewById(R.id.receiver_container).getVisibility() == View.VISIBLE);

        Taps.tapAtCentre(detail.findViewById(R.id.receiver_task));

        waitForToast("距离任务车辆太远");
        // The refused claim leaves task 2 at status 0 on the backend.
        assertEquals(0, routes.taskStatus("2"));
    }

    @Test
    public void theClaimedTasksDoorScreenLeadsTheWayToItsCar() throws Exception {
        // the car has moved off the spot the task was given at
        standIns.cars.addCar("C1", 39.907, 116.398);
        // The claim goes straight to the API, storing order_sn and carUniqueId the way the list's
        // claim does.
        PreferenceUtil.put(app, "orderSn", asUser("/api/v3/user_task/receive_task", "id=1&lat=39.905&lng=116.395")
                .getAsJsonObject("data").get("order_sn").getAsString());
        PreferenceUtil.put(app, "carUniqueId", "C1");
        TaskOpenDoorActivity door = launch(TaskOpenDoorActivity.class,
                new Intent(app, TaskOpenDoorActivity.class).putExtra("taskType", "1"));
        // The wait lasts until the plate shows, so the car's data has loaded before the tap.
        waitForText(door, R.id.car_license, "鄂A88888");

        Taps.tapAtCentre(door.findViewById(R.id.nav_find_car));

        Intent navi = started(door);
        assertEquals(ChooseNaviMethodActivity.class.getName(), navi.getComponent().getClassName());
        // The destination is the car's current spot, 39.907/116.398, not the task's listed
        // 39.905/116.395.
        assertEquals(39.907, Double.parseDouble(navi.getStringExtra("destLat")), 1e-6);
        assertEquals(116.398, Double.parseDouble(navi.getStringExtra("destLng")), 1e-6);
    }

    /** The task claimed at its car, and its driving screen once it shows the car. */
    private TaskDrivingActivity claimAndDrive(String taskId, String taskType, String carId, String plate) throws Exception {
        // The claim is sent from the fix's coordinates. orderSn and carUniqueId are then stored
        // before the driving screen starts, since it reads them.
        String orderSn = asUser("/api/v3/user_task/receive_task", "id=" + taskId + "&lat=39.905&lng=116.395")
                .getAsJsonObject("data").get("order_sn").getAsString();
        PreferenceUtil.put(app, "orderSn", orderSn);
        PreferenceUtil.put(app, "carUniqueId", carId);
        Intent intent = new Intent(app, TaskDrivingActivity.class).putExtra("taskType", taskType);
        TaskDrivingActivity driving = launch(TaskDrivingActivity.class, intent);
        // The plate showing marks that the screen has loaded its task.
        waitForText(driving, R.id.license_plate, plate);
        return driving;
    }

    @Test
    public void runningAClaimedTaskUpToReportingAProblem() throws Exception {
        TaskDrivingActivity driving = claimAndDrive("1", "1", "C1", "鄂A88888");
        String orderSn = (String) PreferenceUtil.get(app, "orderSn", "");

        assertEquals("异常上报", ((com.fenrovex.xxzc.view.ImageTextView) driving.findViewById(R.id.exception_upload)).getName());
        Taps.tapAtCentre(driving.findViewById(R.id.exception_upload));
        waitFor(() -> shownDialog(ConfirmDialog.class) != null);
        // Confirming the dialog starts the report screen with the order's orderSn.
        click(shownDialog(ConfirmDialog.class).findViewById(R.id.dialog_tv_pos));

        Intent report = started(driving);
        assertEquals(ExceptionReportActivity.class.getName(), report.getComponent().getClassName());
        assertEquals(orderSn, report.getStringExtra("orderSn"));

        // the report: a photo from the camera, a phone number and what went wrong
        shadowOf((Application) app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ExceptionReportActivity reporting = launch(ExceptionReportActivity.class, report);
        GridView photos = reporting.findViewById(R.id.photos);
        Taps.tapAtCentre(photos.getChildAt(0)); // the add tile
        // Idling the main looper lets the grid's tap handling run, after which the camera intent
        // can be read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent camera = shadowOf(reporting).getNextStartedActivity();
        Uri photo = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The photo is written to the path the camera intent gave, as a 40x30 JPEG, before the
        // result is delivered.
        try (FileOutputStream out = new FileOutputStream(photo.getPath())) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(reporting).receiveResult(camera, Activity.RESULT_OK, new Intent());
        // Two entries are the new photo plus the add tile.
        waitFor(() -> photos.getAdapter().getCount() == 2);
        ((EditText) reporting.findViewById(R.id.phone_num)).setText("13800138000");
        ((EditText) reporting.findViewById(R.id.desc)).setText("车门无法关闭");
        Taps.tapAtCentre(reporting.findViewById(R.id.upload));

        assertEquals(SubmitResultActivity.class.getName(), started(reporting).getComponent().getClassName());
        assertTrue(asUser("/api/v3/user_task/unusual_detail", "order_sn=" + orderSn).toString().contains("车门无法关闭"));
        assertEquals(1, backend.uploads.size());
        // Exactly one file is uploaded, under a Condition folder for this user's id.
        assertTrue(backend.uploads.keySet().toString(), backend.uploads.keySet().iterator().next().contains("/Condition/" + userId + "/"));

        // the problem reported, its audit fails: the screen tells so when asked
        routes.auditProblem("1", 2);
        click(driving, R.id.exception_upload);
        waitFor(() -> shownDialog(ConfirmDialog.class) != null && "审核未通过".contentEquals(
                ((TextView) shownDialog(ConfirmDialog.class).findViewById(R.id.dialog_tv_title)).getText()));
    }

    @Test
    public void aProblemAskedAboutWhilePendingIsToldWhenItsAuditPasses() throws Exception {
        TaskDrivingActivity driving = claimAndDrive("1", "1", "C1", "鄂A88888");
        String orderSn = (String) PreferenceUtil.get(app, "orderSn", "");
        // The problem is applied through the API, so its audit is pending without going through
        // the report screen.
        asUser("/api/v3/user_task/unusual_apply", "order_sn=" + orderSn + "&description=door");
        // asked while the audit is pending: the handling notice, closed
        click(driving, R.id.exception_upload);
        waitFor(() -> shownDialog(ConfirmDialog.class) != null);
        click(shownDialog(ConfirmDialog.class).findViewById(R.id.dialog_tv_pos));

        // the audit passes: the screen's poll, a minute on, tells so
        routes.auditProblem("1", 1);
        // Advancing the looper clock by a minute runs the screen's poll, which fetches the passed
        // audit.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        waitFor(() -> shownDialog(ConfirmDialog.class) != null && "审核通过".contentEquals(
                ((TextView) shownDialog(ConfirmDialog.class).findViewById(R.id.dialog_tv_title)).getText()));
    }

    @Test
    public void theHomesNoticeOfOpenTasksOpensTheTaskScreen() throws Exception {
        HomeMapActivity home = launch(HomeMapActivity.class);
        ViewGroup notice = home.findViewById(R.id.home_order);
        // The notice has to be visible with one child before that child is tapped.
        waitFor(() -> notice.getVisibility() == View.VISIBLE && notice.getChildCount() == 1);

        click(notice.getChildAt(0));

        assertEquals(MyTaskActivity.class.getName(), started(home).getComponent().getClassName());
    }

    @Test
    public void aMovedCarsTaskIsReturnedAtItsPlaceAfterItsPhotos() throws Exception {
        // the car stands where the task finds it; the task takes it to 光谷网点, 1 km away
        standIns.cars.addCar("C3", 39.905, 116.395);
        // The destination is 0.009° of latitude north of the car. At about 111 km per degree, that
        // is roughly 1 km.
        routes.addTask("3", "2", "挪车任务", "C3", "鄂A77777", 39.905, 116.395, "光谷网点", 39.914, 116.395);
        TaskDrivingActivity driving = claimAndDrive("3", "2", "C3", "鄂A77777");
        String orderSn = (String) PreferenceUtil.get(app, "orderSn", "");
        waitFor(() -> text(driving, R.id.return_car_addr).contains("光谷网点"));
        Taps.tapAtCentre(driving.findViewById(R.id.get_car_container)); // the way there
        // The way-there tap navigates to the task's place, latitude 39.914, not to the car.
        assertEquals(39.914, Double.parseDouble(started(driving).getStringExtra("destLat")), 1e-6);
        click(driving, R.id.unlock);
        CarCommandServer.Car car = standIns.cars.car("C3");
        // Unlocking is awaited both on the car's state and on the loading dialog closing.
        waitFor(() -> !car.locked && shownDialog(LoadingDialog.class) == null);

        // returned where the car was found: the check fails on the place
        click(driving, R.id.return_car);
        waitFor(() -> shownDialog(ReturnCarDialog.class) != null);
        // Two seconds give the return check's steps time to run before its message is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        ReturnCarDialog check = shownDialog(ReturnCarDialog.class);
        assertEquals("请先完成以上操作，才能继续还车哦", ((TextView) check.findViewById(R.id.tv_msg)).getText().toString());
        // each check's mark stands before its label, on its row
        int[][] rows = {{R.id.iv_status_1, R.id.tv_status_1}, {R.id.iv_status_2, R.id.tv_status_2},
                {R.id.iv_status_3, R.id.tv_status_3}, {R.id.iv_status_4, R.id.tv_status_4}, {R.id.progress_5, R.id.tv_status_5}};
        for (int[] row : rows) {
            // onWindow gives window rectangles. A label's vertical centre inside its mark's span,
            // and its left edge at or past the mark's right edge, place it on that row after the
            // mark.
            Rect mark = onWindow(check.findViewById(row[0])), label = onWindow(check.findViewById(row[1]));
            assertTrue(label.centerY() > mark.top && label.centerY() < mark.bottom && label.left >= mark.right);
        }
        // A failed check leaves the car unlocked.
        assertFalse(car.locked);
        Taps.tapAtCentre(check.findViewById(R.id.bt_back));

        // driven to the task's place: the check passes, the car is switched off and locked; its photos are asked for
        car.latitude = 39.914;
        click(driving, R.id.return_car);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitFor(() -> shownDialog(ConfirmDialog.class) != null);
        // A passed check switches the car off and locks it before asking for photos.
        assertTrue(car.locked && !car.running);
        click(shownDialog(ConfirmDialog.class).findViewById(R.id.dialog_tv_pos));
        Intent upload = started(driving);
        assertEquals(UploadCreditActivity.class.getName(), upload.getComponent().getClassName());

        // the photos taken and sent, back on the task: the return goes on to the pay screen
        shadowOf((Application) app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        UploadCreditActivity photos = launch(UploadCreditActivity.class, upload);
        GridView grid = photos.findViewById(R.id.photos);
        for (int taken = 1; taken <= 2; taken++) {
            // The last child is the add tile. Each photo adds one entry, so the count reaches
            // taken + 1: 2 after the first photo, 3 after the second.
            Taps.tapAtCentre(grid.getChildAt(grid.getChildCount() - 1));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the grid takes the tap after its pressed state
            Intent camera = shadowOf(photos).getNextStartedActivity();
            try (FileOutputStream out = new FileOutputStream(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath())) {
                Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            shadowOf(photos).receiveResult(camera, Activity.RESULT_OK, new Intent());
            // count is copied into a local because the lambda can only read effectively final
            // values.
            int count = taken + 1;
            waitFor(() -> grid.getAdapter().getCount() == count && grid.getChildCount() == count);
        }
        Taps.tapAtCentre(photos.findViewById(R.id.upload));
        waitFor(photos::isFinishing);
        // The photo screen's result is delivered back to the driving screen by hand, as its
        // activity result.
        shadowOf(driving).receiveResult(upload, shadowOf(photos).getResultCode(), shadowOf(photos).getResultIntent());

        // With the photos returned, the third return goes through to the pay screen and moves task
        // 3 to status 2.
        click(driving, R.id.return_car);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent pay = started(driving);
        assertEquals(TaskPayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(2, routes.taskStatus("3"));
        TaskPayActivity payScreen = launch(TaskPayActivity.class, pay);
        // The pay screen shows that the task's owner bears the car's cost, along with the task
        // car's plate.
        waitForText(payScreen, R.id.tv_enterprise_no_charge_desc, "挪车任务已完成，用车费用由任务发布方承担");
        waitForText(payScreen, R.id.car_license_plate, "鄂A77777");
    }
}
