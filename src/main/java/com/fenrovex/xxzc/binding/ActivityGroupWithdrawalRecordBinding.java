/*
 * Inflates or wraps the activity_group_withdrawal_record layout and exposes a LoadMoreListView and
 * a nested binding for the view with id no_info. bind finds both ids, builds the nested binding
 * through CommonNoInfoBinding.bind, and returns the pair. If either lookup fails, it throws naming
 * the missing id.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.fenrovex.rental.R;
import com.fenrovex.xxzc.view.LoadMoreListView;

public final class ActivityGroupWithdrawalRecordBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private final LinearLayout rootView;

    @androidx.annotation.NonNull
    public final LoadMoreListView lvWithdraws;

    /**
     * Holds the binding built from the view with id no_info, not the view itself.
     */
    @androidx.annotation.NonNull
    public final CommonNoInfoBinding noInfo;

    private ActivityGroupWithdrawalRecordBinding(@androidx.annotation.NonNull LinearLayout rootView,
                                                 @androidx.annotation.NonNull LoadMoreListView lvWithdraws,
                                                 @androidx.annotation.NonNull CommonNoInfoBinding noInfo) {
        this.rootView = rootView;
        this.lvWithdraws = lvWithdraws;
        this.noInfo = noInfo;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ActivityGroupWithdrawalRecordBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ActivityGroupWithdrawalRecordBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
                                                               @androidx.annotation.Nullable ViewGroup parent,
                                                               boolean attachToParent) {
        // attachToRoot false makes inflate return the layout's own root; a true attachToParent
        // needs a non-null parent for the addView below.
        View root = inflater.inflate(R.layout.activity_group_withdrawal_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks lv_withdraws first, then no_info. If both are absent, only lv_withdraws is named in
     * the message.
     */
    @androidx.annotation.NonNull
    public static ActivityGroupWithdrawalRecordBinding bind(@androidx.annotation.NonNull View rootView) {
        // id tracks the view being looked up, for the error message.
        int id;
        missingId: {
            id = R.id.lv_withdraws;
            LoadMoreListView lvWithdraws = rootView.findViewById(R.id.lv_withdraws);
            if (lvWithdraws != null) {
                id = R.id.no_info;
                View noInfo = rootView.findViewById(R.id.no_info);
                if (noInfo != null) {
                    // The nested binding is built only after both lookups succeed, so a missing id
                    // throws before CommonNoInfoBinding.bind runs; anything that call throws
                    // propagates unchanged instead of reaching the message below.
                    CommonNoInfoBinding binding_noInfo = CommonNoInfoBinding.bind(noInfo);
                    return new ActivityGroupWithdrawalRecordBinding((LinearLayout) rootView, lvWithdraws, binding_noInfo);
                }
            }
        }
        // getResourceName gives the failing id's package:id/name form; this line runs only when
        // one of the two lookups returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
