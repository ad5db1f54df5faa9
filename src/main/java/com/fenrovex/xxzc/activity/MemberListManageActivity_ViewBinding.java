/*
 * Binds the activity's four view fields to views found by id under a root view, with the
 * one-argument constructor using the window's decor view. unbind sets the same fields back to null
 * and may be called only once.
 */
package com.fenrovex.xxzc.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.fenrovex.rental.R;

public class MemberListManageActivity_ViewBinding implements Unbinder {
    private MemberListManageActivity target;

    @UiThread
    public MemberListManageActivity_ViewBinding(MemberListManageActivity target) {
        // The decor view only holds the layout's views after setContentView, so binding has to
        // follow it, as onCreate does.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MemberListManageActivity_ViewBinding(MemberListManageActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type; the quoted string
        // names the field in that error.
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
        target.mTvDeleteGroup = Utils.findRequiredViewAsType(source, R.id.tv_quit_group, "field 'mTvDeleteGroup'", TextView.class);
        target.mLlBottomButton = Utils.findRequiredViewAsType(source, R.id.ll_button_bottom, "field 'mLlBottomButton'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MemberListManageActivity target = this.target;
        // target is nulled on the first call, so a second unbind fails here instead of clearing
        // the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabLayout = null;
        target.mViewPager = null;
        target.mTvDeleteGroup = null;
        target.mLlBottomButton = null;
    }
}
