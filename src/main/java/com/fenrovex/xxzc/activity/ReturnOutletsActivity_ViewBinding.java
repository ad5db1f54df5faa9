/*
 * Binds the activity's map view, group-return tip container and tip text view from a root view
 * into its fields, and clears them again on unbind. The one-argument constructor uses the window's
 * decor view as that root.
 */
package com.fenrovex.xxzc.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.fenrovex.rental.R;

/**
 * 还车网点页
 */
public class ReturnOutletsActivity_ViewBinding implements Unbinder {
    private ReturnOutletsActivity target;

    @androidx.annotation.UiThread
    public ReturnOutletsActivity_ViewBinding(ReturnOutletsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @androidx.annotation.UiThread
    public ReturnOutletsActivity_ViewBinding(ReturnOutletsActivity target, View source) {
        this.target = target;

        target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mMapView'", MapView.class);
        target.mLlGroupReturnTip = Utils.findRequiredViewAsType(source, R.id.ll_group_return_tip, "field 'mLlGroupReturnTip'", LinearLayout.class);
        target.mTvShareReturnTip = Utils.findRequiredViewAsType(source, R.id.tv_share_return_tip, "field 'mTvShareReturnTip'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ReturnOutletsActivity target = this.target;
        // A second unbind call throws, because the first one nulled target; the fields are cleared
        // only after this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMapView = null;
        target.mLlGroupReturnTip = null;
        target.mTvShareReturnTip = null;
    }
}
