/*
 * Pages through an array of drawable resource IDs, with one inflated guide image per page.
 * instantiateItem adds each page's view to the container and returns it as the page key.
 * isViewFromObject matches that key by identity, and destroyItem removes it.
 */
package com.fenrovex.xxzc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.fenrovex.rental.R;
import com.fenrovex.xxzc.util.DensityUtil;

public class GuidePagerAdapter extends PagerAdapter {
    /**
     * A null array gives zero pages.
     */
    private int[] guideImages;

    public GuidePagerAdapter(int[] guideImages) {
        this.guideImages = guideImages;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return guideImages != null ? guideImages.length : 0;
    }

    @NonNull
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Context context = container.getContext();
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_vp_guide, container,
                false);
        ImageView imageView = itemView.findViewById(R.id.iv_guide);
        // The image is set directly and then loaded again through Glide into the same view.
        imageView.setImageResource(guideImages[position]);

        com.bumptech.glide.Glide.with(context).load(guideImages[position]).into(imageView);
        // Only the third page (index 2) gets a 20 dp bottom margin; the cast requires the image's
        // params in item_vp_guide to be FrameLayout params.
        if (position == 2) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) imageView
                    .getLayoutParams();
            layoutParams.bottomMargin = DensityUtil.dp2px(20);
            imageView.setLayoutParams(layoutParams);
        }

        container.addView(itemView);

        return itemView;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
