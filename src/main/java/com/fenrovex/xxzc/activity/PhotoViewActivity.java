/*
 * Opens a pager over a list of photo strings handed in through the intent, one page per photo, and
 * builds a row of small dots under it, one per page. The two static starters are the entry points,
 * and the single-photo one wraps its photo in a one-item list. After the adapter is set, a
 * page-change listener and one direct call keep the selected page's dot white and every other dot
 * gray.
 */
package com.fenrovex.xxzc.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.fenrovex.rental.BaseActivity;
import com.fenrovex.xxzc.adapter.PhotoPagerAdapter;
import com.fenrovex.xxzc.binding.PhotoViewBinding;
import com.fenrovex.xxzc.util.DensityUtil;

import java.util.ArrayList;

/**
 * Shows photos full screen, one page each, starting at the given position, with one dot per photo
 * under them.
 */
public class PhotoViewActivity extends BaseActivity {

    private static final String EXTRA_PHOTOS = "photos";
    private static final String EXTRA_POSITION = "position";

    private PhotoViewBinding binding;

    public static void startWithPhotoList(Context context, ArrayList<String> photos, int position) {
        Intent intent = new Intent(context, PhotoViewActivity.class);
        intent.putStringArrayListExtra(EXTRA_PHOTOS, photos);
        intent.putExtra(EXTRA_POSITION, position);
        context.startActivity(intent);
    }

    public static void startWithPhoto(Context context, String photo, int position) {
        ArrayList<String> photos = new ArrayList<>();
        photos.add(photo);
        startWithPhotoList(context, photos, position);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PhotoViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        ArrayList<String> photos = getIntent().getStringArrayListExtra(EXTRA_PHOTOS);
        // A missing position extra falls back to the first page.
        int position = getIntent().getIntExtra(EXTRA_POSITION, 0);
        PhotoPagerAdapter adapter = new PhotoPagerAdapter(this);
        adapter.setPhotos(photos);
        binding.photoViewPager.setAdapter(adapter);

        // Dots are counted from the adapter, so there is one per page it holds. Each dot is a 6dp
        // square with a 6dp gap on its left.
        int count = adapter.getCount();
        int size = DensityUtil.dp2px(6.0F);
        for (int i = 0; i < count; i++) {
            View dot = new View(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.leftMargin = size;
            binding.pointContainer.addView(dot, params);
        }
        // One photo, or none, needs no indicator, so the row is hidden below two dots.
        binding.pointContainer.setVisibility(count > 1 ? View.VISIBLE : View.GONE);
        binding.photoViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int selected) {
                showDot(selected);
            }
        });
        binding.photoViewPager.setCurrentItem(position);
        // Called directly so the starting dot is colored even when no page change is reported for
        // it. New dots have no background until showDot runs.
        showDot(position);
    }

    /**
     * Repaints every dot on each call: the dot whose index equals selected turns white and all
     * others turn gray. For example, selected 2 of 4 dots makes the third dot white.
     */
    private void showDot(int selected) {
        for (int i = 0; i < binding.pointContainer.getChildCount(); i++) {
            binding.pointContainer.getChildAt(i).setBackgroundColor(i == selected ? Color.WHITE : Color.GRAY);
        }
    }
}
