/*
 * Stacks two image views in a frame: a centre-cropped picture that Glide loads from a URL fills
 * it, and a small icon set from a resource lies over it.
 */
package com.fenrovex.xxzc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * A certification photo (the failed one or the example) with an icon over its corner telling
 * which it is.
 */
public class AuthFailView extends FrameLayout {

    private final ImageView picture;
    private final ImageView operateIcon;

    public AuthFailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        picture = new ImageView(context);
        picture.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(picture, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        operateIcon = new ImageView(context);
        // The icon is added after the picture, so it is drawn on top, and with no gravity set the
        // frame puts it at the top-start corner.
        addView(operateIcon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setDemoPic(String url) {
        Glide.with(getContext()).load(url).into(picture);
    }

    public void setOperateIcon(int iconRes) {
        operateIcon.setImageResource(iconRes);
    }
}
