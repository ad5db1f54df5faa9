/*
 * Binds the refund_types layout, a LinearLayout root holding a TextView and a RecyclerView, to
 * public final fields. Both inflate overloads feed bind, which looks up the two children by id and
 * returns a binding only when both exist.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrovex.rental.R;

public final class RefundTypesBinding implements androidx.viewbinding.ViewBinding {

    @androidx.annotation.NonNull
    private final LinearLayout rootView;
    @androidx.annotation.NonNull
    public final TextView cancel;
    @androidx.annotation.NonNull
    public final RecyclerView typeList;

    private RefundTypesBinding(@androidx.annotation.NonNull LinearLayout rootView, @androidx.annotation.NonNull TextView cancel,
                               @androidx.annotation.NonNull RecyclerView typeList) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.typeList = typeList;
    }

    @androidx.annotation.NonNull
    public static RefundTypesBinding bind(@androidx.annotation.NonNull View rootView) {
        // Each lookup records its id, so the error below names the first missing view.
        int id;
        // A failed check breaks out of this block, skipping the rest and leaving id at the missing
        // view's id.
        missingId:
        {
            // cancel is checked before type_list, so with both absent the message names only
            // cancel.
            id = R.id.cancel;
            TextView cancel = rootView.findViewById(id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.type_list;
            RecyclerView typeList = rootView.findViewById(id);
            if (typeList == null) {
                break missingId;
            }

            // The root must be a LinearLayout or this cast throws ClassCastException.
            return new RefundTypesBinding((LinearLayout) rootView, cancel, typeList);
        }
        // Produces a name of the form package:id/type_list when the RecyclerView is the missing
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @androidx.annotation.NonNull
    public static RefundTypesBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static RefundTypesBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Parent only supplies layout params here. Attachment happens at the addView below, which
        // needs parent to be non-null.
        View root = inflater.inflate(R.layout.refund_types, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

}
