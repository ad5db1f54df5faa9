/*
 * Gives typed access to the views of the add_sign layout. Both inflate overloads create the layout
 * and pass its root to bind, which looks up each child by id and only then calls the private
 * constructor, so a returned binding never holds a null field.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrovex.rental.R;
import com.fenrovex.xxzc.view.CustomPhotoItem;

public final class AddSignBinding implements androidx.viewbinding.ViewBinding {

    @androidx.annotation.NonNull
    private final LinearLayout rootView;

    /**
     * The three fields are filled from ids iv_sign, iv_sign_result and tv_submit in that order,
     * and their names do not follow those ids.
     */
    @androidx.annotation.NonNull
    public final CustomPhotoItem signPhoto;

    @androidx.annotation.NonNull
    public final ImageView signResult;

    @androidx.annotation.NonNull
    public final TextView submitText;

    private AddSignBinding(@androidx.annotation.NonNull LinearLayout rootView, @androidx.annotation.NonNull CustomPhotoItem signPhoto,
            @androidx.annotation.NonNull ImageView signResult, @androidx.annotation.NonNull TextView submitText) {
        this.rootView = rootView;
        this.signPhoto = signPhoto;
        this.signResult = signResult;
        this.submitText = submitText;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static AddSignBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static AddSignBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated unattached, and parent only supplies layout parameters;
        // the step below does the attaching separately.
        View root = inflater.inflate(R.layout.add_sign, parent, false);
        // With attachToParent true and a null parent, addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static AddSignBinding bind(@androidx.annotation.NonNull View rootView) {
        // A missing view breaks out of the block with its id set.
        int id;
        // Only the return at the end leaves this block normally, so reaching the code after it
        // means one lookup failed.
        missingId: {
            id = R.id.iv_sign;
            CustomPhotoItem signPhoto = rootView.findViewById(id);
            if (signPhoto == null) {
                break missingId;
            }

            id = R.id.iv_sign_result;
            ImageView signResult = rootView.findViewById(id);
            if (signResult == null) {
                break missingId;
            }

            id = R.id.tv_submit;
            TextView submitText = rootView.findViewById(id);
            if (submitText == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the bound root is not a LinearLayout.
            return new AddSignBinding((LinearLayout) rootView, signPhoto, signResult, submitText);
        }
        // Labels and locals use separate namespaces, so this string does not clash with the label;
        // getResourceName gives the full package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
