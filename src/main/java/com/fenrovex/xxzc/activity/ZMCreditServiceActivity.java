/*
 * Shows the user's certified name and number, then starts Alipay's Zhima credit authorisation for
 * deposit-free renting. A tap on the start text asks the backend for the Alipay parameters and
 * runs PayTask with them. Only when Alipay reports "9000" does the backend check the order. A
 * confirmed order then opens the deposit-free result screen with type 1 and closes this one.
 */
package com.fenrovex.xxzc.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.alipay.sdk.app.PayTask;
import com.fenrovex.rental.BaseActivity;
import com.fenrovex.xxzc.api2.MembershipApi;
import com.fenrovex.xxzc.api2.UserAccountApi;
import com.fenrovex.xxzc.bean.AliPayInfo;
import com.fenrovex.xxzc.bean.BaseResultBean;
import com.fenrovex.xxzc.bean.BaseUserInfo;
import com.fenrovex.xxzc.binding.ZmCertBinding;
import com.fenrovex.xxzc.net2.ApiSubscriber;
import com.fenrovex.xxzc.view.ToastUtils;

import java.util.Map;

/**
 * Deposit-free with Zhima credit: the certified name and number it is asked for, then Alipay's
 * credit authorisation (free_deposit_apply type 1), which the backend confirms.
 */
public class ZMCreditServiceActivity extends BaseActivity {

    private static final int ZHIMA_FREE_TYPE = 1;

    private ZmCertBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ZmCertBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initToolbar(true);
        setCustomTitle("芝麻信用免押");
        binding.startCertText.setOnClickListener(this);
        // The values are only shown; the apply request does not send them, so the backend uses
        // what it holds.
        mRxManager.add(new UserAccountApi().getUserInfo().subscribe(new ApiSubscriber<BaseUserInfo>(mContext) {
            @Override
            protected void onSuccess(BaseUserInfo info) {
                binding.realNameText.setText(info.name);
                // The number field is filled from driving_license_no as the code stands.
                binding.idcardNumberText.setText(info.driving_license_no);
            }
        }));
    }

    @Override
    public void onClick(View v) {
        // Only the start text is handled here; every other view falls through to the base
        // activity's click handling.
        if (v == binding.startCertText) {
            apply();
        } else {
            super.onClick(v);
        }
    }

    private void apply() {
        mRxManager.add(new MembershipApi().applyFreeDepositByAlipay().subscribe(new ApiSubscriber<AliPayInfo>(mContext) {
            @Override
            protected void onSuccess(AliPayInfo info) {
                // payV2 blocks until the Alipay flow returns, so it runs on its own thread. The
                // result is posted back to the main looper because toasts and the next request are
                // started from there.
                Handler main = new Handler(Looper.getMainLooper());
                new Thread(() -> {
                    Map<String, String> result = new PayTask(ZMCreditServiceActivity.this).payV2(info.param_str, true);
                    main.post(() -> {
                        // Any other status, including a missing key, counts as not completed and
                        // leaves the user on this screen.
                        if ("9000".equals(result.get("resultStatus"))) {
                            checkApply(info.pay_order_sn);
                        } else {
                            ToastUtils.showShortToast("授权未完成");
                        }
                    });
                }).start();
            }
        }));
    }

    private void checkApply(String orderSn) {
        mRxManager.add(new UserAccountApi().checkZhimaApply(orderSn).subscribe(new ApiSubscriber<BaseResultBean>(mContext) {
            @Override
            protected void onSuccess(BaseResultBean bean) {
                // The activity finishes right after starting the result screen, so back does not
                // return to this form.
                DepositFreeResultActivity.start(ZMCreditServiceActivity.this, ZHIMA_FREE_TYPE);
                finish();
            }
        }));
    }
}
