/*
 * Opens with no order in the intent: it asks for the home notice, and loads the order's details
 * only if the notice carries an order. The details fill the car and address views, build the
 * CarController once, and start the pick-up countdown. Clicks are ignored until the details
 * arrive, because every action reads them. Unlocking goes through RentSuccessPermissions and a
 * location fix, and the controller gets the position converted by LocationHelper.toWgs84.
 * Cancelling the order, or having no current order, sends the user to HomeMapActivity.
 */
package com.fenrovex.xxzc.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.location.BDLocation;
import com.fenrovex.rental.BaseActivity;
import com.fenrovex.rental.R;
import com.fenrovex.xxzc.activity.home.HomeMapActivity;
import com.fenrovex.xxzc.api2.OrderApi;
import com.fenrovex.xxzc.api2.RentCarApi;
import com.fenrovex.xxzc.bean.BaseResultBean;
import com.fenrovex.xxzc.bean.order.IndexNoticeBean;
import com.fenrovex.xxzc.bean.order.StaticOrderDetail;
import com.fenrovex.xxzc.carcontrol.CarController;
import com.fenrovex.xxzc.constant.CarServiceTypes;
import com.fenrovex.xxzc.dialog.MapNavDialog;
import com.fenrovex.xxzc.net2.ApiSubscriber;
import com.fenrovex.xxzc.util.LocationHelper;
import com.fenrovex.xxzc.view.ImageTextView;
import com.fenrovex.xxzc.view.ToastUtils;

/**
 * The rented car before it is picked up: where it stands, the time left to pick it up, and the
 * buttons to unlock it (the pick-up), sound the horn, navigate to it, see return outlets, report
 * its condition or cancel the order. The order is the current one of the home notice.
 */
public class RentSuccessAndOpenActivity extends BaseActivity {

    /**
     * These view fields are filled by ButterKnife.bind in onCreate, after setContentView.
     */
    @BindView(R.id.tv_countdown_time)
    TextView mTvCountdownTime;
    @BindView(R.id.ll_pick_time_left)
    LinearLayout mLlPickTimeLeft;
    @BindView(R.id.tv_pick_car_address)
    TextView mTvPickCarAddress;
    @BindView(R.id.tv_warning_msg)
    TextView mTvWarningMsg;
    @BindView(R.id.tv_car_license)
    TextView mTvCarLicense;
    @BindView(R.id.tv_brand_model)
    TextView mTvBrandModel;
    @BindView(R.id.it_return_outlets)
    ImageTextView mItReturnOutlets;
    @BindView(R.id.ll_pick_in_advance)
    LinearLayout mLlPickInAdvance;
    @BindView(R.id.ll_advance_area)
    LinearLayout mLlAdVanceArea;
    @BindView(R.id.rl_open_get_car)
    RelativeLayout mRlOpen;
    @BindView(R.id.rl_open_container)
    RelativeLayout mRlOpenContainer;
    @BindView(R.id.ll_car_info)
    LinearLayout mLlCarInfo;
    @BindView(R.id.tv_open_title)
    TextView mTvOpenTitle;
    @BindView(R.id.container)
    View mContainer;

