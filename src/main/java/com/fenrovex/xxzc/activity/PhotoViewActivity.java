package com.fenrovex.xxzc.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenrovex.rental.BaseActivity;
import com.fenrovex.rental.R;
import com.fenrovex.xxzc.adapter.PhotoPagerAdapter;

import java.util.ArrayList;

/**
 * Shows photos full screen, one page each, starting at the given position; the title tells which
 * photo of how many is shown, and the back arrow closes the screen.
 */
public class PhotoViewActivity extends BaseActivity {

    private static final String EXTRA_PHOTOS = "photos";
    private static final String EXTRA_POSITION = "position";

    @BindView(R.id.vp_photo_view)
    ViewPager mVpPhotoView;
    @BindView(R.id.iv_nav_back)
    ImageView mIvNavBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    private int count;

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
        setContentView(R.layout.activity_photo_view);
        ButterKnife.bind(this);

        PhotoPagerAdapter adapter = new PhotoPagerAdapter(this);
        adapter.setPhotos(getIntent().getStringArrayListExtra(EXTRA_PHOTOS));
        count = adapter.getCount();
        mVpPhotoView.setAdapter(adapter);
        mVpPhotoView.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showTitle(position);
            }
        });
        int position = getIntent().getIntExtra(EXTRA_POSITION, 0);
        mVpPhotoView.setCurrentItem(position);
        showTitle(position);
        mIvNavBack.setOnClickListener(v -> finish());
    }

    private void showTitle(int position) {
        mTvTitle.setText((position + 1) + "/" + count);
    }
}
