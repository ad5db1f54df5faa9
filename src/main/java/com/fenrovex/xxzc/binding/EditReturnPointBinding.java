/*
 * Binds the activity_edit_return_point layout, whose root is a LinearLayout, to five typed child
 * references: a confirm button, a note field, an address container and two text labels. inflate
 * creates the tree and delegates to bind, which resolves every child by ID before the private
 * constructor stores them.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrovex.rental.R;
import com.fenrovex.xxzc.view.CommonBottomButton;

/**
 * A view binding implementing {@link androidx.viewbinding.ViewBinding} to simplify interfacing with
 * the layout views of an activity.
 */
public final class EditReturnPointBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private final LinearLayout rootView;

    /**
     * Project-specific button view. The lookup result is assigned to this type, so the view at
     * bt_confirm must be a CommonBottomButton or a subclass.
     */
    @androidx.annotation.NonNull
    public final CommonBottomButton btConfirm;

    @androidx.annotation.NonNull
    public final EditText etNote;

    @androidx.annotation.NonNull
    public final LinearLayout rlAddress;

    @androidx.annotation.NonNull
    public final TextView tvAddress;

    @androidx.annotation.NonNull
    public final TextView tvCount;

    private EditReturnPointBinding(@androidx.annotation.NonNull LinearLayout rootView,
            @androidx.annotation.NonNull CommonBottomButton btConfirm, @androidx.annotation.NonNull EditText etNote,
            @androidx.annotation.NonNull LinearLayout rlAddress, @androidx.annotation.NonNull TextView tvAddress,
            @androidx.annotation.NonNull TextView tvCount) {
        this.rootView = rootView;
        this.btConfirm = btConfirm;
        this.etNote = etNote;
        this.rlAddress = rlAddress;
        this.tvAddress = tvAddress;
        this.tvCount = tvCount;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static EditReturnPointBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached and attaches afterwards with addView, so the returned binding's root is
     * the new view, not parent. A null parent with attachToParent true throws at addView.
     */
    @androidx.annotation.NonNull
    public static EditReturnPointBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_edit_return_point, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks the five children in declaration order and leaves the labelled block at the first
     * null, with id naming that child. Example: a layout lacking tv_address but holding the other
     * four exits at the fourth check, and the exception cites tv_address.
     */
    @androidx.annotation.NonNull
    public static EditReturnPointBinding bind(@androidx.annotation.NonNull View rootView) {
        // A missing required view leaves the block with its ID in "id".
        int id;
        missingId: {
            id = R.id.bt_confirm;
            CommonBottomButton btConfirm = rootView.findViewById(id);
            if (btConfirm == null) {
                break missingId;
            }

            id = R.id.et_note;
            EditText etNote = rootView.findViewById(id);
            if (etNote == null) {
                break missingId;
            }

            id = R.id.rl_address;
            LinearLayout rlAddress = rootView.findViewById(id);
            if (rlAddress == null) {
                break missingId;
            }

            id = R.id.tv_address;
            TextView tvAddress = rootView.findViewById(id);
            if (tvAddress == null) {
                break missingId;
            }

            id = R.id.tv_count;
            TextView tvCount = rootView.findViewById(id);
            if (tvCount == null) {
                break missingId;
            }

            // Reached only when no break ran; the cast requires the layout's root to be a
            // LinearLayout.
            return new EditReturnPointBinding((LinearLayout) rootView, btConfirm, etNote, rlAddress,
                    tvAddress, tvCount);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
