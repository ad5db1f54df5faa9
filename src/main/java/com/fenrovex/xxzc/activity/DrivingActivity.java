package com.fenrovex.xxzc.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenrovex.rental.BaseActivity;
import com.fenrovex.xxzc.R;
import com.fenrovex.rental.RentalApplication;
import com.fenrovex.xxzc.diagnostics.Analytics;
import com.fenrovex.xxzc.bean.BaseResultBean;
import com.fenrovex.xxzc.bean.BaseUserInfo;
import com.fenrovex.xxzc.bean.CarRealInfo;
import com.fenrovex.xxzc.bean.DrivingRentCarOrderDetail;
import com.fenrovex.xxzc.bean.GroupCarInfo;
import com.fenrovex.xxzc.bean.GroupCarsListInfo;
import com.fenrovex.xxzc.bean.OutletBean;
import com.fenrovex.xxzc.bean.ReturnPointInfoOriginBean;
import com.fenrovex.xxzc.control.CarControlHelper;
import com.fenrovex.xxzc.constant.RentTypeUtils;
import com.fenrovex.xxzc.http.ApiCallback;
import com.fenrovex.xxzc.http.api.ApiRequest;
import com.fenrovex.xxzc.http.api.DamageReportRequest;
import com.fenrovex.xxzc.http.api.OrderApi;
import com.fenrovex.xxzc.util.ClickUtils;
import com.fenrovex.xxzc.util.DateUtils;
import com.fenrovex.xxzc.util.PhoneUtils;
import com.fenrovex.xxzc.util.PrefsStore;
import com.fenrovex.xxzc.util.ShareHelper;
import com.fenrovex.xxzc.view.ConfirmDialog;
import com.fenrovex.xxzc.view.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 个人用车详情；企业用车详情:用车中
 */
public class DrivingActivityNew extends BaseActivity {

    public DrivingRentCarOrderDetail orderDetail;
    public String cost;

    public String carRentType;

    @BindView(R.id.ll_driving_info)
    LinearLayout mLlDrivingInfo;
    @BindView(R.id.ll_click_refresh)
    LinearLayout mLlClickRefresh;
    @BindView(R.id.tv_total_cost)
    TextView mTvTotalCost;
    @BindView(R.id.tv_battery_remain)
    TextView mTvBatteryRemain;
    @BindView(R.id.tv_pick_up_outlet)
    TextView mTvPickUpOutlet;
    @BindView(R.id.fine_tips)
    TextView mFineTips;
    @BindView(R.id.switch_button)
    ToggleButton mSwitchButton;
    @BindView(R.id.tv_driving_car_plate)
    TextView mTvDrivingCarPlate;
    @BindView(R.id.share_fine_tip)
    View mShareFineContainer;
    @BindView(R.id.tv_mileage_remain)
    TextView mTvMileageRemain;
    @BindView(R.id.tv_return_outlet_tag)
    TextView mTvReturnOutletTag;

    private static final String EXTRA_ACT_FROM = "act_from";
    private CarControlHelper carControlHelper;
    private String actFrom;

    // 客服电话
    private String csPhoneNum;
    // 车辆唯一标签
    private String carUniqueId;
    // 车辆车牌号
    private String carLicensePlate;
    // 车辆经度
    private String carLongitude;
    // 车辆纬度
    private String carLatitude;
    // 还车地址
    private String returnLatitude;
    private String returnLongitude;
    // 取车停车场名称
    private String parkingLotName;
    // 取车停车场
    private DrivingRentCarOrderDetail.PickupParkingLotBean pickUpParkingLot;

    private String userId;
    private String orderSn;
    private String pickUpTime;
    private String returnTime;
    private String mileagePickUp;
    private String mileageReturn;

    private ShareHelper shareHelper;
    private ConfirmDialog bluetoothDialog;
    private ConfirmDialog arrearsDialog;
    private ConfirmDialog chargingDialog;

