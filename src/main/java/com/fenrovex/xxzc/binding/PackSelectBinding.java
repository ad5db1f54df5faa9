/*
 * Gives typed access to the list view of the activity_pack_select layout, whose root is a
 * LinearLayout. Inflation goes through bind, which requires the single child lv_packs and throws,
 * naming it, if it is absent.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.fenrovex.rental.R;

public final class PackSelectBinding implements androidx.viewbinding.ViewBinding {

    @androidx.annotation.NonNull
    private final LinearLayout rootView;

    /**
     * Found under id lv_packs; the field name does not follow the id.
     */
    @androidx.annotation.NonNull
    public final ListView packList;

    private PackSelectBinding(@androidx.annotation.NonNull LinearLayout rootView, @androidx.annotation.NonNull ListView packList) {
        this.rootView = rootView;
        this.packList = packList;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static PackSelectBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static PackSelectBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so that bind runs on the bare root. A null parent is accepted
        // here unless attachToParent is true, in which case addView throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_pack_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static PackSelectBinding bind(@androidx.annotation.NonNull View rootView) {
        // A missing view breaks out of the block with its id set.
        int id;
        missingId: {
            id = R.id.lv_packs;
            // findViewById searches rootView and its descendants; a view with this id that is not
            // a ListView fails the assignment with ClassCastException.
            ListView packList = rootView.findViewById(id);
            if (packList == null) {
                break missingId;
            }

            return new PackSelectBinding((LinearLayout) rootView, packList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
