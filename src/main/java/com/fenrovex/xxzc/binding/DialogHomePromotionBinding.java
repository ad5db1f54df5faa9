/*
 * Inflates or wraps the dialog_home_promotion layout and exposes four required views: a Banner, a
 * close ImageView, a RoundedImageView and a LinearLayout with id points. bind looks them up in
 * that order and returns a complete instance, or throws naming the first id not found. The class
 * only finds these views; it loads no images and sets no listeners.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.fenrovex.rental.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.youth.banner.Banner;

public final class DialogHomePromotionBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private final LinearLayout rootView;

    @androidx.annotation.NonNull
    public final Banner banner;

    @androidx.annotation.NonNull
    public final ImageView ivClose;

    @androidx.annotation.NonNull
    public final RoundedImageView ivPromotionPic;

    @androidx.annotation.NonNull
    public final LinearLayout points;

    private DialogHomePromotionBinding(@androidx.annotation.NonNull LinearLayout rootView,
                                       @androidx.annotation.NonNull Banner banner,
                                       @androidx.annotation.NonNull ImageView ivClose,
                                       @androidx.annotation.NonNull RoundedImageView ivPromotionPic,
                                       @androidx.annotation.NonNull LinearLayout points) {
        this.rootView = rootView;
        this.banner = banner;
        this.ivClose = ivClose;
        this.ivPromotionPic = ivPromotionPic;
        this.points = points;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static DialogHomePromotionBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent requires a non-null parent. The root is inflated with attachToRoot
     * false so that inflate returns it rather than the parent, then added separately.
     */
    @androidx.annotation.NonNull
    public static DialogHomePromotionBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
                                                     @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_home_promotion, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Searches rootView's subtree for banner, iv_close, iv_promotion_pic and points, in that
     * order, repeating the lookups on every call.
     */
    @androidx.annotation.NonNull
    public static DialogHomePromotionBinding bind(@androidx.annotation.NonNull View rootView) {
        // id tracks the view being looked up, for the error message.
        int id;
        // A failed check exits this block with id still holding the failing id. For example, if
        // banner and iv_close are found but iv_promotion_pic is not, the message names
        // iv_promotion_pic and points is never looked up.
        missingId: {
            id = R.id.banner;
            Banner banner = rootView.findViewById(R.id.banner);
            if (banner != null) {
                id = R.id.iv_close;
                ImageView ivClose = rootView.findViewById(R.id.iv_close);
                if (ivClose != null) {
                    id = R.id.iv_promotion_pic;
                    RoundedImageView ivPromotionPic = rootView.findViewById(R.id.iv_promotion_pic);
                    if (ivPromotionPic != null) {
                        id = R.id.points;
                        LinearLayout points = rootView.findViewById(R.id.points);
                        if (points != null) {
                            // The cast expects a LinearLayout root; any other root type throws
                            // ClassCastException here, after all four lookups have succeeded.
                            return new DialogHomePromotionBinding((LinearLayout) rootView, banner, ivClose, ivPromotionPic, points);
                        }
                    }
                }
            }
        }
        // getResourceName turns the failing numeric id into its package:id/name form for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
