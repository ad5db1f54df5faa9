/*
 * Walks the user through three guide images in a ViewPager, blending the background between colors
 * from a resource array as pages scroll and moving a dot indicator to the selected page. Scrolling
 * from the second page to the third fades the dots out and the start button in. A tap on the
 * visible button stores isFirstOpen as false, opens HomeMapActivity and finishes.
 * applyWindowInsets pads the root layout by the system window's top and bottom insets.
 */
package com.fenrovex.xxzc.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.vectordrawable.graphics.drawable.ArgbEvaluator;
import androidx.viewpager.widget.ViewPager;

import com.fenrovex.rental.BaseActivity;
import com.fenrovex.rental.R;
import com.fenrovex.xxzc.activity.home.HomeMapActivity;
import com.fenrovex.xxzc.adapter.GuidePagerAdapter;

import com.fenrovex.xxzc.util.PreferenceUtil;

public class GuideActivity extends BaseActivity implements View.OnClickListener {
    private static final int[] guideImages = {
        R.drawable.pic_guide_1,
        R.drawable.pic_guide_2,
        R.drawable.pic_guide_3,
    };

    /**
     * Index of the page whose dot is enabled; selectDot reads it to disable the old dot.
     */
    private int currentPage;
    private RelativeLayout rootLayout;
    private LinearLayout dotsLayout;
    private ArgbEvaluator argbEvaluator;
    private int[] backgroundColors;
    private ImageView[] dotViews;
    private TextView startButton;

    @SuppressLint("RestrictedApi")
    private void initColors() {
        argbEvaluator = new ArgbEvaluator();
        // The color count need not match the page count, since onPageScrolled wraps both indexes
        // with modulo.
        backgroundColors = getResources().getIntArray(R.array.guide_colors);
    }

    private void initDots() {
        // Expects the first three children of ll_dots to be ImageViews in page order. All start
        // disabled, then only page 0's dot is enabled.
        dotViews = new ImageView[guideImages.length];
        for (int i = 0; i < guideImages.length; i++) {
            dotViews[i] = (ImageView) dotsLayout.getChildAt(i);
            dotViews[i].setEnabled(false);
        }
        currentPage = 0;
        dotViews[currentPage].setEnabled(true);
    }

    private androidx.core.view.WindowInsetsCompat applyPaddingInsets(View v, androidx.core.view.WindowInsetsCompat windowInsets) {
        rootLayout.setPadding(0, windowInsets.getSystemWindowInsetTop(), 0, windowInsets.getSystemWindowInsetBottom());
        return windowInsets;
    }

    private void selectDot(int index) {
        dotViews[index].setEnabled(true);
        dotViews[currentPage].setEnabled(false);
        currentPage = index;
    }

    @Override public void onClick(View v) {
        // 开始按钮完全透明时不响应点击
        if (startButton.getAlpha() == 0) return;
        PreferenceUtil.put(mAppContext, "isFirstOpen", Boolean.valueOf(false));
        startActivity(new Intent(this, HomeMapActivity.class));
        finish();
    }

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_guide);
        setStableLayoutFullScreenWithoutNavFlags();

        startButton = (TextView) findViewById(R.id.tv_start_use);
        ViewPager guidePager = (ViewPager) findViewById(R.id.vp_guide);
        dotsLayout = (LinearLayout) findViewById(R.id.ll_dots);
        rootLayout = (RelativeLayout) findViewById(R.id.container);

        startButton.setOnClickListener(this);
        initColors();

        GuidePagerAdapter adapter = new GuidePagerAdapter(guideImages);
        ViewCompat.setOnApplyWindowInsetsListener(rootLayout, new GuideInsetsListener(this));
        guidePager.setAdapter(adapter);
        // With three pages, a limit of 2 keeps every page alive on either side of the current one.
        guidePager.setOffscreenPageLimit(2);
        guidePager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // position is the left page and positionOffset is its 0..1 progress toward the next
            // page. For example, position 0 with offset 0.5 gives the color halfway between
            // entries 0 and 1. On the last page with three colors, the next index wraps to 0.
            @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // 切换背景颜色
                int backgroundColor = (int) argbEvaluator.evaluate(positionOffset,
                    backgroundColors[position % backgroundColors.length],
                    backgroundColors[(position + 1) % backgroundColors.length]);
                rootLayout.setBackgroundColor(backgroundColor);

                // Between the second and third pages the two views fade in opposite directions:
                // offset 0.3 sets the button to 0.3 and the dots to 0.7.
                if (position == 1 && positionOffset > 0) {
                    startButton.setAlpha(positionOffset);
                    dotsLayout.setAlpha(1 - positionOffset);
                }

                // Resting states fix the ends of the fade. At rest on the second page the button
                // is hidden and the dots are opaque; on the third page the button is opaque and
                // the dots get alpha 0.
                if (position == 1 && positionOffset == 0) {
                    startButton.setAlpha(0);
                    dotsLayout.setAlpha(1);
                } else if (position == 2 && positionOffset == 0) {
                    startButton.setAlpha(1);
                    dotsLayout.setAlpha(positionOffset);
                }
            }

            @Override public void onPageSelected(int position) {
                selectDot(position);
            }

            @Override public void onPageScrollStateChanged(int state) {
            }
        });

        initDots();
    }

    /**
     * Returns the insets unconsumed rather than a consumed copy.
     */
    public androidx.core.view.WindowInsetsCompat applyWindowInsets(View v, androidx.core.view.WindowInsetsCompat windowInsets) {
        applyPaddingInsets(v, windowInsets);
        return windowInsets;
    }
}
