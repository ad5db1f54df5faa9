/*
 * Holds typed references to the four text views of the item_withdraw_log layout, whose root is a
 * RelativeLayout. inflate and inflateAndAttach inflate the layout and pass its root to bind. bind
 * looks the views up in a fixed order and builds the binding only when all four exist; otherwise
 * it throws naming the first missing ID.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenrovex.rental.R;

public final class WithdrawLogItemBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private final RelativeLayout rootView;

    /**
     * Found by tv_amount, the first ID checked. When it is absent, the message names it even if
     * others are missing too.
     */
    @androidx.annotation.NonNull
    public final TextView tvAmount;

    /**
     * Found by tv_status, second in order.
     */
    @androidx.annotation.NonNull
    public final TextView tvStatus;

    /**
     * Found by tv_time, third in order.
     */
    @androidx.annotation.NonNull
    public final TextView tvTime;

    /**
     * Found by tv_title, the last ID checked.
     */
    @androidx.annotation.NonNull
    public final TextView tvTitle;

    private WithdrawLogItemBinding(@androidx.annotation.NonNull RelativeLayout rootView,
            @androidx.annotation.NonNull TextView tvAmount, @androidx.annotation.NonNull TextView tvStatus,
            @androidx.annotation.NonNull TextView tvTime, @androidx.annotation.NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.tvAmount = tvAmount;
        this.tvStatus = tvStatus;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
    }

    @androidx.annotation.NonNull
    public static WithdrawLogItemBinding bind(@androidx.annotation.NonNull View rootView) {
        // id is reassigned before each lookup, so on failure it holds the ID that came back null.
        // Example: with tv_time and tv_title both absent, the chain stops at tv_time, the third
        // lookup, and the message names tv_time.
        int id;
        id = R.id.tv_amount;
        TextView tvAmount = rootView.findViewById(R.id.tv_amount);
        if (tvAmount != null) {
            id = R.id.tv_status;
            TextView tvStatus = rootView.findViewById(R.id.tv_status);
            if (tvStatus != null) {
                id = R.id.tv_time;
                TextView tvTime = rootView.findViewById(R.id.tv_time);
                if (tvTime != null) {
                    id = R.id.tv_title;
                    TextView tvTitle = rootView.findViewById(R.id.tv_title);
                    if (tvTitle != null) {
                        // This is reached only when all four lookups returned non-null. The
                        // RelativeLayout cast happens here, so a root of another class throws
                        // ClassCastException.
                        return new WithdrawLogItemBinding((RelativeLayout) rootView, tvAmount, tvStatus, tvTime, tvTitle);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @androidx.annotation.NonNull
    public static WithdrawLogItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // With no parent and no attach, the root comes back detached and without layout params
        // from a parent.
        return inflateAndAttach(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static WithdrawLogItemBinding inflateAndAttach(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so the parent only supplies layout params and
        // the addView below does the attaching. A true attachToParent requires a non-null parent.
        View root = inflater.inflate(R.layout.item_withdraw_log, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @androidx.annotation.NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
