/*
 * Binds activity_group_cash_draw_out, a RelativeLayout root with a CommonBottomButton, a plain
 * View, a LinearLayout, an AutofitTextView and a TextView. Control runs from inflate to bind to
 * the private constructor. bind checks the five children in a fixed order and throws on the first
 * one absent, so a constructed instance never holds a missing view.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenrovex.rental.R;
import com.fenrovex.xxzc.view.CommonBottomButton;

import me.grantland.widget.AutofitTextView;

public final class ActivityGroupCashDrawOutBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private final RelativeLayout rootView;
    @androidx.annotation.NonNull
    public final CommonBottomButton btConfirm;
    /**
     * Typed only as View, so any widget carrying the id line1 passes the lookup.
     */
    @androidx.annotation.NonNull
    public final View line1;
    @androidx.annotation.NonNull
    public final LinearLayout llAmount;
    /**
     * findViewById's generic result is cast to AutofitTextView at the call site, so if tv_amount
     * were a plain TextView in the layout, bind would throw ClassCastException rather than
     * NullPointerException.
     */
    @androidx.annotation.NonNull
    public final AutofitTextView tvAmount;
    @androidx.annotation.NonNull
    public final TextView tvDesc;

    private ActivityGroupCashDrawOutBinding(@androidx.annotation.NonNull RelativeLayout rootView,
                                            @androidx.annotation.NonNull CommonBottomButton btConfirm,
                                            @androidx.annotation.NonNull View line1,
                                            @androidx.annotation.NonNull LinearLayout llAmount,
                                            @androidx.annotation.NonNull AutofitTextView tvAmount,
                                            @androidx.annotation.NonNull TextView tvDesc) {
        this.rootView = rootView;
        this.btConfirm = btConfirm;
        this.line1 = line1;
        this.llAmount = llAmount;
        this.tvAmount = tvAmount;
        this.tvDesc = tvDesc;
    }

    @Override
    @androidx.annotation.NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ActivityGroupCashDrawOutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ActivityGroupCashDrawOutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // A non-null parent with attachToRoot false only supplies layout params; attachToParent
        // true with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.activity_group_cash_draw_out, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ActivityGroupCashDrawOutBinding bind(@androidx.annotation.NonNull View rootView) {
        // Lookups run in the order bt_confirm, line1, ll_amount, tv_amount, tv_desc. If both
        // ll_amount and tv_desc were missing, the message would name only ll_amount, because the
        // walk stops at the first null.
        int id;
        missingId:
        {
            id = R.id.bt_confirm;
            CommonBottomButton btConfirm = rootView.findViewById(R.id.bt_confirm);
            if (btConfirm != null) {
                id = R.id.line1;
                View line1 = rootView.findViewById(R.id.line1);
                if (line1 != null) {
                    id = R.id.ll_amount;
                    LinearLayout llAmount = rootView.findViewById(R.id.ll_amount);
                    if (llAmount != null) {
                        id = R.id.tv_amount;
                        AutofitTextView tvAmount = rootView.findViewById(R.id.tv_amount);
                        if (tvAmount != null) {
                            id = R.id.tv_desc;
                            TextView tvDesc = rootView.findViewById(R.id.tv_desc);
                            if (tvDesc != null) {
                                // The root cast happens only after all five lookups succeed, so
                                // missing children are reported before a wrong root type is.
                                return new ActivityGroupCashDrawOutBinding((RelativeLayout) rootView,
                                        btConfirm, line1, llAmount, tvAmount, tvDesc);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
