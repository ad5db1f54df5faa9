/*
 * Writes info and error messages to the Android log under the caller's tag. A null message is
 * logged as the text null.
 */
package com.gardaro.chat.util;

import android.util.Log;

/**
 * The chat library's log, through android.util.Log.
 */
public class LogUtil {

    public static void info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void error(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
