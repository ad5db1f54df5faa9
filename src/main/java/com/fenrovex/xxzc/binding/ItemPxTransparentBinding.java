/*
 * Wraps the item_1_px_transparent layout, whose root is a FrameLayout with no bound children. bind
 * checks and casts the root, and getRoot returns it.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.fenrovex.rental.R;

/**
 * 1个像素的透明图层
 */
public final class ItemPxTransparentBinding implements androidx.viewbinding.ViewBinding {

    @androidx.annotation.NonNull
    private final FrameLayout rootView;

    private ItemPxTransparentBinding(@androidx.annotation.NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @androidx.annotation.NonNull
    public static ItemPxTransparentBinding bind(@androidx.annotation.NonNull View rootView) {
        // There are no id lookups to fail first, so this guard is what reports a null root, as a
        // NullPointerException with message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Any root that is not a FrameLayout throws ClassCastException here.
        return new ItemPxTransparentBinding((FrameLayout) rootView);
    }

    @androidx.annotation.NonNull
    public static ItemPxTransparentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ItemPxTransparentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Layout params come from parent if one is given. Attachment happens only through the
        // addView below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_1_px_transparent, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

}
