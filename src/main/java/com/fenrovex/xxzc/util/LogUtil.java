/*
 * Static wrappers over android.util.Log, with pairs of names for the same level: log and info go
 * to info, d and debug to debug, error and logError to error.
 */
package com.fenrovex.xxzc.util;

import android.content.pm.ApplicationInfo;
import android.util.Log;

import com.fenrovex.rental.RentalApplication;

/**
 * Logging through android.util.Log; isDebug() tells a debuggable build from a release one.
 */
public class LogUtil {

    public static boolean isDebug() {
        // Gives false until the application context exists; after that, the FLAG_DEBUGGABLE bit of
        // the app's flags decides.
        return RentalApplication.appContext != null
                && (RentalApplication.appContext.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static void log(String tag, String msg) {
        // String.valueOf turns a null msg into the text "null" before it is logged.
        Log.i(tag, String.valueOf(msg));
    }

    public static void info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void error(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void logError(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
