/*
 * Holds typed references to every child of a dialog layout that has a title, an icon, two message
 * views, a checkbox row and positive, negative and only-positive buttons. inflate loads the layout
 * and hands it to bind. bind looks up eleven ids in a fixed order and builds the binding only when
 * all of them are found. Otherwise it throws with the name of the first id that was missing. Each
 * field is final and is set once in the constructor, so a binding always refers to the same view
 * tree.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrovex.rental.R;
import com.fenrovex.xxzc.view.AlignTextView;

public final class DialogPosNegCheckBoxBinding implements ViewBinding {

    @NonNull
    private final LinearLayout root;

    @NonNull
    public final CheckBox dialogCheckBox;

    @NonNull
    public final ImageView dialogIvIcon;

    @NonNull
    public final LinearLayout dialogLlPosNeg;

    @NonNull
    public final LinearLayout dialogLlPosNegCheckBoxLl;

    @NonNull
    public final TextView dialogTvMsg;

    /**
     * This AlignTextView is required as well as the plain dialogTvMsg. bind fails if either one is
     * absent from the layout.
     */
    @NonNull
    public final AlignTextView dialogTvMsgAlign;

    @NonNull
    public final TextView dialogTvNeg;

    @NonNull
    public final TextView dialogTvOnlyPos;

    @NonNull
    public final TextView dialogTvPos;

    @NonNull
    public final TextView dialogTvTitle;

    @NonNull
    public final TextView tvTempRentRules;

    private DialogPosNegCheckBoxBinding(@NonNull LinearLayout rootView, @NonNull CheckBox dialogCheckBox, @NonNull ImageView dialogIvIcon, @NonNull LinearLayout dialogLlPosNeg, @NonNull LinearLayout dialogLlPosNegCheckBoxLl, @NonNull TextView dialogTvMsg, @NonNull AlignTextView dialogTvMsgAlign, @NonNull TextView dialogTvNeg, @NonNull TextView dialogTvOnlyPos, @NonNull TextView dialogTvPos, @NonNull TextView dialogTvTitle, @NonNull TextView tvTempRentRules) {
        this.root = rootView;
        this.dialogCheckBox = dialogCheckBox;
        this.dialogIvIcon = dialogIvIcon;
        this.dialogLlPosNeg = dialogLlPosNeg;
        this.dialogLlPosNegCheckBoxLl = dialogLlPosNegCheckBoxLl;
        this.dialogTvMsg = dialogTvMsg;
        this.dialogTvMsgAlign = dialogTvMsgAlign;
        this.dialogTvNeg = dialogTvNeg;
        this.dialogTvOnlyPos = dialogTvOnlyPos;
        this.dialogTvPos = dialogTvPos;
        this.dialogTvTitle = dialogTvTitle;
        this.tvTempRentRules = tvTempRentRules;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogPosNegCheckBoxBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no parent-based layout params and is not attached
        // to anything.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPosNegCheckBoxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the layout params. attachToRoot is false, and when attachToParent
        // is true, addView below does the attaching, which needs parent to be non-null.
        View root = inflater.inflate(R.layout.dialog_with_pos_neg_with_chech_box, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPosNegCheckBoxBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Every lookup follows the same pattern. If one returns null, control breaks to the
            // code after the block with id still naming that view, so later lookups are skipped.
            id = R.id.dialog_checkBox;
            CheckBox dialogCheckBox = rootView.findViewById(id);
            if (dialogCheckBox == null) {
                break missingId;
            }

            id = R.id.dialog_iv_icon;
            ImageView dialogIvIcon = rootView.findViewById(id);
            if (dialogIvIcon == null) {
                break missingId;
            }

            id = R.id.dialog_ll_pos_neg;
            LinearLayout dialogLlPosNeg = rootView.findViewById(id);
            if (dialogLlPosNeg == null) {
                break missingId;
            }

            id = R.id.dialog_ll_pos_neg_checkBox_ll;
            LinearLayout dialogLlPosNegCheckBoxLl = rootView.findViewById(id);
            if (dialogLlPosNegCheckBoxLl == null) {
                break missingId;
            }

            id = R.id.dialog_tv_msg;
            TextView dialogTvMsg = rootView.findViewById(id);
            if (dialogTvMsg == null) {
                break missingId;
            }

            id = R.id.dialog_tv_msg_align;
            // findViewById infers its return type from the assignment. If the view with this id is
            // not an AlignTextView, a ClassCastException is thrown here, not the missing-view
            // error.
            AlignTextView dialogTvMsgAlign = rootView.findViewById(id);
            if (dialogTvMsgAlign == null) {
                break missingId;
            }

            id = R.id.dialog_tv_neg;
            TextView dialogTvNeg = rootView.findViewById(id);
            if (dialogTvNeg == null) {
                break missingId;
            }

            id = R.id.dialog_tv_only_pos;
            TextView dialogTvOnlyPos = rootView.findViewById(id);
            if (dialogTvOnlyPos == null) {
                break missingId;
            }

            id = R.id.dialog_tv_pos;
            TextView dialogTvPos = rootView.findViewById(id);
            if (dialogTvPos == null) {
                break missingId;
            }

            id = R.id.dialog_tv_title;
            TextView dialogTvTitle = rootView.findViewById(id);
            if (dialogTvTitle == null) {
                break missingId;
            }

            id = R.id.tv_temp_rent_rules;
            TextView tvTempRentRules = rootView.findViewById(id);
            if (tvTempRentRules == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout, matching the type returned
            // by getRoot.
            return new DialogPosNegCheckBoxBinding((LinearLayout) rootView, dialogCheckBox,
                    dialogIvIcon, dialogLlPosNeg, dialogLlPosNegCheckBoxLl, dialogTvMsg,
                    dialogTvMsgAlign, dialogTvNeg, dialogTvOnlyPos, dialogTvPos, dialogTvTitle,
                    tvTempRentRules);
        }
        // Only the first missing id is reported. A layout that lacks several of these views shows
        // them one at a time as each is fixed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
