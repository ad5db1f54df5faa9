/*
 * Wraps the item_flow_cancel_order layout, whose root is a single TextView with no child lookups.
 * bind only checks and casts the root, and getRoot returns it.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrovex.rental.R;

public final class ItemFlowCancelOrderBinding implements androidx.viewbinding.ViewBinding {

    @androidx.annotation.NonNull
    private final TextView rootView;

    private ItemFlowCancelOrderBinding(@androidx.annotation.NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @androidx.annotation.NonNull
    public static ItemFlowCancelOrderBinding bind(@androidx.annotation.NonNull View rootView) {
        // There are no id lookups here that would fail first, so this explicit guard is what
        // reports a null root. It throws a NullPointerException whose message is just rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any class other than TextView fails here with ClassCastException.
        return new ItemFlowCancelOrderBinding((TextView) rootView);
    }

    @androidx.annotation.NonNull
    public static ItemFlowCancelOrderBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ItemFlowCancelOrderBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent only for layout params; attachment happens solely through the
        // explicit addView below.
        View root = inflater.inflate(R.layout.item_flow_cancel_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    @Override
    public TextView getRoot() {
        return rootView;
    }

}
