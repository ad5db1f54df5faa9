/*
 * Connects LongRentCostDescDialog's annotated fields and its close click to views found under a
 * given root, and undoes this on unbind. The one-argument constructor uses the dialog window's
 * decor view as that root, so the dialog's content must already be set. A lookup fails with an
 * error naming the field or method when its view is missing.
 */
package com.fenrovex.xxzc.view;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrovex.rental.R;

public class LongRentCostDescDialog_ViewBinding implements Unbinder {
    private LongRentCostDescDialog target;
    private View clickView;

    @UiThread
    public LongRentCostDescDialog_ViewBinding(LongRentCostDescDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LongRentCostDescDialog_ViewBinding(final LongRentCostDescDialog target, View source) {
        this.target = target;
        target.mTvTotalCost = Utils.findRequiredViewAsType(source, R.id.tv_total_cost, "field 'mTvTotalCost'", TextView.class);
        target.mLvChargeDetails = Utils.findRequiredViewAsType(source, R.id.lv_charge_details, "field 'mLvChargeDetails'", ListView.class);
        clickView = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
        // ButterKnife's debouncing listener ignores extra clicks that arrive before the first has
        // been handled, so a quick double tap calls onViewClicked once.
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LongRentCostDescDialog target = this.target;
        // unbind may run only once; a second call throws instead of silently clearing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTvTotalCost = null;
        target.mLvChargeDetails = null;

        // Removing the listener drops its reference to target, so the close view no longer holds
        // the dialog.
        clickView.setOnClickListener(null);
        clickView = null;
    }
}