    /**
     * Null until loadDetail succeeds; onClick returns early while it is null.
     */
    private StaticOrderDetail order;
    /**
     * Built from the first detail that loads and released in onDestroy.
     */
    private CarController carController;
    private LocationHelper locationHelper;
    /**
     * Kept so that a new countdown, or onDestroy, can cancel the running one.
     */
    private CountDownTimer countDownTimer;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, RentSuccessAndOpenActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rent_success);
        ButterKnife.bind(this);
        initToolbar(true);
        locationHelper = new LocationHelper(this);
        loadOrder();
    }

    private void loadOrder() {
        mRxManager.add(new OrderApi().getIndexNotice().subscribe(new ApiSubscriber<IndexNoticeBean>(this) {
            @Override
            protected void onSuccess(IndexNoticeBean notice) {
                // No notice, or no order in it, means there is nothing to pick up, so the screen
                // goes to the home map.
                if (notice == null || notice.order == null) {
                    finishAllToActivity(RentSuccessAndOpenActivity.this, HomeMapActivity.class);
                    return;
                }
                loadDetail(notice.order.order_sn);
            }
        }));
    }

    private void loadDetail(String orderSn) {
        mRxManager.add(new RentCarApi().getStaticOrderDetail(orderSn).subscribe(new ApiSubscriber<StaticOrderDetail>(this) {
            @Override
            protected void onSuccess(StaticOrderDetail detail) {
                order = detail;
                mTvCarLicense.setText(detail.car_license_plate);
                mTvBrandModel.setText(detail.car_brand + " " + detail.car_model);
                mTvPickCarAddress.setText(detail.car_address);
                mTvWarningMsg.setText(detail.warning_message);
                // The warning row is shown only for a non-empty message.
                mTvWarningMsg.setVisibility(TextUtils.isEmpty(detail.warning_message) ? View.GONE : View.VISIBLE);
                initCarController(detail);
                startCountdown(detail.use_time_countdown);
            }
        }));
    }

    /**
     * The car's commands go through CarController, with the protocol of the order's supplier.
     */
    private void initCarController(StaticOrderDetail detail) {
        // A second detail load keeps the first controller, so its protocol and settings stay in
        // use.
        if (carController != null) {
            return;
        }
        carController = new CarController(this, detail.car_unique_id, detail.bluetooth_id, detail.bluetooth_pwd, detail.order_sn);
        carController.initProtocol(detail.supplier_no);
        carController.setCarModelCode(detail.car_rent_type);
        carController.setPaymentMethod(detail.order_type);
    }

    /**
     * The seconds value is the remaining pick-up time as text. Anything that does not parse as a
     * long hides the time row. Ticks show minutes and seconds, so 125 seconds left shows 02:05,
     * and onFinish sets 00:00.
     */
    private void startCountdown(String seconds) {
        long left;
        try {
            left = Long.parseLong(seconds);
        } catch (NumberFormatException e) {
            mLlPickTimeLeft.setVisibility(View.GONE);
            return;
        }
        mLlPickTimeLeft.setVisibility(View.VISIBLE);
        // Cancels any earlier timer so that two timers never write to the same view.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(left * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                long s = millisUntilFinished / 1000;
                mTvCountdownTime.setText(String.format("%02d:%02d", s / 60, s % 60));
            }

            @Override
            public void onFinish() {
                mTvCountdownTime.setText("00:00");
            }
        };
        countDownTimer.start();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // super.onClick runs first for every view. The actions below all need the loaded order.
        if (order == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.rl_open_get_car:
                // The unlock button and the early pick-up row both go through the same permission
                // request, passing the car address.
                RentSuccessPermissions.requestLocationForAddress(this, order.car_address);
                break;
            case R.id.it_whistle:
                carController.sendWhistle();
                break;
            case R.id.nav_find_car:
                MapNavDialog dialog = new MapNavDialog(this);
                dialog.setLocation(order.car_latitude, order.car_longitude);
                dialog.show();
                break;
            case R.id.it_return_outlets:
                // Personal-rent cars open the outlets with type 2, and all other cars with type 1.
                ReturnOutletsActivity.launch(this, order.car_unique_id, CarServiceTypes.isPersonalRent(order.car_rent_type) ? 2 : 1);
                break;
            case R.id.it_condition_report:
                UploadRentAfterPicture.start(this, order.order_sn, 1, order.order_type);
                break;
            case R.id.ll_pick_in_advance:
                RentSuccessPermissions.requestLocationForAddress(this, order.car_address);
                break;
            case R.id.tv_cancel_order:
                cancelOrder();
                break;
        }
    }

    private void cancelOrder() {
        // Sends "1" and an empty string along with the order number. The success toast shows the
        // backend's own message.
        mRxManager.add(new OrderApi().cancelOrderManually(order.order_sn, "1", "").subscribe(new ApiSubscriber<BaseResultBean>(this) {
            @Override
            protected void onSuccess(BaseResultBean bean) {
                ToastUtils.showSuccessToast(bean.msg);
                finishAllToActivity(RentSuccessAndOpenActivity.this, HomeMapActivity.class);
            }
        }));
    }

    /**
     * 定位后开锁取车：位置随指令发给后台，成功后进入行驶页
     */
    void locateAndUnlock(String address) {
        // The unlock command is sent only once a location fix arrives. A failed fix goes to
        // handleLocateFail with its error code, and nothing is sent to the car.
        locationHelper.requestLocation(new LocationHelper.LocateCallback() {
            @Override
            public void onGetLocation(BDLocation location) {
                carController.unlockPickUpCar(LocationHelper.toWgs84(location));
            }

            @Override
            public void onLocateFail(int error) {
                handleLocateFail(error);
            }
        });
    }

    void showLocationRationale() {
        showPermissionDialog(R.string.pack_location_rationale);
    }

    void onLocationPermissionDenied() {
        ToastUtils.showShortToast(R.string.pack_location_rationale);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        RentSuccessPermissions.onLocationPermissionResult(this, requestCode, grantResults);
    }

    @Override
    protected void onDestroy() {
        // The timer and controller are still null if the details never loaded. locationHelper is
        // created in onCreate, so it is stopped unconditionally.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (carController != null) {
            carController.release();
        }
        locationHelper.stop();
        super.onDestroy();
    }
}
