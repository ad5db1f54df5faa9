/*
 * Feeds a ViewPager with pages that each show one image loaded by URL through Glide. The add and
 * set methods change the URL list and notify the pager. Because getItemPosition reports every page
 * as gone, each notification rebuilds all pages from the current list.
 */
package com.fenrovex.xxzc.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.fenrovex.rental.R;

import java.util.ArrayList;
import java.util.List;

public class PhotoPagerAdapter extends PagerAdapter {
    private Context context;
    private ArrayList<String> photoUrls;

    public PhotoPagerAdapter(Context context) {
        this.context = context;
        photoUrls = new ArrayList<>();
    }

    public void addPhoto(String photoUrl) {
        // Empty or null URLs are skipped and trigger no notification.
        if (!TextUtils.isEmpty(photoUrl)) {
            photoUrls.add(photoUrl);
            notifyDataSetChanged();
        }
    }

    public void addPhotos(List<String> photos) {
        if (photos != null && photos.size() > 0) {
            photoUrls.addAll(photos);
            notifyDataSetChanged();
        }
    }

    public void setPhotos(List<String> photos) {
        // A null or empty list leaves the current photos in place, so this method cannot clear the
        // pager.
        if (photos != null && photos.size() > 0) {
            photoUrls.clear();
            photoUrls.addAll(photos);
            notifyDataSetChanged();
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return photoUrls == null ? 0 : photoUrls.size();
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View convertView = View.inflate(context.getApplicationContext(), R.layout.item_photo_pager, null);
        ImageView photo_view = (ImageView) convertView.findViewById(R.id.iv_image_slide);
        com.bumptech.glide.Glide.with(context)
                .load(photoUrls.get(position))
                .into(photo_view);
        // The inflated page is both added to the container and returned as the page key;
        // isViewFromObject matches that key by identity, and destroyItem removes it.
        container.addView(convertView);
        return convertView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
