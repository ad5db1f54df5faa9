/*
 * Binds item_vp_guide, a FrameLayout root holding one ImageView. inflate creates the tree,
 * attaches it only on request, and passes it to bind, which confirms that the image view exists
 * before wrapping both views.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.fenrovex.rental.R;

public final class ItemVpGuideBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private final FrameLayout rootView;
    @androidx.annotation.NonNull
    public final ImageView ivGuide;

    private ItemVpGuideBinding(@androidx.annotation.NonNull FrameLayout rootView, @androidx.annotation.NonNull ImageView ivGuide) {
        this.rootView = rootView;
        this.ivGuide = ivGuide;
    }

    @Override
    @androidx.annotation.NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ItemVpGuideBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ItemVpGuideBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // A non-null parent with attachToRoot false only supplies layout params; attachToParent
        // true needs a non-null parent, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.item_vp_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ItemVpGuideBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        missingId:
        {
            // With a single lookup, the block can only fall through with id equal to
            // R.id.iv_guide, so the message always names iv_guide.
            id = R.id.iv_guide;
            ImageView ivGuide = rootView.findViewById(R.id.iv_guide);
            if (ivGuide != null) {

                // The cast throws ClassCastException if the root is not a FrameLayout, for example
                // when a child view is passed to bind.
                return new ItemVpGuideBinding((FrameLayout) rootView, ivGuide);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
