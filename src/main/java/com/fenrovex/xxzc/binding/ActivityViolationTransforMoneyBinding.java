/*
 * Inflates or wraps the activity_violation_transfor_money layout and exposes its required views as
 * typed fields. inflate creates the tree and passes its root to bind, which checks nine ids in
 * order. bind returns a complete instance, or throws naming the first missing id. The
 * RelativeLayout root fills both rootView and the contentContainer field. That cast happens
 * partway through the checks, so a wrong root type can fail before the remaining lookups run.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenrovex.rental.R;
import com.fenrovex.xxzc.view.NoScrollGridView;

/**
 * Only bind creates instances, through the private constructor and only after every null check has
 * passed, so every public field refers to a real view.
 */
public final class ActivityViolationTransforMoneyBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private final RelativeLayout rootView;

    @androidx.annotation.NonNull
    public final LinearLayout agreement;

    @androidx.annotation.NonNull
    public final CheckBox checkState;

    /**
     * Refers to the root itself, the same object as rootView, rather than a child found by id.
     */
    @androidx.annotation.NonNull
    public final RelativeLayout contentContainer;

    @androidx.annotation.NonNull
    public final TextView couponDesc;

    @androidx.annotation.NonNull
    public final TextView depositMoney;

    @androidx.annotation.NonNull
    public final TextView desc;

    @androidx.annotation.NonNull
    public final NoScrollGridView gridView;

    @androidx.annotation.NonNull
    public final TextView recharge;

    @androidx.annotation.NonNull
    public final TextView tips;

    @androidx.annotation.NonNull
    public final TextView transferDeposit;

    /**
     * Stores the references exactly as given; all validation happens in bind before this is
     * called.
     */
    private ActivityViolationTransforMoneyBinding(@androidx.annotation.NonNull RelativeLayout rootView,
                                                  @androidx.annotation.NonNull LinearLayout agreement,
                                                  @androidx.annotation.NonNull CheckBox checkState,
                                                  @androidx.annotation.NonNull RelativeLayout contentContainer,
                                                  @androidx.annotation.NonNull TextView couponDesc,
                                                  @androidx.annotation.NonNull TextView depositMoney,
                                                  @androidx.annotation.NonNull TextView desc,
                                                  @androidx.annotation.NonNull NoScrollGridView gridView,
                                                  @androidx.annotation.NonNull TextView recharge,
                                                  @androidx.annotation.NonNull TextView tips,
                                                  @androidx.annotation.NonNull TextView transferDeposit) {
        this.rootView = rootView;
        this.agreement = agreement;
        this.checkState = checkState;
        this.contentContainer = contentContainer;
        this.couponDesc = couponDesc;
        this.depositMoney = depositMoney;
        this.desc = desc;
        this.gridView = gridView;
        this.recharge = recharge;
        this.tips = tips;
        this.transferDeposit = transferDeposit;
    }

    @Override
    @androidx.annotation.NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ActivityViolationTransforMoneyBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent requires a non-null parent, because the root is added to it after
     * inflation.
     */
    @androidx.annotation.NonNull
    public static ActivityViolationTransforMoneyBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
                                                                @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the layout's own root instead of the parent, and
        // bind needs that root.
        View root = inflater.inflate(R.layout.activity_violation_transfor_money, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Runs findViewById on rootView for each id in the order the fields are declared. The lookup
     * for check_State uses that exact mixed-case id. Each call repeats every lookup.
     */
    @androidx.annotation.NonNull
    public static ActivityViolationTransforMoneyBinding bind(@androidx.annotation.NonNull View rootView) {
        // id tracks the view being looked up, for the error message.
        int id;
        // A failed check leaves the block with id set to that lookup's id. For example, if
        // agreement, check_State, coupon_desc, deposit_money and desc are found but gridView is
        // not, id holds R.id.gridView, the message names it, and recharge, tips and
        // transfer_deposit are not looked up.
        missingId: {
            id = R.id.agreement;
            LinearLayout agreement = rootView.findViewById(R.id.agreement);
            if (agreement != null) {
                id = R.id.check_State;
                CheckBox checkState = rootView.findViewById(R.id.check_State);
                if (checkState != null) {
                    // The root is cast here without a lookup, after agreement and check_State but
                    // before coupon_desc. A root that is not a RelativeLayout throws
                    // ClassCastException at this step, not the missing-view exception.
                    RelativeLayout contentContainer = (RelativeLayout) rootView;
                    id = R.id.coupon_desc;
                    TextView couponDesc = rootView.findViewById(R.id.coupon_desc);
                    if (couponDesc != null) {
                        id = R.id.deposit_money;
                        TextView depositMoney = rootView.findViewById(R.id.deposit_money);
                        if (depositMoney != null) {
                            id = R.id.desc;
                            TextView desc = rootView.findViewById(R.id.desc);
                            if (desc != null) {
                                id = R.id.gridView;
                                NoScrollGridView gridView = rootView.findViewById(R.id.gridView);
                                if (gridView != null) {
                                    id = R.id.recharge;
                                    TextView recharge = rootView.findViewById(R.id.recharge);
                                    if (recharge != null) {
                                        id = R.id.tips;
                                        TextView tips = rootView.findViewById(R.id.tips);
                                        if (tips != null) {
                                            id = R.id.transfer_deposit;
                                            TextView transferDeposit = rootView.findViewById(R.id.transfer_deposit);
                                            if (transferDeposit != null) {
                                                // rootView and contentContainer are given the same
                                                // object, so getRoot() and contentContainer refer to
                                                // one view.
                                                return new ActivityViolationTransforMoneyBinding((RelativeLayout) rootView, agreement,
                                                        checkState, contentContainer, couponDesc, depositMoney, desc, gridView,
                                                        recharge, tips, transferDeposit);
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
        // Reached only when a lookup returned null; getResourceName gives that id's
        // package:id/name form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
