/*
 * Wraps the activity_block_list layout, whose root is a FrameLayout, without looking up any child
 * views. Both inflate overloads build the view tree and pass it to bind. bind null-checks the
 * view, casts it and returns the wrapper, so a caller that already holds an inflated tree can call
 * bind directly.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.fenrovex.rental.R;

public final class ActivityBlockListBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private final FrameLayout rootView;
    /**
     * Always the same object as rootView, because bind passes the one cast view as both
     * constructor arguments; it is just a typed public handle on the root.
     */
    @androidx.annotation.NonNull
    public final FrameLayout root;

    private ActivityBlockListBinding(@androidx.annotation.NonNull FrameLayout rootView, @androidx.annotation.NonNull FrameLayout root) {
        this.rootView = rootView;
        this.root = root;
    }

    @Override
    @androidx.annotation.NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ActivityBlockListBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ActivityBlockListBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets a non-null parent supply layout params for
        // the new root without adding it; adding happens below only when asked, and then parent
        // must not be null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_block_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ActivityBlockListBinding bind(@androidx.annotation.NonNull View rootView) {
        // An explicit runtime check, since the NonNull annotation does not stop a null argument;
        // without it the failure would surface later as a ClassCastException-free null field.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the view passed in is not a FrameLayout, for example when
        // bind is handed a child view instead of the layout root.
        FrameLayout root = (FrameLayout) rootView;

        return new ActivityBlockListBinding((FrameLayout) rootView, root);
    }
}
