/*
 * Shows the live state of a vehicle task the user is carrying out and passes car commands to a
 * TaskController. Setup reads the order number, car id and Bluetooth credentials from preferences.
 * While the page is resumed, a one-minute RefreshTimer reloads the task order and polls the audit
 * state of any exception report. Each order load fills the cost, battery, mileage and plate
 * fields, picks the layout for the task type and restarts a one-second countdown. Buttons map to
 * controller calls, navigation pages or dialogs, and for charge tasks returning the car first
 * checks the car's charge status. Timers stop in onPause and the controller is released in
 * onDestroy.
 */
package com.fenrovex.xxzc.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenrovex.rental.BaseActivity;
import com.fenrovex.rental.R;
import com.fenrovex.xxzc.activity.home.HomeMapActivity;
import com.fenrovex.xxzc.bean.CarRealInfo;
import com.fenrovex.xxzc.bean.ListBean;
import com.fenrovex.xxzc.bean.TaskAuditState;
import com.fenrovex.xxzc.bean.task.TaskOrder;
import com.fenrovex.xxzc.controller.TaskController;
import com.fenrovex.xxzc.constant.TaskTypes;
import com.fenrovex.xxzc.net2.ApiSubscriber;
import com.fenrovex.xxzc.api2.TaskApi;
import com.fenrovex.xxzc.api2.RentCarApi;
import com.fenrovex.xxzc.util.PhoneUtils;
import com.fenrovex.xxzc.util.UserPrefs;
import com.fenrovex.xxzc.view.ConfirmDialog;
import com.fenrovex.xxzc.view.ImageTextView;
import com.fenrovex.xxzc.view.ToastUtils;
import com.fenrovex.xxzc.view.stepview.StepItem;
import com.fenrovex.xxzc.view.stepview.StepView;

import java.util.ArrayList;
import java.util.List;

import com.fenrovex.xxzc.util.PreferenceUtil;

public class TaskDrivingActivity extends BaseActivity {

    @BindView(R.id.total_cost) TextView mTotalCost;
    @BindView(R.id.mileage_remain) TextView mRemainMileage;
    @BindView(R.id.battery_remain) TextView mRemainBattery;
    @BindView(R.id.switch_button) ToggleButton mSwitchButton;
    TextView chargingPilesText;
    @BindView(R.id.stepview) StepView mStepView;
    @BindView(R.id.remain_time) TextView mRemainTime;
    @BindView(R.id.get_car_container) View mGetCarContainer;
    @BindView(R.id.license_plate) TextView mLicensePlate;
    @BindView(R.id.return_car_addr) TextView mReturnCarAddr;
    @BindView(R.id.destination) ImageTextView mDestination;
    @BindView(R.id.charge_flag) ImageView mChargeFlag;

    /**
     * Built in initData and set to null in onDestroy; every car command and mode switch goes
     * through it.
     */
    private TaskController taskController;

    /**
     * Each flag starts true and is cleared the first time a background refresh shows the dialog
     * for that audit status, so each status notice pops up on its own only once per activity
     * instance.
     */
    private boolean pendingNoticeShown = true;
    private boolean processingNoticeShown = true;
    private boolean doneNoticeShown = true;
    /**
     * Replaced on every successful order load and cancelled in onPause; it is null while no
     * countdown is running.
     */
    private RemainTimer remainTimer;
    private ConfirmDialog returnCarDialog;
    private ConfirmDialog exceptionDialog;
    private ConfirmDialog auditFailDialog;
    private ConfirmDialog auditPassDialog;
    private ConfirmDialog handleDialog;
    private String taskType;
    private TaskApi taskApi;
    /**
     * Starts from preferences and is then overwritten by the order_sn of each loaded order.
     */
    private String orderSn;
    private RentCarApi vehicleController;
    /**
     * Stays null until the first order load succeeds; the return-car confirmation refuses to go on
     * while it is empty.
     */
    private String supplierNo;
    private RefreshTimer refreshTimer;
    /**
     * Empty until an order loads, so openTaskDetail does nothing before then.
     */
    private String taskRecordId = "";
    /**
     * Both coordinates stay null until an order with at least one target park loads, and they are
     * handed to the navigation chooser as they are.
     */
    private String targetLatitude;
    private String targetLongitude;

