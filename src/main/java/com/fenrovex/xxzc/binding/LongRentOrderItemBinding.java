/*
 * Binds a cost line of the long-rent order layout: a title, a description and an amount, all
 * TextViews under a RelativeLayout root. inflate builds the row, and bind looks up the three texts
 * by ID and fails on the first one absent. It then constructs the holder, whose fields never
 * change afterwards.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrovex.rental.R;

public final class LongRentOrderItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView costDesc;

    @NonNull
    public final TextView costMoney;

    @NonNull
    public final TextView costTitle;

    private LongRentOrderItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView costDesc,
            @NonNull TextView costMoney, @NonNull TextView costTitle) {
        this.rootView = rootView;
        this.costDesc = costDesc;
        this.costMoney = costMoney;
        this.costTitle = costTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LongRentOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LongRentOrderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated with attachToRoot false so the row itself is returned for bind; attaching, if
        // requested, is done by addView on a parent that must then be non-null.
        View root = inflater.inflate(R.layout.layout_longrent_order_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LongRentOrderItemBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first one missing is reported by its ID name.
        int id;
        missingId: {
            id = R.id.cost_desc;
            TextView costDesc = rootView.findViewById(id);
            if (costDesc == null) {
                break missingId;
            }

            id = R.id.cost_money;
            TextView costMoney = rootView.findViewById(id);
            if (costMoney == null) {
                break missingId;
            }

            // Checks run cost_desc, cost_money, cost_title; with cost_money and cost_title both
            // missing, only cost_money appears in the exception.
            id = R.id.cost_title;
            TextView costTitle = rootView.findViewById(id);
            if (costTitle == null) {
                break missingId;
            }

            // The root must be a RelativeLayout or this cast throws ClassCastException.
            return new LongRentOrderItemBinding((RelativeLayout) rootView, costDesc, costMoney, costTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
