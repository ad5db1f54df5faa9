/*
 * View binding for MoneyLogHolder. The constructor looks up the title, amount, time and status
 * TextViews in source and stores them on the target, and unbind sets them back to null.
 */
package com.fenrovex.xxzc.adapter.wallet;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrovex.rental.R;

public class MoneyLogHolder_ViewBinding implements Unbinder {
    private MoneyLogHolder target;

    @UiThread
    public MoneyLogHolder_ViewBinding(MoneyLogHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is not found or the view is not a TextView, and
        // it puts the quoted field name into that error.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mTvAmount'", TextView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
        target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MoneyLogHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Target is cleared before the fields, so a second unbind call throws instead of running
        // again.
        this.target = null;

        target.mTvTitle = null;
        target.mTvAmount = null;
        target.mTvTime = null;
        target.mTvStatus = null;
    }
}
