/*
 * Gives typed access to the views of the activity_cancel_orlder layout. Either inflate overload
 * inflates that layout and passes its root to bind; a caller can also call bind directly on a root
 * it already has. bind resolves five child ids and builds the instance through the private
 * constructor, and it throws as soon as one id is absent. Every field is final and set once, so a
 * binding stays tied to the view tree it was built from.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrovex.rental.R;
import com.fenrovex.xxzc.view.CommonBottomButton;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class CancelOrderBinding implements ViewBinding {
    /**
     * This is the view handed to bind, which casts it to LinearLayout. A root of any other class
     * throws ClassCastException, but only after all five child lookups have succeeded.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CommonBottomButton submitButton;

    @NonNull
    public final EditText cancelReason;

    @NonNull
    public final LinearLayout cancelTipLayout;

    @NonNull
    public final TagFlowLayout cancelReasonFlow;

    @NonNull
    public final TextView tipDesc;

    /**
     * rootView is the root and cancelTipLayout is the ll_cancel_tip child. Both share a type, so
     * mixing them up still compiles.
     */
    private CancelOrderBinding(@NonNull LinearLayout rootView, @NonNull CommonBottomButton submitButton, @NonNull EditText cancelReason, @NonNull LinearLayout cancelTipLayout, @NonNull TagFlowLayout cancelReasonFlow, @NonNull TextView tipDesc) {
        this.rootView = rootView;
        this.submitButton = submitButton;
        this.cancelReason = cancelReason;
        this.cancelTipLayout = cancelTipLayout;
        this.cancelReasonFlow = cancelReasonFlow;
        this.tipDesc = tipDesc;
    }

    @NonNull
    public static CancelOrderBinding bind(@NonNull View view) {
        // i always holds the id of the lookup just tried, so a failed check leaves the missing id
        // in i for the message below. Ids are tried in the order bt_submit, et_cancel_reason,
        // ll_cancel_tip, tfl_cancel_reason, tv_tip_desc, and the first absent one ends the search.
        int i = R.id.bt_submit;
        CommonBottomButton submitButton = (CommonBottomButton) view.findViewById(i);
        if (submitButton != null) {
            i = R.id.et_cancel_reason;
            EditText cancelReason = (EditText) view.findViewById(i);
            if (cancelReason != null) {
                i = R.id.ll_cancel_tip;
                LinearLayout cancelTipLayout = (LinearLayout) view.findViewById(i);
                if (cancelTipLayout != null) {
                    i = R.id.tfl_cancel_reason;
                    TagFlowLayout cancelReasonFlow = (TagFlowLayout) view.findViewById(i);
                    if (cancelReasonFlow != null) {
                        i = R.id.tv_tip_desc;
                        TextView tipDesc = (TextView) view.findViewById(i);
                        if (tipDesc != null) {
                            return new CancelOrderBinding((LinearLayout) view, submitButton, cancelReason, cancelTipLayout, cancelReasonFlow, tipDesc);
                        }
                    }
                }
            }
        }
        // This is reached only when a lookup returned null. If tfl_cancel_reason is absent, for
        // example, i still holds that id and the message names its resource.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static CancelOrderBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // A null parent gives the root's layout_ attributes no parent to build params from, so
        // they take effect only once the view is added to a container.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static CancelOrderBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot stays false. When attachToParent is true the view is added to viewGroup,
        // which must then be non-null.
        View inflate = layoutInflater.inflate(R.layout.activity_cancel_orlder, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
