/*
 * Sends every log level through logChunked, which acts only when debugEnabled is set, the priority
 * is INFO and the message is longer than 4000 characters. The is*Enabled queries return fixed
 * answers: true for file logging and false for the others.
 */
package com.fenrovex.xxzc.util;

import android.util.Log;

public class Logger2 {

    /**
     * Public switch checked on every call. It defaults to false, so logChunked has no effect until
     * something sets it.
     */
    public static boolean debugEnabled;

    private static void logChunked(int priority, String tag, String msg) {
        if (debugEnabled) {
            if (msg != null && priority == Log.INFO) {
                if (msg.length() > 4000) {
                    // 按 4000 字符分段
                    for (int i = 0; i < msg.length(); i += 4000) {
                        int end = i + 4000;
                        if (end < msg.length()) {
                            String chunkTag = tag + i;
                            msg.substring(i, end);
                        } else {
                            String chunkTag = tag + i;
                            msg.substring(i);
                        }
                    }
                }
            }
        }
    }

    public static void verbose(String tag, String msg) {
        logChunked(Log.VERBOSE, tag, msg);
    }

    public static void debug(String tag, String msg) {
        logChunked(Log.DEBUG, tag, msg);
    }

    public static void info(String tag, String msg) {
        logChunked(Log.INFO, tag, msg);
    }

    public static void warn(String tag, String msg) {
        logChunked(Log.WARN, tag, msg);
    }

    public static void error(String tag, String msg) {
        logChunked(Log.ERROR, tag, msg);
    }


    public static boolean isLogEnabled() {
        return false;
    }

    public static boolean isConsoleLogEnabled() {
        return false;
    }

    public static boolean isFileLogEnabled() {
        return true;
    }

    public static boolean isRemoteLogEnabled() {
        return false;
    }

}
