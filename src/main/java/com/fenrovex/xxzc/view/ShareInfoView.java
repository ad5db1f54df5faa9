/*
 * A vertical LinearLayout that inflates a share layout with a tips text and a QR code image, then
 * loads that image from a URL with Glide. setQrCode starts an asynchronous load. The loaded flag
 * turns true only when the image reaches the SimpleTarget, so isLoaded tells callers whether the
 * QR code is showing yet. A failed load shows a toast and leaves loaded false.
 */
package com.fenrovex.xxzc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;

import com.fenrovex.xxzc.util.DensityUtil;

import com.fenrovex.rental.R;
import com.fenrovex.xxzc.util.Logger2;

public class ShareInfoView extends LinearLayout {
    private ImageView qrCode;
    private TextView shareTips;
    /**
     * Kept from the constructor because both initView (inflation) and setQrCode (Glide.with) need
     * it.
     */
    private Context context;
    /**
     * Written in the Glide success callback and read through isLoaded. It starts false and nothing
     * here sets it back to false.
     */
    private boolean loaded;

    public ShareInfoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    private void initView() {
        setOrientation(LinearLayout.VERTICAL);
        // Sets its own params: full width and 600dp tall, converted to pixels by DensityUtil.
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, DensityUtil.dp2px(context, 600f)));
        // With this as root, the layout is attached to this view and the returned v is this view
        // itself.
        View v = inflate(context, R.layout.layout_share_info, this);
        shareTips = v.findViewById(R.id.share_tips);
        qrCode = v.findViewById(R.id.qr_code);
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * DiskCacheStrategy.ALL keeps both the source image and the resized result in Glide's disk
     * cache.
     */
    public void setQrCode(String url) {
        Glide.with(context)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                        ToastUtils.showShortToast("二维码加载失败，请先退出当前页面再试");
                        // Returning false lets Glide carry on with its normal failure handling for
                        // the target.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable>
                            target, boolean isFromMemoryCache, boolean isFirstResource) {
                        Logger2.info("LOH", "正在加载中....");
                        // Returning false lets the drawable go on to the SimpleTarget below, which
                        // is where loaded is set.
                        return false;
                    }
                })
                .into(new SimpleTarget<GlideDrawable>() {
                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                        // Glide delivers this callback on the main thread, so the flag and the
                        // image update happen together there.
                        loaded = true;
                        qrCode.setImageDrawable(resource);
                    }
                });
    }

    public void setShareTips(String tips) {
        shareTips.setText(tips);
    }


}
