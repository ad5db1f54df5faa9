/*
 * Gives typed access to the views of the activity_contract_list layout, whose root is a
 * ScrollView. Both inflate overloads end in bind. bind looks up thirteen child ids one at a time
 * and builds the instance only when every one is found. Otherwise it throws NullPointerException
 * naming the first missing id. getRoot returns the cast root, so callers can attach or scroll it
 * as a ScrollView without casting again.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenrovex.rental.R;

public final class ContractListBinding implements ViewBinding {
    /**
     * This is set from the view passed to bind, cast to ScrollView. The cast runs only after all
     * thirteen lookups succeed, so a layout that has every id but a different root class fails
     * with ClassCastException, not the missing-id error.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final ConstraintLayout contractLayout;

    /**
     * This field is typed as plain View and bind does not cast it, so a view of any class with the
     * id line is accepted.
     */
    @NonNull
    public final View line;

    /**
     * This is looked up by ll_renewal_container. The binding only holds the reference; adding or
     * removing children is left to callers.
     */
    @NonNull
    public final LinearLayout renewalContainer;

    /**
     * The three tag* fields and the tv* fields for deposit, monthly price and service charge are
     * separate views with separate ids. Setting text on one leaves its partner unchanged.
     */
    @NonNull
    public final TextView tagCarDeposit;

    @NonNull
    public final TextView tagMonthlyPrice;

    @NonNull
    public final TextView tagServiceCharge;

    @NonNull
    public final TextView tvCarCount;

    @NonNull
    public final TextView tvCarDeposit;

    @NonNull
    public final TextView tvCarModel;

    @NonNull
    public final TextView tvContractNum;

    @NonNull
    public final TextView tvMonthCount;

    @NonNull
    public final TextView tvMonthlyPrice;

    @NonNull
    public final TextView tvServiceCharge;

    /**
     * There are nine TextView arguments in a row, matched only by position. Exchanging, for
     * example, tvCarDeposit and tvCarModel would still compile but bind each field to the other's
     * view.
     */
    private ContractListBinding(@NonNull ScrollView rootView, @NonNull ConstraintLayout contractLayout, @NonNull View line, @NonNull LinearLayout renewalContainer, @NonNull TextView tagCarDeposit, @NonNull TextView tagMonthlyPrice, @NonNull TextView tagServiceCharge, @NonNull TextView tvCarCount, @NonNull TextView tvCarDeposit, @NonNull TextView tvCarModel, @NonNull TextView tvContractNum, @NonNull TextView tvMonthCount, @NonNull TextView tvMonthlyPrice, @NonNull TextView tvServiceCharge) {
        this.rootView = rootView;
        this.contractLayout = contractLayout;
        this.line = line;
        this.renewalContainer = renewalContainer;
        this.tagCarDeposit = tagCarDeposit;
        this.tagMonthlyPrice = tagMonthlyPrice;
        this.tagServiceCharge = tagServiceCharge;
        this.tvCarCount = tvCarCount;
        this.tvCarDeposit = tvCarDeposit;
        this.tvCarModel = tvCarModel;
        this.tvContractNum = tvContractNum;
        this.tvMonthCount = tvMonthCount;
        this.tvMonthlyPrice = tvMonthlyPrice;
        this.tvServiceCharge = tvServiceCharge;
    }

    @NonNull
    public static ContractListBinding bind(@NonNull View view) {
        // i tracks the id under test at each level. When a check fails, i still holds that id, and
        // the throw at the end of bind names it.
        int i = R.id.cl_contract;
        ConstraintLayout contractLayout = (ConstraintLayout) view.findViewById(i);
        if (contractLayout != null) {
            i = R.id.line;
            // Unlike the other lookups, this one has no cast, matching the View type of the field.
            View line = view.findViewById(i);
            if (line != null) {
                i = R.id.ll_renewal_container;
                LinearLayout renewalContainer = (LinearLayout) view.findViewById(i);
                if (renewalContainer != null) {
                    i = R.id.tag_car_deposit;
                    TextView tagCarDeposit = (TextView) view.findViewById(i);
                    if (tagCarDeposit != null) {
                        i = R.id.tag_monthly_price;
                        TextView tagMonthlyPrice = (TextView) view.findViewById(i);
                        if (tagMonthlyPrice != null) {
                            i = R.id.tag_service_charge;
                            TextView tagServiceCharge = (TextView) view.findViewById(i);
                            if (tagServiceCharge != null) {
                                i = R.id.tv_car_count;
                                TextView tvCarCount = (TextView) view.findViewById(i);
                                if (tvCarCount != null) {
                                    i = R.id.tv_car_deposit;
                                    TextView tvCarDeposit = (TextView) view.findViewById(i);
                                    if (tvCarDeposit != null) {
                                        i = R.id.tv_car_model;
                                        TextView tvCarModel = (TextView) view.findViewById(i);
                                        if (tvCarModel != null) {
                                            i = R.id.tv_contract_num;
                                            TextView tvContractNum = (TextView) view.findViewById(i);
                                            if (tvContractNum != null) {
                                                i = R.id.tv_month_count;
                                                TextView tvMonthCount = (TextView) view.findViewById(i);
                                                if (tvMonthCount != null) {
                                                    i = R.id.tv_monthly_price;
                                                    TextView tvMonthlyPrice = (TextView) view.findViewById(i);
                                                    if (tvMonthlyPrice != null) {
                                                        i = R.id.tv_service_charge;
                                                        TextView tvServiceCharge = (TextView) view.findViewById(i);
                                                        if (tvServiceCharge != null) {
                                                            // Building the instance is the only exit besides the
                                                            // throw. Reaching it requires all thirteen nested
                                                            // null checks to pass.
                                                            return new ContractListBinding((ScrollView) view, contractLayout, line, renewalContainer, tagCarDeposit, tagMonthlyPrice, tagServiceCharge, tvCarCount, tvCarDeposit, tvCarModel, tvContractNum, tvMonthCount, tvMonthlyPrice, tvServiceCharge);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if tv_month_count is missing, the eleven lookups before it succeed, i is left
        // at R.id.tv_month_count, and that resource name ends the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ContractListBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With no parent, the root's layout_ attributes are not applied until a caller adds the
        // view to a container.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ContractListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is always false. With true, inflate would return the parent, and bind would
        // search and cast the parent instead. The view is attached below only when attachToParent
        // is true, and then viewGroup must be non-null.
        View inflate = layoutInflater.inflate(R.layout.activity_contract_list, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        // The return type narrows ViewBinding's View to ScrollView, so callers get scroll methods
        // without a cast.
        return this.rootView;
    }
}
