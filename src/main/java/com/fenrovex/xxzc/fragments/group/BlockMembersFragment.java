/*
 * Holds the 1-based page counter for MemberListFragment; this class makes the parent send member
 * type 3 and show a single-item menu.
 */
package com.fenrovex.xxzc.fragments.group;

public class BlockMembersFragment extends MemberListFragment {

    private int page = 1;

    @Override
    protected int getPage() {
        return page;
    }

    @Override
    protected void nextPage() {
        page++;
    }

    @Override
    protected void resetPage() {
        page = 1;
    }
}
