/*
 * Binds CustomerItem's three annotated fields to the views with ids item_icon, title_key and value
 * found under a source view, and clears them again on unbind. The one-argument constructor
 * searches the item itself. unbind may run only once; a second call throws IllegalStateException.
 */
package com.fenrovex.xxzc.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrovex.rental.R;

public class CustomerItem_ViewBinding implements Unbinder {
    private CustomerItem target;

    @UiThread
    public CustomerItem_ViewBinding(CustomerItem target) {
        this(target, target);
    }

    @UiThread
    public CustomerItem_ViewBinding(CustomerItem target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with a message naming the field if the id is missing or the
        // view has the wrong type.
        target.mIconView = Utils.findRequiredViewAsType(source, R.id.item_icon, "field 'mIconView'", ImageView.class);
        target.mKeyView = Utils.findRequiredViewAsType(source, R.id.title_key, "field 'mKeyView'", TextView.class);
        target.mValueView = Utils.findRequiredViewAsType(source, R.id.value, "field 'mValueView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CustomerItem target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIconView = null;
        target.mKeyView = null;
        target.mValueView = null;
    }
}
