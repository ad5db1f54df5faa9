/*
 * Supplies fragments and tab titles to a FragmentPagerAdapter; the page count comes from the
 * charging_station_title string array, not from the fragment list.
 */
package com.fenrovex.xxzc.adapter;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.fenrovex.rental.R;

import java.util.ArrayList;
import java.util.List;

public class ChargingStationPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {
    private List<Fragment> fragments;
    private String[] titles;

    public ChargingStationPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * 确定每一个位置的fragment对象
     *
     * @param position 位置
     * @return fragment对象
     */

    @Override
    public Fragment getItem(int position) {
        // Reads the list by position, so a fragment must be added for every title index before the
        // pager asks for that page.
        return fragments.get(position);
    }

    /**
     * 添加fragment，为空时忽略
     *
     * @param fragment fragment
     */
    public void addFragment(Fragment fragment) {
        if (fragment != null) fragments.add(fragment);
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    /**
     * This constructor creates the fragment list and loads the titles that addFragment, getCount
     * and getPageTitle read.
     */
    public ChargingStationPagerAdapter(Context context, FragmentManager fm) {
        super(fm);
        fragments = new ArrayList<>();
        titles = context.getResources().getStringArray(R.array.charging_station_title);
    }
}
