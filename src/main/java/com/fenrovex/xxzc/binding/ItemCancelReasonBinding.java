/*
 * Wraps the item_cancel_reason layout, whose only bound view is its LinearLayout root; no child is
 * looked up by ID. inflate passes the new root to bind, which checks it for null and casts it.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.fenrovex.rental.R;

public final class ItemCancelReasonBinding implements androidx.viewbinding.ViewBinding {

    @androidx.annotation.NonNull
    private final LinearLayout rootView;

    private ItemCancelReasonBinding(@androidx.annotation.NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ItemCancelReasonBinding bind(@androidx.annotation.NonNull View view) {
        // Checked explicitly despite @NonNull, because the annotation is not enforced at runtime;
        // the message names rootView.
        if (view == null) {
            throw new NullPointerException("rootView");
        }

        // Any root that is not a LinearLayout throws ClassCastException here.
        return new ItemCancelReasonBinding((LinearLayout) view);
    }

    @androidx.annotation.NonNull
    public static ItemCancelReasonBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ItemCancelReasonBinding inflate(
        @androidx.annotation.NonNull LayoutInflater inflater,
        @androidx.annotation.Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        View root = inflater.inflate(R.layout.item_cancel_reason, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
