/*
 * Runs a two-step home guide over a darkened full-screen window. onCreate inflates the layout and
 * initView sizes it. The next button swaps the first step for the second, and the know button
 * closes the dialog. markGuideShown records in preferences that the guide was seen, and it is not
 * called from inside the dialog.
 */
package com.fenrovex.xxzc.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.fenrovex.rental.R;
import com.fenrovex.xxzc.util.ScreenUtils;

import com.fenrovex.xxzc.util.DensityUtil;
import com.fenrovex.xxzc.util.PreferenceUtil;

public class HomeGuideDialog extends Dialog implements View.OnClickListener {
    private Context mContext;

    public HomeGuideDialog(Context context) {
        super(context, R.style.toast_dialog);
        mContext = context;
    }

    /**
     * Must run after setContentView, since every findViewById here reads the inflated
     * dialog_home_guide layout. The LayoutParams casts rely on first_step sitting in a
     * RelativeLayout and charging_tab sitting in a LinearLayout.
     */
    private void initView() {
        // Outside taps do not close the guide, so it can only be left through the know button.
        setCanceledOnTouchOutside(false); // 设置点击外部不能消除对话框
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        //沉浸
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        firstStep = findViewById(R.id.first_step);
        secondStep = findViewById(R.id.second_step);
        chargingTab = findViewById(R.id.charging_tab);

        int navigationBarHeight = ScreenUtils.getNavigationBarHeight(mContext);

        RelativeLayout.LayoutParams firstStepLP = (RelativeLayout.LayoutParams) firstStep.getLayoutParams();
        firstStepLP.width = ScreenUtils.getScreenWidth();
        // Lifts the first step above the navigation bar by a further 36 dp. For example, a 126 px
        // bar at 3x density gives 126 + 108 = 234 px.
        firstStepLP.bottomMargin = navigationBarHeight + DensityUtil.dp2px(mContext, 36);
        firstStep.setLayoutParams(firstStepLP);

        LinearLayout.LayoutParams charginLP = (LinearLayout.LayoutParams) chargingTab.getLayoutParams();
        charginLP.topMargin = DensityUtil.dp2px(mContext, 54);
        charginLP.rightMargin = DensityUtil.dp2px(mContext, 35);
        charginLP.bottomMargin = 0;
        charginLP.leftMargin = 0;
        chargingTab.setLayoutParams(charginLP);

        findViewById(R.id.know).setOnClickListener(this);
        findViewById(R.id.next).setOnClickListener(this);

        // Sizes the window to the whole screen so the guide overlays all of it, while dimAmount
        // 0.8 darkens what lies behind.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = ScreenUtils.getScreenWidth(); // 设置宽度
        lp.height = ScreenUtils.getScreenHeight(); // 设置高度
        lp.dimAmount = 0.8f; // 背景变暗程度
        getWindow().setAttributes(lp);
    }

    private View firstStep, secondStep;
    private RelativeLayout guideLayout;
    private ImageView chargingTab;

    public void markGuideShown(){
        Context context = mContext.getApplicationContext();
        // The flag defaults to true when it was never stored. The first call therefore writes
        // false, and later calls find false and write nothing.
        boolean isFirstShown = (boolean) PreferenceUtil.get(context, "key_home_guide", true);
        if (isFirstShown) {
            PreferenceUtil.put(context, "key_home_guide", false);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.know: //我知道了
                dismiss();
                break;
            case R.id.next: //下一步
                // Only the first step is hidden here. The second step keeps the size its layout
                // gives it, because initView adjusts only first_step and charging_tab.
                firstStep.setVisibility(View.GONE);
                secondStep.setVisibility(View.VISIBLE);
                break;
            default:
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_home_guide);
        initView();
    }
}
