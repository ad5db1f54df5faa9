/*
 * Wraps the layout_no_car_nearby layout, whose LinearLayout root is exposed twice: through getRoot
 * and as the public layout field. bind does no child lookups, only a null check and a cast.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.fenrovex.rental.R;

public final class LayoutNoCarNearbyBinding implements androidx.viewbinding.ViewBinding {

    @androidx.annotation.NonNull
    private final LinearLayout rootView;
    /**
     * Same object as rootView, because bind passes the cast root for both constructor arguments.
     */
    @androidx.annotation.NonNull
    public final LinearLayout layout;

    private LayoutNoCarNearbyBinding(@androidx.annotation.NonNull LinearLayout rootView,
                                        @androidx.annotation.NonNull LinearLayout layout) {
        this.rootView = rootView;
        this.layout = layout;
    }

    @androidx.annotation.NonNull
    public static LayoutNoCarNearbyBinding bind(@androidx.annotation.NonNull View rootView) {
        // No lookup would fail first, so this explicit guard reports a null root as a
        // NullPointerException with message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a LinearLayout throws ClassCastException here.
        LinearLayout linearLayout = (LinearLayout) rootView;
        return new LayoutNoCarNearbyBinding(linearLayout, linearLayout);
    }

    @androidx.annotation.NonNull
    public static LayoutNoCarNearbyBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static LayoutNoCarNearbyBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Parent, if any, supplies layout params. Attaching is left to the addView below, which
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.layout_no_car_nearby, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

}
