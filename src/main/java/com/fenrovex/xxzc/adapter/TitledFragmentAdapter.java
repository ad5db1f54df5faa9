/*
 * Fragment pager whose page count and titles come from the titles array given at construction,
 * while the fragments come from addFragment calls. Because the count is titles.length, as many
 * fragments as titles must be added before the pager asks for them; getItem(i) returns the i-th
 * one added.
 */
package com.fenrovex.xxzc.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

public class TitledFragmentAdapter extends androidx.fragment.app.FragmentPagerAdapter {

    private List<Fragment> fragments = new ArrayList<>();

    private String[] titles;

    public TitledFragmentAdapter(FragmentManager fm, String[] titles) {
        super(fm);
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    public void addFragment(Fragment fragment) {
        // Null fragments are skipped, so the next non-null one takes that title's position.
        if (fragment == null) {
            return;
        }
        fragments.add(fragment);
    }

    @Override
    public int getCount() {
        // The count follows the titles, not the number of fragments added.
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
