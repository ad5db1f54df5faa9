package com.fenrovex.xxzc.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.fenrovex.rental.BaseActivity;
import com.fenrovex.xxzc.adapter.CouponStatePagerAdapter;
import com.fenrovex.xxzc.api2.CouponApi;
import com.fenrovex.xxzc.bean.HomeCouponInfo;
import com.fenrovex.xxzc.binding.MyCouponBinding;
import com.fenrovex.xxzc.fragments.MyCouponFragment;
import com.fenrovex.xxzc.net2.ApiSubscriber;
import com.fenrovex.xxzc.util.UserPrefs;
import com.fenrovex.xxzc.view.ToastUtils;

/**
 * The user's coupons by state (unused, used, expired), and redeeming a code for a coupon.
 */
public class MyCouponActivity extends BaseActivity {

    private MyCouponBinding binding;
    private CouponStatePagerAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MyCouponBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initToolbar(false);
        setCustomTitle("我的优惠券");
        adapter = new CouponStatePagerAdapter(this, getSupportFragmentManager());
        for (int state = 0; state < adapter.getCount(); state++) {
            adapter.addFragment(MyCouponFragment.newInstance(state));
        }
        binding.viewPager.setAdapter(adapter);
        binding.slidingTabs.setupWithViewPager(binding.viewPager);
        binding.activeCode.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == binding.activeCode) {
            askRedeemCode();
        } else {
            super.onClick(v);
        }
    }

    private void askRedeemCode() {
        final EditText input = new EditText(this);
        input.setHint("请输入兑换码");
        new AlertDialog.Builder(this)
                .setTitle("兑换优惠券")
                .setView(input)
                .setNegativeButton("取消", null)
                .setPositiveButton("兑换", (dialog, which) -> redeem(input.getText().toString().trim()))
                .show();
    }

    private void redeem(String code) {
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showShortToast("请输入兑换码");
            return;
        }
        mRxManager.add(new CouponApi().getHomeCoupons(code, UserPrefs.getLocationInfo()).subscribe(new ApiSubscriber<HomeCouponInfo>(mContext) {
            @Override
            protected void onSuccess(HomeCouponInfo info) {
                ToastUtils.showSuccessToast("兑换成功");
                binding.viewPager.setCurrentItem(0);
                ((MyCouponFragment) adapter.getItem(0)).onRefresh(null);
            }
        }));
    }
}
