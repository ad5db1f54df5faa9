/*
 * Pages through task-status fragments, with tab titles and page count from the my_task_titles
 * string array. Fragments are added singly or as a batch, can be cleared, and the live list is
 * exposed through getFragments. The page count always follows the titles, so after a clear the
 * list must be refilled to the title count before the pager asks for pages. Only the Context
 * constructor creates the list and loads the titles.
 */
package com.fenrovex.xxzc.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.fenrovex.rental.R;
import com.fenrovex.xxzc.fragments.TaskStatusFragment;

import java.util.ArrayList;
import java.util.List;

public class MyTaskPagerAdapter extends FragmentPagerAdapter{

    private List<Fragment> fragments;
    private String[] titles = null;

    public MyTaskPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    /**
     * Accepts only TaskStatusFragment, while addFragments accepts any Fragment list. A null
     * argument is ignored.
     */
    public void addFragment(TaskStatusFragment fragment) {
        if (fragment != null){
            fragments.add(fragment);
        }
    }

    public void addFragments(List<Fragment> fragments) {
        if (fragments != null){
            this.fragments.addAll(fragments);
        }
    }

    /**
     * Clears and notifies only when there is something to remove. The titles stay, so getCount is
     * unchanged. FragmentPagerAdapter keeps fragments it has already created in the
     * FragmentManager by position, so getItem runs only for pages that have not yet been created.
     */
    public void clearFragments() {
        if (fragments != null && fragments.size()>0){
            fragments.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Returns the adapter's own list rather than a copy, so a caller's changes alter the pages
     * directly.
     */
    public List<Fragment> getFragments() {
        return fragments;
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    public MyTaskPagerAdapter(Context context, FragmentManager fm) {
        super(fm);
        fragments = new ArrayList<Fragment>();
        titles = context.getResources().getStringArray(R.array.my_task_titles);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
