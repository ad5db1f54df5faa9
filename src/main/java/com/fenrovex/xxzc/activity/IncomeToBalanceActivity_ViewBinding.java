/*
 * Binds the amount and description text views into the activity and forwards confirm-button taps
 * to its onClick. unbind clears both fields and the listener, and throws if it is called again.
 */
package com.fenrovex.xxzc.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrovex.rental.R;

public class IncomeToBalanceActivity_ViewBinding implements Unbinder {
    private IncomeToBalanceActivity target;

    /**
     * Kept so unbind can detach the confirm listener; the activity has no field for the button.
     */
    private View viewBtConfirm;

    @UiThread
    public IncomeToBalanceActivity_ViewBinding(IncomeToBalanceActivity target) {
        // Searches under the decor view, so setContentView must have run first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IncomeToBalanceActivity_ViewBinding(final IncomeToBalanceActivity target, View source) {
        this.target = target;

        View view;
        target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mTvAmount'", TextView.class);
        target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
        // Required lookup, so a layout without bt_confirm fails here.
        view = Utils.findRequiredView(source, R.id.bt_confirm, "method 'onClick'");
        viewBtConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        IncomeToBalanceActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvAmount = null;
        target.mTvDesc = null;

        // Removing the listener drops the anonymous class's hold on the activity.
        viewBtConfirm.setOnClickListener(null);
        viewBtConfirm = null;
    }
}
