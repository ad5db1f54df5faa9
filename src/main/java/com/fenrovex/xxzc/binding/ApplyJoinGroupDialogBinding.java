/*
 * Binds the views of the dialog_apply_join_group layout into typed final fields. Either inflate
 * overload builds the view tree and hands its root to bind, and bind can also be called on a tree
 * inflated elsewhere. bind resolves five child views by id and returns the holder. A missing view
 * stops construction with a NullPointerException naming that id, so a returned binding has every
 * field set.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.fenrovex.rental.R;

public final class ApplyJoinGroupDialogBinding implements ViewBinding {
    /**
     * Kept private; callers reach it through getRoot, which returns the same instance bind
     * received, typed as LinearLayout.
     */
    @androidx.annotation.NonNull
    private final LinearLayout rootView;

    @androidx.annotation.NonNull
    public final EditText applyWords;

    @androidx.annotation.NonNull
    public final TextView applyJoinButton;

    @androidx.annotation.NonNull
    public final TextView cancelText;

    @androidx.annotation.NonNull
    public final TextView descText;

    @androidx.annotation.NonNull
    public final TextView titleText;

    private ApplyJoinGroupDialogBinding(@androidx.annotation.NonNull LinearLayout rootView,
            @androidx.annotation.NonNull EditText applyWords,
            @androidx.annotation.NonNull TextView applyJoinButton, @androidx.annotation.NonNull TextView cancelText,
            @androidx.annotation.NonNull TextView descText, @androidx.annotation.NonNull TextView titleText) {
        this.rootView = rootView;
        this.applyWords = applyWords;
        this.applyJoinButton = applyJoinButton;
        this.cancelText = cancelText;
        this.descText = descText;
        this.titleText = titleText;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ApplyJoinGroupDialogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Shorthand with no parent, so the root gets no layout params from a parent and stays
        // detached until the caller adds it.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ApplyJoinGroupDialogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so it returns this layout's root; a non-null
        // parent only supplies the root's layout params, and attaching is done below by hand.
        View root = inflater.inflate(R.layout.dialog_apply_join_group, parent, false);
        // Passing true requires a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ApplyJoinGroupDialogBinding bind(@androidx.annotation.NonNull View rootView) {
        // A missing view breaks out of the block with its id for the error below.
        int id;
        missingId: {
            id = R.id.et_apply_words;
            EditText applyWords = rootView.findViewById(id);
            if (applyWords == null) {
                break missingId;
            }

            id = R.id.tv_apply_join;
            TextView applyJoinButton = rootView.findViewById(id);
            if (applyJoinButton == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView cancelText = rootView.findViewById(id);
            if (cancelText == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            TextView descText = rootView.findViewById(id);
            if (descText == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a LinearLayout; another root type makes this
            // throw ClassCastException instead of the missing-view error.
            return new ApplyJoinGroupDialogBinding((LinearLayout) rootView, applyWords,
                    applyJoinButton, cancelText, descText, titleText);
        }
        // id still holds the first id that was not found, and getResourceName turns it into its
        // full resource name for the message. Only that view is reported, even if later ones are
        // also absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
