/*
 * Detects repeated clicks using one static timestamp shared by all callers.
 */
package com.fenrovex.xxzc.util;

public class ClickThrottle {

    private static long lastClickTime;

    public static boolean isRepeatedClick(int eventSpan) {
        long time = System.currentTimeMillis();

        boolean isRepeated = time - lastClickTime <= eventSpan;

        // Updated on repeats too, so steady tapping stays throttled.
        lastClickTime = time;

        return isRepeated;
    }
}
