/*
 * Binds a photo item whose views are inflated straight into a caller-supplied parent, so the
 * parent itself becomes the binding's root. Inflate adds the layout's views to parent, and bind
 * then searches parent for the icon text and cover image by id. Bind throws with the first missing
 * id's name.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.fenrovex.rental.R;

public final class LayoutCustomPhotoItemBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final View rootView;

    @androidx.annotation.NonNull
    public final TextView photoIcon;

    @androidx.annotation.NonNull
    public final ImageView picCover;

    private LayoutCustomPhotoItemBinding(@androidx.annotation.NonNull View rootView, @androidx.annotation.NonNull TextView photoIcon, @androidx.annotation.NonNull ImageView picCover) {
        this.rootView = rootView;
        this.photoIcon = photoIcon;
        this.picCover = picCover;
    }

    @Override
    @androidx.annotation.NonNull
    public View getRoot() {
        return this.rootView;
    }


    /**
     * The two-argument LayoutInflater.inflate attaches to a non-null parent, so bind is handed
     * parent rather than the inflated content. There is no form without a parent.
     */
    @androidx.annotation.NonNull
    public static LayoutCustomPhotoItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }

        inflater.inflate(R.layout.layout_custom_photo_item, parent);
        return bind(parent);
    }


    @androidx.annotation.NonNull
    public static LayoutCustomPhotoItemBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        // Leaves the block with the id of the first missing view
        missingId: {
            id = R.id.photo_icon;
            TextView photoIcon = (TextView) rootView.findViewById(id);
            if (photoIcon == null) {
                break missingId;
            }

            id = R.id.pic_cover;
            ImageView picCover = (ImageView) rootView.findViewById(id);
            if (picCover == null) {
                break missingId;
            }

            // rootView is kept as given with no cast, so any View can serve as root. If it already
            // holds several views with these ids, findViewById returns whichever it reaches first.
            return new LayoutCustomPhotoItemBinding(rootView, photoIcon, picCover);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
