/*
 * Gives typed access to the layout_authfail layout: two ImageViews and a TextView held in a
 * LinearLayout root. Callers either inflate through an inflate overload, which ends in bind, or
 * call bind on a view they already hold. bind looks up the three children one after another and
 * constructs the binding only when all of them are found. If one is missing, it throws a
 * NullPointerException that names the first missing id.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrovex.rental.R;

public final class LayoutAuthfailBinding implements androidx.viewbinding.ViewBinding {

    @androidx.annotation.NonNull
    private final LinearLayout rootView;
    @androidx.annotation.NonNull
    public final ImageView demoPic;
    @androidx.annotation.NonNull
    public final TextView name;
    @androidx.annotation.NonNull
    public final ImageView stateIcon;

    /**
     * Each field is assigned exactly once; after construction nothing in this class changes them.
     */
    private LayoutAuthfailBinding(@androidx.annotation.NonNull LinearLayout rootView,
                                  @androidx.annotation.NonNull ImageView demoPic, @androidx.annotation.NonNull TextView name,
                                  @androidx.annotation.NonNull ImageView stateIcon) {
        this.rootView = rootView;
        this.demoPic = demoPic;
        this.name = name;
        this.stateIcon = stateIcon;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static LayoutAuthfailBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static LayoutAuthfailBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
                                                @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflated root as the return value while still taking layout
        // parameters from a non-null parent.
        View root = inflater.inflate(R.layout.layout_authfail, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent throws a NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static LayoutAuthfailBinding bind(@androidx.annotation.NonNull View rootView) {
        // Looks up every required child; the first one missing is reported by its resource name.
        int id;
        // The order demo_pic, name, state_icon decides which id is reported. With name and
        // state_icon both absent, the message names name.
        missingId:
        {
            id = R.id.demo_pic;
            ImageView demoPic = rootView.findViewById(id);
            if (demoPic == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = rootView.findViewById(id);
            if (name == null) {
                break missingId;
            }

            id = R.id.state_icon;
            // The found view is cast to ImageView, so a view with this id of another class throws
            // ClassCastException before the null check.
            ImageView stateIcon = rootView.findViewById(id);
            if (stateIcon == null) {
                break missingId;
            }

            // The root is cast to LinearLayout; a different root type throws ClassCastException.
            return new LayoutAuthfailBinding((LinearLayout) rootView, demoPic, name, stateIcon);
        }
        // Produces the package:id/name form of the failed id for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
