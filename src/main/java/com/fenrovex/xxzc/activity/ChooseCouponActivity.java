/*
 * The coupon list carries a header row for using no coupon. The header and the coupons are both
 * marked checked by comparing them with the couponId passed in. The choice goes back through
 * setResult to the caller, which asked with request code 1002. Tapping a coupon whose can_use is
 * "0" does nothing, and the screen stays open.
 */
package com.fenrovex.xxzc.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.Nullable;

import com.fenrovex.rental.BaseActivity;
import com.fenrovex.rental.R;
import com.fenrovex.xxzc.adapter.CouponListAdapter;
import com.fenrovex.xxzc.api2.CouponApi;
import com.fenrovex.xxzc.bean.coupon.CouponInfo;
import com.fenrovex.xxzc.bean.coupon.CouponInfoByOrder;
import com.fenrovex.xxzc.binding.ChooseCouponBinding;
import com.fenrovex.xxzc.binding.DontUseCouponBinding;
import com.fenrovex.xxzc.net2.ApiSubscriber;

import java.util.ArrayList;

/**
 * The coupons of an order. Tapping one that can be used, or the "don't use" row (coupon id -1),
 * returns couponId and couponUseDesc to the payment screen.
 */
public class ChooseCouponActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    private ChooseCouponBinding binding;
    private DontUseCouponBinding dontUseBinding;
    private CouponListAdapter adapter;

    public static void start(Activity activity, String orderSn, String couponId, String canUseCount) {
        Intent intent = new Intent(activity, ChooseCouponActivity.class);
        intent.putExtra("orderSn", orderSn);
        intent.putExtra("couponId", couponId);
        intent.putExtra("canUseCount", canUseCount);
        // Started for a result with request code 1002, which the caller has to match when the
        // result comes back.
        activity.startActivityForResult(intent, 1002);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ChooseCouponBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initToolbar(true);
        // Inflated with the list as parent but not attached, so the header gets the list's layout
        // params when it is added.
        dontUseBinding = DontUseCouponBinding.inflate(getLayoutInflater(), binding.couponList, false);
        dontUseBinding.tvAvailableCouponCount.setText(getIntent().getStringExtra("canUseCount"));
        // Added before setAdapter, which older Android versions require. The header takes position
        // 0 and moves every coupon down by one, so onItemClick asks the parent for the item rather
        // than the adapter.
        binding.couponList.addHeaderView(dontUseBinding.getRoot());
        adapter = new CouponListAdapter(mContext, new ArrayList<CouponInfo>());
        binding.couponList.setAdapter(adapter);
        binding.couponList.setOnItemClickListener(this);
        loadCoupons(getIntent().getStringExtra("orderSn"));
    }

    private void loadCoupons(String orderSn) {
        mRxManager.add(new CouponApi().getCouponInfoByOrder(orderSn, "1")
                .subscribe(new ApiSubscriber<CouponInfoByOrder>(mContext) {
                    @Override
                    protected void onSuccess(CouponInfoByOrder info) {
                        String couponId = getIntent().getStringExtra("couponId");
                        // A null list is treated like an empty one: the no-coupons view shows, and
                        // the adapter keeps the items it had (none at first).
                        boolean empty = info.list == null || info.list.isEmpty();
                        binding.noCouponsLayout.setVisibility(empty ? View.VISIBLE : View.GONE);
                        dontUseBinding.tvCannotUseReason.setText(info.msg);
                        dontUseBinding.ivDontUseCheck.setImageResource(
                                "-1".equals(couponId) ? R.drawable.checkbox_checked : R.drawable.checkbox_uncheck);
                        if (!empty) {
                            for (CouponInfo coupon : info.list) {
                                // Only coupons whose id equals the passed couponId are checked; a
                                // null id never matches.
                                coupon.isChecked = coupon.id != null && coupon.id.equals(couponId);
                            }
                            adapter.setItems(info.list);
                        }
                    }
                }));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The header was added without data, so the list's wrapping adapter returns null for it;
        // null here means the "don't use" row.
        CouponInfo coupon = (CouponInfo) parent.getItemAtPosition(position);
        if (coupon == null) {
            finishWith("-1", getString(R.string.not_use_button));
        } else if (!"0".equals(coupon.can_use)) {
            finishWith(coupon.id, coupon.coupon_type_des);
        }
    }

    private void finishWith(String couponId, String couponUseDesc) {
        Intent data = new Intent();
        data.putExtra("couponId", couponId);
        data.putExtra("couponUseDesc", couponUseDesc);
        setResult(RESULT_OK, data);
        finish();
    }
}
