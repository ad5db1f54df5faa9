/*
 * Gives typed access to the views of the activity_car_deposit layout. inflate builds the layout
 * and passes its root to bind. bind can also be called on a root that is already inflated. It
 * looks up the recharge text and the refund layout by ID, and throws an exception naming the first
 * one it cannot find.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrovex.rental.R;

public final class CarDepositBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout carRefundLayout;

    @NonNull
    public final TextView recharge;

    private CarDepositBinding(@NonNull LinearLayout rootView, @NonNull TextView recharge,
            @NonNull RelativeLayout carRefundLayout) {
        this.rootView = rootView;
        this.recharge = recharge;
        this.carRefundLayout = carRefundLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CarDepositBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CarDepositBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false keeps the parent's layout parameters but returns the
        // new root rather than the parent, which is what bind needs. The explicit addView then
        // attaches the root, so attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_car_deposit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CarDepositBinding bind(@NonNull View rootView) {
        // The current ID is kept so that a missing view can be named in the exception.
        int id;
        missingId: {
            id = R.id.recharge;
            TextView recharge = rootView.findViewById(id);
            if (recharge == null) {
                break missingId;
            }

            id = R.id.rl_car_refund;
            RelativeLayout carRefundLayout = rootView.findViewById(id);
            if (carRefundLayout == null) {
                break missingId;
            }

            // The root itself must be a LinearLayout, since it is cast here and kept as the
            // binding's root; a root of another type throws ClassCastException.
            return new CarDepositBinding((LinearLayout) rootView, recharge, carRefundLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
