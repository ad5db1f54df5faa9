package com.fenrovex.xxzc.util;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.view.WindowManager;

/**
 * Dialog helpers: safe dismiss and the window's width as a share of the screen.
 */
public class DialogUtil {

    private static final float DEFAULT_WIDTH_RATIO = 0.8f;

    public static void dismissDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * A transparent window, so that the layout's own background shows, of the default width.
     */
    public static void setupDialog(Dialog dialog) {
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        setWidthRatio(dialog, DEFAULT_WIDTH_RATIO);
    }

    public static void setWidthRatio(Dialog dialog, float ratio) {
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = (int) (ScreenUtils.getScreenWidth() * ratio);
        window.setAttributes(params);
    }
}
