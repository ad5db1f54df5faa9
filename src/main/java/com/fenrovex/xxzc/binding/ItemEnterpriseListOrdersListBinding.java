/*
 * Wraps the item_enterprise_list_orders_list layout, whose root is a single TextView and the
 * binding's only view. Both inflate overloads end in bind, which checks the root and then casts
 * it.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrovex.rental.R;

public final class ItemEnterpriseListOrdersListBinding implements androidx.viewbinding.ViewBinding {

    @androidx.annotation.NonNull
    private final TextView rootView;

    private ItemEnterpriseListOrdersListBinding(@androidx.annotation.NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @androidx.annotation.NonNull
    public TextView getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ItemEnterpriseListOrdersListBinding inflate(
        @androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ItemEnterpriseListOrdersListBinding inflate(
        @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
        boolean attachToParent) {
        // parent is passed only for layout params. Attachment happens afterwards, so the view
        // handed to bind is the TextView root, not parent.
        View root = inflater.inflate(R.layout.item_enterprise_list_orders_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ItemEnterpriseListOrdersListBinding bind(@androidx.annotation.NonNull View rootView) {
        // This is the only guard in bind, since no findViewById call exists to fail on null. A
        // root that is not a TextView fails the cast below with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ItemEnterpriseListOrdersListBinding((TextView) rootView);
    }
}
