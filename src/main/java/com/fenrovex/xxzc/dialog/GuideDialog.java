/*
 * Shows a guide layout in a dialog that fills the width and the screen height minus the status
 * bar, anchored to the bottom so it sits just under the status bar; tapping tv_i_know closes it.
 */
package com.fenrovex.xxzc.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.fenrovex.rental.R;
import com.fenrovex.xxzc.util.ScreenUtils;

public class GuideDialog extends Dialog {

    private final Context context;

    public GuideDialog(@NonNull Context context) {
        super(context, R.style.toast_dialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_guide);
        Window window = getWindow();
        if (null == window) {
            return;
        }
        window.getDecorView().setPadding(0, 0, 0, 0);
        // The status bar height stays 0 when the system dimen cannot be found, because
        // getIdentifier then returns 0, and the full screen height is used. For example, a 2340 px
        // screen with a 96 px status bar gives a window 2244 px tall.
        int statusBarHeight = 0;
        int screenHeight = ScreenUtils.getScreenHeight();
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
        }
        screenHeight -= statusBarHeight;
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = screenHeight;
        // Bottom gravity matters here: with a height shorter than the screen, it leaves the gap at
        // the top where the status bar is.
        window.setGravity(Gravity.BOTTOM);
        window.setAttributes(layoutParams);
        findViewById(R.id.tv_i_know).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }
}
