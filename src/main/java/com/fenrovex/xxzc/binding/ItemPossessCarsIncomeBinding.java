/*
 * Binds the item_possess_cars_income layout, rooted at a ConstraintLayout. It holds an arrow
 * ImageView and six TextViews: car model, car plate, and cumulative and yesterday income values,
 * each with a label. bind walks the seven IDs in a fixed nested order and constructs the binding
 * only at the innermost level, after all seven are found. The first null ends the walk, and that
 * child's ID goes into the thrown NullPointerException. Both inflate overloads create the layout
 * and delegate to bind.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenrovex.rental.R;

public final class ItemPossessCarsIncomeBinding implements androidx.viewbinding.ViewBinding {

    /**
     * Typed as ConstraintLayout, so getRoot returns that type and the cast in bind requires the
     * layout root to be one.
     */
    @androidx.annotation.NonNull
    private final ConstraintLayout rootView;

    @androidx.annotation.NonNull
    public final ImageView arrowRight;

    @androidx.annotation.NonNull
    public final TextView carModel;

    @androidx.annotation.NonNull
    public final TextView carPlate;

    @androidx.annotation.NonNull
    public final TextView incomeCumulative;

    @androidx.annotation.NonNull
    public final TextView incomeCumulativeLabel;

    @androidx.annotation.NonNull
    public final TextView incomeYesterday;

    @androidx.annotation.NonNull
    public final TextView incomeYesterdayLabel;

    /**
     * Argument order matches both the field order and the lookup order in bind. Swapping two
     * TextView arguments would still compile but would bind views to the wrong fields.
     */
    private ItemPossessCarsIncomeBinding(
        @androidx.annotation.NonNull ConstraintLayout rootView,
        @androidx.annotation.NonNull ImageView arrowRight,
        @androidx.annotation.NonNull TextView carModel,
        @androidx.annotation.NonNull TextView carPlate,
        @androidx.annotation.NonNull TextView incomeCumulative,
        @androidx.annotation.NonNull TextView incomeCumulativeLabel,
        @androidx.annotation.NonNull TextView incomeYesterday,
        @androidx.annotation.NonNull TextView incomeYesterdayLabel
    ) {
        this.rootView = rootView;
        this.arrowRight = arrowRight;
        this.carModel = carModel;
        this.carPlate = carPlate;
        this.incomeCumulative = incomeCumulative;
        this.incomeCumulativeLabel = incomeCumulativeLabel;
        this.incomeYesterday = incomeYesterday;
        this.incomeYesterdayLabel = incomeYesterdayLabel;
    }

    @Override
    @androidx.annotation.NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ItemPossessCarsIncomeBinding bind(@androidx.annotation.NonNull View view) {
        int id;
        // Each nesting level stores its ID in id before the lookup. Example: if arrow_right,
        // car_model and car_plate are found but income_cumulative is absent, id stays
        // R.id.income_cumulative. The remaining three lookups are skipped, and the exception
        // message names income_cumulative.
        missingId:
        {
            id = R.id.arrow_right;
            ImageView arrowRight = view.findViewById(R.id.arrow_right);
            if (arrowRight != null) {
                id = R.id.car_model;
                TextView carModel = view.findViewById(R.id.car_model);
                if (carModel != null) {
                    id = R.id.car_plate;
                    TextView carPlate = view.findViewById(R.id.car_plate);
                    if (carPlate != null) {
                        id = R.id.income_cumulative;
                        TextView incomeCumulative = view.findViewById(R.id.income_cumulative);
                        if (incomeCumulative != null) {
                            id = R.id.income_cumulative_label;
                            TextView incomeCumulativeLabel = view.findViewById(R.id.income_cumulative_label);
                            if (incomeCumulativeLabel != null) {
                                id = R.id.income_yesterday;
                                TextView incomeYesterday = view.findViewById(R.id.income_yesterday);
                                if (incomeYesterday != null) {
                                    id = R.id.income_yesterday_label;
                                    TextView incomeYesterdayLabel = view.findViewById(R.id.income_yesterday_label);
                                    if (incomeYesterdayLabel != null) {
                                        // Reached only when all seven lookups have returned
                                        // non-null views.
                                        return new ItemPossessCarsIncomeBinding((ConstraintLayout) view, arrowRight,
                                                carModel, carPlate, incomeCumulative, incomeCumulativeLabel,
                                                incomeYesterday, incomeYesterdayLabel);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // getResourceName turns the int in id into package:id/name text for the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @androidx.annotation.NonNull
    public static ItemPossessCarsIncomeBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes produce no LayoutParams, and the root is
        // not attached.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ItemPossessCarsIncomeBinding inflate(
        @androidx.annotation.NonNull LayoutInflater inflater,
        @androidx.annotation.Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // The root is inflated detached; attachToParent true requires a non-null parent for
        // addView.
        View root = inflater.inflate(R.layout.item_possess_cars_income, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
