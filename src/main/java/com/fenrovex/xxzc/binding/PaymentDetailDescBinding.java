/*
 * Holds typed references to the three child views of the item_payment_detail_desc layout, whose
 * root is a LinearLayout: a FullHeightListView and two text views. inflate and inflateAndAttach
 * inflate the layout and pass its root to bind. bind looks up the views in order and throws naming
 * the first ID that is missing, so a returned instance always has every field set.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrovex.rental.R;
import com.fenrovex.xxzc.view.FullHeightListView;

public final class PaymentDetailDescBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private final LinearLayout rootView;

    /**
     * Found by lv_time_period_desc, the first ID checked. When it is absent, the error names it
     * regardless of the text views.
     */
    @androidx.annotation.NonNull
    public final FullHeightListView lvTimePeriodDesc;

    /**
     * Found by tv_mid_left, second in order.
     */
    @androidx.annotation.NonNull
    public final TextView tvMidLeft;

    /**
     * Found by tv_mid_right, checked last.
     */
    @androidx.annotation.NonNull
    public final TextView tvMidRight;

    private PaymentDetailDescBinding(@androidx.annotation.NonNull LinearLayout rootView,
            @androidx.annotation.NonNull FullHeightListView lvTimePeriodDesc, @androidx.annotation.NonNull TextView tvMidLeft,
            @androidx.annotation.NonNull TextView tvMidRight) {
        this.rootView = rootView;
        this.lvTimePeriodDesc = lvTimePeriodDesc;
        this.tvMidLeft = tvMidLeft;
        this.tvMidRight = tvMidRight;
    }

    @androidx.annotation.NonNull
    public static PaymentDetailDescBinding bind(@androidx.annotation.NonNull View rootView) {
        // id tracks the lookup in progress. Example: with tv_mid_left absent, the chain stops
        // there, tv_mid_right is never looked up, and the message names tv_mid_left.
        int id;
        id = R.id.lv_time_period_desc;
        FullHeightListView lvTimePeriodDesc = rootView.findViewById(R.id.lv_time_period_desc);
        if (lvTimePeriodDesc != null) {
            id = R.id.tv_mid_left;
            TextView tvMidLeft = rootView.findViewById(R.id.tv_mid_left);
            if (tvMidLeft != null) {
                id = R.id.tv_mid_right;
                TextView tvMidRight = rootView.findViewById(R.id.tv_mid_right);
                if (tvMidRight != null) {
                    // The LinearLayout cast runs only after all three lookups succeed; a root of
                    // another class throws ClassCastException here.
                    return new PaymentDetailDescBinding((LinearLayout) rootView, lvTimePeriodDesc, tvMidLeft, tvMidRight);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @androidx.annotation.NonNull
    public static PaymentDetailDescBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static PaymentDetailDescBinding inflateAndAttach(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params, and attaching is done by the addView below. A
        // true attachToParent requires a non-null parent.
        View root = inflater.inflate(R.layout.item_payment_detail_desc, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
