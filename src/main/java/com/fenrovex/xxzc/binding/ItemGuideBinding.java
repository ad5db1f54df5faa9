/*
 * Binds the item_guide layout: a LinearLayout root and one ImageView, iv_guide. bind performs a
 * single lookup. It returns the binding when iv_guide is found and otherwise throws a
 * NullPointerException with that view's resource name. Both inflate overloads end in bind.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.fenrovex.rental.R;

public final class ItemGuideBinding implements androidx.viewbinding.ViewBinding {

    @androidx.annotation.NonNull
    private final LinearLayout rootView;

    @androidx.annotation.NonNull
    public final ImageView ivGuide;

    private ItemGuideBinding(
        @androidx.annotation.NonNull LinearLayout rootView,
        @androidx.annotation.NonNull ImageView ivGuide
    ) {
        this.rootView = rootView;
        this.ivGuide = ivGuide;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ItemGuideBinding bind(@androidx.annotation.NonNull View view) {
        int id;
        // With only one lookup, id can only hold R.id.iv_guide when the break is reached.
        missingId:
        {
            id = R.id.iv_guide;
            ImageView ivGuide = view.findViewById(R.id.iv_guide);
            if (ivGuide != null) {
                return new ItemGuideBinding((LinearLayout) view, ivGuide);
            }
            break missingId;
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @androidx.annotation.NonNull
    public static ItemGuideBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ItemGuideBinding inflate(
        @androidx.annotation.NonNull LayoutInflater inflater,
        @androidx.annotation.Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // The root is always inflated detached. parent, if given, shapes the root's LayoutParams,
        // and addView attaches it only on request.
        View root = inflater.inflate(R.layout.item_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
