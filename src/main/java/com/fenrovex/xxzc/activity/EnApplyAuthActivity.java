/*
 * Shows the review state of an enterprise car-use application for the current order and drives
 * what the user can do next. Every onResume, and every tap on the refresh text, fetches the
 * current order status. showOrderStatus fills the labels, then either opens the cancelled-order
 * screen or branches on the audit status. For an approved request, handleApprovedOrder chooses
 * among a reservation screen, a waiting countdown that keeps the button disabled, a retention
 * countdown that cancels the order when it expires, and the pick-up flow. The two timers, the
 * first fetched retention time and the order number are shared across these callbacks, and both
 * timers are cancelled in onDestroy.
 */
package com.fenrovex.xxzc.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenrovex.rental.BaseActivity;
import com.fenrovex.xxzc.R;
import com.fenrovex.xxzc.activity.home.HomeMapActivity;
import com.fenrovex.xxzc.bean.BaseResultBean;
import com.fenrovex.xxzc.bean.order.CurrentOrderStatusBean;
import com.fenrovex.xxzc.flow.DepositRefundFlow;
import com.fenrovex.xxzc.http.api.OrderApi;
import com.fenrovex.xxzc.http.ApiCallback;
import com.fenrovex.xxzc.util.PhoneUtils;
import com.fenrovex.xxzc.util.PrefsStore;
import com.fenrovex.xxzc.util.LogUtil;
import com.fenrovex.xxzc.view.ConfirmDialog;
import com.fenrovex.xxzc.view.ToastUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class EnApplyAuthActivity extends BaseActivity {
    @BindView(R.id.iv_en_auth_status)
    ImageView mIvEnAuthStatus;
    @BindView(R.id.tv_auth_msg)
    TextView mTvAuthMsg;
    @BindView(R.id.tv_click_refresh)
    TextView mTvClickRefresh;
    @BindView(R.id.tv_refuse_reason)
    TextView mTvRefuseReason;
    @BindView(R.id.tv_cancel_order)
    TextView mTvCancelOrder;
    @BindView(R.id.tv_recreate_order)
    TextView mTvRecreateOrder;
    @BindView(R.id.tv_en_order_serial_num)
    TextView mTvEnOrderSerialNum;
    @BindView(R.id.auth_tip)
    TextView mAuthTips;
    @BindView(R.id.tv_en_apply_type)
    TextView mTvEnApplyType;
    @BindView(R.id.start_time)
    TextView mStartTime;
    @BindView(R.id.license_plate)
    TextView mTvLicensePlate;
    @BindView(R.id.tv_en_end_time)
    TextView mTvEnEndTime;

    @BindView(R.id.tv_en_apply_desc)
    TextView mTvEnApplyDesc;

    /**
     * Counts down the wait before the order can be used. When it ends, it makes the button
     * clickable and starts remainTimeTimer.
     */
    private RentCountDown rentCountDownTimer;
    private RemainTimeCountDown remainTimeTimer;
    private boolean isPreview;

    public static final String STATUS_UNTREATED = "untreated";// 待审核
    public static final String STATUS_REFUSE = "refuse";// 已拒绝
    public static final String STATUS_APPROVAL = "approval";// 已通过
    private CurrentOrderStatusBean currentOrder;
    /**
     * Seconds of retention time, taken from a successful status fetch only while the field is
     * still 0. RentCountDown.onFinish uses this value when the wait is over.
     */
    private long remainTime;// 倒计时剩余时间
    /**
     * Set on every successful fetch. deleteOrderRecord and cancelOrder send whatever value it
     * holds, so they depend on a fetch having completed.
     */
    private String orderSn;// 订单号
    private OrderApi orderService;

    public static void start(Activity activity) {
        // No extras are added, so isPreview falls back to false when the screen is started this
        // way.
        activity.startActivity(new Intent(activity, EnApplyAuthActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_en_auth);
        ButterKnife.bind(this);
        initTitleBar();
        initData();
    }

    private void initData() {
        orderService = new OrderApi();
        isPreview = getIntent().getBooleanExtra("isPreview", false);
        // Records this screen's name under the key "home_to_act" through PrefsStore each time the
        // activity is created.
        PrefsStore.putString(mContext, "home_to_act", "EnApplyAuthActivity");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Because this runs in onResume, it also fires on first display and after returning from
        // any screen opened from here. Passing false keeps an automatic load from showing the
        // cannot-rent dialog or forcing the pick-up flow.
        loadOrderStatus(false);
    }

    private void showOrderStatus(CurrentOrderStatusBean status, boolean isClickRefresh) {
        // The labels are filled before the status branch, so they are set even when the screen
        // moves on to another activity.
        mTvEnApplyType.setText(status.use_car_apply.enterprise_use_car_type_desc);
        mStartTime.setText(Html.fromHtml(String.format(getString(R.string.start_time_tips), status.use_car_apply.use_time_start)));
        mTvLicensePlate.setText(Html.fromHtml(String.format(getString(R.string.apply_auth_license_plate), status.car_license_plate)));
        mTvEnOrderSerialNum.setText(orderSn);
        mTvEnEndTime.setText(status.use_car_apply.use_time_end);
        mTvEnApplyDesc.setText(status.use_car_apply.apply_desc);
        // An order with status "-1", need_display "1" and an order_cancel_type other than "3"
        // opens the cancelled-order screen instead of showing the audit result.
        if ("-1".equals(status.order_status) && "1".equals(status.need_display) && !"3".equals(status.order_cancel_type)) {// 取消状态
            EnOrderCanceledActivity.start(this, status.order_sn);
        } else {
            // A status string matching none of the three constants leaves the icon and message
            // unchanged.
            switch (status.use_car_apply.audit_status) {
                case STATUS_APPROVAL:
                    mIvEnAuthStatus.setImageResource(R.drawable.ic_task_audit_pass);
                    mTvAuthMsg.setText("用车审核通过!");
                    handleApprovedOrder(status, isClickRefresh);
                    break;
                case STATUS_REFUSE:
                    // For a refused application, the order record is deleted on the server while
                    // the screen switches to the refusal reason and the recreate button.
                    deleteOrderRecord();
                    mIvEnAuthStatus.setImageResource(R.drawable.ic_refuse);
                    mTvAuthMsg.setText("用车审核未通过");
                    mTvRefuseReason.setVisibility(View.VISIBLE);
                    mTvRefuseReason.setText(Html.fromHtml(String.format(getString(R.string.apply_auth_refuse_reason), status.use_car_apply.audit_desc)));
                    mTvClickRefresh.setVisibility(View.GONE);
                    mTvCancelOrder.setVisibility(View.GONE);
                    mTvRecreateOrder.setVisibility(View.VISIBLE);
                    break;
                case STATUS_UNTREATED:
                    mIvEnAuthStatus.setImageResource(R.drawable.ic_under_checking);
                    mTvAuthMsg.setText("企业用车审核中...");
                    break;
            }
        }
    }

    private void handleApprovedOrder(CurrentOrderStatusBean status, boolean isClickRefresh) {
        // 预约订单
        if (status.use_car_apply != null && "1".equals(status.use_car_apply.reservation_type)) {
            // A reservation_type of "1" sends the user straight to RentSuccessAndOpenActivity, and
            // nothing else on this screen changes.
            openActivity(RentSuccessAndOpenActivity.class);
        } else {
            // Both advance times are in seconds. A rentTip of 1800 is shown as 1800 / 60 = "30",
            // while remainTip goes to RentCountDown, which multiplies it by 1000.
            long rentTip = status.use_car_apply.enterprise_order_in_advance_time;
            long remainTip = status.use_car_apply.remain_in_advance_time;
            if (rentTip > 0) {
                mAuthTips.setVisibility(View.VISIBLE);
                mAuthTips.setText(String.format(getString(R.string.rent_car_tips), rentTip / 60 + ""));// 用车提示
            }
            mTvClickRefresh.setText(R.string.driving_car_title);
            // 无等待时间，按钮可点击
            if (remainTip <= 0) {
                mTvClickRefresh.setClickable(true);
                mTvClickRefresh.setBackgroundResource(R.drawable.shape_button_pos);

                // 不能取车时倒计时并提示
                if (status.use_car_apply.can_pick_up_the_car == 0) {
                    if (remainTimeTimer != null) {// 清理倒计时
                        remainTimeTimer.cancel();
                        remainTimeTimer = null;
                    }
                    // remain_time is in seconds, so 90 becomes a 90000 ms retention countdown. A
                    // value of 0 or less starts no countdown, and the previous one has already
                    // been cleared.
                    if (status.use_car_apply.remain_time > 0) {
                        mAuthTips.setVisibility(View.VISIBLE);
                        // 倒计时
                        remainTimeTimer = new RemainTimeCountDown(status.use_car_apply.remain_time * 1000);
                        remainTimeTimer.start();
                    }
                    //用户点击刷新按钮
                    if (isClickRefresh) {
                        // Only a user-initiated refresh shows the dialog offering to call
                        // used_car_userinfo.user_mobile, so automatic loads stay silent.
                        showCannotRentDialog(status.use_car_apply.used_car_userinfo.user_mobile);
                    }
                } else if (Double.parseDouble(status.pick_up_time) != 0 || status.use_car_apply.can_pick_up_the_car == 0 || isClickRefresh) {
                    openPickUpFlow(status);
                }

            } else {// 有等待时间，置灰
                mTvClickRefresh.setClickable(false);
                mTvClickRefresh.setBackgroundResource(R.drawable.button_negative);
                // Any previous wait timer is cancelled first. Otherwise a refresh could leave two
                // countdowns that each re-enable the button and restart the retention timer.
                if (rentCountDownTimer != null) {
                    rentCountDownTimer.cancel();
                    rentCountDownTimer = null;
                }
                rentCountDownTimer = new RentCountDown(remainTip);
                rentCountDownTimer.start();
            }
        }
    }

    private void deleteOrderRecord() {
        OrderApi api = new OrderApi();
        // The server result is ignored on success, and only a failure message is shown.
        mSubscriptions.add(api.deleteOrder(orderSn).subscribe(new ApiCallback<BaseResultBean>(this) {
            @Override
            protected void onSuccess(BaseResultBean result) {
            }

            @Override
            protected void onFailure(int code, String msg, String result) {
                ToastUtils.showShortToast(msg);
            }
        }));
    }

    private void loadOrderStatus(final boolean isRefresh) {
        mSubscriptions.add(orderService.getCurrentOrderStatus().subscribe(new ApiCallback<CurrentOrderStatusBean>(this) {
            @Override
            protected void onSuccess(CurrentOrderStatusBean result) {
                currentOrder = result;
                // The value is captured only while remainTime is still 0, so later fetches do not
                // change what RentCountDown.onFinish will use. If the server sends 0, the next
                // fetch tries again.
                if (remainTime == 0) {
                    remainTime = result.use_car_apply.remain_time;
                }
                orderSn = result.order_sn;
                showOrderStatus(result, isRefresh);
            }

            @Override
            protected void onFailure(int code, String msg, String result) {
                ToastUtils.showShortToast(msg);
            }

        }));
    }

    @OnClick({R.id.tv_click_refresh, R.id.tv_cancel_order, R.id.tv_recreate_order})
    @Override
    public void onClick(View v) {
        // title_back is not among the @OnClick ids, so it reaches this method only if something
        // else routes that click here.
        switch (v.getId()) {
            case R.id.tv_click_refresh:
                loadOrderStatus(true);// 主动发起请求
                break;
            case R.id.tv_cancel_order:
                // Cancelling asks for confirmation first, and only the positive button calls
                // cancelOrder.
                final ConfirmDialog dialog = new ConfirmDialog(this, 0, null, "是否取消订单？", "确定", "取消");
                dialog.show();
                dialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void doPositive() {
                        dialog.dismiss();
                        cancelOrder();
                    }

                    @Override
                    public void doNegative() {
                        dialog.dismiss();
                    }
                });
                break;
            case R.id.tv_recreate_order:
                goHome();
                break;
            case R.id.title_back:
                goHome();
                break;
        }
    }

    /**
     * 用车提示倒计时
     */
    private class RentCountDown extends CountDownTimer {
        public RentCountDown(long millisInFuture) {
            // The argument is in seconds, unlike RemainTimeCountDown, which takes milliseconds.
            // Each one-second tick only logs the seconds left.
            super(millisInFuture * 1000, 1000);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            LogUtil.log("LOH", "start...rent count time.." + millisUntilFinished / 1000);
        }

        @Override
        public void onFinish() {
            // When the wait ends, the button becomes clickable and the retention countdown
            // restarts from remainTime seconds, replacing any countdown already running.
            mTvClickRefresh.setClickable(true);
            mTvClickRefresh.setBackgroundResource(R.drawable.shape_button_pos);
            if (remainTimeTimer != null) {
                remainTimeTimer.cancel();
                remainTimeTimer = null;
            }
            // 保留时间
            LogUtil.log("LOH", "remain time..." + remainTime);
            mAuthTips.setVisibility(View.VISIBLE);
            // 倒计时
            remainTimeTimer = new RemainTimeCountDown(remainTime * 1000);
            remainTimeTimer.start();
        }
    }

    // 保留时间的倒计时
    private class RemainTimeCountDown extends CountDownTimer {
        private RemainTimeCountDown(long millisInFuture) {
            // The argument is already in milliseconds and is passed to CountDownTimer unchanged,
            // with one tick per second.
            super(millisInFuture, 1000);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Splits the remaining time into minutes and seconds: 125000 ms is 125 s, shown as 2
            // and 5.
            mAuthTips.setText(Html.fromHtml(String.format(getString(R.string.remain_time_tips), millisUntilFinished / 1000 / 60, millisUntilFinished / 1000 % 60)));
        }

        @Override
        public void onFinish() {
            // Shows zero minutes and zero seconds before the order is cancelled.
            mAuthTips.setText(Html.fromHtml(String.format(getString(R.string.remain_time_tips), 0, 0)));
            //取消订单！！！
            cancelOrder();
        }
    }

    private void cancelOrder() {
        Map<String, String> params = new HashMap<>();
        // Sends the current orderSn. On success the screen returns home and shows the server
        // message; on failure it stays here and shows the error message.
        params.put("order_sn", orderSn);
        mSubscriptions.add(orderService.cancelOrder(params).subscribe(new ApiCallback<BaseResultBean>(mActivity) {
            @Override
            protected void onSuccess(BaseResultBean bean) {
                goHome();//取消成功之后,跳回首页
                ToastUtils.showShortToast(bean.msg);
            }

            @Override
            protected void onFailure(int code, String msg, String result) {
                ToastUtils.showShortToast(msg);
            }
        }));
    }

    private void openPickUpFlow(CurrentOrderStatusBean orderStatusBean) {
        String orderStatus = orderStatusBean.order_status;
        String needDisplay = orderStatusBean.need_display;
        // Parses use_time_start in "yyyy-MM-dd HH:mm:ss" form. If parsing fails, the
        // ParseException is caught and the pick-up flow is not started.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        try {
            Date startTime = df.parse(orderStatusBean.use_car_apply.use_time_start);
            long startTimer = startTime.getTime() / 1000;
            // The whole status bean goes to DepositRefundFlow, which is built with this activity
            // as its context.
            DepositRefundFlow depositRefundFlow = new DepositRefundFlow(this);
            depositRefundFlow.start(orderStatusBean);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    private void showCannotRentDialog(final String mobile) {
        // A dialog with no icon and no title. Its positive button dials the given mobile through
        // PhoneUtils.dial, and the negative button only dismisses it.
        final ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setIconRes(0);
        dialog.setTitle((String) null);
        dialog.setMessage(R.string.cannot_rent_car);
        dialog.setPositiveText(R.string.call_user);
        dialog.setNegativeText(R.string.back);
        dialog.show();
        dialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void doPositive() {
                dialog.dismiss();
                PhoneUtils.dial(mobile, mContext);
            }

            @Override
            public void doNegative() {
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back is routed to goHome instead of the default back behaviour.
        goHome();
    }

    private void goHome() {
        navigateTo(this, HomeMapActivity.class);
    }

    @Override
    protected void onDestroy() {
        // Both timers are cancelled so that no tick or finish callback runs after the activity is
        // destroyed, including the automatic cancelOrder.
        if (rentCountDownTimer != null) {
            rentCountDownTimer.cancel();
            rentCountDownTimer = null;
        }
        if (remainTimeTimer != null) {
            remainTimeTimer.cancel();
            remainTimeTimer = null;
        }
        super.onDestroy();
    }
}
