/*
 * Gives typed access to the activity_violation_deposit layout: the btRecharge and btRefund texts,
 * the deposit amount panel and texts, the memberFree and zhimaFree layouts each with desc and
 * status texts, a refund container and a deposit description. inflate builds the layout and hands
 * its root to bind. bind finds thirteen children by ID in a fixed order and takes the container
 * from the root itself. It throws naming the first missing ID before any binding is made.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrovex.rental.R;

public final class ViolationDepositBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btRecharge;

    @NonNull
    public final TextView btRefund;

    /**
     * Holds the same LinearLayout as rootView, since bind assigns the root to it rather than
     * looking up a child.
     */
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final LinearLayout depositAmountLayout;

    @NonNull
    public final LinearLayout memberFreeLayout;

    @NonNull
    public final LinearLayout zhimaFreeLayout;

    @NonNull
    public final LinearLayout refundContainer;

    @NonNull
    public final TextView tvDepositAmount;

    @NonNull
    public final TextView tvDepositAmountTitle;

    @NonNull
    public final TextView tvDepositDesc;

    @NonNull
    public final TextView tvMemberFreeDesc;

    @NonNull
    public final TextView tvMemberFreeStatus;

    @NonNull
    public final TextView tvZhimaFreeDesc;

    @NonNull
    public final TextView tvZhimaFreeStatus;

    private ViolationDepositBinding(@NonNull LinearLayout rootView, @NonNull TextView btRecharge,
            @NonNull TextView btRefund, @NonNull LinearLayout container,
            @NonNull LinearLayout depositAmountLayout, @NonNull LinearLayout memberFreeLayout,
            @NonNull LinearLayout zhimaFreeLayout, @NonNull LinearLayout refundContainer,
            @NonNull TextView tvDepositAmount, @NonNull TextView tvDepositAmountTitle,
            @NonNull TextView tvDepositDesc, @NonNull TextView tvMemberFreeDesc,
            @NonNull TextView tvMemberFreeStatus, @NonNull TextView tvZhimaFreeDesc,
            @NonNull TextView tvZhimaFreeStatus) {
        this.rootView = rootView;
        this.btRecharge = btRecharge;
        this.btRefund = btRefund;
        this.container = container;
        this.depositAmountLayout = depositAmountLayout;
        this.memberFreeLayout = memberFreeLayout;
        this.zhimaFreeLayout = zhimaFreeLayout;
        this.refundContainer = refundContainer;
        this.tvDepositAmount = tvDepositAmount;
        this.tvDepositAmountTitle = tvDepositAmountTitle;
        this.tvDepositDesc = tvDepositDesc;
        this.tvMemberFreeDesc = tvMemberFreeDesc;
        this.tvMemberFreeStatus = tvMemberFreeStatus;
        this.tvZhimaFreeDesc = tvZhimaFreeDesc;
        this.tvZhimaFreeStatus = tvZhimaFreeStatus;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViolationDepositBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViolationDepositBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout parameters, so the inflater returns the new root for
        // bind instead of the parent. addView attaches it afterwards and needs a non-null parent
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_violation_deposit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViolationDepositBinding bind(@NonNull View rootView) {
        // The current ID is kept so that a missing view can be named in the exception.
        int id;
        // Lookups run in the order below. A layout missing both bt_refund and tv_zhima_free_status
        // therefore reports only bt_refund: id holds that ID when the second check breaks out, and
        // none of the later lookups run.
        missingId: {
            id = R.id.bt_recharge;
            TextView btRecharge = rootView.findViewById(id);
            if (btRecharge == null) {
                break missingId;
            }

            id = R.id.bt_refund;
            TextView btRefund = rootView.findViewById(id);
            if (btRefund == null) {
                break missingId;
            }

            // The container is the root view, not a child found by ID, so it has no check and can
            // never be reported missing. A root that is not a LinearLayout fails here with
            // ClassCastException, after the two button lookups have already run.
            LinearLayout container = (LinearLayout) rootView;

            id = R.id.ll_deposit_amount;
            LinearLayout depositAmountLayout = rootView.findViewById(id);
            if (depositAmountLayout == null) {
                break missingId;
            }

            id = R.id.ll_member_free;
            LinearLayout memberFreeLayout = rootView.findViewById(id);
            if (memberFreeLayout == null) {
                break missingId;
            }

            id = R.id.ll_zhima_free;
            LinearLayout zhimaFreeLayout = rootView.findViewById(id);
            if (zhimaFreeLayout == null) {
                break missingId;
            }

            id = R.id.refund_container;
            LinearLayout refundContainer = rootView.findViewById(id);
            if (refundContainer == null) {
                break missingId;
            }

            id = R.id.tv_deposit_amount;
            TextView tvDepositAmount = rootView.findViewById(id);
            if (tvDepositAmount == null) {
                break missingId;
            }

            id = R.id.tv_deposit_amount_title;
            TextView tvDepositAmountTitle = rootView.findViewById(id);
            if (tvDepositAmountTitle == null) {
                break missingId;
            }

            id = R.id.tv_deposit_desc;
            TextView tvDepositDesc = rootView.findViewById(id);
            if (tvDepositDesc == null) {
                break missingId;
            }

            id = R.id.tv_member_free_desc;
            TextView tvMemberFreeDesc = rootView.findViewById(id);
            if (tvMemberFreeDesc == null) {
                break missingId;
            }

            id = R.id.tv_member_free_status;
            TextView tvMemberFreeStatus = rootView.findViewById(id);
            if (tvMemberFreeStatus == null) {
                break missingId;
            }

            id = R.id.tv_zhima_free_desc;
            TextView tvZhimaFreeDesc = rootView.findViewById(id);
            if (tvZhimaFreeDesc == null) {
                break missingId;
            }

            id = R.id.tv_zhima_free_status;
            TextView tvZhimaFreeStatus = rootView.findViewById(id);
            if (tvZhimaFreeStatus == null) {
                break missingId;
            }

            // Arguments go by position and most share the TextView type, so swapping two of them
            // would still compile yet bind each field to the other view. The order here must
            // follow the constructor's parameters exactly.
            return new ViolationDepositBinding((LinearLayout) rootView, btRecharge, btRefund,
                    container, depositAmountLayout, memberFreeLayout, zhimaFreeLayout,
                    refundContainer, tvDepositAmount, tvDepositAmountTitle, tvDepositDesc,
                    tvMemberFreeDesc, tvMemberFreeStatus, tvZhimaFreeDesc, tvZhimaFreeStatus);
        }
        // getResourceName turns the numeric ID into its package:type/entry form for the message.
        // It throws Resources.NotFoundException itself if the ID is not among the app's resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
