/*
 * Pages through group-car fragments, taking its tab titles and page count from the my_group_car
 * string array. Pages are the fragments given to addFragment, in the order added. Because getCount
 * reads the titles, there must be one added fragment per title before the pager requests pages.
 * The Context constructor is the only one that creates the list and loads the titles.
 */
package com.fenrovex.xxzc.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.fenrovex.rental.R;

import java.util.ArrayList;
import java.util.List;

public class MyGroupPagerAdapter extends FragmentPagerAdapter{

    private List<Fragment> fragments;
    private String[] titles = null;

    public MyGroupPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    /**
     * A null fragment is ignored, so page positions follow only the non-null fragments added.
     */
    public void addFragment(Fragment fragment) {
        if (fragment != null){
            fragments.add(fragment);
        }
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    public MyGroupPagerAdapter(Context context, FragmentManager fm) {
        super(fm);
        fragments = new ArrayList<Fragment>();
        titles = context.getResources().getStringArray(R.array.my_group_car);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
