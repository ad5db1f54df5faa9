/*
 * Builds a two-tab pager with trips first and charging orders second; the order of the addFragment
 * calls sets the tab order. setupWithViewPager runs after setAdapter, so the tab strip takes its
 * tabs from this adapter.
 */
package com.fenrovex.xxzc.activity;

import android.os.Bundle;

import com.fenrovex.rental.BaseActivity;
import com.fenrovex.xxzc.adapter.MyOrderPagerAdapter;
import com.fenrovex.xxzc.binding.MyOrderBinding;
import com.fenrovex.xxzc.fragments.ChargingOrderListFragment;
import com.fenrovex.xxzc.fragments.MyTripOrderFragment;

/**
 * The user's orders: rental trips and charging orders, one tab each.
 */
public class MyOrderActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyOrderBinding binding = MyOrderBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initToolbar(false);
        setCustomTitle("我的行程");
        MyOrderPagerAdapter adapter = new MyOrderPagerAdapter(this, getSupportFragmentManager());
        adapter.addFragment(MyTripOrderFragment.newInstance());
        adapter.addFragment(ChargingOrderListFragment.newInstance());
        binding.viewPager.setAdapter(adapter);
        binding.slidingTabs.setupWithViewPager(binding.viewPager);
    }
}
