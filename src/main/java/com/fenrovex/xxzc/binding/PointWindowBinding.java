/*
 * Wraps the RelativeLayout root of the layout_point_window layout and exposes no child views. bind
 * only checks for null and casts the root, and the two inflate methods inflate the layout and pass
 * its root to bind.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.fenrovex.rental.R;

import java.util.Objects;

public final class PointWindowBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private final RelativeLayout rootView;

    private PointWindowBinding(@androidx.annotation.NonNull RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @androidx.annotation.NonNull
    public static PointWindowBinding bind(@androidx.annotation.NonNull View rootView) {
        // A null view fails here with the message rootView, before the cast. A non-null view that
        // is not a RelativeLayout throws ClassCastException on the next step instead.
        Objects.requireNonNull(rootView, "rootView");
        return new PointWindowBinding((RelativeLayout) rootView);
    }

    @androidx.annotation.NonNull
    public static PointWindowBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static PointWindowBinding inflateAndAttach(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params, and the addView below does the attaching. A true
        // attachToParent requires a non-null parent.
        View root = inflater.inflate(R.layout.layout_point_window, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @androidx.annotation.NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
