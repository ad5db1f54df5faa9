/*
 * Builds a pager with one MyCouponFragment per tab and links the tab strip to it. The code button
 * starts the redeem screen for a result. Only a RESULT_OK answer to REQUEST_REDEEM acts: it
 * switches the pager to page 0 and refreshes that page's fragment.
 */
package com.fenrovex.xxzc.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.fenrovex.rental.BaseActivity;
import com.fenrovex.xxzc.adapter.CouponStatePagerAdapter;
import com.fenrovex.xxzc.binding.MyCouponBinding;
import com.fenrovex.xxzc.fragments.MyCouponFragment;

/**
 * The user's coupons by state (unused, used, expired); the code button opens the redeem screen
 * and a redeemed code refreshes the unused list.
 */
public class MyCouponActivity extends BaseActivity {

    /**
     * This ties the redeem screen's answer to onActivityResult. Results with any other request
     * code are passed to the base class and otherwise ignored.
     */
    private static final int REQUEST_REDEEM = 1;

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
        // One fragment is added per tab the adapter reports, and each gets its tab index as its
        // state. The fragment at index 0 is therefore the first tab, the one onActivityResult
        // refreshes.
        for (int state = 0; state < adapter.getCount(); state++) {
            adapter.addFragment(MyCouponFragment.newInstance(state));
        }
        binding.viewPager.setAdapter(adapter);
        binding.slidingTabs.setupWithViewPager(binding.viewPager);
        // The activity is the listener, so every click reaches onClick. Views other than the code
        // button fall through to the base class.
        binding.activeCode.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == binding.activeCode) {
            startActivityForResult(new Intent(this, RedemptionCodeActiveActivity.class), REQUEST_REDEEM);
        } else {
            super.onClick(v);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_REDEEM && resultCode == RESULT_OK) {
            // The first page is selected before its fragment reloads, so the refreshed list is the
            // one on screen.
            binding.viewPager.setCurrentItem(0);
            ((MyCouponFragment) adapter.getItem(0)).onRefresh(null);
        }
    }
}
