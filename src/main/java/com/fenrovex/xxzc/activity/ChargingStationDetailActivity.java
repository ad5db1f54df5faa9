/*
 * Shows one charging station as two swipeable tab pages, the station info and its pile list, built
 * from the Intent extras written by start. onCreate sets the layout and toolbar, then
 * initViewPager reads the extras and fills the adapter with both fragments.
 */
package com.fenrovex.xxzc.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.fenrovex.rental.BaseActivity;
import com.fenrovex.rental.R;
import com.fenrovex.xxzc.adapter.ChargingStationPagerAdapter;
import com.fenrovex.xxzc.fragments.ChargingPileListFragment;
import com.fenrovex.xxzc.fragments.ChargingStationInfoFragment;

public class ChargingStationDetailActivity extends BaseActivity {

    private ChargingStationPagerAdapter pagerAdapter;
    private ViewPager viewPager;
    private TabLayout tabLayout;
    /** The two text tabs of the other version's layout (ChargingStationDetailActivity_ViewBinding). */
    TextView mChargingStationDetail;
    TextView mChargingPileList;

    /**
     * Extras are read back by these same keys in initViewPager; any missing one arrives there as
     * null.
     */
    public static void start(Context context, String stationId, String distance, String operateId) {
        Intent starter = new Intent(context, ChargingStationDetailActivity.class);
        starter.putExtra("stationId", stationId);
        starter.putExtra("distance", distance);
        starter.putExtra("operateId", operateId);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acitivity_charging_station_detail);
        initToolbar(false);
        initOptions();
        initViewPager();
    }

    /**
     * The adapter is attached and the tabs linked before the fragments are added.
     * notifyDataSetChanged then lets the pager and tabs pick up both pages. Page 0 is info and
     * page 1 is the pile list; onClick relies on that order.
     */
    private void initViewPager() {
        Intent intent = getIntent();
        String stationId = intent.getStringExtra("stationId");
        String distance = intent.getStringExtra("distance");
        String operateId = intent.getStringExtra("operateId");

        viewPager = (ViewPager) findViewById(R.id.viewPager);
        tabLayout = (TabLayout) findViewById(R.id.sliding_tabs);
        pagerAdapter = new ChargingStationPagerAdapter(mContext, getSupportFragmentManager());

        // A limit of 2 keeps both pages alive when switching tabs, so neither fragment is rebuilt.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(pagerAdapter);


        ChargingStationInfoFragment infoFragment = ChargingStationInfoFragment.newInstance(stationId, distance);
        ChargingPileListFragment pileListFragment = ChargingPileListFragment.newInstance(stationId, operateId);

        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        pagerAdapter.addFragment(infoFragment);
        pagerAdapter.addFragment(pileListFragment);
        pagerAdapter.notifyDataSetChanged();


    }

    /** The text tabs of ChargingStationDetailActivity_ViewBinding open their page; the rest as usual. */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.charging_station_detail) {
            viewPager.setCurrentItem(0);
        } else if (view.getId() == R.id.charging_pile_list) {
            viewPager.setCurrentItem(1);
        } else {
            super.onClick(view);
        }
    }

    private void initOptions() {

    }
}
