/*
 * Binds one deletable image item: a RelativeLayout root holding a delete button and a square
 * image. inflate creates the item, and bind resolves both children by ID before building the
 * immutable holder. container is the root itself, cast once at the start of bind, so it and
 * getRoot() are the same object.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrovex.rental.R;
import com.fenrovex.xxzc.view.MySquareImageView;

public final class DeletableImgItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final ImageView deleteButton;

    @NonNull
    public final MySquareImageView photoToken;

    private DeletableImgItemBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout container,
            @NonNull ImageView deleteButton, @NonNull MySquareImageView photoToken) {
        this.rootView = rootView;
        this.container = container;
        this.deleteButton = deleteButton;
        this.photoToken = photoToken;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DeletableImgItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DeletableImgItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent only guides layout params here; the item is attached afterwards and only when
        // asked, so null is fine for a detached item.
        View root = inflater.inflate(R.layout.item_deletable_img, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DeletableImgItemBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first one missing is reported by its ID name.
        RelativeLayout container = (RelativeLayout) rootView;

        int id;
        missingId: {
            id = R.id.iv_delete_button;
            ImageView deleteButton = rootView.findViewById(id);
            if (deleteButton == null) {
                break missingId;
            }

            id = R.id.iv_photo_token;
            // The generic findViewById result is assigned to MySquareImageView, so a view with
            // this ID of another type throws ClassCastException rather than taking the missing-ID
            // path.
            MySquareImageView photoToken = rootView.findViewById(id);
            if (photoToken == null) {
                break missingId;
            }

            return new DeletableImgItemBinding((RelativeLayout) rootView, container, deleteButton, photoToken);
        }
        // For example, with iv_delete_button absent the block breaks at the first check and the
        // message names that ID, leaving iv_photo_token unchecked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
