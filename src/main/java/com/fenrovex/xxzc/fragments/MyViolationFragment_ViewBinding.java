/*
 * Binds MyViolationFragment's list, empty layout and refresh container from the inflated root by
 * id, checking each against its expected type. unbind nulls all three, so the fragment holds no
 * views once its view is destroyed.
 */
package com.fenrovex.xxzc.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrovex.rental.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyViolationFragment_ViewBinding implements Unbinder {
    private MyViolationFragment target;

    @UiThread
    public MyViolationFragment_ViewBinding(MyViolationFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or if its view is not
        // of the given class.
        target.mListView = Utils.findRequiredViewAsType(source, R.id.lv_my_violations, "field 'mListView'", ListView.class);
        target.mEmptyInfo = Utils.findRequiredViewAsType(source, R.id.ll_no_info, "field 'mEmptyInfo'", LinearLayout.class);
        target.mSrlContainer = Utils.findRequiredViewAsType(source, R.id.srl_container, "field 'mSrlContainer'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyViolationFragment target = this.target;
        // Fails on a second unbind, since the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mListView = null;
        target.mEmptyInfo = null;
        target.mSrlContainer = null;
    }
}
