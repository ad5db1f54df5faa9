/*
 * Holds the four views of the activity_member_manager layout in final fields: a bottom
 * LinearLayout, a TabLayout, a quit-group TextView and a ViewPager. Both inflate overloads create
 * the layout and pass its root to bind. bind looks up each child by ID in a fixed order and builds
 * the instance only when all four are found. Otherwise it throws a NullPointerException naming the
 * first child it could not find.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.fenrovex.rental.R;

public final class ActivityMemberManagerBinding implements androidx.viewbinding.ViewBinding {

    @androidx.annotation.NonNull
    private final LinearLayout rootView;

    @androidx.annotation.NonNull
    public final LinearLayout llButtonBottom;

    @androidx.annotation.NonNull
    public final TabLayout tabs;

    @androidx.annotation.NonNull
    public final TextView tvQuitGroup;

    @androidx.annotation.NonNull
    public final ViewPager viewPager;

    private ActivityMemberManagerBinding(
        @androidx.annotation.NonNull LinearLayout rootView,
        @androidx.annotation.NonNull LinearLayout llButtonBottom,
        @androidx.annotation.NonNull TabLayout tabs,
        @androidx.annotation.NonNull TextView tvQuitGroup,
        @androidx.annotation.NonNull ViewPager viewPager
    ) {
        this.rootView = rootView;
        this.llButtonBottom = llButtonBottom;
        this.tabs = tabs;
        this.tvQuitGroup = tvQuitGroup;
        this.viewPager = viewPager;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ActivityMemberManagerBinding bind(@androidx.annotation.NonNull View view) {
        int id;
        // id is overwritten before each lookup, so when a lookup returns null, control leaves the
        // block with id still naming that child. Example: if tabs is found but tv_quit_group is
        // absent, id equals R.id.tv_quit_group, and the exception message names it.
        missingId:
        {
            id = R.id.ll_button_bottom;
            LinearLayout llButtonBottom = view.findViewById(R.id.ll_button_bottom);
            if (llButtonBottom != null) {
                id = R.id.tabs;
                TabLayout tabs = view.findViewById(R.id.tabs);
                if (tabs != null) {
                    id = R.id.tv_quit_group;
                    TextView tvQuitGroup = view.findViewById(R.id.tv_quit_group);
                    if (tvQuitGroup != null) {
                        id = R.id.viewPager;
                        ViewPager viewPager = view.findViewById(R.id.viewPager);
                        if (viewPager != null) {
                            // The cast requires the bound view itself to be a LinearLayout; any
                            // other root type throws ClassCastException here.
                            return new ActivityMemberManagerBinding((LinearLayout) view, llButtonBottom, tabs,
                                    tvQuitGroup, viewPager);
                        }
                    }
                }
            }
            break missingId;
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @androidx.annotation.NonNull
    public static ActivityMemberManagerBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ActivityMemberManagerBinding inflate(
        @androidx.annotation.NonNull LayoutInflater inflater,
        @androidx.annotation.Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // The root is inflated detached and then added with addView, so parent still supplies
        // LayoutParams while attaching stays optional. attachToParent true with a null parent
        // throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.activity_member_manager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
