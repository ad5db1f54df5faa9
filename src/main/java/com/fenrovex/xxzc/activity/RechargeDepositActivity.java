/*
 * Loads the deposit still owed, shows it, and lets the user pick Alipay (the default) or WeChat
 * before confirming. Confirm creates a payment order on the backend for that amount and keeps its
 * pay_order_sn in payOrderSn. Alipay's result comes back through PayTask on a worker thread, while
 * WeChat's is picked up in onResume from a preference flag. Both paths end in checkPayResult, and
 * only its success shows the toast and closes the screen.
 */
package com.fenrovex.xxzc.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.alipay.sdk.app.PayTask;
import com.fenrovex.rental.BaseActivity;
import com.fenrovex.rental.R;
import com.fenrovex.xxzc.api2.UserAccountApi;
import com.fenrovex.xxzc.bean.AliPayInfo;
import com.fenrovex.xxzc.bean.BalanceInfo;
import com.fenrovex.xxzc.bean.BaseResultBean;
import com.fenrovex.xxzc.bean.WeChatPayInfo;
import com.fenrovex.xxzc.binding.RechargeDepositBinding;
import com.fenrovex.xxzc.net2.ApiSubscriber;
import com.fenrovex.xxzc.util.PreferenceUtil;
import com.fenrovex.xxzc.view.ToastUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

/**
 * Pays the deposit the user still owes, with Alipay or WeChat (recharge type 1). The deposit
 * counts as paid only once the backend says so.
 */
public class RechargeDepositActivity extends BaseActivity {

    private static final String DEPOSIT_RECHARGE_TYPE = "1";

    private RechargeDepositBinding binding;
    private UserAccountApi api;
    /**
     * Null until the balance request succeeds; confirm does nothing while it is null.
     */
    private String amount;
    /**
     * Set when either payment order is created. onResume needs it before it checks a WeChat
     * payment.
     */
    private String payOrderSn;
    /**
     * Current payment selection, which also gates the WeChat check in onResume.
     */
    private boolean wechat;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = RechargeDepositBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initToolbar(true);
        setCustomTitle("缴纳押金");
        api = new UserAccountApi();
        binding.rlItemAlipay.setOnClickListener(this);
        binding.rlItemWechatPay.setOnClickListener(this);
        binding.btConfirmPayMethod.setOnClickListener(this);
        selectWechat(false);
        mRxManager.add(api.getBalance().subscribe(new ApiSubscriber<BalanceInfo>(mContext) {
            @Override
            protected void onSuccess(BalanceInfo info) {
                // Example: a should_pay_deposit_balance of 500 is shown through the some_yuan
                // string with "500" as its argument.
                amount = String.valueOf(info.should_pay_deposit_balance);
                binding.deposit.setText(getString(R.string.some_yuan, amount));
            }
        }));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs when the user comes back from WeChat; this class only reads and resets the
        // isPaySuccess flag. The flag is cleared before the check so a later resume does not check
        // the same order again. The check runs only while WeChat is still the selected method.
        if (wechat && payOrderSn != null && (Boolean) PreferenceUtil.get(mAppContext, "isPaySuccess", false)) {
            PreferenceUtil.put(mAppContext, "isPaySuccess", false);
            checkPayResult("WeixinAPP");
        }
    }

    private void selectWechat(boolean wechat) {
        this.wechat = wechat;
        binding.ivWechatPayCheckbox.setSelected(wechat);
        binding.ivAlipayCheckbox.setSelected(!wechat);
    }

    @Override
    public void onClick(View v) {
        if (v == binding.rlItemAlipay) {
            selectWechat(false);
        } else if (v == binding.rlItemWechatPay) {
            selectWechat(true);
        } else if (v == binding.btConfirmPayMethod) {
            // Keeps confirm from creating an order before the owed amount has loaded.
            if (amount == null) {
                return;
            }
            if (wechat) {
                payByWechat();
            } else {
                payByAlipay();
            }
        } else {
            super.onClick(v);
        }
    }

    private void payByAlipay() {
        // For a deposit, the three trailing arguments are sent empty, along with the owed amount
        // and the type "1".
        mRxManager.add(api.createAlipayOrder(amount, DEPOSIT_RECHARGE_TYPE, "", "", "").subscribe(new ApiSubscriber<AliPayInfo>(mContext) {
            @Override
            protected void onSuccess(AliPayInfo info) {
                payOrderSn = info.pay_order_sn;
                Handler main = new Handler(Looper.getMainLooper());
                // PayTask.payV2 blocks until the Alipay flow ends, so it runs on its own thread.
                // Its result is posted back to the main looper before any toast or request is
                // made.
                new Thread(() -> {
                    Map<String, String> result = new PayTask(RechargeDepositActivity.this).payV2(info.param_str, true);
                    main.post(() -> {
                        // "9000" is the status Alipay reports for a completed payment. Any other
                        // status only shows a toast and leaves the order unchecked.
                        if ("9000".equals(result.get("resultStatus"))) {
                            checkPayResult("AlipayAPP");
                        } else {
                            ToastUtils.showShortToast("支付未完成");
                        }
                    });
                }).start();
            }
        }));
    }

    private void payByWechat() {
        mRxManager.add(api.createWeChatOrder(amount, DEPOSIT_RECHARGE_TYPE, "", "", "").subscribe(new ApiSubscriber<WeChatPayInfo>(mContext) {
            @Override
            protected void onSuccess(WeChatPayInfo info) {
                payOrderSn = info.pay_order_sn;
                // Stores this screen's name under whoGoWeChat before the user is sent to WeChat.
                PreferenceUtil.put(mAppContext, "whoGoWeChat", "RechargeDepositActivity");
                WeChatPayInfo.AppPayBean bean = info.appPayParameters;
                // Each request field is copied one to one from the backend's appPayParameters, and
                // the app id is registered before sendReq.
                IWXAPI wxApi = WXAPIFactory.createWXAPI(RechargeDepositActivity.this, bean.appid, false);
                wxApi.registerApp(bean.appid);
                PayReq request = new PayReq();
                request.appId = bean.appid;
                request.partnerId = bean.partnerid;
                request.prepayId = bean.prepayid;
                request.packageValue = bean.packageX;
                request.nonceStr = bean.noncestr;
                request.timeStamp = bean.timestamp;
                request.sign = bean.sign;
                wxApi.sendReq(request);
            }
        }));
    }

    /**
     * The platform is the backend's name for the channel, AlipayAPP or WeixinAPP, and is sent with
     * the saved payOrderSn. Only success closes the screen; a failure leaves the screen open.
     */
    private void checkPayResult(String platform) {
        mRxManager.add(api.checkPayStatus(payOrderSn, platform).subscribe(new ApiSubscriber<BaseResultBean>(mContext) {
            @Override
            protected void onSuccess(BaseResultBean bean) {
                ToastUtils.showSuccessToast("押金缴纳成功");
                finish();
            }
        }));
    }
}
