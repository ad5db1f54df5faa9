/*
 * Holds direct references to the title, icon, message, button and rules views of the
 * dialog_with_pos_neg layout, under a LinearLayout root served by getRoot. Both inflate overloads
 * end in bind, which can also be handed a tree inflated elsewhere. bind looks up nine ids in a
 * fixed order inside a labeled block and throws on the first one missing, so a returned binding
 * never carries a null field.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrovex.rental.R;
import com.fenrovex.xxzc.view.AlignTextView;

public final class DialogWithPosNegBinding implements androidx.viewbinding.ViewBinding {

    @androidx.annotation.NonNull
    private final LinearLayout rootView;

    @androidx.annotation.NonNull
    public final ImageView ivIcon;

    @androidx.annotation.NonNull
    public final LinearLayout llPosNeg;

    @androidx.annotation.NonNull
    public final TextView tvMsg;

    @androidx.annotation.NonNull
    public final AlignTextView tvMsgAlign;

    @androidx.annotation.NonNull
    public final TextView tvNeg;

    @androidx.annotation.NonNull
    public final TextView tvOnlyPos;

    @androidx.annotation.NonNull
    public final TextView tvPos;

    @androidx.annotation.NonNull
    public final TextView tvTitle;

    @androidx.annotation.NonNull
    public final TextView tvTempRentRules;

    /**
     * Private, so instances come only from bind, after all nine lookups have succeeded.
     */
    private DialogWithPosNegBinding(@androidx.annotation.NonNull LinearLayout rootView,
            @androidx.annotation.NonNull ImageView ivIcon, @androidx.annotation.NonNull LinearLayout llPosNeg,
            @androidx.annotation.NonNull TextView tvMsg, @androidx.annotation.NonNull AlignTextView tvMsgAlign,
            @androidx.annotation.NonNull TextView tvNeg, @androidx.annotation.NonNull TextView tvOnlyPos,
            @androidx.annotation.NonNull TextView tvPos, @androidx.annotation.NonNull TextView tvTitle,
            @androidx.annotation.NonNull TextView tvTempRentRules) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.llPosNeg = llPosNeg;
        this.tvMsg = tvMsg;
        this.tvMsgAlign = tvMsgAlign;
        this.tvNeg = tvNeg;
        this.tvOnlyPos = tvOnlyPos;
        this.tvPos = tvPos;
        this.tvTitle = tvTitle;
        this.tvTempRentRules = tvTempRentRules;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static DialogWithPosNegBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root's own layout_* attributes are not turned into layout
        // params at inflation.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static DialogWithPosNegBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached so that the returned view is the new root and not parent, while parent
        // is still used for layout params. When attachToParent is true, parent must be non-null
        // because addView is then called on it.
        View root = inflater.inflate(R.layout.dialog_with_pos_neg, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static DialogWithPosNegBinding bind(@androidx.annotation.NonNull View rootView) {
        // Leaves the block with id holding the first view that could not be found.
        int id;
        missingId: {
            // The nine lookups run in this order, and the order decides which id gets reported
            // when several views are absent.
            id = R.id.dialog_iv_icon;
            ImageView ivIcon = (ImageView) rootView.findViewById(id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.dialog_ll_pos_neg;
            LinearLayout llPosNeg = (LinearLayout) rootView.findViewById(id);
            if (llPosNeg == null) {
                break missingId;
            }

            id = R.id.dialog_tv_msg;
            TextView tvMsg = (TextView) rootView.findViewById(id);
            if (tvMsg == null) {
                break missingId;
            }

            id = R.id.dialog_tv_msg_align;
            // Casts to AlignTextView, so a view of another class with this id throws
            // ClassCastException here instead of breaking out.
            AlignTextView tvMsgAlign = (AlignTextView) rootView.findViewById(id);
            if (tvMsgAlign == null) {
                break missingId;
            }

            id = R.id.dialog_tv_neg;
            TextView tvNeg = (TextView) rootView.findViewById(id);
            if (tvNeg == null) {
                break missingId;
            }

            id = R.id.dialog_tv_only_pos;
            TextView tvOnlyPos = (TextView) rootView.findViewById(id);
            if (tvOnlyPos == null) {
                break missingId;
            }

            id = R.id.dialog_tv_pos;
            TextView tvPos = (TextView) rootView.findViewById(id);
            if (tvPos == null) {
                break missingId;
            }

            id = R.id.dialog_tv_title;
            TextView tvTitle = (TextView) rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // The only id here without the dialog_ prefix. It is checked last, so it is reported
            // only when the eight before it were all found.
            id = R.id.tv_temp_rent_rules;
            TextView tvTempRentRules = (TextView) rootView.findViewById(id);
            if (tvTempRentRules == null) {
                break missingId;
            }

            // Five TextView arguments sit side by side, so their order must match the
            // constructor's parameters. A swap would still compile and wire a field to the wrong
            // view.
            return new DialogWithPosNegBinding((LinearLayout) rootView, ivIcon, llPosNeg, tvMsg,
                    tvMsgAlign, tvNeg, tvOnlyPos, tvPos, tvTitle, tvTempRentRules);
        }
        // Example: with dialog_tv_neg and dialog_tv_pos both absent, the message names
        // dialog_tv_neg, since it is searched first and the block stops there.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
