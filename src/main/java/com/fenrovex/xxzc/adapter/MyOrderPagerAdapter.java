/*
 * Pages through order fragments, with tab titles and page count taken from the myorder_title
 * string array. Each page is the fragment added at that index through addFragment. getCount reads
 * the titles, so the pager expects one fragment per title by the time it asks for pages. Only the
 * constructor that receives a Context sets up the fragment list and the titles.
 */
package com.fenrovex.xxzc.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.fenrovex.rental.R;

import java.util.ArrayList;
import java.util.List;

public class MyOrderPagerAdapter extends FragmentPagerAdapter{

    private List<Fragment> fragments;
    private String[] titles = null;

    public MyOrderPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    /**
     * Nulls are dropped, so the fragment at each page index is the next non-null one added.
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

    public MyOrderPagerAdapter(Context context, FragmentManager fm) {
        super(fm);
        fragments = new ArrayList<Fragment>();
        titles = context.getResources().getStringArray(R.array.myorder_title);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
