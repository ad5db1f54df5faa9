/*
 * Shows a full-screen guide overlay with a dimmed background that stays up until its "know"
 * control is tapped. onCreate sets up the content and then setupWindow positions the guide
 * container and sizes the window, so the views must exist before setupWindow looks them up.
 */
package com.fenrovex.xxzc.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;

import com.fenrovex.rental.R;
import com.fenrovex.xxzc.util.ScreenUtils;

import com.fenrovex.xxzc.util.DensityUtil;

public class GuideDialog extends Dialog implements View.OnClickListener{

    private Context context;
    private View container;
    private ImageView header;


    public GuideDialog(@NonNull Context context) {
        super(context, R.style.toast_dialog);
        this.context = context;

    }

    private void setupWindow(){
        // Touching outside does not close the guide. Only the "know" click handler dismisses it.
        setCanceledOnTouchOutside(false);//按什么地方dialog消失
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        if(Build.VERSION.SDK_INT >= 19){
            // Full-screen mode hides the status bar, which is why the container's top margin is
            // reduced by the status bar height below.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        int statusBarHeight = ScreenUtils.getStatusBarHeight(context);

        container = findViewById(R.id.container);
        header = (ImageView) findViewById(R.id.header);
        // The cast assumes the container's parent in layout_guide_view is a RelativeLayout; any
        // other parent would throw ClassCastException here.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) container.getLayoutParams();
        // For example, if dp2px gives 192 for 64 and the status bar is 72, the top margin is 120.
        layoutParams.topMargin = DensityUtil.dp2px(context,64.0f) - statusBarHeight;
        layoutParams.leftMargin = DensityUtil.dp2px(context,15.0f);
        container.setLayoutParams(layoutParams);

        findViewById(R.id.know).setOnClickListener(this);

        WindowManager.LayoutParams params = getWindow().getAttributes(); //设置对话框大小
        // The window spans the whole screen, so BOTTOM gravity has no room to shift it.
        params.width = ScreenUtils.getScreenWidth();
        params.height = ScreenUtils.getScreenHeight();
        // 0.8 dims most of what lies behind the dialog.
        params.dimAmount = 0.8f;//设置黑暗度
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setAttributes(params);

    }
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id==R.id.know ){
            this.dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.layout_guide_view);
        ButterKnife.bind(this);
        // Must run after setContentView, because it calls findViewById on the inflated layout.
        setupWindow();
    }

}
