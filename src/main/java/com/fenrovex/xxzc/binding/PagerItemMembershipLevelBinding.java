/*
 * Binds a pager page for a membership level, with an image and a text under a RelativeLayout root.
 * Inflate builds the page and passes its root to bind. Bind finds the image, then the text, by id
 * and returns the holder, or throws a NullPointerException carrying the resource name of the first
 * absent id.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.fenrovex.rental.R;

public final class PagerItemMembershipLevelBinding implements ViewBinding {
    /**
     * Typed RelativeLayout because bind casts the root view to it; getRoot returns it unchanged.
     */
    @androidx.annotation.NonNull
    private final RelativeLayout rootView;

    @androidx.annotation.NonNull
    public final ImageView ivCurrentLevel;

    @androidx.annotation.NonNull
    public final TextView tvCurrentLevel;

    private PagerItemMembershipLevelBinding(@androidx.annotation.NonNull RelativeLayout rootView, @androidx.annotation.NonNull ImageView ivCurrentLevel, @androidx.annotation.NonNull TextView tvCurrentLevel) {
        this.rootView = rootView;
        this.ivCurrentLevel = ivCurrentLevel;
        this.tvCurrentLevel = tvCurrentLevel;
    }

    @Override
    @androidx.annotation.NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }


    @androidx.annotation.NonNull
    public static PagerItemMembershipLevelBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }


    /**
     * The inflater uses parent only for layout params and does not attach, so bind always gets the
     * page root. When attachToParent is true, parent must be non-null because addView is called on
     * it.
     */
    @androidx.annotation.NonNull
    public static PagerItemMembershipLevelBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.pager_item_membership_level, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }


    @androidx.annotation.NonNull
    public static PagerItemMembershipLevelBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        // Leaves the block with the id of the first missing view
        missingId: {
            id = R.id.iv_current_level;
            ImageView ivCurrentLevel = (ImageView) rootView.findViewById(id);
            if (ivCurrentLevel == null) {
                break missingId;
            }

            id = R.id.tv_current_level;
            TextView tvCurrentLevel = (TextView) rootView.findViewById(id);
            if (tvCurrentLevel == null) {
                break missingId;
            }

            // Runs only after both lookups succeed; a root that is not a RelativeLayout fails here
            // with ClassCastException, not with the missing-view error.
            return new PagerItemMembershipLevelBinding((RelativeLayout) rootView, ivCurrentLevel,
                    tvCurrentLevel);
        }
        // id holds whichever lookup failed. For example, it is iv_current_level when the image is
        // absent, even if the text is missing too.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
