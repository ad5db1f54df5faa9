package com.fenrovex.xxzc.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.fenrovex.rental.R;

import java.util.ArrayList;
import java.util.List;

public class ViolationStatePagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {
    public List<Fragment> fragments;
    private String[] titles;

    /**
     * With this constructor titles stay null and the count follows the fragment list.
     */
    public ViolationStatePagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
        fragments = new ArrayList<>();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    /**
     * 添加fragment
     *
     * @param fragment fragment
     */
    public void addFragment(Fragment fragment) {
        // Null is not filtered here and is added as it is.
        fragments.add(fragment);
    }

    @Override
    public int getCount() {
        // The count follows the titles resource when present. The fragment list needs at least as
        // many entries, or getItem throws.
        return titles != null ? titles.length : fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles != null ? titles[position] : null;
    }

    public ViolationStatePagerAdapter(Context context, FragmentManager fm) {
        super(fm);
        fragments = new ArrayList<>();
        titles = context.getResources().getStringArray(R.array.violation_state_array);
    }
}
