/*
 * Fills a pager with one TaskStatusFragment per tab and links the tab strip to it. One location
 * request is then started. A fix is handed to every fragment in the adapter, and a failure goes to
 * the base class's handleLocateFail.
 */
package com.fenrovex.xxzc.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.baidu.location.BDLocation;
import com.fenrovex.rental.BaseActivity;
import com.fenrovex.rental.R;
import com.fenrovex.xxzc.adapter.MyTaskPagerAdapter;
import com.fenrovex.xxzc.fragments.TaskStatusFragment;
import com.fenrovex.xxzc.util.LocationHelper;
import com.google.android.material.tabs.TabLayout;

/**
 * 我的任务：one tab per task list (my_task_titles: tasks nearby to claim, then claimed, cancelled,
 * finished and failed ones); the lists load once this screen has a location fix, which each tab
 * gets through onLocationReceived.
 */
public class MyTaskActivity extends BaseActivity {

    ViewPager mViewPager;
    TabLayout mTabLayout;

    private MyTaskPagerAdapter pagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_task);
        ButterKnife.bind(this);
        initToolbar(false);
        pagerAdapter = new MyTaskPagerAdapter(this, getSupportFragmentManager());
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            // Status arguments start at 1 rather than 0: the first tab gets 1, the third gets 3,
            // and tab i gets i + 1.
            pagerAdapter.addFragment(TaskStatusFragment.newInstance(i + 1));
        }
        // The limit equals the tab count, so every page stays created and can receive the location
        // even while its tab is off screen.
        mViewPager.setOffscreenPageLimit(pagerAdapter.getCount());
        mViewPager.setAdapter(pagerAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
        startLocate(new LocationHelper.LocateCallback() {
            @Override
            public void onGetLocation(BDLocation location) {
                // Every fragment gets the same fix. The cast holds because the loop above adds
                // only TaskStatusFragment pages.
                for (Fragment fragment : pagerAdapter.getFragments()) {
                    ((TaskStatusFragment) fragment).onLocationReceived(location);
                }
            }

            @Override
            public void onLocateFail(int error) {
                handleLocateFail(error);
            }
        });
    }
}
