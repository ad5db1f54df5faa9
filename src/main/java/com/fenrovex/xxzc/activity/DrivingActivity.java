/*
 * Screen for a rental order in progress. On each resume it loads the static order detail, first
 * finding the current order number from the home notice when none was passed, and fills in cost,
 * range, battery, return points and the plate title. A daemon `Timer` posts to a main-looper
 * `Handler` every minute to refresh cost, range, battery and car position. Car buttons send
 * commands through `CarControlHelper`, but only after a detail load has supplied `supplierNo`.
 * Either detail reporting an `order_status` other than "0" sends the user to the home map. Dialogs
 * warn about low balance, charging and a missing condition report.
 */
package com.fenrovex.xxzc.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import androidx.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenrovex.rental.BaseActivity;
import com.fenrovex.rental.R;
import com.fenrovex.rental.RentalApplication;
import com.fenrovex.xxzc.activity.home.HomeMapActivity;
import com.fenrovex.xxzc.api2.OrderApi;
import com.fenrovex.xxzc.api2.RentCarApi;
import com.fenrovex.xxzc.diagnostics.Analytics;
import com.fenrovex.xxzc.bean.BaseUserInfo;
import com.fenrovex.xxzc.bean.CarRealInfo;
import com.fenrovex.xxzc.bean.DrivingRentCarOrderDetail;
import com.fenrovex.xxzc.bean.order.DynamicOrderDetail;
import com.fenrovex.xxzc.bean.order.IndexNoticeBean;
import com.fenrovex.xxzc.bean.order.StaticOrderDetail;
import com.fenrovex.xxzc.constant.CarServiceTypes;
import com.fenrovex.xxzc.control.CarControlHelper;
import com.fenrovex.xxzc.dialog.MapNavDialog;
import com.fenrovex.xxzc.dialog.MoreFunctionDialog;
import com.fenrovex.xxzc.net2.ApiSubscriber;
import com.fenrovex.xxzc.util.ClickThrottle;
import com.fenrovex.xxzc.util.PhoneUtils;
import com.fenrovex.xxzc.util.UserPrefs;
import com.fenrovex.xxzc.view.ConfirmDialog;
import com.fenrovex.xxzc.view.ToastUtils;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 个人用车详情；企业用车详情:用车中
 */
public class DrivingActivity extends BaseActivity {

    /**
     * Rebuilt from each successful static load. It stays null until the first one, which the
     * fine-tip click checks.
     */
    public DrivingRentCarOrderDetail orderDetail;
    public String cost;

    /**
     * Taken from the first successful load only, because later loads skip it once it is set. It
     * picks the type argument passed to the return-outlets and condition-report screens.
     */
    public String carRentType;

    @BindView(R.id.tv_left_value)
    TextView mTvLeftValue;
    @BindView(R.id.tv_left_title)
    TextView mTvLeftTitle;
    @BindView(R.id.tv_mileage)
    TextView mTvMileage;
    @BindView(R.id.tv_battery)
    TextView mTvBattery;
    @BindView(R.id.tv_return_point_count)
    TextView mTvReturnPointCount;
    @BindView(R.id.switch_button)
    ToggleButton mSwitchButton;
    @BindView(R.id.ll_fine_tip)
    LinearLayout mLlFineTip;
    @BindView(R.id.tv_fine_tip)
    TextView mTvFineTip;
    @BindView(R.id.tv_return_point_title)
    TextView mTvReturnPointTitle;
    @BindView(R.id.tv_return_time)
    TextView mTvReturnTime;
    @BindView(R.id.ll_return_outlets_container)
    LinearLayout mLlReturnOutletsContainer;
    @BindView(R.id.scroll_view)
    ScrollView mScrollView;
    @BindView(R.id.ll_car_info_container)
    LinearLayout mLlCarInfoContainer;
    @BindView(R.id.rl_panel_container)
    RelativeLayout mRlPanelContainer;
    @BindView(R.id.tv_parking_fee_tip)
    TextView mTvParkingFeeTip;
    @BindView(R.id.tv_more_functions)
    TextView mMoreFunction;

    private static final String EXTRA_ACT_FROM = "act_from";
    private static final String EXTRA_ORDER_SN = "orderSn";
    private CarControlHelper carControlHelper;
    /**
     * Simple class name of the launching activity; `goBack` compares it with `MyOrderActivity`.
     */
    private String actFrom;

