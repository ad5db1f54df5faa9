/*
 * Exposes the title and description TextViews of the item_out layout beneath its LinearLayout
 * root. Both inflate overloads funnel into bind, which searches the root's subtree for each id. It
 * throws a NullPointerException naming the first id it cannot find, so only a complete set of
 * views reaches the private constructor.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrovex.rental.R;

public final class ItemOutBinding implements androidx.viewbinding.ViewBinding {

    @androidx.annotation.NonNull
    private final LinearLayout rootView;

    @androidx.annotation.NonNull
    public final TextView outerDesc;

    @androidx.annotation.NonNull
    public final TextView outerTitle;

    private ItemOutBinding(@androidx.annotation.NonNull LinearLayout rootView,
            @androidx.annotation.NonNull TextView outerDesc,
            @androidx.annotation.NonNull TextView outerTitle) {
        this.rootView = rootView;
        this.outerDesc = outerDesc;
        this.outerTitle = outerTitle;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ItemOutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ItemOutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so that the new root, not parent, is returned. When attachToParent is
        // true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.item_out, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ItemOutBinding bind(@androidx.annotation.NonNull View rootView) {
        // Leaves the block with id holding the first view that could not be found.
        int id;
        missingId: {
            // outer_desc is searched before outer_title, so when both are absent only outer_desc
            // is reported.
            id = R.id.outer_desc;
            TextView outerDesc = (TextView) rootView.findViewById(id);
            if (outerDesc == null) {
                break missingId;
            }

            id = R.id.outer_title;
            TextView outerTitle = (TextView) rootView.findViewById(id);
            if (outerTitle == null) {
                break missingId;
            }

            // Both views are TextViews, so exchanging outerDesc and outerTitle in this call would
            // compile yet bind each field to the other view.
            return new ItemOutBinding((LinearLayout) rootView, outerDesc, outerTitle);
        }
        // getResourceName gives the full package:id/name form, which is appended to the fixed
        // message prefix.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
