/*
 * Shows the wallet: balance and deposit state from the user-info request, plus a coupon count
 * passed in by the starting intent. Clicks lead to balance details, coupons, deposit and recharge.
 * Recharge depends on a verified driving license, then on refund state, grade and account flags,
 * and leads to a cancel-refund prompt, a deposit-recharge prompt or the recharge options screen.
 * userInfo is filled asynchronously by loadUserInfo, and the details and recharge rows do nothing
 * until it arrives. Screens started with request code 1 reload the user info on return.
 */
package com.fenrovex.xxzc.activity;

import com.fenrovex.xxzc.util.Logger2;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenrovex.rental.BaseActivity;
import com.fenrovex.xxzc.R;
import com.fenrovex.xxzc.diagnostics.Analytics;
import com.fenrovex.xxzc.bean.BaseResultBean;
import com.fenrovex.xxzc.bean.BaseUserInfo;
import com.fenrovex.xxzc.bean.RentCarOrderDetailInfo;
import com.fenrovex.xxzc.order.DepositRefundFlow;
import com.fenrovex.xxzc.network.api.OrderApi;
import com.fenrovex.xxzc.network.api.LoginRepository;
import com.fenrovex.xxzc.network.ApiCallback;
import com.fenrovex.xxzc.util.PrefsStore;
import com.fenrovex.xxzc.view.ConfirmDialog;
import com.fenrovex.xxzc.view.ToastUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class MyWalletActivity extends BaseActivity {

    @BindView(R.id.tv_balance)
    TextView mTvBalance;
    @BindView(R.id.coupon_num)
    TextView mCouponNum;
    @BindView(R.id.tv_deposit_status)
    TextView mTvDepositStatus;
    private OrderApi orderApi;
    /**
     * Start of use in seconds since the epoch, set in loadOrderDetail and passed to
     * DepositRefundFlow.
     */
    private long useTimeStamp;
    /**
     * auditStatus and currentTime are written by loadOrderDetail and read when its
     * unfinished-order dialog is confirmed.
     */
    private String auditStatus;
    private String currentTime;
    /**
     * Created in loadUserInfo and reused by cancelRefund, which therefore relies on loadUserInfo
     * having run first; onCreate guarantees that.
     */
    private LoginRepository walletApi;
    /**
     * Null until the first user-info request succeeds.
     */
    private BaseUserInfo userInfo;
    /**
     * Equals the request code 1 passed to every launchForResult call here, so returning from those
     * screens reloads the user info.
     */
    private static final int REQUEST_REFRESH = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_wallet_v2);
        ButterKnife.bind(this);
        initTitle();
        showCouponNum();
        loadUserInfo(true);
    }

    private void showBalance(BaseUserInfo userInfo) {
        mTvBalance.setText(userInfo.personal_renting_balance);
        // Withdrawal status "0" is the refunding state (see showRefundingDialog), which blanks the
        // deposit label. Otherwise the deposit appears only when positive, e.g. "0" gives blank
        // and "200" gives "200".
        if ("0".equals(userInfo.deposit_withdrawal_status)) {
            mTvDepositStatus.setText("");
        } else {
            // parseDouble throws on a null or non-numeric deposit_balance.
            if (Double.parseDouble(userInfo.deposit_balance) <= 0) {
                mTvDepositStatus.setText("");
            } else {
                mTvDepositStatus.setText(userInfo.deposit_balance + "");
            }
        }
    }

    private void showCouponNum() {
        String coupon_num = getIntent().getStringExtra("coupon_num");
        mCouponNum.setText(coupon_num+"");

        // rightTitleView comes from BaseActivity; it is shown and labelled as the entry to
        // transaction details.
        rightTitleView.setVisibility(View.VISIBLE);
        rightTitleView.setText(R.string.purse_detail_right);
    }

    @OnClick({R.id.ll_balance_desc, R.id.coupon, R.id.rl_deposit, R.id.tv_balance_recharge})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_balance_desc:
                if (userInfo != null) {
                    BalanceInstructionActivity.start(this,userInfo.giving_balance,userInfo.pay_balance,userInfo.personal_renting_balance_desc);
                }
                break;
            case R.id.rl_deposit:
                Analytics.trackEvent("");
                // Request code 1 matches REQUEST_REFRESH, so coming back from the deposit screen
                // reloads balances.
                launchForResult(DepositActivity.class, 1);
                break;
            case R.id.coupon:
                launch(MyCouponActivity.class);
                break;
            case R.id.right_title:
                launch(TransactionDetailsActivity.class);
                break;
            case R.id.tv_balance_recharge:
                Analytics.trackEvent("");
                if (userInfo != null) {
                    String status = userInfo.driving_license_status;
                    // Status codes other than the four below do nothing.
                    switch (status) {
                        case "2":   // 驾驶证,认证成功
                            if ("0".equals(userInfo.deposit_withdrawal_status)) {
                                showRefundingDialog();
                            } else {
                                // 判断级别 小于5级时提示用户充值押金 否则跳充值选择
                                if (userInfo.grade_num < 5 && userInfo.need_pay_deposit_amount != 0 && !"2".equals(userInfo.enterprise_auth_status) && !"1".equals(userInfo.is_car_owner)) {
                                    ConfirmDialog dialog = new ConfirmDialog(this, 0, null, "您的押金不足，请先充值押金。", "", "");
                                    dialog.show();
                                    dialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
                                        @Override
                                        public void doPositive() {
                                            dialog.dismiss();
                                            // userInfo is checked again at confirm time; a
                                            // negative need_pay_deposit_amount leaves the dialog
                                            // closed with no navigation.
                                            if ("0".equals(userInfo.deposit_withdrawal_status)) {
                                                cancelRefund();//取消押金退款
                                            } else {
                                                if (userInfo.need_pay_deposit_amount >= 0) {
                                                    launch(RechargeDepositActivity.class);
                                                }
                                            }

                                        }

                                        @Override
                                        public void doNegative() {
                                            dialog.dismiss();
                                        }
                                    });

                                } else {
                                    // Request code 1 makes the balances reload when the options
                                    // screen returns.
                                    launchForResult(BalanceRechargeOptionsActivity.class, 1);
                                }
                            }

                            break;
                        case "1":   //驾驶证,正在认证中
                            ToastUtils.showShortToast(getString(R.string.you_are_being_authenticated));
                            break;
                        case "0":  // 驾驶证,未上传
                            ToastUtils.showShortToast(getString(R.string.you_have_not_upload));
                            break;
                        case "-1":  //驾驶证,认证未通过
                            ToastUtils.showShortToast(getString(R.string.your_authentication_not_pass));
                            break;
                    }

                }


                break;
            case R.id.title_back:
                finish();
                break;
        }
    }

    /**
     * 用户信息加载
     *
     * @param isShowLoading 控制页面是否显示loading加载
     */
    private void loadUserInfo(boolean isShowLoading) {
        // A new repository on each call replaces the one cancelRefund uses.
        walletApi = new LoginRepository();
        // isShowLoading is handed to the callback; cancelRefund passes false so a background
        // reload shows no loading indicator.
        subscriptions.add(walletApi.observable().subscribe(new ApiCallback<BaseUserInfo>(this, isShowLoading) {
            @Override
            protected void onSuccess(BaseUserInfo data) {
                userInfo = data;
                showBalance(userInfo);
            }

            @Override
            protected void onFailure(int errorCode, String errorMsg, String errorDesc) {
                ToastUtils.showShortToast(errorMsg);
            }
        }));
    }

    /**
     * 获取当前订单的相关信息
     */
    private void loadOrderDetail() {
        orderApi = new OrderApi();
        subscriptions.add(orderApi.observable().subscribe(new ApiCallback<RentCarOrderDetailInfo>(this, true) {
            @Override
            protected void onSuccess(final RentCarOrderDetailInfo data) {
                if (data != null) {
                    // Bluetooth credentials are stored before any dialog appears.
                    saveBluetoothInfo(data);
                    //处理退押金数据
                    if (data.use_car_apply != null) {
                        auditStatus = data.use_car_apply.audit_status;
                        String useTimeStart = data.use_car_apply.use_time_start;
                        currentTime = data.use_car_apply.current_time;
                        // The pattern must match use_time_start exactly; on ParseException
                        // useTimeStamp keeps its previous value, 0 before any success.
                        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
                        try {
                            Date date = dateFormat.parse(useTimeStart);
                            // Milliseconds are divided by 1000, so 1500 ms becomes 1 second,
                            // truncated.
                            useTimeStamp = date.getTime() / 1000;
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                    // 提示用户有未完成的订单
                    final ConfirmDialog dialog = new ConfirmDialog(MyWalletActivity.this, 0, null, "您有未完成的订单，请结算后再退押金！", "", "");
                    dialog.show();
                    dialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
                        @Override
                        public void doPositive() {
                            // The positive button does not dismiss the dialog; it hands the stored
                            // refund fields and the order fields to DepositRefundFlow.
                            new DepositRefundFlow(MyWalletActivity.this).process(auditStatus, data.pick_up_time,
                                    useTimeStamp, currentTime, data.order_status,
                                    data.pay_status, data.packageX, data.remain_time,
                                    data.need_display, data.order_sn, data.order_cancel_type);
                        }

                        @Override
                        public void doNegative() {
                            dialog.dismiss();
                        }
                    });
                }
            }

            @Override
            protected void onFailure(int errorCode, String errorMsg, String errorDesc) {
                // Error codes below 1000000 open the deposit-return screen with request code 1;
                // codes at or above it only show the message.
                if (errorCode < 1000000) {
                    Logger2.error("", errorMsg);
                    launchForResult(ReturnDepositActivityNew.class, 1);
                } else {
                    ToastUtils.showShortToast(errorMsg);
                }
            }
        }));
    }

    private void saveBluetoothInfo(RentCarOrderDetailInfo detailInfo) {
        // Saved in preferences under fixed keys so other screens can read them.
        PrefsStore.put(context, "bluetoothId", detailInfo.bluetooth_id);
        PrefsStore.put(context, "bluetoothPwd", detailInfo.bluetooth_pwd);
        PrefsStore.put(context, "", detailInfo.car_unique_id);

    }

    private void showRefundingDialog() {
        // Confirming cancels the pending deposit refund; cancelling just closes.
        ConfirmDialog dialog = new ConfirmDialog(MyWalletActivity.this, 0, null, "您的押金正在退款中，如需充值余额，请取消押金退款!", "", "");
        dialog.show();
        dialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void doPositive() {
                dialog.dismiss();
                cancelRefund();//取消押金退款
            }

            @Override
            public void doNegative() {
                dialog.dismiss();
            }
        });
    }

    private void cancelRefund() {
        // The stored user id, falling back to "0" when none is saved.
        String userId = (String) PrefsStore.get(context, "userId", "0");
        subscriptions.add(walletApi.cancelDeposit(userId).subscribe(new ApiCallback<BaseResultBean>(activity) {
            @Override
            protected void onSuccess(BaseResultBean data) {
                ToastUtils.showShortToast("取消退款成功");
                // Reloads without a loading indicator so the new deposit state replaces the
                // refunding state.
                loadUserInfo(false);
            }

            @Override
            protected void onFailure(int errorCode, String errorMsg, String errorDesc) {
                ToastUtils.showShortToast(errorMsg);
            }
        }));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode and data are ignored; only the request code decides the reload.
        if (requestCode == REQUEST_REFRESH) {
            loadUserInfo(true);
        }
    }
}
