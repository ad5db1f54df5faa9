/*
 * Wires the outlet header holder's address, name and distance text views and its navigation
 * container to views found by id in an inflated header row, and clears them again in unbind.
 * Binding happens once, in the constructor. unbind throws if it runs after the target has already
 * been released.
 */
package com.fenrovex.xxzc.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrovex.xxzc.R;

public class AllOutletsListAdapter$TitleHolder_ViewBinding implements Unbinder {
    private AllOutletsListAdapter.TitleHolder target;

    @UiThread
    public AllOutletsListAdapter$TitleHolder_ViewBinding(AllOutletsListAdapter.TitleHolder target, View source) {
        this.target = target;

        target.tvOutletsAddress = Utils.findRequiredViewAsType(source, R.id.tv_outlets_address, "field 'tvOutletsAddress'", TextView.class);
        target.tvOutletsName = Utils.findRequiredViewAsType(source, R.id.tv_outlets_name, "field 'tvOutletsName'", TextView.class);
        target.tvOutletsDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvOutletsDistance'", TextView.class);
        // Unlike the three text views, llNavi is looked up as a LinearLayout, so the ll_navi view
        // must be one.
        target.llNavi = Utils.findRequiredViewAsType(source, R.id.ll_navi, "field 'llNavi'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AllOutletsListAdapter.TitleHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvOutletsAddress = null;
        target.tvOutletsName = null;
        target.tvOutletsDistance = null;
        target.llNavi = null;
    }
}
