/*
 * Inflates fragment_specail_member through BaseFragment and overrides no hook, so it loads no data
 * and handles no clicks.
 */
package com.fenrovex.xxzc.fragments;

import com.fenrovex.rental.R;

public class SpecialMemberFragment extends BaseFragment {

    public static SpecialMemberFragment newInstance() {
        return new SpecialMemberFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_specail_member;
    }

}
