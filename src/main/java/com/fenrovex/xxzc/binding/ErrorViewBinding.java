/*
 * Holds the error message text and error picture views of the layout_error_view layout. Its only
 * factory inflates the layout straight into a given parent and then binds that parent, so the root
 * held is the parent, typed as a plain View.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrovex.rental.R;

import java.util.Objects;

public final class ErrorViewBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private final View rootView;

    @androidx.annotation.NonNull
    public final TextView tvErrorMsg;

    @androidx.annotation.NonNull
    public final ImageView ivErrorPic;

    private ErrorViewBinding(@androidx.annotation.NonNull View rootView, @androidx.annotation.NonNull TextView tvErrorMsg,
            @androidx.annotation.NonNull ImageView ivErrorPic) {
        this.rootView = rootView;
        this.tvErrorMsg = tvErrorMsg;
        this.ivErrorPic = ivErrorPic;
    }

    @androidx.annotation.NonNull
    public static ErrorViewBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        id = R.id.error_msg;
        TextView tvErrorMsg = rootView.findViewById(R.id.error_msg);
        if (tvErrorMsg != null) {
            id = R.id.error_pic;
            ImageView ivErrorPic = rootView.findViewById(R.id.error_pic);
            if (ivErrorPic != null) {
                return new ErrorViewBinding(rootView, tvErrorMsg, ivErrorPic);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @androidx.annotation.NonNull
    public static ErrorViewBinding inflateInto(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.NonNull ViewGroup parent) {
        Objects.requireNonNull(parent, "parent");
        // Given a non-null root and no attach flag, LayoutInflater attaches the inflated views to
        // parent. The findViewById calls in bind then search the whole parent, including any views
        // it already held.
        inflater.inflate(R.layout.layout_error_view, parent);
        return bind(parent);
    }

    @Override
    @androidx.annotation.NonNull
    public View getRoot() {
        return rootView;
    }
}
