/*
 * Wraps the header_return_point layout, whose only referenced view is its root LinearLayout.
 * inflate builds the tree, and bind checks and casts the root without any child lookups.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.fenrovex.rental.R;

public final class HeaderReturnPointBinding implements androidx.viewbinding.ViewBinding {

    @androidx.annotation.NonNull
    private final LinearLayout rootView;

    private HeaderReturnPointBinding(@androidx.annotation.NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static HeaderReturnPointBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static HeaderReturnPointBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached and adds the view by hand, so bind always receives the new root. A
        // true flag needs a non-null parent.
        View root = inflater.inflate(R.layout.header_return_point, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static HeaderReturnPointBinding bind(@androidx.annotation.NonNull View rootView) {
        // With no child lookups, nothing else would reject null, because the cast accepts it. This
        // check stops a binding with a null root from being built, since @NonNull is not enforced
        // at runtime.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new HeaderReturnPointBinding((LinearLayout) rootView);
    }
}
