/*
 * Binds the activity_refund layout into a holder of final fields under a LinearLayout root. The
 * fields point at a CommonBottomButton, an EditText, a ScrollView, an inner LinearLayout and four
 * TextViews. Inflating always ends in bind, which finds each of the eight children by id in turn
 * and returns the holder when all are present. Otherwise it throws a NullPointerException naming
 * the first id that was absent. The binding holds no other state, so getRoot and the public fields
 * are fixed for its lifetime.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.fenrovex.rental.R;
import com.fenrovex.xxzc.view.CommonBottomButton;

public final class RefundBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final LinearLayout rootView;

    /**
     * Typed as CommonBottomButton; the element with this id must be that class or a subclass, or
     * the assignment in bind throws ClassCastException.
     */
    @androidx.annotation.NonNull
    public final CommonBottomButton confirmButton;

    @androidx.annotation.NonNull
    public final EditText refundComment;

    /**
     * A LinearLayout nested inside the root, distinct from rootView and found by id.
     */
    @androidx.annotation.NonNull
    public final LinearLayout reasonLayout;

    @androidx.annotation.NonNull
    public final ScrollView scrollView;

    @androidx.annotation.NonNull
    public final TextView inputCount;

    @androidx.annotation.NonNull
    public final TextView refundReason;

    @androidx.annotation.NonNull
    public final TextView refundReasonTitle;

    @androidx.annotation.NonNull
    public final TextView refundTips;

    private RefundBinding(@androidx.annotation.NonNull LinearLayout rootView,
            @androidx.annotation.NonNull CommonBottomButton confirmButton,
            @androidx.annotation.NonNull EditText refundComment,
            @androidx.annotation.NonNull LinearLayout reasonLayout,
            @androidx.annotation.NonNull ScrollView scrollView, @androidx.annotation.NonNull TextView inputCount,
            @androidx.annotation.NonNull TextView refundReason,
            @androidx.annotation.NonNull TextView refundReasonTitle, @androidx.annotation.NonNull TextView refundTips) {
        this.rootView = rootView;
        this.confirmButton = confirmButton;
        this.refundComment = refundComment;
        this.reasonLayout = reasonLayout;
        this.scrollView = scrollView;
        this.inputCount = inputCount;
        this.refundReason = refundReason;
        this.refundReasonTitle = refundReasonTitle;
        this.refundTips = refundTips;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static RefundBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Null parent and no attaching, so the returned root has no parent layout params until it
        // is added somewhere.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static RefundBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the inflater returns this layout's root. With a parent given,
        // only its layout params are applied, and the addView below attaches the root, which needs
        // that parent to be non-null.
        View root = inflater.inflate(R.layout.activity_refund, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static RefundBinding bind(@androidx.annotation.NonNull View rootView) {
        // A missing view breaks out of the block with its id for the error below.
        int id;
        missingId: {
            // Each lookup searches rootView and its descendants. The order here decides which id
            // the error names when several are missing: with tv_input_count and tv_refund_tips
            // both absent, it names tv_input_count.
            id = R.id.bt_confirm_refund;
            CommonBottomButton confirmButton = rootView.findViewById(id);
            if (confirmButton == null) {
                break missingId;
            }

            id = R.id.et_refund_comment;
            EditText refundComment = rootView.findViewById(id);
            if (refundComment == null) {
                break missingId;
            }

            id = R.id.ll_refund_reason;
            LinearLayout reasonLayout = rootView.findViewById(id);
            if (reasonLayout == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            ScrollView scrollView = rootView.findViewById(id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.tv_input_count;
            TextView inputCount = rootView.findViewById(id);
            if (inputCount == null) {
                break missingId;
            }

            id = R.id.tv_refund_reason;
            TextView refundReason = rootView.findViewById(id);
            if (refundReason == null) {
                break missingId;
            }

            id = R.id.tv_refund_reason_title;
            TextView refundReasonTitle = rootView.findViewById(id);
            if (refundReasonTitle == null) {
                break missingId;
            }

            id = R.id.tv_refund_tips;
            TextView refundTips = rootView.findViewById(id);
            if (refundTips == null) {
                break missingId;
            }

            // The root must itself be a LinearLayout; otherwise this cast throws
            // ClassCastException even though all eight lookups succeeded.
            return new RefundBinding((LinearLayout) rootView, confirmButton, refundComment,
                    reasonLayout, scrollView, inputCount, refundReason, refundReasonTitle,
                    refundTips);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
