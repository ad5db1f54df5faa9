/*
 * Binds the outlet header layout: the outlet's name and location, a nav text and a title divider.
 * bind first casts the root to LinearLayout as content, so content and getRoot() are one object.
 * It then finds the four children by ID in order and builds the holder, or throws for the first ID
 * missing. inflate just creates the tree and forwards to bind.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrovex.rental.R;

public final class OutletHeaderNewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout content;

    @NonNull
    public final TextView nav;

    @NonNull
    public final TextView outletLocation;

    @NonNull
    public final TextView outletName;

    @NonNull
    public final View titleDivider;

    private OutletHeaderNewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout content,
            @NonNull TextView nav, @NonNull TextView outletLocation, @NonNull TextView outletName,
            @NonNull View titleDivider) {
        this.rootView = rootView;
        this.content = content;
        this.nav = nav;
        this.outletLocation = outletLocation;
        this.outletName = outletName;
        this.titleDivider = titleDivider;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OutletHeaderNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OutletHeaderNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the header's own root is what bind gets. When attachToParent is
        // set, the root is added to the parent afterwards, so that parent must not be null.
        View root = inflater.inflate(R.layout.outlet_header_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OutletHeaderNewBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first one missing is reported by its ID name.
        LinearLayout content = (LinearLayout) rootView;

        // Because the content cast runs before any lookup, a non-LinearLayout root fails with
        // ClassCastException even when every child is present.
        int id;
        missingId: {
            id = R.id.tv_nav;
            TextView nav = rootView.findViewById(id);
            if (nav == null) {
                break missingId;
            }

            id = R.id.tv_outlet_location;
            TextView outletLocation = rootView.findViewById(id);
            if (outletLocation == null) {
                break missingId;
            }

            id = R.id.tv_outlet_name;
            TextView outletName = rootView.findViewById(id);
            if (outletName == null) {
                break missingId;
            }

            // titleDivider is typed as plain View, so any view type with this ID satisfies the
            // check.
            id = R.id.v_title_divider;
            View titleDivider = rootView.findViewById(id);
            if (titleDivider == null) {
                break missingId;
            }

            return new OutletHeaderNewBinding((LinearLayout) rootView, content, nav, outletLocation, outletName, titleDivider);
        }
        // id is the ID whose lookup just returned null, e.g. tv_outlet_name when the name view is
        // absent but nav and location were found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
