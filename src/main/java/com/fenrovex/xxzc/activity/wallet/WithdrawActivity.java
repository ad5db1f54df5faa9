/*
 * Withdraws balance after checking the form locally. loadInfo fetches the withdrawable amount, the
 * prefilled account and name, and optional terms text. onClick either fills the amount field with
 * that maximum, opens the withdraw log, or runs withdraw. withdraw validates the fields, sends the
 * request, and on success opens the result screen for the returned order number and closes this
 * screen. maxAmount is shared by loadInfo, the full-amount tap and the upper-bound check.
 */
package com.fenrovex.xxzc.activity.wallet;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.fenrovex.rental.BaseActivity;
import com.fenrovex.xxzc.api2.UserAccountApi;
import com.fenrovex.xxzc.bean.wallet.WithdrawInfo;
import com.fenrovex.xxzc.bean.wallet.WithdrawResult;
import com.fenrovex.xxzc.binding.ActivityWithdrawBinding;
import com.fenrovex.xxzc.net2.ApiSubscriber;
import com.fenrovex.xxzc.view.ToastUtils;

import java.math.BigDecimal;

/**
 * Withdraws balance to an Alipay account: the amount that can be withdrawn, the account and its
 * holder's name. The title's right text opens the withdraw log.
 */
public class WithdrawActivity extends BaseActivity {

    private ActivityWithdrawBinding binding;
    private UserAccountApi api;
    /**
     * Withdrawable amount as a decimal string. It stays "0" until loadInfo succeeds, so before
     * then every positive amount fails the bound check. An empty server value is also mapped to
     * "0".
     */
    private String maxAmount = "0";

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, WithdrawActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWithdrawBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initToolbar(true);
        setCustomTitle("余额提现");
        // The right title view may be absent, so its text and visibility are set only when it
        // exists.
        if (mRightTitle != null) {
            mRightTitle.setText("提现记录");
            mRightTitle.setVisibility(View.VISIBLE);
        }
        api = new UserAccountApi();
        binding.tvFullAmount.setOnClickListener(this);
        binding.btConfirmWithdraw.setOnClickListener(this);
        loadInfo();
    }

    private void loadInfo() {
        mRxManager.add(api.getWithdrawInfo().subscribe(new ApiSubscriber<WithdrawInfo>(mContext) {
            @Override
            protected void onSuccess(WithdrawInfo info) {
                maxAmount = TextUtils.isEmpty(info.amount) ? "0" : info.amount;
                binding.tvAmount.setText(maxAmount);
                binding.etAliAccount.setText(info.refund_account);
                binding.etAliTrueName.setText(info.refund_account_name);
                if (!TextUtils.isEmpty(info.tips)) {
                    binding.tvWithdrawTerms.setText(info.tips);
                }
            }
        }));
    }

    @Override
    public void onClick(View v) {
        if (v == binding.tvFullAmount) {
            binding.etWithdrawAmount.setText(maxAmount);
        } else if (v == binding.btConfirmWithdraw) {
            withdraw();
        } else if (v == mRightTitle) {
            startNextPager(WithdrawLogActivity.class);
        } else {
            super.onClick(v);
        }
    }

    private void withdraw() {
        // All three inputs are trimmed before checking, so surrounding spaces in the account or
        // name do not count as filled in.
        String account = binding.etAliAccount.getText().toString().trim();
        String name = binding.etAliTrueName.getText().toString().trim();
        String amount = binding.etWithdrawAmount.getText().toString().trim();
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(name)) {
            ToastUtils.showShortToast("请填写支付宝账号和真实姓名");
            return;
        }
        BigDecimal value;
        // Any text that BigDecimal cannot parse stops here with the amount prompt.
        try {
            value = new BigDecimal(amount);
        } catch (NumberFormatException e) {
            ToastUtils.showShortToast("请输入提现金额");
            return;
        }
        // With maxAmount "50.00": 0 and -3 fail the sign test, and 50.01 exceeds the maximum. 50
        // passes, because compareTo ignores scale and treats 50 as equal to 50.00.
        if (value.signum() <= 0 || value.compareTo(new BigDecimal(maxAmount)) > 0) {
            ToastUtils.showShortToast("提现金额超出可提现余额");
            return;
        }
        // The trimmed text is sent as the user typed it, not the parsed BigDecimal.
        mRxManager.add(api.withdrawMoney(account, name, amount).subscribe(new ApiSubscriber<WithdrawResult>(mContext) {
            @Override
            protected void onSuccess(WithdrawResult result) {
                WithdrawResultActivity.start(WithdrawActivity.this, result.order_sn);
                // Finishing after starting the result screen means going back from it skips this
                // form.
                finish();
            }
        }));
    }
}
