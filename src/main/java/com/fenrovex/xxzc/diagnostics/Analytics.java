/*
 * Formats a throwable and its causes into one string, and forwards events to the Umeng
 * MobclickAgent with the application context.
 */
package com.fenrovex.xxzc.diagnostics;

import com.fenrovex.common.lib.util.CloseUtil;
import com.fenrovex.rental.RentalApplication;
import com.fenrovex.xxzc.util.Logger2;
import com.umeng.analytics.MobclickAgent;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Map;

/**
 * SDK使用情况统计类
 */

public class Analytics {

    /**
     * Returns the fixed text for null input, and returns null only when printing throws.
     */
    public static String stackTraceToString(Throwable t) {
        if (t == null) {
            return "not catch any throwable";
        }
        StringWriter sw = null;
        PrintWriter pw = null;
        try {
            sw = new StringWriter();
            pw = new PrintWriter(sw);
            t.printStackTrace(pw);
            Throwable cause = t.getCause();
            // After t's own trace, which already lists its causes under Caused by, each cause is
            // printed again as its own full trace.
            while (cause != null) {
                cause.printStackTrace(pw);
                cause = cause.getCause();
            }
            return sw.toString();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // These closes run after sw.toString() has produced the result, so they leave the
            // returned text unchanged.
            CloseUtil.closeQuietly(sw);
            CloseUtil.closeQuietly(pw);
        }
        return null;

    }

    /**
     * Logs the event before sending; trackEventWithParams sends without logging.
     */
    public static void trackEvent(String event) {
        Logger2.debug("发送事件", event);
        MobclickAgent.onEvent(RentalApplication.appContext, event);
    }

    public static void trackEventWithParams(String event, Map<String, String> params) {
        MobclickAgent.onEvent(RentalApplication.appContext, event, params);
    }
}
