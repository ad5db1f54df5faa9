/*
 * Dialog-style screen that asks whether to navigate to a destination by car or on foot. start
 * passes the destination longitude and latitude as strings, and onCreate stores them.
 * onViewClicked forwards them with the mode string "byCar" or "byWalk" to
 * NaviLauncher.startNavigation and then closes the screen. The cancel button just closes it.
 */
package com.fenrovex.xxzc.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenrovex.rental.BaseActivity;
import com.fenrovex.xxzc.R;
import com.fenrovex.xxzc.util.NaviLauncher;

/**
 * 选择导航方式的对话框页面
 */
public class ChooseNaviMethodActivity extends BaseActivity {
    @BindView(R.id.iv_navi_by_car)
    ImageView mIvNaviByCar;
    @BindView(R.id.iv_navi_by_walk)
    ImageView mIvNaviByWalk;
    @BindView(R.id.iv_cancel_navi)
    ImageView mIvCancelNavi;

    /**
     * Kept as strings exactly as received and passed on unparsed; either may be null when the
     * screen is started without the extras.
     */
    private String destLng;
    private String destLat;

    public static void start(Context context, String destLng, String destLat) {
        Intent intent = new Intent(context, ChooseNaviMethodActivity.class);
        intent.putExtra("destLng", destLng);
        intent.putExtra("destLat", destLat);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features have to be requested before setContentView, otherwise Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_dialog_choose_navi);
        ButterKnife.bind(this);

        destLng = getIntent().getStringExtra("destLng");
        destLat = getIntent().getStringExtra("destLat");
    }

    @OnClick({R.id.iv_navi_by_car, R.id.iv_navi_by_walk, R.id.iv_cancel_navi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_navi_by_car:
                NaviLauncher.startNavigation(this, "byCar", destLng, destLat);
                // Finishes right after launching navigation, so this chooser does not stay on the
                // back stack.
                finish();
                break;
            case R.id.iv_navi_by_walk:
                NaviLauncher.startNavigation(this, "byWalk", destLng, destLat);
                finish();
                break;
            case R.id.iv_cancel_navi:
                finish();
                break;
        }
    }


}
