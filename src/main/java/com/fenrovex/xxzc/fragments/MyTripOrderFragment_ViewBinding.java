/*
 * Binds MyTripOrderFragment's list and empty view from the inflated root, throwing if either id is
 * absent or of the wrong type; unbind sets both fields back to null.
 */
package com.fenrovex.xxzc.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrovex.rental.R;
import com.fenrovex.xxzc.view.LoadMoreListView;

public class MyTripOrderFragment_ViewBinding implements Unbinder {
    private MyTripOrderFragment target;

    @UiThread
    public MyTripOrderFragment_ViewBinding(MyTripOrderFragment target, View source) {
        this.target = target;

        target.mLvStrokes = Utils.findRequiredViewAsType(source, R.id.lv_strokes, "field 'mLvStrokes'", LoadMoreListView.class);
        target.mEmptyInfo = Utils.findRequiredView(source, R.id.ll_no_info, "field 'mEmptyInfo'");
    }

    @Override
    @CallSuper
    public void unbind() {
        MyTripOrderFragment target = this.target;
        // The target is cleared on the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLvStrokes = null;
        target.mEmptyInfo = null;
    }
}
