/*
 * Wraps the QR scan layout, whose only referenced view is its LinearLayout root, so callers get a
 * typed root with no child lookups.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.fenrovex.rental.R;

public final class ActivityQrScanBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final LinearLayout rootView;

    private ActivityQrScanBinding(@androidx.annotation.NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }


    @androidx.annotation.NonNull
    public static ActivityQrScanBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }


    /**
     * When attachToParent is true, parent must be non-null since addView is called on it.
     */
    @androidx.annotation.NonNull
    public static ActivityQrScanBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_qr_scan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }


    /**
     * With no child ids to find, bind can never raise the missing-view error. It only rejects a
     * null root and casts it, and a root of another class fails with ClassCastException.
     */
    @androidx.annotation.NonNull
    public static ActivityQrScanBinding bind(@androidx.annotation.NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ActivityQrScanBinding((LinearLayout) rootView);
    }
}
