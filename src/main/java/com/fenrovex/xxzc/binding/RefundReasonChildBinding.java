/*
 * Gives typed access to the views of the layout_refundreason_child layout, a RelativeLayout
 * holding a CheckBox, a divider view and a text view. Both inflate overloads pass the inflated row
 * to bind. bind looks up the three ids in order and builds the instance only when all are present,
 * or throws naming the first missing one.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrovex.rental.R;

public final class RefundReasonChildBinding implements ViewBinding {
    /**
     * This is the view given to bind, cast to RelativeLayout once all three children are found.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * This is looked up by check_state. The binding neither reads nor sets its checked state.
     */
    @NonNull
    public final CheckBox checkState;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView reason;

    private RefundReasonChildBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox checkState, @NonNull View divider, @NonNull TextView reason) {
        this.rootView = rootView;
        this.checkState = checkState;
        this.divider = divider;
        this.reason = reason;
    }

    @NonNull
    public static RefundReasonChildBinding bind(@NonNull View view) {
        // i holds the id of the lookup in progress, so a null result leaves the missing id ready
        // for the exception message.
        int i = R.id.check_state;
        CheckBox checkState = (CheckBox) view.findViewById(i);
        if (checkState != null) {
            i = R.id.divider;
            View divider = view.findViewById(i);
            if (divider != null) {
                i = R.id.reason;
                TextView reason = (TextView) view.findViewById(i);
                if (reason != null) {
                    // The cast runs last, so a root of another class throws ClassCastException
                    // only after every child id is found.
                    return new RefundReasonChildBinding((RelativeLayout) view, checkState, divider, reason);
                }
            }
        }
        // Example: if divider is missing, i is R.id.divider, and the message names that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static RefundReasonChildBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With no parent, the row's layout_ attributes are not applied until it is added to a
        // container.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static RefundReasonChildBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot stays false so bind gets the inflated row itself. When attachToParent is
        // true the row is added to viewGroup, which must then be non-null.
        View inflate = layoutInflater.inflate(R.layout.layout_refundreason_child, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
