/*
 * Binds the item_my_stroke layout to ten typed children: two plain Views named line and line2, and
 * eight TextViews. Both inflate overloads produce the item and pass its root to bind. bind checks
 * all ten children in a fixed order, throws on the first absent one, and builds the holder only
 * after every one is found. The fields are final, so one binding stays tied to the views it was
 * built from.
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

public final class MyStrokeItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Held as plain View, so bind only checks that a view with this ID exists, not its type.
     */
    @NonNull
    public final View line;

    @NonNull
    public final View line2;

    @NonNull
    public final TextView amount;

    @NonNull
    public final TextView brandModelEtc;

    @NonNull
    public final TextView miles;

    @NonNull
    public final TextView orderNum;

    @NonNull
    public final TextView orderNumTag;

    @NonNull
    public final TextView orderStatus;

    @NonNull
    public final TextView pickupTime;

    @NonNull
    public final TextView timeUseCar;

    private MyStrokeItemBinding(@NonNull LinearLayout rootView, @NonNull View line, @NonNull View line2,
            @NonNull TextView amount, @NonNull TextView brandModelEtc, @NonNull TextView miles,
            @NonNull TextView orderNum, @NonNull TextView orderNumTag, @NonNull TextView orderStatus,
            @NonNull TextView pickupTime, @NonNull TextView timeUseCar) {
        this.rootView = rootView;
        this.line = line;
        this.line2 = line2;
        this.amount = amount;
        this.brandModelEtc = brandModelEtc;
        this.miles = miles;
        this.orderNum = orderNum;
        this.orderNumTag = orderNumTag;
        this.orderStatus = orderStatus;
        this.pickupTime = pickupTime;
        this.timeUseCar = timeUseCar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MyStrokeItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MyStrokeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The root comes back unattached so bind can use it. The parent, if any, only decides
        // layout params until addView attaches the root, which requires a non-null parent.
        View root = inflater.inflate(R.layout.item_my_stroke, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MyStrokeItemBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first one missing is reported by its ID name.
        int id;
        missingId: {
            id = R.id.line;
            // findViewById also matches the root itself, and if two views share this ID only the
            // one found first is bound.
            View line = rootView.findViewById(id);
            if (line == null) {
                break missingId;
            }

            id = R.id.line2;
            View line2 = rootView.findViewById(id);
            if (line2 == null) {
                break missingId;
            }

            id = R.id.tv_amount;
            TextView amount = rootView.findViewById(id);
            if (amount == null) {
                break missingId;
            }

            id = R.id.tv_brand_model_etc;
            TextView brandModelEtc = rootView.findViewById(id);
            if (brandModelEtc == null) {
                break missingId;
            }

            id = R.id.tv_miles;
            TextView miles = rootView.findViewById(id);
            if (miles == null) {
                break missingId;
            }

            // Lookups follow alphabetical ID order; if tv_order_num and tv_pickup_time were both
            // missing, the exception would name tv_order_num, the earlier check.
            id = R.id.tv_order_num;
            TextView orderNum = rootView.findViewById(id);
            if (orderNum == null) {
                break missingId;
            }

            id = R.id.tv_order_num_tag;
            TextView orderNumTag = rootView.findViewById(id);
            if (orderNumTag == null) {
                break missingId;
            }

            id = R.id.tv_order_status;
            TextView orderStatus = rootView.findViewById(id);
            if (orderStatus == null) {
                break missingId;
            }

            id = R.id.tv_pickup_time;
            TextView pickupTime = rootView.findViewById(id);
            if (pickupTime == null) {
                break missingId;
            }

            id = R.id.tv_time_use_car;
            TextView timeUseCar = rootView.findViewById(id);
            if (timeUseCar == null) {
                break missingId;
            }

            // The root is cast to LinearLayout here, after every lookup has passed, so a root of
            // another type fails with ClassCastException only once all ten children are present.
            return new MyStrokeItemBinding((LinearLayout) rootView, line, line2, amount, brandModelEtc, miles, orderNum, orderNumTag, orderStatus, pickupTime, timeUseCar);
        }
        // getResourceName resolves the failing ID to a full name of the form package:id/entry,
        // which is what the message shows.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