    /**
     * The argument is stored under the "taskType" extra that initData reads back. If it is null or
     * empty, the first order load fills taskType from the server.
     */
    public static void start(Activity activity, String scanResult) {
        Intent intent = new Intent(activity, TaskDrivingActivity.class);
        intent.putExtra("taskType", scanResult);
        activity.startActivity(intent);
    }

    /**
     * The order of calls matters: views must be bound before initViews touches them, and
     * taskController must exist before the switch listener or any click can use it.
     */
    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_driving);
        ButterKnife.bind(this);
        initData();
        initViews();
        bindClickListeners();
    }

    private void initData() {
        Intent intent = getIntent();
        taskType = intent.getStringExtra("taskType");
        orderSn = (String) PreferenceUtil.get(this, "orderSn", "");
        taskApi = new TaskApi();
        vehicleController = new RentCarApi();
        // Each preference value falls back to an empty string, so the controller is always built
        // even when no task was saved.
        taskController = new TaskController(this, (String) PreferenceUtil.get(this, "carUniqueId", ""),
                (String) PreferenceUtil.get(this, "taskBluetoothId", ""),
                (String) PreferenceUtil.get(this, "taskBluetoothPwd", ""), orderSn);
        taskController.setTaskType(taskType);
    }

    private void initViews() {
        initToolbar(true);
        mTitleView.setText(R.string.task_detail_title);
        mTitleView.setVisibility(View.VISIBLE);
        chargingPilesText = (TextView) findViewById(R.id.charging_piles);
        // Step states: 1 = done, 0 = current, -1 = not reached
        List<StepItem> stepItems = new ArrayList<>();
        // The first screen assumes the first two steps are done and charging is current;
        // loadCarInfo advances the current step once the car reports charging finished.
        StepItem receiveTask = new StepItem("领取任务", 1);
        StepItem openDoor = new StepItem("开门取车", 1);
        StepItem chargeCar = new StepItem("车辆充电", 0);
        StepItem returnCar = new StepItem("落锁还车", -1);
        stepItems.add(receiveTask);
        stepItems.add(openDoor);
        stepItems.add(chargeCar);
        stepItems.add(returnCar);
        setupStepView(stepItems);
        // Built once and reused; confirmReturnCar attaches a fresh listener on each show.
        returnCarDialog = new ConfirmDialog(this);
        returnCarDialog.setIconRes(0);
        returnCarDialog.setMessageRes(R.string.use_bluetooth_title);
        returnCarDialog.setNegRes(R.string.return_title);
        returnCarDialog.setPosRes(R.string.confirm);

        mSwitchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Unchecking always selects mode 1, whether the user did it or the return dialog's
                // cancel called setChecked(false).
                if (!isChecked) {
                    taskController.switchMode(1);
                } else {
                    // isPressed separates a user tap from a programmatic setChecked(true). A tap
                    // must pass the return-car confirmation first, while a programmatic check goes
                    // straight to mode 2.
                    if (buttonView.isPressed()) {
                        confirmReturnCar();
                    } else {
                        taskController.switchMode(2);
                    }
                }
            }
        });
    }

    /**
     * Only the charging layout changes the step view and the get-car container; the other two
     * states keep the layout's default visibility.
     */
    private void showChargingState() {
        mStepView.setVisibility(View.VISIBLE);
        mGetCarContainer.setVisibility(View.GONE);
        mDestination.setVisibility(View.GONE);
        mChargeFlag.setVisibility(View.VISIBLE);
        chargingPilesText.setText("任务充电");
    }

    private void showFindPileState() {
        chargingPilesText.setText("找充电桩");
        mChargeFlag.setVisibility(View.GONE);
    }

    private void showReturnState() {
        chargingPilesText.setText("找充电桩");
        mDestination.setTextName("还车位置");
        mChargeFlag.setVisibility(View.GONE);
    }

    private void setupStepView(List<StepItem> stepItems) {
        mStepView.setSteps(stepItems)
                .setTextSize(12)
                .setCompletedLineColor(ContextCompat.getColor(this, R.color.colorAccent))
                .setUncompletedLineColor(ContextCompat.getColor(this, R.color.line_gray))
                .setCompletedTextColor(ContextCompat.getColor(this, R.color.colorAccent))
                .setDefaultIcon(ContextCompat.getDrawable(this, R.drawable.ic_task_bar_default))
                .setUnreachedIcon(ContextCompat.getDrawable(this, R.drawable.ic_task_bar_unreach))
                .setCurrentIcon(ContextCompat.getDrawable(this, R.drawable.ic_task_bar_current));
    }

    /**
     * The dialog is created lazily, the isShowing check stops a second show, and the listener is
     * replaced on each call. Confirming leaves for MyTaskActivity.
     */
    private void showAuditPassDialog() {
        if (auditPassDialog == null) {
            auditPassDialog = new ConfirmDialog(this);
            auditPassDialog.setDialogTitle("审核通过");
            auditPassDialog.setIconRes(R.drawable.ic_task_audit_pass);
            auditPassDialog.setMessageRes(R.string.exception_adopt_msg);
            auditPassDialog.setPosRes(R.string.confirm);
        }

        if (!auditPassDialog.isShowing()) {
            auditPassDialog.show();
        }

        auditPassDialog.setListener(new ConfirmDialog.OnDialogActionListener() {
            @Override public void onPositive() {
                auditPassDialog.dismiss();
                startNextPager(MyTaskActivity.class);
            }

            @Override public void onNegative() {
                auditPassDialog.dismiss();
            }
        });
    }

    /**
     * Same lazy pattern as the pass dialog, but both buttons only dismiss it.
     */
    private void showAuditFailDialog() {
        if (auditFailDialog == null) {
            auditFailDialog = new ConfirmDialog(this);
            auditFailDialog.setDialogTitle("审核未通过");
            auditFailDialog.setIconRes(R.drawable.balance_not_enough);
            auditFailDialog.setMessageRes(R.string.exception_not_adopt_msg);
            auditFailDialog.setPosRes(R.string.confirm);
        }

        if (!auditFailDialog.isShowing()) {
            auditFailDialog.show();
        }

        auditFailDialog.setListener(new ConfirmDialog.OnDialogActionListener() {
            @Override public void onPositive() {
                auditFailDialog.dismiss();
            }

            @Override public void onNegative() {
                auditFailDialog.dismiss();
            }
        });
    }

    /**
     * Shown for audit status 0 with no title or icon; both buttons only dismiss it.
     */
    private void showHandleDialog() {
        if (handleDialog == null) {
            handleDialog = new ConfirmDialog(this);
            handleDialog.setIconRes(0);
            handleDialog.setDialogTitle(null);
            handleDialog.setMessageRes(R.string.exception_handle_msg);
            handleDialog.setPosRes(R.string.confirm);
        }

        if (!handleDialog.isShowing()) {
            handleDialog.show();
        }

        handleDialog.setListener(new ConfirmDialog.OnDialogActionListener() {
            @Override public void onPositive() {
                handleDialog.dismiss();
            }

            @Override public void onNegative() {
                handleDialog.dismiss();
            }
        });
    }

    /**
     * Confirming does nothing until an order load has set supplierNo. In that case a toast
     * appears, the dialog stays open and the switch stays checked. Once ready, Bluetooth is opened
     * before switching to mode 2.
     */
    private void confirmReturnCar() {
        returnCarDialog.show();
        returnCarDialog.setListener(new ConfirmDialog.OnDialogActionListener() {
            @Override public void onPositive() {
                if (isSupplierNoReady()) {
                    returnCarDialog.dismiss();
                    taskController.openBluetooth();
                    taskController.switchMode(2);
                }
            }

            // setChecked(false) fires the switch listener with isChecked false, so cancelling also
            // puts the controller back into mode 1.
            @Override public void onNegative() {
                mSwitchButton.setChecked(false);
                returnCarDialog.dismiss();
            }
        });
    }

    private boolean isSupplierNoReady() {
        if (TextUtils.isEmpty(supplierNo)) {
            ToastUtils.showShortToast("请先加载数据");
            return false;
        }

        return true;
    }

    /**
     * Every listed view routes to onClick below; the activity itself is the listener.
     */
    private void bindClickListeners() {
        findViewById(R.id.ignite).setOnClickListener(this);
        findViewById(R.id.temp_park).setOnClickListener(this);
        findViewById(R.id.whistle).setOnClickListener(this);
        findViewById(R.id.return_car).setOnClickListener(this);
        findViewById(R.id.lock).setOnClickListener(this);
        findViewById(R.id.unlock).setOnClickListener(this);
        findViewById(R.id.exception_upload).setOnClickListener(this);
        findViewById(R.id.contact_service).setOnClickListener(this);
        findViewById(R.id.charging_piles).setOnClickListener(this);
        findViewById(R.id.destination).setOnClickListener(this);
        mGetCarContainer.setOnClickListener(this);
    }

    /**
     * The flag reaches ApiSubscriber inverted, while loadAuditState passes it as is. RefreshTimer
     * passes false on its first tick and true afterwards.
     */
    private void loadTaskOrder(final boolean showProgressDialog) {
        // The subscription is kept in mRxManager, which holds this page's requests.
        mRxManager.add(taskApi.getTaskOrder(orderSn).subscribe(new ApiSubscriber<TaskOrder>(mContext,
                !showProgressDialog) {
            @Override protected void onSuccess(TaskOrder taskOrder) {
                // Stored on every load so that later actions (detail page, return confirmation,
                // exception report) use the server's current values.
                taskRecordId = taskOrder.task_record_id;
                orderSn = taskOrder.order_sn;
                supplierNo = taskOrder.supplier_no;
                mTotalCost.setText(taskOrder.cost);
                mRemainBattery.setText(taskOrder.soc);
                mRemainMileage.setText(taskOrder.mileage_surplus);
                mLicensePlate.setText(taskOrder.car_license_plate);

                // A type passed in the intent wins; the server's type is used only when none was
                // given.
                if (taskOrder.task != null && TextUtils.isEmpty(taskType)) {
                    taskType = taskOrder.task.type;
                }

                if (taskOrder.task != null) {
                    List<TaskOrder.TaskInfo.TargetParks> targetParksList =
                            taskOrder.task.target_parks;

                    // Only the first target park is used for navigation; an empty or null list
                    // keeps the previous coordinates.
                    if (targetParksList != null && targetParksList.size() > 0) {
                        TaskOrder.TaskInfo.TargetParks targetInfo = targetParksList.get(0);
                        targetLongitude = targetInfo.longitude;
                        targetLatitude = targetInfo.latitude;
                    }

                    // Charge tasks and unknown types get an empty prefix. The formatted string is
                    // parsed as HTML before display.
                    String destinationPrefix = "";
                    if (TaskTypes.isDestinationTask(taskType)) {
                        destinationPrefix = "目的地：";
                    } else if (TaskTypes.isReturnTask(taskType)) {
                        destinationPrefix = "还车位置：";
                    }

                    String destination = String.format(getString(R.string.destination),
                            destinationPrefix, taskOrder.task.target_park_address);
                    mReturnCarAddr.setText(Html.fromHtml(destination));
                }

                // A type that matches none of the three cases leaves the layout as it was.
                if (TaskTypes.isChargeTask(taskType)) {
                    showChargingState();
                } else if (TaskTypes.isDestinationTask(taskType)) {
                    showFindPileState();
                } else if (TaskTypes.isReturnTask(taskType)) {
                    showReturnState();
                }

                // Cancelling the old countdown first keeps two timers from writing to mRemainTime
                // at once.
                if (remainTimer != null) {
                    remainTimer.cancel();
                    remainTimer = null;
                }

                if (taskOrder.remain_time > 0L) {
                    // remain_time is in seconds; for example, 3725 becomes a 3,725,000 ms
                    // countdown.
                    remainTimer = new RemainTimer(taskOrder.remain_time * 1000L);
                    remainTimer.start();
                } else {
                    mRemainTime.setText(String.format(getString(R.string.remain_count_tips), 0, 0,
                            0));
                }

                // The controller is updated after every load; setTaskType is repeated because
                // taskType may have just been filled from the order.
                taskController.setLongerThanFree(taskOrder.longer_than_free);
                taskController.setSupplierNo(taskOrder.supplier_no);
                taskController.setTaskType(taskType);
            }

            // Errors are toasted even on background refreshes, unlike audit-state errors.
            @Override protected void onError(int code, String msg, String subMsg) {
                ToastUtils.showShortToast(msg);
            }
        }));
    }

    private void loadAuditState(final boolean showProgressDialog) {
        // Skipped when orderSn is empty, so nothing is polled until a non-empty order number is
        // known.
        if (!TextUtils.isEmpty(orderSn)) {
            mRxManager.add(
                    taskApi.getTaskAuditStates(orderSn).subscribe(new ApiSubscriber<ListBean<TaskAuditState>>(mContext,
                            showProgressDialog) {
                        @Override
                        protected void onSuccess(ListBean<TaskAuditState> taskAuditStateListBean) {
                            // Only the first entry in the list decides which dialog appears.
                            if (taskAuditStateListBean.list != null
                                    && taskAuditStateListBean.list.size() > 0) {
                                TaskAuditState taskAuditState =
                                        taskAuditStateListBean.list.get(0);
                                int status = taskAuditState.status;

                                // When showProgressDialog is true, only the condition for the
                                // current status holds, and only that status's flag is cleared.
                                // The isShowing checks keep the dialog from stacking.
                                if (status == 0
                                        && (pendingNoticeShown || showProgressDialog)) {
                                    // For example, a background refresh that first sees status 1
                                    // clears its flag and shows the pass dialog. A minute later,
                                    // still at 1, it shows nothing. Pressing exception_upload
                                    // shows the dialog again.
                                    pendingNoticeShown = false;
                                    handleAuditStatus(status);
                                }

                                if (status == 1
                                        && (processingNoticeShown || showProgressDialog)) {
                                    processingNoticeShown = false;
                                    handleAuditStatus(status);
                                }

                                if (status == 2
                                        && (doneNoticeShown || showProgressDialog)) {
                                    doneNoticeShown = false;
                                    handleAuditStatus(status);
                                }
                            } else {
                                // An empty list on a button press offers to start a new report; a
                                // background refresh with an empty list stays silent.
                                if (showProgressDialog) {
                                    showExceptionDialog();
                                }
                            }
                        }

                        @Override
                        protected void onError(int code, String msg, String subMsg) {
                            // Background polls fail silently so that a toast does not appear every
                            // minute.
                            if (showProgressDialog) {
                                ToastUtils.showShortToast(msg);
                            }
                        }
                    }));
        }
    }

    /**
     * 0 shows the handling notice, 1 the pass dialog and 2 the fail dialog; any other status is
     * ignored.
     */
    private void handleAuditStatus(int status) {
        switch (status) {
            case 0:
                showHandleDialog();
                break;
            case 1:
                showAuditPassDialog();
                break;
            case 2:
                showAuditFailDialog();
                break;
            default:
                break;
        }
    }

    /**
     * Destination and get_car_container open the same navigation chooser with the target
     * coordinates, which are null until an order with a target park loads.
     */
    @Override public void onClick(View v) {
        switch (v.getId()) {
            case R.id.return_car:
                handleReturnCar();
                break;
            case R.id.contact_service:
                callService();
                break;
            case R.id.destination:
            case R.id.get_car_container:
                ChooseNaviMethodActivity.start(this, targetLongitude, targetLatitude);
                break;
            case R.id.charging_piles:
                startNextPager(ChargingPilesMapActivity.class);
                break;
            case R.id.exception_upload:
                // The button first checks the latest audit state. With true, any existing status
                // dialog is shown again, and the report page is offered only when there is no
                // audit entry.
                loadAuditState(true);
                break;
            case R.id.ignite:
                taskController.ignite();
                break;
            case R.id.whistle:
                taskController.whistle();
                break;
            case R.id.temp_park:
                taskController.tempPark();
                break;
            case R.id.lock:
                taskController.lock();
                break;
            case R.id.unlock:
                taskController.unlock();
                break;
            // The toolbar back button goes to the home map, the same as the system back key.
            case R.id.title_back:
                backToHome();
                break;
            case R.id.right_title:
                openTaskDetail();
                break;
            default:
                break;
        }
    }

    private void openTaskDetail() {
        if (!TextUtils.isEmpty(taskRecordId)) {
            // The numbers 10 and 0 are passed through to the detail page as they are.
            TaskDetailActivity.startTaskDetail(this, taskRecordId, 10, 0, taskType);
        }
    }

    /**
     * Charge tasks must confirm the charge has finished through loadCarInfo; every other type
     * calls returnCar directly.
     */
    private void handleReturnCar() {
        if (TaskTypes.isChargeTask(taskType)) {
            loadCarInfo(true);
        } else if (TaskTypes.isDestinationTask(taskType) || TaskTypes.isReturnTask(taskType)) {
            if (taskController != null) {
                taskController.returnCar();
            }
        } else {
            if (taskController != null) {
                taskController.returnCar();
            }
        }
    }

    /**
     * returnCar is true from the return button, which shows the not-finished dialog or returns the
     * car. It is false from onResume, which only moves the step view on when charging has
     * finished.
     */
    private void loadCarInfo(final boolean returnCar) {
        final String carUniqueId = (String) PreferenceUtil.get(this, "carUniqueId", "");
        mRxManager.add(
                vehicleController.getCarRealInfo(carUniqueId).subscribe(new ApiSubscriber<CarRealInfo>(mContext) {
                    @Override protected void onSuccess(CarRealInfo carRealInfo) {
                        String chargeStatus = carRealInfo.charge_status;
                        // Only the string "1" counts as finished; null or any other value is
                        // treated as still charging.
                        if (!"1".equals(chargeStatus)) {
                            if (returnCar) {
                                showNotFinishDialog();
                            }
                        } else {
                            // Charging finished: move the current step to returning the car
                            List<StepItem> stepItems = new ArrayList<>();
                            StepItem receiveTask = new StepItem("领取任务", 1);
                            StepItem openDoor = new StepItem("开门取车", 1);
                            StepItem chargeCar = new StepItem("车辆充电", 1);
                            StepItem returnStep = new StepItem("落锁还车", 0);
                            stepItems.add(receiveTask);
                            stepItems.add(openDoor);
                            stepItems.add(chargeCar);
                            stepItems.add(returnStep);
                            setupStepView(stepItems);
                            if (returnCar) {
                                taskController.returnCar();
                            }
                        }
                    }

                    @Override protected void onError(int code, String msg, String subMsg) {
                        ToastUtils.showShortToast(msg);
                    }
                }));
    }

    /**
     * The negative callback is empty, so only the positive button closes this dialog.
     */
    private void showDialog(String msg) {
        final ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setIconRes(0);
        dialog.setDialogTitle(null);
        dialog.setMessage(msg);
        dialog.setPosRes(R.string.confirm);
        dialog.show();

        dialog.setListener(new ConfirmDialog.OnDialogActionListener() {
            @Override public void onPositive() {
                dialog.dismiss();
            }

            @Override public void onNegative() {

            }
        });
    }

    /**
     * A new dialog is built on each call; the only caller is onActivityResult.
     */
    private void showMessageDialog(String msg) {
        final ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setIconRes(0);
        dialog.setDialogTitle(null);
        dialog.setMessage(msg);
        dialog.setPosRes(R.string.confirm);
        dialog.setNegText(null);
        dialog.show();

        dialog.setListener(new ConfirmDialog.OnDialogActionListener() {
            @Override public void onPositive() {
                dialog.dismiss();
            }

            @Override public void onNegative() {
                dialog.dismiss();
            }
        });
    }

    /**
     * Shown when a charge task tries to return the car before charge_status is "1".
     */
    private void showNotFinishDialog() {
        final ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setIconRes(0);
        dialog.setDialogTitle(null);
        dialog.setMessageRes(R.string.task_not_finish_msg);
        dialog.setPosRes(R.string.confirm);
        dialog.show();

        dialog.setListener(new ConfirmDialog.OnDialogActionListener() {
            @Override public void onPositive() {
                dialog.dismiss();
            }

            @Override public void onNegative() {
                dialog.dismiss();
            }
        });
    }

    private void backToHome() {
        startNextPager(HomeMapActivity.class);
    }

    /**
     * Back always opens the home map instead of just finishing this page.
     */
    @Override public void onBackPressed() {
        backToHome();
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 384: result of the exception report page
        if (resultCode == Activity.RESULT_OK && requestCode == 384) {
            data.getStringExtra("msg");
            showMessageDialog("提交成功!");
        }
    }

    /**
     * The dialog object is reused, but its texts and buttons are reset on every call.
     */
    private void showExceptionDialog() {
        if (exceptionDialog == null) {
            exceptionDialog = new ConfirmDialog(this);
        }
        exceptionDialog.setIconRes(0);
        exceptionDialog.setDialogTitle(null);
        exceptionDialog.setMessageRes(R.string.exception_desc_msg);
        exceptionDialog.setNegRes(R.string.dialog_button_negative);
        exceptionDialog.setPosRes(R.string.continue_upload);

        exceptionDialog.show();

        exceptionDialog.setListener(new ConfirmDialog.OnDialogActionListener() {
            @Override public void onPositive() {
                exceptionDialog.dismiss();
                // The current orderSn is passed on so that the report is tied to this order.
                ExceptionReportActivity.start(TaskDrivingActivity.this, orderSn);
            }

            @Override public void onNegative() {
                exceptionDialog.dismiss();
            }
        });
    }

    private void callService() {
        // The number comes from UserPrefs.
        PhoneUtils.dial(UserPrefs.getCsPhoneNum(), this);
    }

    @Override protected void onResume() {
        super.onResume();
        // onPause sets the timer to null, so each resume starts a new timer whose first tick
        // reloads the order right away.
        if (refreshTimer == null) {
            refreshTimer = new RefreshTimer(false);
            refreshTimer.start();
        }
        // On the first resume taskType may still be empty if the intent gave none; the charge
        // check then waits for a later resume.
        if (!TextUtils.isEmpty(taskType) && TaskTypes.isChargeTask(taskType)) {
            loadCarInfo(false);
        }
    }

    @Override protected void onPause() {
        super.onPause();
        // Stops polling and the countdown while the page is hidden; the next order load rebuilds
        // remainTimer.
        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer = null;
        }

        if (remainTimer != null) {
            remainTimer.cancel();
            remainTimer = null;
        }
    }

    @Override protected void onDestroy() {
        super.onDestroy();

        // Release happens once; setting the field to null stops a second release.
        if (taskController != null) {
            taskController.release();
            taskController = null;
        }
    }

    /**
     * Reloads the task order and audit state once a minute while the page is visible.
     */
    private class RefreshTimer extends CountDownTimer {

        /**
         * false only for the first tick; after that it is always true.
         */
        private boolean firstLoad;

        private RefreshTimer(boolean firstLoad) {
            // Integer.MAX_VALUE ms is about 24.8 days, so the countdown in practice never ends and
            // only the 60,000 ms tick matters.
            super(Integer.MAX_VALUE, 1 * 60 * 1000);
            this.firstLoad = firstLoad;
        }

        /**
         * CountDownTimer delivers its first tick right after start, so loading begins at once on
         * resume. Tick one passes false, which reaches ApiSubscriber as true, and later ticks pass
         * true, which reaches it as false. The audit poll always runs in background mode.
         */
        @Override public void onTick(long millisUntilFinished) {
            loadTaskOrder(firstLoad);
            loadAuditState(false);
            firstLoad = true;
        }

        /**
         * Nothing to do, because the timer is cancelled in onPause long before it could run out.
         */
        @Override public void onFinish() {

        }
    }

    /**
     * Counts down the remaining task time once a second and shows it as hours, minutes and
     * seconds.
     */
    private class RemainTimer extends CountDownTimer {

        private RemainTimer(long millisInFuture) {
            super(millisInFuture, 1000);
        }

        @Override public void onTick(long millisUntilFinished) {
            // Milliseconds become whole seconds. For example, 3,725,000 ms becomes 3725 s, which
            // shows as 1 h, 2 min and 5 s.
            millisUntilFinished = millisUntilFinished / 1000;
            mRemainTime.setText(String.format(getString(R.string.remain_count_tips),
                    millisUntilFinished / 3600, (millisUntilFinished % 3600) / 60,
                    millisUntilFinished % 60));
        }

        @Override public void onFinish() {
            // When the countdown ends, it shows zeros, the same as when an order has no remaining
            // time.
            mRemainTime.setText(String.format(getString(R.string.remain_count_tips), 0, 0, 0));
        }
    }
}