    private OrderApi orderRequest;
    private GroupCarInfo groupCarInfo;
    private String supplierNo;
    private static final int REFRESH_WHAT = 1001;
    private Timer refreshTimer;
    private ConfirmDialog damageReportDialog;
    private String reportCondition;
    private String mileageUsed;
    private String useTime;
    private String shareType;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, DrivingActivityNew.class);
        intent.putExtra(EXTRA_ACT_FROM, activity.getClass().getSimpleName());
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_driving);
        ButterKnife.bind(this);
        initTitleBar();

        loadIntentData();

        initDialogs();

        startRefreshTimer();

        initShareHelper();
    }

    private void initShareHelper() {
        shareHelper = new ShareHelper(this, "");
    }

    private void loadIntentData() {
        actFrom = getIntent().getStringExtra(EXTRA_ACT_FROM);

        orderRequest = new OrderApi();

        // get user id
        userId = (String) PrefsStore.get(mAppContext, "userId", "0");

        carUniqueId = (String) PrefsStore.get(mAppContext, "", "");

        csPhoneNum = (String) PrefsStore.get(mAppContext, "csPhoneNum", "");

        orderSn = (String) PrefsStore.get(mAppContext, "orderSn", "");

        carControlHelper = new CarControlHelper(this);
    }

    private void initDialogs() {
        mRightTitle.setText(R.string.driving_detail_title);
        mRightTitle.setVisibility(View.VISIBLE);

        arrearsDialog = new ConfirmDialog(this);
        arrearsDialog.setIcon(R.drawable.balance_not_enough);
        arrearsDialog.setTitle(R.string.arrears_tips);
        arrearsDialog.setNegativeText(R.string.close_dialog_text);
        arrearsDialog.setPositiveText(R.string.recharge_positive_button_text);

        chargingDialog = new ConfirmDialog(this);
        chargingDialog.setIcon(0);
        chargingDialog.setContent(R.string.car_charging_dialog_content);
        chargingDialog.setPositiveText(R.string.confirm);

        bluetoothDialog = new ConfirmDialog(this);
        bluetoothDialog.setIcon(0);
        bluetoothDialog.setContent(R.string.use_bluetooth_title);
        bluetoothDialog.setNegativeText(R.string.return_title);
        bluetoothDialog.setPositiveText(R.string.confirm);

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
                messageHandler.sendEmptyMessage(REFRESH_WHAT);
            }
        };
        refreshTimer = new Timer(true);
        refreshTimer.schedule(task, 60 * 1000, 60 * 1000);
    }

    private Handler messageHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case REFRESH_WHAT:
                    refreshOrderDetail(true);
                    break;

                default:
                    break;
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        refreshOrderDetail(false);

    }

    @Override
    @OnClick({2131755551, 2131755554, 2131755486, 2131755556, 2131755557, 2131755558, 2131755552, 2131755559,
            2131755560, 2131755561, 2131755541, 2131755550, 2131755553})
    public void onClick(View view) {
        // 防止重复点击
        if (ClickUtils.isFastClick(350)) {
            return;
        }

        switch (view.getId()) {

            case R.id.share_fine_tip:
                if (groupCarInfo != null)
                    CarGroupDetailInfoDialog.start(this, groupCarInfo, null);
                break;

            case R.id.iv_logo:
                ToastUtils.showShortToast("");
                break;

            // 刷新订单
            case R.id.ll_click_refresh:
                refreshOrderDetail(false);
                break;

            // 寻车导航
            case R.id.ll_driving_nav_find_car:
                Analytics.trackEvent("");
                ChooseNaviMethodActivity.start(DrivingActivityNew.this, carLongitude, carLatitude);
                break;

            // 还车
            case R.id.tv_return_outlet_tag:
                Analytics.trackEvent("");
                if ("PersonalRent".equals(carRentType)) {
                    loadGroupCarInfo(true);
                    break;
                }

                List<OutletBean.ListBean.CarListBean> carInfo = new ArrayList<>();
                OutletBean.ListBean.CarListBean bean = new OutletBean.ListBean.CarListBean();
                bean.car_unique_id = carUniqueId;
                carInfo.add(bean);
                ReturnOutletsActivity.start(DrivingActivityNew.this, carInfo, 0, "", "", "", "", "", "", "DrivingActivity");
                break;

            // 电桩地图
            case R.id.ll_driving_charging_piles:
                openActivity(ChargingPilesMapActivity.class);
                PrefsStore.put(mAppContext, "", "");
                Analytics.trackEvent("");
                break;
            // 联系客服
            case R.id.ll_driving_contact_customer_service:
                Analytics.trackEvent("");
                PhoneUtils.dial("" + csPhoneNum, DrivingActivityNew.this);
                break;
            // 点火
            case R.id.ll_driving_ignite:
                if (hasSupplierNo()) {
                    Analytics.trackEvent("");
                    checkChargingAndIgnite();
                }
                break;
            // 临时泊车
            case R.id.ll_driving_temp_park:
                if (hasSupplierNo()) {
                    Analytics.trackEvent("");
                    carControlHelper.tempPark();
                }
                break;
            // 鸣笛
            case R.id.ll_driving_whistle:
                if (hasSupplierNo()) {
                    Analytics.trackEvent("");
                    carControlHelper.whistle();
                }
                break;
            // 远程还车
            case R.id.ll_driving_return_car:
                if (hasSupplierNo()) {
                    Analytics.trackEvent("");
                    carControlHelper.returnCar();
                }
                break;
            // 锁车
            case R.id.ll_driving_lock:
                if (hasSupplierNo()) {
                    Analytics.trackEvent("");
                    carControlHelper.lock();
                }
                break;
            // 解锁
            case R.id.ll_driving_unlock:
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
                if (orderDetail != null) {
                    if ("0".equals(orderDetail.task_id)) {
                        openOrderDetail();
                    } else {
                        return;
                    }
                } else {
                    openOrderDetail();
                }
                break;
        }
    }

    private void goBack() {
        if (MyOrderActivity.class.getSimpleName().equals(actFrom)) {
            backToActivity(this, MyOrderActivity.class);
        } else {
            backToActivity(this, HomeMapActivity.class);
        }
    }

    private boolean hasSupplierNo() {
        if (TextUtils.isEmpty(supplierNo)) {
            ToastUtils.showShortToast("");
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
        mSubscriptions.add(orderRequest.getCarRealInfo(carUniqueId).subscribe(new ApiCallback<CarRealInfo>(mContext) {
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
                if (carControlHelper.getControlMode() != 1) {
                    ToastUtils.showShortToast(errMsg);
                }
                if (carControlHelper != null)
                    carControlHelper.ignite();
            }
        }));
    }

    private void loadGroupCarInfo(final boolean jumpToNavi) {
        if (!TextUtils.isEmpty(returnLatitude) && !TextUtils.isEmpty(returnLongitude) && jumpToNavi) {
            ChooseNaviMethodActivity.start(DrivingActivityNew.this, returnLongitude, returnLatitude);
        } else {
            ApiRequest apiRequest = new ApiRequest();
            mSubscriptions.add(apiRequest.getGroupCarInfo(carUniqueId).subscribe(new ApiCallback<GroupCarsListInfo.GroupCarInfo>(mContext, false) {
                @Override
                protected void onSuccess(GroupCarsListInfo.GroupCarInfo groupCarInfo) {
                    if (TextUtils.isEmpty(shareType))
                        shareType = groupCarInfo.share_type;
                    if (RentTypeUtils.isShareRent(carRentType) && !TextUtils.isEmpty(shareType) && !RentTypeUtils.isUnlimitedShare(shareType)) {
                        mShareFineContainer.setVisibility(View.VISIBLE);
                    }
                    if (DrivingActivityNew.this.groupCarInfo == null) {
                        DrivingActivityNew.this.groupCarInfo = new GroupCarInfo();
                        DrivingActivityNew.this.groupCarInfo.owner_name = groupCarInfo.owner_name;
                        DrivingActivityNew.this.groupCarInfo.group_name = groupCarInfo.group_name;
                        DrivingActivityNew.this.groupCarInfo.use_end_time = groupCarInfo.use_end_time;
                        DrivingActivityNew.this.groupCarInfo.owner_nickname = groupCarInfo.owner_nickname;
                        DrivingActivityNew.this.groupCarInfo.return_address = groupCarInfo.return_address;
                        DrivingActivityNew.this.groupCarInfo.penalty_pirce = groupCarInfo.penalty_pirce;
                        DrivingActivityNew.this.groupCarInfo.can_not_use_package_desc = groupCarInfo.can_not_use_package_desc;
                    }

                    String fineTips = String.format(getString(R.string.fine_tips), DateUtils.formatTime(groupCarInfo.use_end_time), groupCarInfo.penalty_pirce);
                    mFineTips.setText(Html.fromHtml(fineTips));

                    ReturnPointInfoOriginBean.DataBean return_address = groupCarInfo.return_address;
                    if (return_address != null) {
                        returnLatitude = return_address.return_latitude;
                        returnLongitude = return_address.return_longitude;

                        if (jumpToNavi)
                            ChooseNaviMethodActivity.start(DrivingActivityNew.this, returnLongitude, returnLatitude);
                    }
                }

                @Override
                protected void onError(int errCode, String errMsg, String msg) {
                    if (jumpToNavi) {
                        ToastUtils.showShortToast(errMsg);
                    }
                }
            }));
        }
    }

    private void refreshOrderDetail(final boolean isSilent) {
        final BaseUserInfo userInfo = RentalApplication.sUserInfo;
        mSubscriptions.add(orderRequest.getDrivingOrderDetail().subscribe(new ApiCallback<DrivingRentCarOrderDetail>(mContext, !isSilent) {
            @Override
            protected void onSuccess(DrivingRentCarOrderDetail result) {
                if (TextUtils.isEmpty(carRentType))
                    carRentType = result.getCar_rent_type();
                loadGroupCarInfo(false);
                if (TextUtils.isEmpty(supplierNo))
                    supplierNo = result.getSupplier_no();
                PrefsStore.put(mAppContext, "supplierNo", result.getSupplier_no());
                carControlHelper.setSupplierNo(result.getSupplier_no());
                carControlHelper.setRedPacketCar(result.red_packet_car);
                orderDetail = result;
                cost = orderDetail.getCost();
                carUniqueId = orderDetail.getCar_unique_id();
                userId = orderDetail.getUser_id();
                orderSn = orderDetail.getOrder_sn();
                carLicensePlate = orderDetail.getCar_license_plate();
                pickUpTime = orderDetail.getPick_up_time();
                returnTime = orderDetail.getReturn_time();
                Log.i("mPickUpTime", pickUpTime + ":::" + returnTime);
                mileagePickUp = orderDetail.getMileage_pick_up();
                mileageReturn = orderDetail.getMileage_return();
                useTime = Long.parseLong(returnTime) - Long.parseLong(pickUpTime) + "";
                Log.i("mUseTime", useTime);
                mileageUsed = Double.parseDouble(mileageReturn) - Double.parseDouble(mileagePickUp) + "";
                carLongitude = orderDetail.getCar_longitude();
                carLatitude = orderDetail.getCar_latitude();
                reportCondition = orderDetail.getReport_condition();
                pickUpParkingLot = orderDetail.getPick_up_parking_lot();
                carControlHelper.setTaskInfo(orderDetail.task_id, orderDetail.getPick_up_time());

                if (pickUpParkingLot != null) {
                    parkingLotName = pickUpParkingLot.getParking_lot_name();
                }

                if (userInfo != null) {
                    String personal_renting_balance = userInfo.personal_renting_balance;
                    bindOrderDetail(orderDetail, personal_renting_balance);
                }
                if (!"0".equals(orderDetail.getOrder_status())) {
                    openActivityAndFinish(HomeMapActivity.class);
                }

            }

            @Override
            protected void onError(int errCode, String errMsg, String msg) {
                if (!isSilent)
                    ToastUtils.showShortToast(errMsg);
                mLlDrivingInfo.setVisibility(View.GONE);
                mLlClickRefresh.setVisibility(View.VISIBLE);

            }
        }));
    }

    private boolean arrearsOverShown = false;
    private boolean arrearsUnderShown = false;
    private boolean needsFineCheck = true;

    private void bindOrderDetail(DrivingRentCarOrderDetail detail, String balance) {
        checkInspection();

        if (RentTypeUtils.isShareRent(carRentType) && !TextUtils.isEmpty(shareType) && !RentTypeUtils.isUnlimitedShare(shareType)) {
            mShareFineContainer.setVisibility(View.VISIBLE);
        }
        if (RentTypeUtils.isShareRent(carRentType)) {
            mTvReturnOutletTag.setText("");
            // 用车人和车主是同一人时不检查欠费
            if (detail.getUser_id() != null && detail.getUser_id().equals(detail.getOwner_id())) {
                needsFineCheck = false;
            }
        } else {
            if (detail.getUse_car_apply() != null && "business".equals(detail.getUse_car_apply().getEnterprise_use_car_type())) {
                needsFineCheck = false;
            }
        }

        if (needsFineCheck) {
            try {
                double cost = Double.parseDouble(detail.getCost());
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
                e.printStackTrace();
            }
        }

        mLlDrivingInfo.setVisibility(View.VISIBLE);
        mLlClickRefresh.setVisibility(View.GONE);

        mTvMileageRemain.setText(detail.getMileage_surplus());
        mTvTotalCost.setText(detail.getCost());
        mTvBatteryRemain.setText(detail.getSoc());
        mTvDrivingCarPlate.setText(carLicensePlate);
        if (!TextUtils.isEmpty(parkingLotName))
            mTvPickUpOutlet.setText("" + parkingLotName);

        if (!"0".equals(orderDetail.task_id)) {
            mTitle.setText("");
            mRightTitle.setText("");
        }

    }

    // 充电提示对话框，点击确定后关闭对话框
    public void showChargingDialog() {
        chargingDialog.show();
        chargingDialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void doPositive() {
                chargingDialog.dismiss();
            }

            @Override
            public void doNegative() {
            }
        });
    }

    // 显示蓝牙对话框
    private void showBluetoothDialog() {
        bluetoothDialog.show();
        bluetoothDialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void doPositive() {
                if (hasSupplierNo()) {
                    bluetoothDialog.dismiss();
                    carControlHelper.connectBluetooth();
                    carControlHelper.setControlMode(2);
                }
            }

            @Override
            public void doNegative() {
                mSwitchButton.setChecked(false);
                bluetoothDialog.dismiss();
            }
        });
    }

    public void setSwitchChecked(boolean isChecked) {
        mSwitchButton.setChecked(isChecked);
    }

    private void checkInspection() {
        // 车辆现场勘验标识，0为需要
        if ("0".equals(reportCondition)) {
            showInspectionDialog();
        }
    }

    // 车辆现场勘验提示对话框；当车辆没有现场勘验时，弹出对话框，点击我去检查时，跳转到车辆检查页面
    private void showInspectionDialog() {
        if (damageReportDialog == null)
            damageReportDialog = new ConfirmDialog(this, 0, null,
                    "\u7528\u8f66\u524d\u8bf7\u68c0\u67e5\u8f66\u8eab\u5916\u89c2\uff0c\u5982\u6709\u95ee\u9898\u8bf7\u62cd\u7167\u4e0a\u4f20\uff01",
                    "", "");
        if (!damageReportDialog.isShowing()) {
            damageReportDialog.show();
        }
        damageReportDialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void doPositive() {
                damageReportDialog.dismiss();
                CarDamageReportActivity.start(DrivingActivityNew.this, orderSn, carUniqueId);
            }

            @Override
            public void doNegative() {
                damageReportDialog.dismiss();
                cancelDamageReport();
            }
        });
    }

    // 取消定损
    private void cancelDamageReport() {
        DamageReportRequest damageRequest = new DamageReportRequest();
        mSubscriptions.add(damageRequest.updateReportStatus(orderSn, "-1").subscribe(new ApiCallback<BaseResultBean>(mContext, false) {
            @Override
            protected void onSuccess(BaseResultBean bean) {
            }
        }));
    }

    // 用车余额不足100，弹框提示前往充值；用车余额已欠费超过(含)100，弹框提示前往充值
    private void showArrearsDialog(double balance) {
        int hintId = 0;
        if (balance == 0) {
            hintId = R.string.arrears_less_than_100;
        } else if (balance == -100) {
            hintId = R.string.arrears_more_than_100;
        }
        arrearsDialog.setContent(hintId);
        arrearsDialog.show();
        arrearsDialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void doPositive() {
                arrearsDialog.dismiss();
                BalanceRechargeOptionsActivity.startWithSource(DrivingActivityNew.this, "DrivingActivityNew");
            }

            @Override
            public void doNegative() {
                arrearsDialog.dismiss();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 4001 && resultCode == RESULT_OK) {
            carControlHelper.onResultOk();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer = null;
        }
        carControlHelper.release();
        carControlHelper = null;
    }

    @Override
    public void onBackPressed() {
        goBack();
    }
}
