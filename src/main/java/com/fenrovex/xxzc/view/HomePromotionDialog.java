/*
 * Shows a dialog with an auto-playing banner of promotion posters sized from the screen width.
 * setPromotions feeds the poster URLs into the banner. The banner is only bound in onCreate, so
 * setPromotions needs the dialog to have been created first. Tapping a poster dismisses the
 * dialog, reports the click with the coordinates from setLocation, and opens the promotion's page,
 * passing the stored phone number when there is one.
 */
package com.fenrovex.xxzc.view;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenrovex.rental.R;
import com.fenrovex.xxzc.activity.WebViewNewActivity;
import com.fenrovex.xxzc.adapter.PromotionPagerAdapter;
import com.fenrovex.xxzc.bean.BaseResultBean;
import com.fenrovex.xxzc.bean.promotion.PromotionBaseInfo;
import com.fenrovex.xxzc.net2.ApiSubscriber;
import com.fenrovex.xxzc.api2.InviteApi;
import com.fenrovex.xxzc.util.BannerImageLoader;
import com.fenrovex.xxzc.util.DensityUtil;
import com.fenrovex.xxzc.util.Logger2;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import com.fenrovex.xxzc.util.PreferenceUtil;

import java.util.ArrayList;
import java.util.List;

public class HomePromotionDialog extends Dialog implements View.OnClickListener, ViewPager.OnPageChangeListener, PromotionPagerAdapter.OnPromotionClickListener {
    @BindView(R.id.banner)
    Banner mBanner;

    private Activity activity;
    private List<PromotionBaseInfo> promotions;
    /**
     * openPromotion reads indexes 0 and 1, so setLocation must supply at least two values before a
     * poster is tapped.
     */
    private double[] location;
    private InviteApi promotionApi = new InviteApi();

    public HomePromotionDialog(@NonNull Activity host) {
        super(host, R.style.toast_dialog);
        this.activity = host;
    }

    private void openPromotion(PromotionBaseInfo bean) {
        // The click report is fire-and-forget: its result is ignored and the page opens without
        // waiting for it.
        promotionApi.activityClick(bean.id, "" + location[0], "" + location[1])
                .subscribe(new ApiSubscriber<BaseResultBean>(activity, false) {
                    @Override
                    protected void onSuccess(BaseResultBean data) {

                    }
                });
        String phone = (String) PreferenceUtil.get(activity, "person_phone", "");
        // An empty or missing stored phone is passed on as null rather than as an empty string.
        if (TextUtils.isEmpty(phone)) {
            WebViewNewActivity.startWithPromotion(activity, bean.active_url, bean.id, null);
        } else {
            WebViewNewActivity.startWithPromotion(activity, bean.active_url, bean.id, phone);
        }
    }

    public void setLocation(double[] location) {
        this.location = location;
    }

    public void setPromotions(List<PromotionBaseInfo> promotions) {
        // Null or empty lists are ignored, leaving any earlier promotions and images in place.
        if (promotions == null || promotions.size() <= 0) {
            return;
        }
        // Kept so a banner click position can be mapped back to its promotion; images are added in
        // list order so the positions line up.
        this.promotions = promotions;
        List<String> images = new ArrayList<>();
        for (PromotionBaseInfo item : promotions) {
            images.add(item.poster_url);
        }
        // 设置Banner
        mBanner.setImages(images);
        mBanner.start();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_home_promotion);
        ButterKnife.bind(this);

        // 设置图片的宽高
        WindowManager wm = activity.getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        // Width is the screen width minus 76dp, and height is 17/12 of that width. For example, if
        // 76dp is 228px on a 1080px-wide screen, the banner is 852px wide and 1207px tall.
        double screenWidth = (double) dm.widthPixels - DensityUtil.dp2px(activity, 76.0F);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) screenWidth, (int) (17.0 / 12 * screenWidth));
        mBanner.setLayoutParams(params);

        // 设置图片加载器
        mBanner.setImageLoader(new BannerImageLoader());
        mBanner.setBannerStyle(1);
        mBanner.isAutoPlay(true);
        // 设置指示器的位置
        mBanner.setIndicatorGravity(6);
        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Dismisses before the checks, so a tap closes the dialog even when no promotion
                // matches the position.
                dismiss();
                Logger2.info("", "banner position..." + position);
                if (promotions == null || promotions.size() == 0) {
                    return;
                }
                // A position past the end of the list opens nothing.
                if (promotions.size() <= position) {
                    return;
                }
                PromotionBaseInfo bean = promotions.get(position);
                openPromotion(bean);
            }
        });
        findViewById(R.id.iv_close).setOnClickListener(this);
        // Taps outside the dialog do not close it; the close icon and banner taps do.
        setCanceledOnTouchOutside(false);
    }
}
