/*
 * Reads screen sizes from the system display metrics and looks up the platform's status and
 * navigation bar heights by resource name, giving 0 pixels where the platform has no such
 * dimension.
 */
package com.fenrovex.xxzc.util;

import android.content.Context;
import android.content.res.Resources;

/**
 * Screen and system bar sizes in pixels.
 */
public class ScreenUtils {

    public static int getScreenWidth() {
        // Resources.getSystem() needs no Context, so these sizes come from the system's own
        // metrics rather than from an activity's resources.
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    public static int getStatusBarHeight(Context context) {
        return dimension(context, "status_bar_height");
    }

    public static int getNavigationBarHeight(Context context) {
        return dimension(context, "navigation_bar_height");
    }

    private static int dimension(Context context, String name) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier(name, "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
