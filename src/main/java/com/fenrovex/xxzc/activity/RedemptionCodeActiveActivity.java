/*
 * Takes a coupon code from the text field or from a scan result and sends it to the redeem request
 * with the saved location. Tapping exchange redeems the trimmed text. A scan result arriving
 * through onActivityResult is written into the field and redeemed at once. An empty code never
 * reaches the backend.
 */
package com.fenrovex.xxzc.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.fenrovex.rental.BaseActivity;
import com.fenrovex.xxzc.api2.CouponApi;
import com.fenrovex.xxzc.bean.HomeCouponInfo;
import com.fenrovex.xxzc.binding.RedemptionActiveBinding;
import com.fenrovex.xxzc.net2.ApiSubscriber;
import com.fenrovex.xxzc.newcode.qrscanner.QRScannerActivity;
import com.fenrovex.xxzc.util.UserPrefs;
import com.fenrovex.xxzc.view.ToastUtils;

/**
 * Redeems a code for a coupon: typed in, or scanned with QRScannerActivity (which shows its
 * exchange mode for this screen). A redeemed code closes the screen with RESULT_OK.
 */
public class RedemptionCodeActiveActivity extends BaseActivity {

    private static final int REQUEST_SCAN = 10003;

    private RedemptionActiveBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = RedemptionActiveBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initToolbar(true);
        setCustomTitle("兑换优惠券");
        binding.ivScan.setOnClickListener(this);
        binding.tvExchange.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == binding.ivScan) {
            QRScannerActivity.start(this);
        } else if (v == binding.tvExchange) {
            redeem(binding.couponCode.getText().toString().trim());
        } else {
            super.onClick(v);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK result under REQUEST_SCAN that carries data is used. Cancelled or other
        // results leave the field untouched.
        if (requestCode == REQUEST_SCAN && resultCode == RESULT_OK && data != null) {
            String code = data.getStringExtra(QRScannerActivity.SCAN_RESULT_KEY);
            binding.couponCode.setText(code);
            // A missing scan value becomes an empty string, which redeem answers with the
            // enter-a-code toast.
            redeem(code == null ? "" : code.trim());
        }
    }

    /**
     * Callers pass a trimmed code, so whitespace-only input counts as empty here. Success hands
     * RESULT_OK to the opener before finishing. A failure keeps the screen open with the code
     * still in the field.
     */
    private void redeem(String code) {
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showShortToast("请输入兑换码");
            return;
        }
        mRxManager.add(new CouponApi().redeem(code, UserPrefs.getLocationInfo()).subscribe(new ApiSubscriber<HomeCouponInfo>(mContext) {
            @Override
            protected void onSuccess(HomeCouponInfo info) {
                ToastUtils.showSuccessToast("兑换成功");
                setResult(RESULT_OK);
                finish();
            }
        }));
    }
}
