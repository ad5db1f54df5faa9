/*
 * Connects the car list fragment to its layout. The constructor looks up the list view and the
 * empty-state layout in the inflated view and stores them in the fragment's fields, and unbind
 * clears those fields again.
 */
package com.fenrovex.xxzc.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrovex.xxzc.R;

public class MyGroupCarListFragment_ViewBinding implements Unbinder {
    private MyGroupCarListFragment target;

    @UiThread
    public MyGroupCarListFragment_ViewBinding(MyGroupCarListFragment target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is missing or the view has
        // another type.
        target.mLvCarsOfGroup = Utils.findRequiredViewAsType(source, R.id.lv_cars_of_group, "field 'mLvCarsOfGroup'", ListView.class);
        target.mLlNoInfo = Utils.findRequiredViewAsType(source, R.id.ll_no_info, "field 'mLlNoInfo'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyGroupCarListFragment target = this.target;
        // A second unbind call fails here, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLvCarsOfGroup = null;
        target.mLlNoInfo = null;
    }
}
