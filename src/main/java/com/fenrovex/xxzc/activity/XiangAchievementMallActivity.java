/*
 * Shows the user's points balance and the coupons those points can be exchanged for, and exchanges
 * a coupon when a row asks for it. The balance and the coupon list come from two separate
 * requests. The balance goes both to the header and into the adapter, which reads it when it draws
 * its rows. After a successful exchange, load runs again, so both the balance and the list are
 * fetched anew.
 */
package com.fenrovex.xxzc.activity;

import android.os.Bundle;

import com.fenrovex.rental.BaseActivity;
import com.fenrovex.xxzc.adapter.XiangMoneyToCouponAdapter;
import com.fenrovex.xxzc.api2.CouponApi;
import com.fenrovex.xxzc.api2.UserAccountApi;
import com.fenrovex.xxzc.bean.BalanceInfo;
import com.fenrovex.xxzc.bean.BaseResultBean;
import com.fenrovex.xxzc.bean.coupon.XiangExchangeCouponBean;
import com.fenrovex.xxzc.binding.XiangAchievementMallBinding;
import com.fenrovex.xxzc.net2.ApiSubscriber;
import com.fenrovex.xxzc.view.ToastUtils;

import java.util.List;

/**
 * The points mall: the user's points and the coupons they can be exchanged for.
 */
public class XiangAchievementMallActivity extends BaseActivity {

    private XiangAchievementMallBinding binding;
    private XiangMoneyToCouponAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = XiangAchievementMallBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initToolbar(true);
        setCustomTitle("想点商城");
        adapter = new XiangMoneyToCouponAdapter(this);
        // The adapter's callback also hands over the points and the discount amount, but only the
        // coupon id is sent; the backend decides the cost.
        adapter.setOnExchangeClickListener((xiangMoney, discountAmount, couponId) -> exchange(couponId));
        // The rows read the balance as they draw; until it answers, no points are counted.
        adapter.setXiangMoney("0");
        binding.listView.setAdapter(adapter);
        load();
    }

    /**
     * Both requests run at once and either may answer first. The adapter draws with "0" points
     * until the balance arrives.
     */
    private void load() {
        mRxManager.add(new UserAccountApi().getBalance().subscribe(new ApiSubscriber<BalanceInfo>(mContext, false) {
            @Override
            protected void onSuccess(BalanceInfo info) {
                binding.xiangCount.setText(info.xiang_money);
                adapter.setXiangMoney(info.xiang_money);
            }
        }));
        mRxManager.add(new CouponApi().getExchangeCoupons().subscribe(new ApiSubscriber<List<XiangExchangeCouponBean>>(mContext) {
            @Override
            protected void onSuccess(List<XiangExchangeCouponBean> coupons) {
                // Clearing before adding makes each reload replace the rows. Without it, every
                // exchange would append the list a second time.
                adapter.clearData();
                adapter.addItems(coupons);
            }
        }));
    }

    private void exchange(String couponId) {
        mRxManager.add(new CouponApi().exchangeCoupon(couponId).subscribe(new ApiSubscriber<BaseResultBean>(mContext) {
            @Override
            protected void onSuccess(BaseResultBean bean) {
                ToastUtils.showSuccessToast("兑换成功");
                // The exchange changes the balance and possibly which coupons are offered, so the
                // screen refetches both.
                load();
            }
        }));
    }
}
