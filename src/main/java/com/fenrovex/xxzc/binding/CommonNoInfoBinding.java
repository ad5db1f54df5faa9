/*
 * Exposes the image, description and container views of the common_no_info layout as fields. Both
 * inflate overloads build the view tree and pass it to bind, and bind can also be called on a tree
 * inflated elsewhere. bind resolves each child by id and constructs the binding only when every
 * lookup succeeds. The root LinearLayout is reused as the container field, so two ids are searched
 * for three view fields.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrovex.rental.R;

public final class CommonNoInfoBinding implements androidx.viewbinding.ViewBinding {

    @androidx.annotation.NonNull
    private final LinearLayout rootView;

    @androidx.annotation.NonNull
    public final ImageView ivNoDataImage;

    @androidx.annotation.NonNull
    public final LinearLayout llNoDataContainer;

    @androidx.annotation.NonNull
    public final TextView tvNoDataDesc;

    /**
     * Private, so bind is the only way to get an instance, and every field is non-null once one
     * exists.
     */
    private CommonNoInfoBinding(@androidx.annotation.NonNull LinearLayout rootView,
            @androidx.annotation.NonNull ImageView ivNoDataImage,
            @androidx.annotation.NonNull LinearLayout llNoDataContainer,
            @androidx.annotation.NonNull TextView tvNoDataDesc) {
        this.rootView = rootView;
        this.ivNoDataImage = ivNoDataImage;
        this.llNoDataContainer = llNoDataContainer;
        this.tvNoDataDesc = tvNoDataDesc;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static CommonNoInfoBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static CommonNoInfoBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is forced false so that inflate returns the new root rather than parent,
        // while parent still supplies matching layout params. Attaching is then done by hand,
        // which needs a non-null parent whenever the flag is true.
        View root = inflater.inflate(R.layout.common_no_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static CommonNoInfoBinding bind(@androidx.annotation.NonNull View rootView) {
        // Leaves the block with id holding the first view that could not be found.
        int id;
        missingId: {
            id = R.id.iv_no_data_image;
            ImageView ivNoDataImage = (ImageView) rootView.findViewById(id);
            if (ivNoDataImage == null) {
                break missingId;
            }

            // There is no lookup for the container because it is the root itself, so this step
            // cannot break out. A root that is not a LinearLayout throws ClassCastException here.
            LinearLayout llNoDataContainer = (LinearLayout) rootView;

            id = R.id.tv_no_data_desc;
            TextView tvNoDataDesc = (TextView) rootView.findViewById(id);
            if (tvNoDataDesc == null) {
                break missingId;
            }

            return new CommonNoInfoBinding((LinearLayout) rootView, ivNoDataImage, llNoDataContainer,
                    tvNoDataDesc);
        }
        // Turns the last id tried into its resource name for the message. For example, if both
        // views are absent the message names iv_no_data_image, because it is checked first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
