/*
 * Builds a pager with one MyViolationFragment per tab the adapter reports. Each fragment gets its
 * tab index as its state, 0 for the first. The tab strip is linked after setAdapter so its tabs
 * come from this adapter.
 */
package com.fenrovex.xxzc.activity;

import android.os.Bundle;

import com.fenrovex.rental.BaseActivity;
import com.fenrovex.xxzc.adapter.ViolationStatePagerAdapter;
import com.fenrovex.xxzc.binding.ActivityMyviolationBinding;
import com.fenrovex.xxzc.fragments.MyViolationFragment;

/**
 * The user's traffic violations, unhandled and handled.
 */
public class MyViolationActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityMyviolationBinding binding = ActivityMyviolationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initToolbar(false);
        setCustomTitle("我的违章");
        ViolationStatePagerAdapter adapter = new ViolationStatePagerAdapter(this, getSupportFragmentManager());
        for (int state = 0; state < adapter.getCount(); state++) {
            adapter.addFragment(MyViolationFragment.newInstance(state));
        }
        binding.viewPager.setAdapter(adapter);
        binding.slidingTabs.setupWithViewPager(binding.viewPager);
    }
}
