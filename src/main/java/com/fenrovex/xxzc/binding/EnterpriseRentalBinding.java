/*
 * Wraps the fr_enterprise_rental layout, whose RelativeLayout root holds a ListView and a
 * TextView, in a holder of final fields. Inflating goes through bind, which must find both
 * children by id. The ListView is checked first, so when both are missing the error names only its
 * id. getRoot hands back the same root the binding was made from.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.fenrovex.rental.R;

public final class EnterpriseRentalBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final RelativeLayout rootView;

    @androidx.annotation.NonNull
    public final ListView carList;

    @androidx.annotation.NonNull
    public final TextView applyUseCarText;

    private EnterpriseRentalBinding(@androidx.annotation.NonNull RelativeLayout rootView,
            @androidx.annotation.NonNull ListView carList, @androidx.annotation.NonNull TextView applyUseCarText) {
        this.rootView = rootView;
        this.carList = carList;
        this.applyUseCarText = applyUseCarText;
    }

    @Override
    @androidx.annotation.NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static EnterpriseRentalBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null parent, so the root is inflated without
        // parent layout params and left unattached.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static EnterpriseRentalBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not passed to the inflater, so the inflater returns this layout's root
        // rather than the parent and bind gets the right view; attaching happens below.
        View root = inflater.inflate(R.layout.fr_enterprise_rental, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static EnterpriseRentalBinding bind(@androidx.annotation.NonNull View rootView) {
        // A missing view breaks out of the block with its id for the error below.
        int id;
        missingId: {
            id = R.id.lv_enterprise_cars;
            ListView carList = rootView.findViewById(id);
            if (carList == null) {
                break missingId;
            }

            id = R.id.tv_apply_use_car;
            TextView applyUseCarText = rootView.findViewById(id);
            if (applyUseCarText == null) {
                break missingId;
            }

            // The root must be a RelativeLayout; another type fails here with ClassCastException.
            return new EnterpriseRentalBinding((RelativeLayout) rootView, carList,
                    applyUseCarText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