    // 客服电话
    private String csPhoneNum;
    // 车辆唯一标签
    private String carUniqueId;
    // 车辆经度
    private String carLongitude;
    // 车辆纬度
    private String carLatitude;

    /**
     * May be null at start. It is filled from the home notice or from the static detail.
     */
    private String orderSn;

    private ConfirmDialog bluetoothDialog;
    private ConfirmDialog arrearsDialog;
    private ConfirmDialog chargingDialog;

    private RentCarApi orderRequest;
    /**
     * Empty until the first static load. Every car command checks it through `hasSupplierNo`.
     */
    private String supplierNo;
    private static final int REFRESH_WHAT = 1001;
    private Timer refreshTimer;
    private ConfirmDialog damageReportDialog;
    /**
     * Starts at 1 so no inspection prompt appears before data arrives. Each static load then
     * overwrites it from the server.
     */
    private int reportCondition = 1;
    private MoreFunctionDialog moreFunctionDialog;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, DrivingActivity.class);
        intent.putExtra(EXTRA_ACT_FROM, activity.getClass().getSimpleName());
        activity.startActivity(intent);
    }

    public static void startWithOrderSn(Activity activity, String orderSn) {
        Intent intent = new Intent(activity, DrivingActivity.class);
        intent.putExtra(EXTRA_ACT_FROM, activity.getClass().getSimpleName());
        intent.putExtra(EXTRA_ORDER_SN, orderSn);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_driving);
        // Binding must come before `initDialogs`, which sets a listener on the bound
        // `mSwitchButton`.
        ButterKnife.bind(this);
        initToolbar(true);

        loadIntentData();

        initDialogs();

        // The first tick comes after 60 s; `onResume` already does the initial load.
        startRefreshTimer();
    }

    private void loadIntentData() {
        actFrom = getIntent().getStringExtra(EXTRA_ACT_FROM);

        orderRequest = new RentCarApi();

        csPhoneNum = UserPrefs.getCsPhoneNum();

        orderSn = getIntent().getStringExtra(EXTRA_ORDER_SN);

        carControlHelper = new CarControlHelper(this);
    }

    private void initDialogs() {
        // `mRightTitle` comes from `BaseActivity` and is null-checked before use.
        if (mRightTitle != null) {
            mRightTitle.setText(R.string.driving_detail_title);
            mRightTitle.setVisibility(View.VISIBLE);
        }

        arrearsDialog = new ConfirmDialog(this);
        arrearsDialog.setIconRes(R.drawable.balance_not_enough);
        arrearsDialog.setTitle(R.string.arrears_tips);
        arrearsDialog.setNegRes(R.string.close_dialog_text);
        arrearsDialog.setPosRes(R.string.recharge_positive_button_text);

        chargingDialog = new ConfirmDialog(this);
        chargingDialog.setIconRes(0);
        chargingDialog.setMessageRes(R.string.car_charging_dialog_content);
        chargingDialog.setPosRes(R.string.confirm);

        bluetoothDialog = new ConfirmDialog(this);
        bluetoothDialog.setIconRes(0);
        bluetoothDialog.setMessageRes(R.string.use_bluetooth_title);
        bluetoothDialog.setNegRes(R.string.return_title);
        bluetoothDialog.setPosRes(R.string.confirm);

        // Unchecking always selects mode 1. A user's touch (`isPressed`) asks for Bluetooth
        // confirmation first, and mode 2 is set only on confirm. A check made from code, as in
        // `setSwitchChecked`, selects mode 2 directly.
        mSwitchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!isChecked) {
                    carControlHelper.setControlMode(1);
                } else {
                    if (buttonView.isPressed()) {
                        showBluetoothDialog();
                    } else {
                        carControlHelper.setControlMode(2);
                    }
                }
            }
        });
    }

    private void startRefreshTimer() {
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                // `TimerTask` runs on the timer's own thread, so it only posts a message. The
                // refresh itself, which touches views, runs on the main looper.
                messageHandler.sendEmptyMessage(REFRESH_WHAT);
            }
        };
        refreshTimer = new Timer(true);
        // A daemon timer with a 60 000 ms first delay and 60 000 ms period. It keeps ticking while
        // the screen is paused and is cancelled only in `onDestroy`.
        refreshTimer.schedule(task, 60 * 1000, 60 * 1000);
    }

    private Handler messageHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case REFRESH_WHAT:
                    refreshDynamicDetail();
                    break;

                default:
                    break;
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, for example after the condition report or recharge
        // screens. It is not silent, so errors are toasted.
        refreshOrderDetail(false);

    }

    @Override
    public void onClick(View view) {
        // 防止重复点击
        if (ClickThrottle.isRepeatedClick(350)) {
            return;
        }

        switch (view.getId()) {

            case R.id.ll_fine_tip:
                // Acts only once a detail has loaded, and repeats the warning text as a toast.
                if (orderDetail != null)
                    ToastUtils.showShortToast(mTvFineTip.getText().toString());
                break;

            // 费用明细
            case R.id.ll_left:
                openOrderDetail();
                break;

            // 还车网点
            case R.id.ll_return_outlets:
                Analytics.trackEvent("");
                // `carUniqueId` is empty until the first detail load, so a tap before then does
                // nothing.
                if (TextUtils.isEmpty(carUniqueId)) {
                    break;
                }
                // A personal rental passes 2; any other rent type passes 1.
                ReturnOutletsActivity.launch(this, carUniqueId, CarServiceTypes.isPersonalRent(carRentType) ? 2 : 1);
                break;

            // 更多功能: 寻车导航、电桩地图
            case R.id.tv_more_functions:
                showMoreFunctions();
                break;

            // 车况上报
            case R.id.tv_condition_report:
                if (!TextUtils.isEmpty(orderSn)) {
                    UploadRentAfterPicture.start(this, orderSn, 1, carRentType);
                }
                break;
            // 点火
            case R.id.ib_ignite:
                // Before the first detail load, `hasSupplierNo` shows a loading toast and the
                // command is skipped.
                if (hasSupplierNo()) {
                    Analytics.trackEvent("");
                    // Ignition goes through a charging-status check first instead of straight to
                    // the helper.
                    checkChargingAndIgnite();
                }
                break;
            // 临时泊车
            case R.id.ib_unignite:
                if (hasSupplierNo()) {
                    Analytics.trackEvent("");
                    carControlHelper.tempPark();
                }
                break;
            // 鸣笛
            case R.id.ib_whistle:
                if (hasSupplierNo()) {
                    Analytics.trackEvent("");
                    carControlHelper.whistle();
                }
                break;
            // 远程还车
            case R.id.return_car:
                if (hasSupplierNo()) {
                    Analytics.trackEvent("");
                    carControlHelper.returnCar();
                }
                break;
            // 锁车
            case R.id.ib_lock:
                if (hasSupplierNo()) {
                    Analytics.trackEvent("");
                    carControlHelper.lock();
                }
                break;
            // 解锁
            case R.id.ib_unlock:
                if (hasSupplierNo()) {
                    Analytics.trackEvent("");
                    carControlHelper.unlock();
                }
                break;
            case R.id.title_back:
                goBack();
                break;
            // 右上角
            case R.id.right_title:
                openOrderDetail();
                break;
        }
    }

    private void showMoreFunctions() {
        // The dialog is built once and reused, so its listener and settings are set only on the
        // first call.
        if (moreFunctionDialog == null) {
            moreFunctionDialog = new MoreFunctionDialog(this);
            moreFunctionDialog.setContactOwnerVisible(false);
            moreFunctionDialog.setOnClickListener(action -> {
                if (action == MoreFunctionDialog.ACTION_FIND_CAR) {
                    // 寻车导航
                    Analytics.trackEvent("");
                    MapNavDialog dialog = new MapNavDialog(this);
                    // Coordinates are strings from the latest static or per-minute refresh, so the
                    // navigation target follows the car's last reported position.
                    dialog.setLocation(carLatitude, carLongitude);
                    dialog.show();
                } else if (action == MoreFunctionDialog.ACTION_CHARGE) {
                    // 电桩地图
                    Analytics.trackEvent("");
                    startNextPager(ChargingPilesMapActivity.class);
                }
            });
        }
        moreFunctionDialog.show();
    }

    private void goBack() {
        // Only an exact match with `MyOrderActivity`'s simple name returns to the order list;
        // anything else, null included, goes to the home map.
        if (MyOrderActivity.class.getSimpleName().equals(actFrom)) {
            finishAllToActivity(this, MyOrderActivity.class);
        } else {
            finishAllToActivity(this, HomeMapActivity.class);
        }
    }

    private boolean hasSupplierNo() {
        if (TextUtils.isEmpty(supplierNo)) {
            ToastUtils.showShortToast(R.string.driving_order_loading);
            return false;
        }
        return true;
    }

    private void openOrderDetail() {
        if (!TextUtils.isEmpty(orderSn))
            TripItemDetailActivity.start(this, orderSn);
    }

    // 检查充电状态，如果正在充电，则弹出提示
    private void checkChargingAndIgnite() {
        // A `charge_status` of "1" shows the charging notice and does not ignite. Any other value
        // ignites.
        mRxManager.add(orderRequest.getCarRealInfo(carUniqueId).subscribe(new ApiSubscriber<CarRealInfo>(mContext) {
            @Override
            protected void onSuccess(CarRealInfo carRealInfo) {
                if ("1".equals(carRealInfo.charge_status)) {
                    showChargingDialog();
                } else {
                    carControlHelper.ignite();
                }
            }

            @Override
            protected void onError(int errCode, String errMsg, String msg) {
                // When the lookup fails, the error is toasted unless control mode is 1, and
                // ignition is still attempted, so a failed lookup does not block the command.
                if (carControlHelper.getControlMode() != 1) {
                    ToastUtils.showShortToast(errMsg);
                }
                if (carControlHelper != null)
                    carControlHelper.ignite();
            }
        }));
    }

    /**
     * Without an order number the current order is taken from the home notice.
     */
    private void refreshOrderDetail(final boolean isSilent) {
        if (TextUtils.isEmpty(orderSn)) {
            // `notice.order` wins over `short_order`. If neither gives a number, the screen leaves
            // for the home map. Otherwise the method calls itself once, now taking the detail
            // branch because `orderSn` is set.
            mRxManager.add(new OrderApi().getIndexNotice().subscribe(new ApiSubscriber<IndexNoticeBean>(mContext, !isSilent) {
                @Override
                protected void onSuccess(IndexNoticeBean notice) {
                    if (notice != null && notice.order != null) {
                        orderSn = notice.order.order_sn;
                    } else if (notice != null && notice.short_order != null) {
                        orderSn = notice.short_order.order_sn;
                    }
                    if (TextUtils.isEmpty(orderSn)) {
                        finishAllToActivity(DrivingActivity.this, HomeMapActivity.class);
                    } else {
                        refreshOrderDetail(isSilent);
                    }
                }
            }));
            return;
        }
        // User info is read when the request starts, not when the response arrives.
        final BaseUserInfo userInfo = RentalApplication.sUserInfo;
        mRxManager.add(orderRequest.getStaticOrderDetail(orderSn).subscribe(new ApiSubscriber<StaticOrderDetail>(mContext, !isSilent) {
            @Override
            protected void onSuccess(StaticOrderDetail result) {
                // `carRentType` and `supplierNo` are kept from the first load, while the helper
                // receives each load's `supplier_no`.
                if (TextUtils.isEmpty(carRentType))
                    carRentType = result.car_rent_type;
                if (TextUtils.isEmpty(supplierNo))
                    supplierNo = result.supplier_no;
                orderDetail = toDrivingDetail(result);
                carControlHelper.setSupplierNo(result.supplier_no);
                carControlHelper.setTaskInfo("0", result.pick_up_time);
                cost = result.cost;
                carUniqueId = result.car_unique_id;
                orderSn = result.order_sn;
                Log.i("mPickUpTime", result.pick_up_time + ":::" + result.scheduled_return_time);
                carLongitude = result.car_longitude;
                carLatitude = result.car_latitude;
                // This must be set before `bindOrderDetail`, whose `checkInspection` reads it. A
                // server value of 0 therefore prompts again on every resume.
                reportCondition = result.reportConditionStatus;

                // Without user info the balance is null, and `bindOrderDetail` skips the arrears
                // check.
                String balance = userInfo == null ? null : userInfo.personal_renting_balance;
                bindOrderDetail(result, balance);
                // Views are bound before leaving, so a finished order still draws once before the
                // home map opens.
                if (!"0".equals(result.order_status)) {
                    startAndFinish(HomeMapActivity.class);
                }

            }

            @Override
            protected void onError(int errCode, String errMsg, String msg) {
                if (!isSilent)
                    ToastUtils.showShortToast(errMsg);
                // This hides the car panel; the next successful `bindOrderDetail` shows it again.
                mLlCarInfoContainer.setVisibility(View.GONE);

            }
        }));
    }

    /**
     * 每分钟刷新一次费用、电量和续航
     */
    private void refreshDynamicDetail() {
        if (TextUtils.isEmpty(orderSn)) {
            // The timer can tick before any order number is known; such ticks do nothing.
            return;
        }
        mRxManager.add(orderRequest.getDynamicOrderDetail(orderSn).subscribe(new ApiSubscriber<DynamicOrderDetail>(mContext, false) {
            @Override
            protected void onSuccess(DynamicOrderDetail detail) {
                cost = detail.cost;
                carLongitude = detail.car_longitude;
                carLatitude = detail.car_latitude;
                mTvLeftValue.setText(detail.cost);
                mTvMileage.setText(detail.mileage_surplus);
                // This per-minute refresh shows `soc_return`, while the static load shows `soc` in
                // the same view.
                mTvBattery.setText(detail.soc_return);
                if (!"0".equals(detail.order_status)) {
                    startAndFinish(HomeMapActivity.class);
                }
            }

            // Errors are ignored, and the next tick tries again.
            @Override
            protected void onError(int code, String msg, String data) {
            }
        }));
    }

    /**
     * Copies only the identifying, Bluetooth, cost and status fields; the views are bound from the
     * full `StaticOrderDetail` instead.
     */
    private DrivingRentCarOrderDetail toDrivingDetail(StaticOrderDetail result) {
        DrivingRentCarOrderDetail detail = new DrivingRentCarOrderDetail();
        detail.order_sn = result.order_sn;
        detail.car_unique_id = result.car_unique_id;
        detail.bluetooth_id = result.bluetooth_id;
        detail.bluetooth_pwd = result.bluetooth_pwd;
        detail.supplier_no = result.supplier_no;
        detail.car_rent_type = result.car_rent_type;
        detail.cost = result.cost;
        detail.order_status = result.order_status;
        return detail;
    }

    /**
     * Each arrears dialog shows at most once per screen instance. `needsFineCheck` never returns
     * to true once cleared.
     */
    private boolean arrearsOverShown = false;
    private boolean arrearsUnderShown = false;
    private boolean needsFineCheck = true;

    private void bindOrderDetail(StaticOrderDetail detail, String balance) {
        // The inspection prompt is checked first, using the `reportCondition` just taken from this
        // load.
        checkInspection();

        if (!TextUtils.isEmpty(detail.warning_message)) {
            mLlFineTip.setVisibility(View.VISIBLE);
            // `warning_message` is rendered as HTML, so its markup becomes styled text.
            mTvFineTip.setText(Html.fromHtml(detail.warning_message));
        } else {
            mLlFineTip.setVisibility(View.GONE);
        }
        // 用车人和车主是同一人时不检查欠费
        if (detail.user_id != null && detail.user_id.equals(detail.owner_id)) {
            needsFineCheck = false;
        }

        if (needsFineCheck && balance != null) {
            try {
                // Worked cases: balance 50 and cost 180 give -130, which is ≤ -100, so the
                // over-100 dialog shows. Cost 120 gives -70, which shows the under dialog. Cost 30
                // gives 20, and nothing shows.
                double cost = Double.parseDouble(detail.cost);
                double doubleBalance = Double.parseDouble(balance);
                if (doubleBalance - cost <= -100) {
                    // 如果欠费超过100，显示弹窗提示
                    if (!arrearsOverShown) {
                        showArrearsDialog(-100);
                        arrearsOverShown = true;
                    }
                } else if (doubleBalance - cost <= 0 && !arrearsUnderShown) {
                    // 如果欠费小于100，显示弹窗提示
                    showArrearsDialog(0);
                    arrearsUnderShown = true;
                }
            } catch (NumberFormatException e) {
                // An unparsable cost or balance skips the check, leaving only a stack trace.
                e.printStackTrace();
            }
        }

        mLlCarInfoContainer.setVisibility(View.VISIBLE);

        mTvLeftTitle.setText(R.string.driving_cost_title);
        mTvLeftValue.setText(detail.cost);
        mTvMileage.setText(detail.mileage_surplus);
        mTvBattery.setText(detail.soc);
        // An empty `return_note` falls back to the default return-outlets label.
        mTvReturnPointTitle.setText(TextUtils.isEmpty(detail.return_note) ? getString(R.string.driving_return_outlets) : detail.return_note);
        mTvReturnPointCount.setText(String.valueOf(detail.return_address_num));
        mTvReturnTime.setText(detail.scheduled_return_time);
        mTvParkingFeeTip.setText(detail.tip);
        setCustomTitle(detail.car_license_plate);
    }

    // 充电提示对话框，点击确定后关闭对话框
    public void showChargingDialog() {
        chargingDialog.show();
        // The listener is set after `show`, and each call replaces the previous one.
        chargingDialog.setListener(new ConfirmDialog.OnDialogActionListener() {
            @Override
            public void onPositive() {
                chargingDialog.dismiss();
            }

            @Override
            public void onNegative() {
            }
        });
    }

    // 显示蓝牙对话框
    private void showBluetoothDialog() {
        bluetoothDialog.show();
        bluetoothDialog.setListener(new ConfirmDialog.OnDialogActionListener() {
            @Override
            public void onPositive() {
                // Without `supplierNo`, the dialog stays open and the loading toast shows.
                // Otherwise Bluetooth connects and mode 2 is selected.
                if (hasSupplierNo()) {
                    bluetoothDialog.dismiss();
                    carControlHelper.connectBluetooth();
                    carControlHelper.setControlMode(2);
                }
            }

            @Override
            public void onNegative() {
                // Unchecking fires the switch listener again, which puts control back in mode 1.
                mSwitchButton.setChecked(false);
                bluetoothDialog.dismiss();
            }
        });
    }

    /**
     * Because a change made from code is not a press, checking the switch here selects mode 2
     * without the Bluetooth dialog.
     */
    public void setSwitchChecked(boolean isChecked) {
        mSwitchButton.setChecked(isChecked);
    }

    private void checkInspection() {
        // 用户车况上报状态，0为未上报
        if (reportCondition == 0) {
            showInspectionDialog();
        }
    }

    // 车辆现场勘验提示对话框；当车辆没有现场勘验时，弹出对话框，点击我去检查时，跳转到车况上报页面
    private void showInspectionDialog() {
        // The dialog is built once. The `isShowing` check stops repeated resumes from stacking it
        // while it is already open.
        if (damageReportDialog == null)
            damageReportDialog = new ConfirmDialog(this, 0, null,
                    "\u7528\u8f66\u524d\u8bf7\u68c0\u67e5\u8f66\u8eab\u5916\u89c2\uff0c\u5982\u6709\u95ee\u9898\u8bf7\u62cd\u7167\u4e0a\u4f20\uff01",
                    getString(R.string.driving_go_check), getString(R.string.return_title));
        if (!damageReportDialog.isShowing()) {
            damageReportDialog.show();
        }
        damageReportDialog.setListener(new ConfirmDialog.OnDialogActionListener() {
            @Override
            public void onPositive() {
                damageReportDialog.dismiss();
                UploadRentAfterPicture.start(DrivingActivity.this, orderSn, 1, carRentType);
            }

            @Override
            public void onNegative() {
                damageReportDialog.dismiss();
                // Declining clears the prompt only until the next static load overwrites
                // `reportCondition` from the server.
                reportCondition = 1;
            }
        });
    }

    // 用车余额不足100，弹框提示前往充值；用车余额已欠费超过(含)100，弹框提示前往充值
    private void showArrearsDialog(double balance) {
        // Called with -100 or 0, which only choose the message. The balance itself is not shown.
        int hintId = 0;
        if (balance == 0) {
            hintId = R.string.arrears_less_than_100;
        } else if (balance == -100) {
            hintId = R.string.arrears_more_than_100;
        }
        arrearsDialog.setMessageRes(hintId);
        arrearsDialog.show();
        arrearsDialog.setListener(new ConfirmDialog.OnDialogActionListener() {
            @Override
            public void onPositive() {
                arrearsDialog.dismiss();
                BalanceRechargeOptionsActivity.startWithSource(DrivingActivity.this, "DrivingActivity");
            }

            @Override
            public void onNegative() {
                arrearsDialog.dismiss();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 4001 with `RESULT_OK` is forwarded to the helper. Every result still
        // reaches the base class.
        if (requestCode == 4001 && resultCode == RESULT_OK) {
            carControlHelper.onResultOk();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks from posting to `messageHandler` after destroy.
        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer = null;
        }
        // The helper is released and cleared here, so it must not be used after this point.
        carControlHelper.release();
        carControlHelper = null;
    }

    @Override
    public void onBackPressed() {
        // The system back key follows the same route as the toolbar back.
        goBack();
    }
}
