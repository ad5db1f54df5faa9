/*
 * Connects ChargingFailDialog's five annotated view fields to views found by id, and clears them
 * again. Binding the dialog builds one of these and searches from the window's decor view. unbind
 * nulls the fields and marks the binding as spent.
 */
package com.fenrovex.xxzc.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrovex.rental.R;

@SuppressWarnings("ALL")
public class ChargingFailDialog_ViewBinding implements Unbinder {
    private ChargingFailDialog target;

    @UiThread
    public ChargingFailDialog_ViewBinding(ChargingFailDialog target) {
        // Searches from the decor view, which holds the layout once setContentView has run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChargingFailDialog_ViewBinding(ChargingFailDialog target, View source) {
        this.target = target;

        // Each lookup is required: a missing id or a wrong view type throws, and the message names
        // the field.
        target.mCancelView = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'mCancelView'", TextView.class);
        target.mConfirmView = Utils.findRequiredViewAsType(source, R.id.confirm, "field 'mConfirmView'", TextView.class);
        target.mMessageView = Utils.findRequiredViewAsType(source, R.id.dialog_msg, "field 'mMessageView'", TextView.class);
        target.mDialogTitle = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'mDialogTitle'", TextView.class);
        target.mDialogIcon = Utils.findRequiredViewAsType(source, R.id.dialog_icon, "field 'mDialogIcon'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChargingFailDialog target = this.target;
        // A second unbind throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCancelView = null;
        target.mConfirmView = null;
        target.mMessageView = null;
        target.mDialogTitle = null;
        target.mDialogIcon = null;
    }
}
