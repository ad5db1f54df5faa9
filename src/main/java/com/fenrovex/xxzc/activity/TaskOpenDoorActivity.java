/*
 * Shows the claimed task's car and opens it. startClaimed writes the claim's car id, Bluetooth id
 * and password, and order number to preferences before it starts the screen. onCreate reads them
 * back to build a TaskController, which carries out the horn and unlock commands and is released
 * in onDestroy. The order number also loads the task order, which gives the plate, the supplier
 * number, the remaining time and the target address. Opening the door goes through
 * TaskOpenDoorPermissions. Once a location fix arrives, the car is unlocked and the driving screen
 * starts.
 */
package com.fenrovex.xxzc.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.baidu.location.BDLocation;
import com.fenrovex.rental.BaseActivity;
import com.fenrovex.xxzc.api2.TaskApi;
import com.fenrovex.xxzc.bean.ReceiverTaskResult;
import com.fenrovex.xxzc.bean.TaskOrderDetail;
import com.fenrovex.xxzc.bean.task.TaskOrder;
import com.fenrovex.xxzc.binding.TaskOpendoorBinding;
import com.fenrovex.xxzc.controller.TaskController;
import com.fenrovex.xxzc.net2.ApiSubscriber;
import com.fenrovex.xxzc.util.LocationHelper;
import com.fenrovex.xxzc.util.PhoneUtils;
import com.fenrovex.xxzc.util.PreferenceUtil;
import com.fenrovex.xxzc.util.UserPrefs;
import com.fenrovex.xxzc.view.ToastUtils;

/**
 * 开门取车 of a claimed task: the task's car and the time left to take it; the horn finds it,
 * and opening the door (with a location fix) starts the task. The claim's car, Bluetooth and
 * order are kept for the task screens: "carUniqueId" (and "taskCarId"), "taskBluetoothId",
 * "taskBluetoothPwd" and "orderSn".
 */
public class TaskOpenDoorActivity extends BaseActivity {

    /**
     * Set in onCreate; loadTaskOrder writes into it when the order arrives.
     */
    private TaskOpendoorBinding binding;
    /**
     * Built in onCreate from the stored claim values, used by the horn, unlock and supplier-number
     * steps, and released in onDestroy.
     */
    private TaskController taskController;
    /**
     * Read from the "taskType" extra and passed both to the controller and to the driving screen.
     */
    private String taskType;

    /** Keeps what the claim returned and opens the door screen for the task of type taskType. */
    public static void startClaimed(Activity activity, ReceiverTaskResult claim, String carUniqueId, String taskType) {
        // The same car id is written under both "taskCarId" and "carUniqueId"; onCreate reads
        // "carUniqueId".
        PreferenceUtil.put(activity, "taskCarId", carUniqueId);
        PreferenceUtil.put(activity, "carUniqueId", carUniqueId);
        // A null Bluetooth id or password is stored as "", so the later reads get a string either
        // way.
        PreferenceUtil.put(activity, "taskBluetoothId", claim.bluetooth_id == null ? "" : claim.bluetooth_id);
        PreferenceUtil.put(activity, "taskBluetoothPwd", claim.bluetooth_pwd == null ? "" : claim.bluetooth_pwd);
        // Stored as it comes; onCreate reads it back with "" as the default.
        PreferenceUtil.put(activity, "orderSn", claim.order_sn);
        Intent intent = new Intent(activity, TaskOpenDoorActivity.class);
        intent.putExtra("taskType", taskType);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = TaskOpendoorBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initToolbar(true);
        taskType = getIntent().getStringExtra("taskType");
        // If nothing was stored by startClaimed, every value here, and the order number, falls
        // back to "".
        String orderSn = (String) PreferenceUtil.get(this, "orderSn", "");
        taskController = new TaskController(this, (String) PreferenceUtil.get(this, "carUniqueId", ""),
                (String) PreferenceUtil.get(this, "taskBluetoothId", ""),
                (String) PreferenceUtil.get(this, "taskBluetoothPwd", ""), orderSn);
        // The task type must be set before any controller command runs.
        taskController.setTaskType(taskType);
        binding.openGetCar.setOnClickListener(v -> TaskOpenDoorPermissions.openDoorWithPermission(this));
        // The horn button needs no location or permission and goes straight to the controller.
        binding.whistleFlashing.setOnClickListener(v -> taskController.whistle());
        // Dials the customer service number kept in UserPrefs.
        binding.servicePhone.setOnClickListener(v -> PhoneUtils.dial(UserPrefs.getCsPhoneNum(), this));
        binding.navFindCar.setOnClickListener(v -> navigateToCar());
        // The order is loaded after the controller exists, because onSuccess passes the supplier
        // number into it.
        loadTaskOrder(orderSn);
    }

    private void loadTaskOrder(String orderSn) {
        mRxManager.add(new TaskApi().getTaskOrder(orderSn).subscribe(new ApiSubscriber<TaskOrder>(mContext) {
            @Override
            protected void onSuccess(TaskOrder order) {
                binding.carLicense.setText(order.car_license_plate);
                // The controller has no supplier number until this response arrives.
                taskController.setSupplierNo(order.supplier_no);
                // remain_time is in seconds. For example, 3725 s gives 62 minutes, shown as 1 hour
                // and 2 minutes, and 3725 % 60 = 5 seconds.
                long minutes = order.remain_time / 60;
                binding.tvHour.setText(String.valueOf(minutes / 60));
                binding.tvMinute.setText(String.valueOf(minutes % 60));
                binding.tvSecond.setText(String.valueOf(order.remain_time % 60));
                // An order without a task leaves the target address text as it was.
                if (order.task != null) {
                    binding.tvStartTime.setText(order.task.target_park_address);
                }
            }
        }));
    }

    /** Leads the way to where the task's car stands now, as its order detail gives it. */
    private void navigateToCar() {
        // The order detail request takes no order number, unlike getTaskOrder.
        mRxManager.add(new TaskApi().getTaskOrderDetail().subscribe(new ApiSubscriber<TaskOrderDetail>(mContext) {
            @Override
            protected void onSuccess(TaskOrderDetail detail) {
                // Longitude comes first and latitude second, both turned into strings.
                ChooseNaviMethodActivity.start(mContext, detail.car_longitude + "", detail.car_latitude + "");
            }
        }));
    }

    /** Called once the location permission is held: opens the door where the driver stands. */
    void startLocating() {
        startLocate(new LocationHelper.LocateCallback() {
            @Override
            public void onGetLocation(BDLocation location) {
                // Only the arrival of a fix matters here; its coordinates are not used, and the
                // unlock runs before the driving screen starts.
                taskController.unlock();
                TaskDrivingActivity.start(TaskOpenDoorActivity.this, taskType);
            }

            @Override
            public void onLocateFail(int error) {
                handleLocateFail(error);
            }
        });
    }

    /**
     * Shown when the location permission is refused, since opening the door needs it.
     */
    void onLocationPermissionDenied() {
        ToastUtils.showShortToast("开门取车需要定位权限");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Grant results are passed to TaskOpenDoorPermissions, which decides whether startLocating
        // runs.
        TaskOpenDoorPermissions.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    protected void onDestroy() {
        // The controller is released before the base class's own teardown.
        taskController.release();
        super.onDestroy();
    }
}
