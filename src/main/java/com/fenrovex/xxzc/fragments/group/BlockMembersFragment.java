package com.fenrovex.xxzc.fragments.group;

public class BlockMembersFragment extends MemberListFragment {

    /**
     * Starts at 0; resetPage sets it to 1.
     */
    private int page;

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
