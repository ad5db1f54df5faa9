/*
 * Binds silly_footer, a LinearLayout root holding a single TextView. inflate builds the tree,
 * attaches it only when asked, and passes it to bind, which confirms that the text view exists
 * before wrapping the root and the text view together.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrovex.rental.R;

public final class SillyFooterBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private final LinearLayout rootView;
    @androidx.annotation.NonNull
    public final TextView tvFooterMsg;

    private SillyFooterBinding(@androidx.annotation.NonNull LinearLayout rootView, @androidx.annotation.NonNull TextView tvFooterMsg) {
        this.rootView = rootView;
        this.tvFooterMsg = tvFooterMsg;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static SillyFooterBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static SillyFooterBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // A non-null parent with attachToRoot false only supplies layout params; attachToParent
        // true requires a non-null parent, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.silly_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static SillyFooterBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        missingId:
        {
            // This is the only lookup, so the message below always names tv_footer_msg when the
            // block falls through.
            id = R.id.tv_footer_msg;
            TextView tvFooterMsg = rootView.findViewById(R.id.tv_footer_msg);
            if (tvFooterMsg != null) {
                // The cast throws ClassCastException if the root is not a LinearLayout, for
                // example when bind is given the text view itself.
                return new SillyFooterBinding((LinearLayout) rootView, tvFooterMsg);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
