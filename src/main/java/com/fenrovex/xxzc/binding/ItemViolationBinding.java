/*
 * Binds the item_violation layout, a LinearLayout root with six TextViews and two TaskDetailItem
 * views, to public final fields. Both inflate overloads end in bind, which resolves the eight
 * children by id in a fixed order. It builds the binding only when all eight are found; otherwise
 * it throws a NullPointerException naming the first missing id.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrovex.rental.R;
import com.fenrovex.xxzc.view.TaskDetailItem;

public final class ItemViolationBinding implements androidx.viewbinding.ViewBinding {

    @androidx.annotation.NonNull
    private final LinearLayout rootView;
    @androidx.annotation.NonNull
    public final TextView tvPaymentStatus;
    @androidx.annotation.NonNull
    public final TextView tvTreatStatus;
    @androidx.annotation.NonNull
    public final TextView tvViolationDeductPoint;
    @androidx.annotation.NonNull
    public final TextView tvViolationFine;
    @androidx.annotation.NonNull
    public final TextView tvViolationLocation;
    /**
     * Typed as TaskDetailItem, so the view at tv_violation_plate must be that class or a subclass,
     * whatever the tv prefix suggests.
     */
    @androidx.annotation.NonNull
    public final TaskDetailItem tvViolationPlate;
    @androidx.annotation.NonNull
    public final TaskDetailItem tvViolationReason;
    @androidx.annotation.NonNull
    public final TextView tvViolationTime;

    /**
     * Only bind calls this, after checking every argument for null; the eight children are passed
     * in field order.
     */
    private ItemViolationBinding(@androidx.annotation.NonNull LinearLayout rootView, @androidx.annotation.NonNull TextView tvPaymentStatus,
                                 @androidx.annotation.NonNull TextView tvTreatStatus, @androidx.annotation.NonNull TextView tvViolationDeductPoint,
                                 @androidx.annotation.NonNull TextView tvViolationFine, @androidx.annotation.NonNull TextView tvViolationLocation,
                                 @androidx.annotation.NonNull TaskDetailItem tvViolationPlate, @androidx.annotation.NonNull TaskDetailItem tvViolationReason,
                                 @androidx.annotation.NonNull TextView tvViolationTime) {
        this.rootView = rootView;
        this.tvPaymentStatus = tvPaymentStatus;
        this.tvTreatStatus = tvTreatStatus;
        this.tvViolationDeductPoint = tvViolationDeductPoint;
        this.tvViolationFine = tvViolationFine;
        this.tvViolationLocation = tvViolationLocation;
        this.tvViolationPlate = tvViolationPlate;
        this.tvViolationReason = tvViolationReason;
        this.tvViolationTime = tvViolationTime;
    }

    @androidx.annotation.NonNull
    public static ItemViolationBinding bind(@androidx.annotation.NonNull View rootView) {
        // Each lookup records its id, so the error below names the first missing view.
        int id;
        // A break from any check leaves this block at once, so later lookups and the constructor
        // never run.
        missingId:
        {
            // Order matters for error reporting. With tv_treat_status and tv_violation_time both
            // missing, id ends as tv_treat_status, and that is the name in the message.
            id = R.id.tv_payment_status;
            TextView tvPaymentStatus = rootView.findViewById(id);
            if (tvPaymentStatus == null) {
                break missingId;
            }

            id = R.id.tv_treat_status;
            TextView tvTreatStatus = rootView.findViewById(id);
            if (tvTreatStatus == null) {
                break missingId;
            }

            id = R.id.tv_violation_deduct_point;
            TextView tvViolationDeductPoint = rootView.findViewById(id);
            if (tvViolationDeductPoint == null) {
                break missingId;
            }

            id = R.id.tv_violation_fine;
            TextView tvViolationFine = rootView.findViewById(id);
            if (tvViolationFine == null) {
                break missingId;
            }

            id = R.id.tv_violation_location;
            TextView tvViolationLocation = rootView.findViewById(id);
            if (tvViolationLocation == null) {
                break missingId;
            }

            id = R.id.tv_violation_plate;
            // The generic findViewById casts to TaskDetailItem on assignment. A view of another
            // class at this id therefore throws ClassCastException instead of reaching the null
            // check.
            TaskDetailItem tvViolationPlate = rootView.findViewById(id);
            if (tvViolationPlate == null) {
                break missingId;
            }

            id = R.id.tv_violation_reason;
            TaskDetailItem tvViolationReason = rootView.findViewById(id);
            if (tvViolationReason == null) {
                break missingId;
            }

            id = R.id.tv_violation_time;
            TextView tvViolationTime = rootView.findViewById(id);
            if (tvViolationTime == null) {
                break missingId;
            }

            // Reached only after all eight lookups succeed. A root that is not a LinearLayout
            // still throws ClassCastException here.
            return new ItemViolationBinding((LinearLayout) rootView, tvPaymentStatus, tvTreatStatus,
                    tvViolationDeductPoint, tvViolationFine, tvViolationLocation, tvViolationPlate,
                    tvViolationReason, tvViolationTime);
        }
        // Converts the saved numeric id to its full resource name, of the form
        // package:id/tv_violation_fine when that view is the one missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @androidx.annotation.NonNull
    public static ItemViolationBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Inflates with a null parent, so the root gets no parent-derived layout params and is
        // attached nowhere.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ItemViolationBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_violation, parent, false);
        // Requires a non-null parent when true. Adding the view before bind means the returned
        // binding looks the same whether or not the view was attached.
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
