/*
 * Welcome screen with a swipeable image pager, a row of page dots, and buttons to register, log
 * in, or skip straight to the main screen. onCreate builds one pager page and one dot for each
 * entry of imgArray, and pointChangeListener keeps the dots in step with the selected page.
 * Register and login open on top of this screen, while the skip button sets the shared
 * BaseService.isYouKe flag and finishes it.
 */
package com.fenrovex.carlease;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import androidx.appcompat.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageView;

import com.fenrovex.carlease.activity.LoginActivity;
import com.fenrovex.carlease.activity.MainActivity;
import com.fenrovex.carlease.activity.RegisterAC;
import com.fenrovex.carlease.adapter.LoadImagePageAdapter;
import com.fenrovex.carlease.service.BaseService;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.ArrayList;

public class LoginOrRegisterAC extends AppCompatActivity {

    /**
     * Sets both the page count and the dot count, so adding a drawable here adds a page and a dot
     * with no other change.
     */
    private int[] imgArray = {R.mipmap.qq1, R.mipmap.qq2, R.mipmap.qq3, R.mipmap.qq4};
    private ImageView[] pointarr;
    private ArrayList<View> viewList;
    @ViewInject(R.id.viewPager)
    private ViewPager viewPager;
    @ViewInject(R.id.pointGroup)
    private ViewGroup pointGroup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_or_register_ac);
        // Must follow setContentView, because xUtils resolves the @ViewInject fields and the
        // @OnClick method against the inflated layout.
        ViewUtils.inject(this);

        viewList = new ArrayList<View>();
        ImageView img = null;
        for (int imgResId : imgArray) {
            img = new ImageView(this);
            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
            img.setLayoutParams(new AbsListView.LayoutParams(-1, -2));
            img.setScaleType(ImageView.ScaleType.CENTER_CROP);
            img.setBackgroundResource(imgResId);
            viewList.add(img);
        }

        viewPager.setAdapter(new LoadImagePageAdapter(viewList, LoginOrRegisterAC.this));

            /* 初始化引导页的小圆点 */
        pointarr = new ImageView[imgArray.length];
        // Each dot is 25x25 px and is followed by a 20x20 px blank spacer. With 4 images,
        // pointGroup ends up with 8 children, the last being a spacer. Only dot 0 starts focused,
        // matching the pager's initial page 0.
        for (int i = 0; i < imgArray.length; i++) {
            ImageView dot = new ImageView(this);
            dot.setLayoutParams(new ViewGroup.LayoutParams(25, 25));
            pointarr[i] = dot;
            if (i == 0) {
                pointarr[i].setBackgroundResource(R.mipmap.viewpage_point_focused);
            } else {
                pointarr[i].setBackgroundResource(R.mipmap.viewpage_point_unfocused);
            }
            pointGroup.addView(pointarr[i]);
            ImageView spacer = new ImageView(this);
            spacer.setLayoutParams(new ViewGroup.LayoutParams(20, 20));
            pointGroup.addView(spacer);
        }

        LoginOrRegisterAC.pointChangeListener pointListener = new LoginOrRegisterAC.pointChangeListener();
        // Clearing first ensures exactly one dot listener is attached.
        viewPager.clearOnPageChangeListeners();
        viewPager.addOnPageChangeListener(pointListener);

        Button resgiterBut = (Button) findViewById(R.id.load_resgiter_but);
        resgiterBut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LoginOrRegisterAC.this, RegisterAC.class);
                startActivity(intent);
            }
        });

        Button loginBut = (Button) findViewById(R.id.load_login_but);
        loginBut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LoginOrRegisterAC.this, LoginActivity.class);
                startActivity(intent);
            }
        });
    }

    @OnClick(R.id.tiaoguo_but)
    private void tiaoguoButPressed(View view) {
        BaseService.isYouKe = true;
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    public class pointChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageSelected(int position) {
            // Repaints every dot: the selected one focused and all others unfocused. For example,
            // selecting page 2 leaves dot 2 focused and dots 0, 1 and 3 unfocused.
            for (int i = 0; i < pointarr.length; i++) {
                pointarr[position].setBackgroundResource(R.mipmap.viewpage_point_focused);
                if (position != i) {
                    pointarr[i].setBackgroundResource(R.mipmap.viewpage_point_unfocused);
                }
            }
        }
    }

}
