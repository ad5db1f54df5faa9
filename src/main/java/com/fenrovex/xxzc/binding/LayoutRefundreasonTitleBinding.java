/*
 * Binds the layout_refundreason_title layout: a RelativeLayout root and one TextView, titleView.
 * bind requires titleView to be found beneath the given view and casts that view to
 * RelativeLayout. The inflate overloads inflate the layout and pass the new root to bind.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenrovex.rental.R;

public final class LayoutRefundreasonTitleBinding implements androidx.viewbinding.ViewBinding {

    @androidx.annotation.NonNull
    private final RelativeLayout rootView;

    @androidx.annotation.NonNull
    public final TextView titleView;

    private LayoutRefundreasonTitleBinding(
        @androidx.annotation.NonNull RelativeLayout rootView,
        @androidx.annotation.NonNull TextView titleView
    ) {
        this.rootView = rootView;
        this.titleView = titleView;
    }

    @Override
    @androidx.annotation.NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static LayoutRefundreasonTitleBinding bind(@androidx.annotation.NonNull View view) {
        int id;
        // There is a single lookup, so a missing titleView is the only way to reach the exception
        // below.
        missingId:
        {
            id = R.id.titleView;
            TextView titleView = view.findViewById(R.id.titleView);
            if (titleView != null) {
                // A root of any other type throws ClassCastException at this cast.
                return new LayoutRefundreasonTitleBinding((RelativeLayout) view, titleView);
            }
            break missingId;
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @androidx.annotation.NonNull
    public static LayoutRefundreasonTitleBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static LayoutRefundreasonTitleBinding inflate(
        @androidx.annotation.NonNull LayoutInflater inflater,
        @androidx.annotation.Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // parent only supplies LayoutParams here; addView attaches the root only when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.layout_refundreason_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
