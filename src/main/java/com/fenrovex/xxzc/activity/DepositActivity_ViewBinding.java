/*
 * Binds DepositActivity's two balance TextViews by ID. unbind nulls them and throws if called a
 * second time.
 */
package com.fenrovex.xxzc.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrovex.rental.R;

public class DepositActivity_ViewBinding implements Unbinder {
    private DepositActivity target;

    @UiThread
    public DepositActivity_ViewBinding(DepositActivity target) {
        // The decor view is the root, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DepositActivity_ViewBinding(DepositActivity target, View source) {
        this.target = target;

        target.mViolationMoney = Utils.findRequiredViewAsType(source, R.id.violation_money, "field 'mViolationMoney'", TextView.class);
        target.mCarMoney = Utils.findRequiredViewAsType(source, R.id.car_money, "field 'mCarMoney'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DepositActivity target = this.target;
        // A second unbind fails here, after this.target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViolationMoney = null;
        target.mCarMoney = null;
    }
}
