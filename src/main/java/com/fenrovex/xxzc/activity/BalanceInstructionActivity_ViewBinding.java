/*
 * Wires BalanceInstructionActivity's views through Butter Knife. The constructor finds four
 * required views under the given root and stores them in the activity's fields. Clicks on the
 * close icon and the confirm text are routed to the activity's onViewClicked. The two clickable
 * views are also kept here, because unbind must reach them to remove their listeners after it
 * clears the activity's fields. Binding is one-shot: unbind works once, and a second call throws.
 */
package com.fenrovex.xxzc.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrovex.rental.R;

public class BalanceInstructionActivity_ViewBinding implements Unbinder {
    private BalanceInstructionActivity target;
    /**
     * Kept only so unbind can detach the listener from the close icon; confirmView below plays the
     * same role for the confirm text.
     */
    private View closeDialogView;
    private View confirmView;

    @UiThread
    public BalanceInstructionActivity_ViewBinding(BalanceInstructionActivity balanceInstructionActivity) {
        // Uses the window's decor view as the lookup root, so every id must be inside the
        // activity's content.
        this(balanceInstructionActivity, balanceInstructionActivity.getWindow().getDecorView());
    }

    @UiThread
    public BalanceInstructionActivity_ViewBinding(final BalanceInstructionActivity target, View source) {
        this.target = target;
        // If the id is absent, findRequiredView fails with this description, so a layout without
        // the view breaks binding here rather than later.
        View view = Utils.findRequiredView(source, R.id.iv_close_dialog, "field 'mIvCloseDialog' and method 'onViewClicked'");
        target.mIvCloseDialog = Utils.castView(view, R.id.iv_close_dialog, "field 'mIvCloseDialog'", ImageView.class);
        this.closeDialogView = view;
        // The debouncing listener drops rapid repeat taps, so a quick double tap calls
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.tv_confirm_balance_instruction, "field 'mTvConfirmBalanceInstruction' and method 'onViewClicked'");
        target.mTvConfirmBalanceInstruction = Utils.castView(view2, R.id.tv_confirm_balance_instruction, "field 'mTvConfirmBalanceInstruction'", TextView.class);
        this.confirmView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These two texts get no click handling, so nothing about them is kept for unbind.
        target.mTvBalanceInstruction = Utils.findRequiredViewAsType(source, R.id.tv_balance_instruction, "field 'mTvBalanceInstruction'", TextView.class);
        target.mTvBalanceInstructDesc = Utils.findRequiredViewAsType(source, R.id.tv_balance_instruct_desc, "field 'mTvBalanceInstructDesc'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BalanceInstructionActivity target = this.target;
        // target doubles as the bound flag: it is nulled first, so any later call falls through to
        // the exception.
        if (target != null) {
            this.target = null;
            target.mIvCloseDialog = null;
            target.mTvConfirmBalanceInstruction = null;
            target.mTvBalanceInstruction = null;
            target.mTvBalanceInstructDesc = null;
            this.closeDialogView.setOnClickListener(null);
            this.closeDialogView = null;
            this.confirmView.setOnClickListener(null);
            this.confirmView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
