/*
 * Binds MyGroupsActivity's tab strip, pager and create button by id and routes the button's clicks
 * to the activity's onClick. It keeps the button view so that unbind can detach the click listener
 * as well as clear the activity's fields.
 */
package com.fenrovex.xxzc.activity.group;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.fenrovex.rental.R;
import com.fenrovex.xxzc.view.CommonBottomButton;

public class MyGroupsActivity_ViewBinding implements Unbinder {
    private MyGroupsActivity target;

    /**
     * Held only so unbind can remove the listener, which references the activity.
     */
    private View createView;

    @UiThread
    public MyGroupsActivity_ViewBinding(MyGroupsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyGroupsActivity_ViewBinding(final MyGroupsActivity target, View source) {
        this.target = target;

        target.mTabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabs'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
        View view;
        // The description names both the field and the click method, so a missing view reports
        // which binding failed.
        view = Utils.findRequiredView(source, R.id.bt_create, "field 'mBtCreate' and method 'onClick'");
        target.mBtCreate = Utils.castView(view, R.id.bt_create, "field 'mBtCreate'", CommonBottomButton.class);
        createView = view;
        // The debouncing listener collapses rapid repeated taps, so two quick taps do not start
        // group creation twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MyGroupsActivity target = this.target;
        // Makes unbind one-shot: after the first call the target is null and any further call
        // throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTabs = null;
        target.mViewPager = null;
        target.mBtCreate = null;

        // Removing the listener drops the anonymous listener's reference to the activity.
        createView.setOnClickListener(null);
        createView = null;
    }
}
