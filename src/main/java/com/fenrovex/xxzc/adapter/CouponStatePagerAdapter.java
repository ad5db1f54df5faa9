/*
 * Pages through coupon-state fragments. The page count and tab titles come from the
 * coupon_state_array string array, and the pages come from fragments added with addFragment in the
 * order they are added. The count follows the titles rather than the fragments, so each title
 * needs a matching fragment added before the pager asks for that page. Only the constructor that
 * takes a Context creates the fragment list and loads the titles; the FragmentManager-only
 * constructor sets neither field.
 */
package com.fenrovex.xxzc.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.fenrovex.rental.R;

import java.util.ArrayList;
import java.util.List;

public class CouponStatePagerAdapter extends FragmentPagerAdapter{

    private List<Fragment> fragments;
    private String[] titles = null;

    public CouponStatePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    /**
     * Null fragments are skipped, so a skipped add shifts every later fragment one page earlier.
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

    public CouponStatePagerAdapter(Context context, FragmentManager fm) {
        super(fm);
        fragments = new ArrayList<Fragment>();
        titles = context.getResources().getStringArray(R.array.coupon_state_array);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
