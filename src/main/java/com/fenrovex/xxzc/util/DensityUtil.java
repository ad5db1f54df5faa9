/*
 * Converts dp to pixels using the screen density and rounds to the nearest pixel.
 */
package com.fenrovex.xxzc.util;

import android.content.Context;
import android.content.res.Resources;

/**
 * dp to pixels, rounded.
 */
public class DensityUtil {

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before truncating rounds a positive value: 15dp at density 1.5 gives 22.5 +
        // 0.5 = 23.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dp2px(float dp) {
        // Reads the density from system resources, so no context is needed.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
