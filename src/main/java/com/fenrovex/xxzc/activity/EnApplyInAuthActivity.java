/*
 * Shows the approval status of an enterprise car-use application together with its order and car
 * details. Each resume fetches the index notice, and bindNotice chooses the icon, button label and
 * mState from the order status and the audit status. For an approved application, bindUseCarApply
 * either waits on a timer until pickup opens or counts down the pickup window, cancelling the
 * order automatically when it runs out. mResumed and mPendingCancel hold back expiry handling
 * until the screen is visible again. mCanPickUpCheck and mNeedRefresh keep repeating
 * acknowledgement calls until the server accepts them.
 */
package com.fenrovex.xxzc.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import com.fenrovex.rental.BaseActivity;
import com.fenrovex.rental.R;
import com.fenrovex.xxzc.activity.home.HomeMapActivity;
import com.fenrovex.xxzc.bean.BaseResultBean;
import com.fenrovex.xxzc.bean.order.IndexNoticeBean;
import com.fenrovex.xxzc.bean.order.OrderSimpleBean;
import com.fenrovex.xxzc.bean.order.UseCarApplyBean;
import com.fenrovex.xxzc.net2.ApiSubscriber;
import com.fenrovex.xxzc.api2.EnterpriseApplyApi;
import com.fenrovex.xxzc.api2.OrderApi;
import com.fenrovex.xxzc.api2.RentCarApi;
import com.fenrovex.xxzc.util.Logger2;
import com.fenrovex.xxzc.util.PhoneUtils;
import com.fenrovex.xxzc.view.CommonBottomButton;
import com.fenrovex.xxzc.view.ConfirmDialog;
import com.fenrovex.xxzc.view.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class EnApplyInAuthActivity extends BaseActivity {

    @BindView(R.id.iv_auth_icon)
    ImageView mIvAuthIcon;
    @BindView(R.id.tv_auth_title)
    TextView mTvAuthTitle;
    @BindView(R.id.tv_auth_msg)
    TextView mTvAuthMsg;
    @BindView(R.id.iv_car_img)
    ImageView mIvCarImg;
    @BindView(R.id.tv_plate)
    TextView mTvPlate;
    @BindView(R.id.tv_car_model_type)
    TextView mTvCarModelType;
    @BindView(R.id.tv_order_sn)
    TextView mTvOrderSn;
    @BindView(R.id.tv_use_car_type)
    TextView mTvUseCarType;
    @BindView(R.id.tv_start_time)
    TextView mTvStartTime;
    @BindView(R.id.tv_return_time)
    TextView mTvReturnTime;
    @BindView(R.id.tv_use_reason)
    TextView mTvUseReason;
    @BindView(R.id.bt_button)
    CommonBottomButton mBtButton;


    public static final String TAG = EnApplyInAuthActivity.class.getName();
    /**
     * Values of audit_status compared in bindNotice; any other value leaves the icon at 0 and
     * keeps the previous mState.
     */
    private static final String AUDIT_APPROVAL = "approval";//申请通过
    private static final String AUDIT_UNTREATED = "untreated";//申请中
    private static final String AUDIT_REFUSE = "refuse";//申请未通过
    private IndexNoticeBean mNoticeBean;

    /**
     * 0 means no state yet, so the bottom button does nothing until a notice has been bound.
     */
    private int mState = 0;//默认状态

    /**
     * STATE_HOME returns to the home map, STATE_REFRESH reloads quietly, and STATE_PICK_UP reloads
     * as a user action, which can open the pickup screen.
     */
    private static final int STATE_HOME = 1;
    private static final int STATE_REFRESH = 2;
    private static final int STATE_PICK_UP = 3;
    /**
     * True between onResume and onPause. It decides whether an automatic cancel is reported now or
     * deferred.
     */
    private boolean mResumed;
    /**
     * Stays true until updateApprovalDisplay succeeds, so the pickup-ready acknowledgement is sent
     * again on each bind until then.
     */
    private boolean mCanPickUpCheck = true;
    /**
     * Set when an order expires. The next successful notice load then calls ackCancelNotice, which
     * clears it only on success.
     */
    private boolean mNeedRefresh = false;

    /**
     * Finishes the caller only when its simple class name matches EnApplyUseCarActivity, so that
     * screen is not left behind this one.
     */
    public static void start(Activity context) {
        Intent starter = new Intent(context, EnApplyInAuthActivity.class);
        context.startActivity(starter);
        if (EnApplyUseCarActivity.class.getSimpleName().equals(context.getClass().getSimpleName())) {
            context.finish();
        }
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_en_auth);
        ButterKnife.bind(this);
        initToolbar(true);
        // The right title serves as the manual cancel action, handled in onClick.
        mRightTitle.setText("取消订单");

        // Only the API clients are created here; the first load happens in onResume.
        mUseCarApi = new OrderApi();
        mOrderApi = new RentCarApi();
        mNoticeApi = new EnterpriseApplyApi();
    }


    /**
     * Set when an automatic cancel finishes while the screen is paused, so onResume can report it.
     */
    private boolean mPendingCancel;
    private RentCarApi mOrderApi;
    private CountDownTimer mPickTimer;
    private CountDownTimer mAdvanceTimer;
    private EnterpriseApplyApi mNoticeApi;
    private OrderApi mUseCarApi;

    /**
     * Runs once an automatic cancel ends, whether it succeeded or failed. It sets mNeedRefresh so
     * the reload also acknowledges the cancel notice.
     */
    private void onOrderExpired() {
        mPendingCancel = false;
        ToastUtils.showShortToast("已超过取车时间，订单已自动取消，请重新下单");
        mNeedRefresh = true;
        loadIndexNotice(false);
    }

    /**
     * Times come in seconds. For example, enterprise_order_in_advance_time 1800 shows 30 minutes,
     * and remain_in_advance_time 90 starts a 90000 ms wait. When that wait finishes, a reload
     * reaches the else branch.
     */
    private void bindUseCarApply(UseCarApplyBean bean, boolean userAction) {

        if (bean.remain_in_advance_time > 0) {
            if (userAction) {
                ToastUtils.showShortToast("您的取车时间未到，请耐心等待");
            }
            int minutes = bean.enterprise_order_in_advance_time / 60;
            mTvAuthMsg.setText(getString(R.string.advance_pick_time, minutes));
            long millis = bean.remain_in_advance_time * 1000L;
            startAdvanceCountDown(millis);

        } else {

            // "1" means pickup is allowed. On a user tap the pickup screen opens and the timers
            // stop, and the return skips starting the pick countdown.
            if ("1".equals(bean.can_pick_up_the_car)) {
                if (mCanPickUpCheck) {
                    ackPickUpReminder();
                }
                if (userAction) {
                    RentSuccessAndOpenActivity.start(this);
                    cancelTimers();
                    return;
                }
            } else if (userAction) {
                showCannotRentDialog(bean.used_car_userinfo);
            }

            // The pickup countdown starts only while order_status_customize is 0. For example,
            // remain_time 300 gives 300000 ms, and the first tick shows 5 minutes 0 seconds.
            if (mNoticeBean != null) {
                OrderSimpleBean order = mNoticeBean.order;
                if (order != null && order.order_status_customize == 0) {
                    startPickCountDown(bean.remain_time * 1000);
                }
            }

        }
    }

    /**
     * 取消订单
     *
     * @param automatic 是否自动取消
     */
    private void cancelOrder(boolean automatic) {
        // Nothing happens until a notice with an order has been loaded.
        if (mNoticeBean == null) return;

        OrderSimpleBean order = mNoticeBean.order;
        if (order == null) return;

        // An automatic cancel posts cancel_type "automatic" and treats success and error alike,
        // reporting expiry at once or deferring it through mPendingCancel. A manual cancel opens
        // CancelOrderActivity instead.
        if (automatic) {
            Map<String, String> map = new HashMap<>();
            map.put("order_sn", mNoticeBean.order.order_sn);
            map.put("cancel_type", "automatic");
            mRxManager.add(mOrderApi.cancelOrderManuallyByFields(map)
                    .subscribe(new ApiSubscriber<BaseResultBean>(this) {
                        @Override
                        protected void onSuccess(BaseResultBean orderBaseInfoBean) {
                            if (mResumed) {
                                onOrderExpired();
                            } else {
                                mPendingCancel = true;
                            }
                        }

                        @Override
                        protected void onError(int code, String message, String msg) {
                            if (mResumed) {
                                onOrderExpired();
                            } else {
                                mPendingCancel = true;
                            }
                        }
                    }));
        } else {
            CancelOrderActivity.start(this, order.order_sn, true);
        }
    }

    /**
     * Each timer is nulled after cancelling, so repeated calls do nothing more.
     */
    private void cancelTimers() {

        if (null != mAdvanceTimer) {
            mAdvanceTimer.cancel();
            mAdvanceTimer = null;
        }

        if (mPickTimer != null) {
            mPickTimer.cancel();
            mPickTimer = null;
        }

    }


    /**
     * Dispatches by view id: back, manual cancel through the right title, and the bottom button.
     */
    @Override
    @OnClick(R.id.bt_button)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                onBackPressed();
                break;
            case R.id.right_title:
                cancelOrder(false);
                break;
            case R.id.bt_button:
                onBottomButtonClick();
                break;
        }
    }


    @Override
    public void onBackPressed() {
        // Back always unwinds to HomeMapActivity instead of the previous screen.
        finishAllToActivity(this, HomeMapActivity.class);
    }

    private void showCannotRentDialog(UseCarApplyBean.UsedCarUserInfoBean bean) {

        // No dialog appears when the holder's user info is missing.
        if (bean == null) return;

        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setIconRes(0);
        dialog.setDialogTitle(null);
        dialog.setMessageRes(R.string.cannot_rent_car);
        dialog.setPosRes(R.string.call_user);
        dialog.setNegText("取消");
        dialog.show();
        dialog.setListener(new ConfirmDialog.OnDialogActionListener() {
            @Override
            public void onPositive() {
                dialog.dismiss();
                // Dials user_mobile from used_car_userinfo.
                PhoneUtils.dial(bean.user_mobile, mAppContext);
            }

            @Override
            public void onNegative() {
                dialog.dismiss();
            }
        });
    }

    /**
     * userAction is passed through to bindNotice; only the STATE_PICK_UP button sends true.
     */
    private void loadIndexNotice(boolean userAction) {
        mRxManager.add(mUseCarApi.getIndexNotice()
                .subscribe(new ApiSubscriber<IndexNoticeBean>(this) {
                    @Override
                    protected void onSuccess(IndexNoticeBean bean) {
                        mNoticeBean = bean;
                        // The acknowledgement is started before binding, while mNoticeBean already
                        // holds the new order.
                        if (mNeedRefresh) {
                            ackCancelNotice();
                        }

                        bindNotice(bean, userAction);

                    }

                    @Override
                    protected void onError(int code, String message, String msg) {
                        ToastUtils.showShortToast(message);
                    }
                }));
    }

    private void onBottomButtonClick() {
        // With mState still 0, no case matches and the tap is ignored.
        switch (mState) {
            case STATE_HOME:
                finishAllToActivity(this, HomeMapActivity.class);
                break;
            case STATE_REFRESH:
                loadIndexNotice(false);
                break;
            case STATE_PICK_UP:
                loadIndexNotice(true);
                break;
        }
    }

    private void bindNotice(IndexNoticeBean bean, boolean userAction) {

        // Both the order and its use_car_apply are required; otherwise the screen keeps its
        // previous content.
        if (bean.order == null)
            return;

        UseCarApplyBean apply = bean.order.use_car_apply;
        if (apply == null) return;

        int icon = 0;

        // A cancelled order, status -1, is checked before the audit status, so it shows the refuse
        // icon and the home button whatever the audit says. Its timers are also stopped.
        if (bean.order.order_status_customize == -1) {
            icon = R.drawable.ic_refuse;
            ackCancelNotice();
            mBtButton.setText("返回首页");
            mState = STATE_HOME;
            mTvAuthMsg.setText("");
            mTvAuthMsg.setVisibility(View.VISIBLE);
            mTvAuthMsg.setText(apply.audit_status_desc);
            mRightTitle.setVisibility(View.INVISIBLE);
            cancelTimers();
        } else if (AUDIT_APPROVAL.equals(apply.audit_status)) {
            icon = R.drawable.ic_task_audit_pass;
            mBtButton.setText("开始用车");
            mState = STATE_PICK_UP;
            mTvAuthMsg.setVisibility(View.VISIBLE);
            bindUseCarApply(apply, userAction);
            mRightTitle.setVisibility(View.VISIBLE);
        } else if (AUDIT_UNTREATED.equals(apply.audit_status)) {
            icon = R.drawable.ic_under_checking;
            mBtButton.setText("刷新查看审核状态");
            mState = STATE_REFRESH;
            mTvAuthMsg.setVisibility(View.GONE);
            mRightTitle.setVisibility(View.VISIBLE);
        } else if (AUDIT_REFUSE.equals(apply.audit_status)) {
            icon = R.drawable.ic_refuse;
            mBtButton.setText("返回首页");
            mState = STATE_HOME;
            mTvAuthMsg.setVisibility(View.VISIBLE);
            mTvAuthMsg.setText(apply.audit_status_desc);
            mRightTitle.setVisibility(View.GONE);
        }
        // The icon and the order details are refreshed in every branch, and an unmatched status
        // loads icon 0.
        Glide.with(this).load(icon).into(mIvAuthIcon);
        mTvAuthTitle.setText(apply.audit_status_title);
        Glide.with(this).load(bean.order.main_picture).into(mIvCarImg);
        mTvPlate.setText(bean.order.car_license_plate);
        mTvCarModelType.setText(getString(R.string.brand_model_and_type, bean.order.brand, bean.order.model, bean.order.carriage, bean.order.seat));
        mTvOrderSn.setText(Html.fromHtml(String.format(getString(R.string.en_auth_order_info_item), "订单编号", bean.order.order_sn)));
        mTvUseCarType.setText(Html.fromHtml(String.format(getString(R.string.en_auth_order_info_item), "用车类型", apply.enterprise_use_car_type_desc)));
        // A reservation_type of 1 hides the start time row.
        if (apply.reservation_type == 1) {
            mTvStartTime.setVisibility(View.GONE);
        } else {
            mTvStartTime.setVisibility(View.VISIBLE);
            mTvStartTime.setText(Html.fromHtml(String.format(getString(R.string.en_auth_order_info_item), "开始时间", apply.use_time_start)));
        }

        mTvReturnTime.setText(Html.fromHtml(String.format(getString(R.string.en_auth_order_info_item), "归还时间", apply.use_time_end)));
        mTvUseReason.setText(apply.apply_desc);

    }

    /**
     * Only onFinish matters here: the reload sees no advance time left and moves on to the pickup
     * branch.
     */
    private void startAdvanceCountDown(long millis) {
        if (null != mAdvanceTimer) {
            mAdvanceTimer.cancel();
            mAdvanceTimer = null;
        }
        mAdvanceTimer = new CountDownTimer(millis, 1000) {
            @Override
            public void onTick(long l) {
            }

            @Override
            public void onFinish() {
                loadIndexNotice(false);
            }
        }.start();
    }

    /**
     * Each tick splits the remaining milliseconds. For example, 125000 ms is 125 seconds, shown as
     * 2 minutes 5 seconds. At the end the label shows 0 and 0 and the order is cancelled
     * automatically.
     */
    private void startPickCountDown(int millis) {
        if (null != mPickTimer) {
            mPickTimer.cancel();
            mPickTimer = null;
        }
        mPickTimer = new CountDownTimer(millis, 1000) {
            @Override
            public void onTick(long l) {
                long seconds = l / 1000;
                long minutes = seconds / 60;
                long sec = seconds % 60;
                Logger2.debug("PICK TICK", minutes + "分" + sec + "秒");
                mTvAuthMsg.setText(Html.fromHtml(String.format(getString(R.string.remain_time_tips), minutes, sec)));

            }

            @Override
            public void onFinish() {
                Logger2.debug("PICK TICK", "finished");
                mTvAuthMsg.setText(Html.fromHtml(String.format(getString(R.string.remain_time_tips), 0, 0)));

                cancelOrder(true);
            }
        }.start();
    }

    /**
     * The subscriber has no onError override, so a failed call leaves mCanPickUpCheck true and the
     * acknowledgement is retried on a later bind.
     */
    private void ackPickUpReminder() {
        if (mNoticeBean == null) return;
        OrderSimpleBean order = mNoticeBean.order;
        if (order == null) return;


        mRxManager.add(mNoticeApi.updateApprovalDisplay(order.order_sn)
                .subscribe(new ApiSubscriber<BaseResultBean>(this, false) {
                    @Override
                    protected void onSuccess(BaseResultBean bean) {
                        mCanPickUpCheck = false;
                    }
                }));
    }

    /**
     * Works like ackPickUpReminder but clears mNeedRefresh, so failed calls are retried on the
     * next load.
     */
    private void ackCancelNotice() {
        if (mNoticeBean == null) return;
        OrderSimpleBean order = mNoticeBean.order;
        if (order == null) return;

        mRxManager.add(mNoticeApi.updateNeedDisplayStatus(order.order_sn)
                .subscribe(new ApiSubscriber<BaseResultBean>(this, false) {
                    @Override
                    protected void onSuccess(BaseResultBean bean) {
                        mNeedRefresh = false;
                    }
                }));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops both timers so neither can fire after the activity is destroyed.
        cancelTimers();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mResumed = false;

    }

    @Override
    protected void onResume() {
        super.onResume();
        // mResumed is set first so that a deferred cancel is shown now. Every resume also reloads
        // the notice to pick up status changes made elsewhere.
        mResumed = true;
        if (mPendingCancel) {
            onOrderExpired();
        }
        loadIndexNotice(false);

    }


}
