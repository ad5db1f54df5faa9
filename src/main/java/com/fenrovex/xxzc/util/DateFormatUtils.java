/*
 * Static helpers that turn dates into text with SimpleDateFormat in the China locale, building a
 * new formatter on each call. formatTimestampString pads a seconds value to milliseconds and
 * passes it to formatYearSecond, while formatMonthDayTime gives back its own input when it cannot
 * parse it.
 */
package com.fenrovex.xxzc.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateFormatUtils {

    public static String formatMonthDayTime(String date) {
        try {
            String pattern = "MM月dd日HH:mm";
            // The String constructor of Date parses the text; any parse or format failure is
            // caught and the original string is returned unchanged.
            return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(date));
        } catch (Exception e) {
        }
        return date;
    }

    /**
     * 格式化 成YYYY-MM-DD HH:mm
     * @return
     */
    public static String formatYearMinute(long dateLong) {
        String pattern = "yyyy-MM-dd HH:mm";
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(dateLong));
    }

    /**
     * 格式化 YYYY-MM-DD HH:mm:ss
     * @param dateLong
     * @return
     */
    public static String formatYearSecond(long dateLong) {
        String pattern = "yyyy-MM-dd HH:mm:ss";
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(dateLong));
    }

    /**
     * 将13位 或 10位 时间戳 转化成  YYYY-MM-DD HH:mm:ss
     * @param timestamp
     * @return
     */
    public static String formatTimestampString(String timestamp) {
        if (timestamp == null) {
            return "";
        }
        // A 10-digit value counts as seconds, so "1700000000" becomes "1700000000000"
        // milliseconds; any other length is passed on as milliseconds.
        if (timestamp.length() == 10) {
            timestamp += "000";
        }
        try {
            // Non-numeric text makes Long.valueOf throw, which is caught so the method returns an
            // empty string.
            return formatYearSecond(Long.valueOf(timestamp));
        } catch (Exception e) {
        }
        return "";
    }
}
