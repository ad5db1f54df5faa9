/*
 * Gives callers typed references to the image, description text and root of an inflated no-data
 * layout, so they skip repeated lookups. Both inflate overloads load the layout and pass the new
 * view to bind. bind finds each child by id and stops at the first one that is missing. bind can
 * also be called on a view that was inflated elsewhere.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrovex.rental.R;

/**
 * The container and root fields refer to the same LinearLayout object.
 */
public final class CommonNoInfoBinding2 implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final ImageView ivNoDataImage;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView tvNoDataDesc;

    private CommonNoInfoBinding2(@NonNull LinearLayout root, @NonNull ImageView ivNoDataImage, @NonNull LinearLayout container, @NonNull TextView tvNoDataDesc) {
        this.root = root;
        this.ivNoDataImage = ivNoDataImage;
        this.container = container;
        this.tvNoDataDesc = tvNoDataDesc;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static CommonNoInfoBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommonNoInfoBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params that suit it.
        // Attaching is done by hand below, so attachToParent set to true needs a non-null parent.
        View root = inflater.inflate(R.layout.common_no_info_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommonNoInfoBinding2 bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // id is set again before each lookup. When a lookup breaks out of the labelled block,
            // id still holds the id that was not found.
            id = R.id.iv_no_data_image;
            ImageView ivNoDataImage = rootView.findViewById(id);
            if (ivNoDataImage == null) {
                break missingId;
            }

            // 根布局本身同时作为container
            LinearLayout container = (LinearLayout) rootView;

            id = R.id.tv_no_data_desc;
            TextView tvNoDataDesc = rootView.findViewById(id);
            if (tvNoDataDesc == null) {
                break missingId;
            }

            // The root of the layout must be a LinearLayout. Any other type throws a
            // ClassCastException here rather than the missing-view error.
            return new CommonNoInfoBinding2((LinearLayout) rootView, ivNoDataImage, container,
                    tvNoDataDesc);
        }
        // getResourceName turns the numeric id into its full package:type/name form. If
        // tv_no_data_desc were absent, for example, the message would end in id/tv_no_data_desc.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
