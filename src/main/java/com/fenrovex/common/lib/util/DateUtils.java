/*
 * Formats and parses times for display. It builds duration strings from milliseconds or seconds,
 * and formats timestamps and Dates through SimpleDateFormat with the China locale. It parses text
 * with a pattern back to epoch milliseconds, and turns "HH:mm" or "HH:mm:ss" strings into seconds.
 * The same-day and same-year checks format both timestamps with one pattern and compare the
 * strings. Ten-digit values are treated as epoch seconds and multiplied by 1000. Several methods
 * catch parse failures and return "--", 0 or "" instead of throwing.
 */
package com.fenrovex.common.lib.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {
    public static final String EMPTY_FORMAT_A = "";
    public static final String EMPTY_FORMAT_B = "";
    public static final String CHINESE_MONTH_DAY_WEEK_FORMAT = "MM月dd日 EEEE HH:mm";
    public static final String DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";
    public static final String DATE_FORMAT = "yyyy/MM/dd";
    public static final String EMPTY_FORMAT_C = "";
    public static final String YEAR_SHORT_FORMAT = "yy";


    /**
     * Splits milliseconds into days, hours (0-23) and minutes (0-59) and drops leftover seconds.
     * The nonzero parts are joined with no separator. Example: "90061000" is 1 day, 1 hour and 1
     * minute, so it gives "111". Anything under a minute gives an empty string.
     */
    public static String formatDaysHoursMinutes(String mss) {
        if (mss == null||mss.equals("null")) {
            return "--";
        }
        try {
            long mss1 = Long.parseLong(mss);
            long days = mss1 / (1000 * 60 * 60 * 24);
            long hours = (mss1 / (1000 * 60 * 60)) % 24;
            long minutes = (mss1 / (1000 * 60)) % 60;
            String temp = "";
            if (days > 0) {
                temp += days + "";
            }
            if (hours > 0) {
                temp += hours + "";
            }
            if (minutes > 0) {
                temp += minutes + "";
            }
            return temp;
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return "--";
        }
    }

    /**
     * 时间转换  秒转换
     */
    public static String formatDaysHoursMinutesSeconds(String seconds) {
        // Seconds are split like the millisecond version, with the seconds kept. Example: "3725"
        // is 1 hour, 2 minutes and 5 seconds, so it gives "125". "0" returns "--".
        if (seconds == null||seconds.equals("null")||seconds.equals("0")) {
            return "--";
        }
        try {
            long totalSeconds = Long.parseLong(seconds);
            long days = totalSeconds / 60 / 60 / 24;
            long hours = (totalSeconds / 60 / 60) % 24;
            long minutes = (totalSeconds / 60) % 60;
            long secs = totalSeconds % 60;
            String temp = "";
            if (days > 0) {
                temp += days + "";
            }
            if (hours > 0) {
                temp += hours + "";
            }
            if (minutes > 0) {
                temp += minutes + "";
            }
            if (secs > 0) {
                temp += secs + "";
            }
            return temp;
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return "--";
        }
    }


    public static String formatTimestamp(String timeFormat, long timestamp) {
        // Only zero counts as missing, and the value must already be in milliseconds because no
        // ten-digit scaling is done here. An invalid pattern throws IllegalArgumentException out
        // of the method.
        if (timestamp==0) {
            return "--";
        }
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(timeFormat, Locale.CHINA);
            String dateStr;
            dateStr = simpleDateFormat.format(timestamp);
            return dateStr;
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return "--";
        }
    }

    public static String formatTimestampString(String timeFormat, String str) {
        // A ten-character value is taken as seconds, so "1600000000" becomes "1600000000000". str
        // must not be null. Zero or non-numeric text gives "--".
        if (str.length()==10)
            str = str + "000";
        try {
            if (Long.parseLong(str)==0) {
                return "--";
            }
            String dateStr;
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(timeFormat, Locale.CHINA);
            dateStr = simpleDateFormat.format(Long.parseLong(str));
            return dateStr;
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return "--";
        }
    }

    public static String formatDate(String timeFormat, Date date) {
        // The Date's millisecond value goes through the same ten-digit check and zero test as
        // formatTimestampString.
        String longStr = "" + date.getTime();
        if (longStr.length()==10)
            longStr = longStr + "000";
        if (Long.parseLong(longStr)==0) {
            return "--";
        }
        try {
            String dateStr;
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(timeFormat, Locale.CHINA);
            dateStr = simpleDateFormat.format(Long.parseLong(longStr));
            return dateStr;
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return "--";
        }
    }


    /**
     * Decides by digit count. Ten digits, as in 1600000000, are scaled to 1600000000000, and any
     * other length is returned unchanged.
     */
    private static long normalizeToMillis(long timestamp) {
        String timestampStr = String.valueOf(timestamp);
        return timestampStr.length()==10 ? timestamp * 1000 : timestamp;
    }

    /**
     * Below 1000 it prints whole metres with the fraction truncated. Otherwise it pads the
     * kilometre value with zeros and cuts it two characters after the point, truncating rather
     * than rounding. Example: "12345" gives 12.345, then "12.3450000" cut to five characters is
     * "12.34". Non-numeric input throws NumberFormatException.
     */
    public static String formatKilometres(String metres) {
        double distance = Double.parseDouble(metres);
        if (distance < 1000) {
            return (int) distance + "" + "";
        }
        double result = distance / 1000;
        return (result + "0000").substring(0, (result + "").indexOf(".") + 3) + "";
    }

    /**
     * The result is in the device's default time zone. Unparsable text returns 0, which callers
     * cannot tell apart from the epoch.
     */
    public static long parseDateTime(String date, String pattern) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.CHINA);
        try {
            Date parse = sdf.parse(date);
            return parse.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }


    /*
        "HH:mm:ss"转换成秒数
    */
    public static int parseClockSeconds(String clock) {
        String[] split = new String[0];
        try {
            int hours = 0;
            int minutes = 0;
            int seconds = 0;

            // "01:02:03" gives 3723, and "01:30" gives 5400 because the seconds default to 0. A
            // missing colon or non-numeric part is caught, and the method returns 0.
            split = clock.split(":");
            hours = Integer.parseInt(split[0]);
            minutes = Integer.parseInt(split[1]);
            if (split.length > 2) {
                seconds = Integer.parseInt(split[2]);
            }
            int res = hours * 60 * 60 + (minutes * 60) + seconds;
            return res;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 根据Date对象得到当前星期几的String
     */
    public static String weekdayName(Date date) {
        String[] weekNames = new String[]{
                "", "", "", "", "", "", ""
        };
        int week = 0;
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);

        // DAY_OF_WEEK runs from 1 (Sunday) to 7, so Sunday maps to index 0 and Saturday to index
        // 6.
        if ((week = cal.get(Calendar.DAY_OF_WEEK) - 1) < 0) {
            week = 0;
        }
        return weekNames[week];
    }

    /**
     * 判断两个时间是否同一天
     */
    public static boolean isSameDay(long time1, long time2) {
        try {
            // Both values are normalized, formatted as yyyy/MM/dd in the default zone and compared
            // as strings. A zero timestamp formats as "--", so two zeros count as the same day.
            String time1Format = formatTimestamp(DATE_FORMAT, normalizeToMillis(time1));
            String time2Format = formatTimestamp(DATE_FORMAT, normalizeToMillis(time2));
            return time1Format.equals(time2Format);
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * 判断两个时间是否同一年
     */
    private static boolean isSameYear(long time1, long time2) {
        try {
            // Only the two-digit "yy" year is compared.
            String time1Format = formatTimestamp(YEAR_SHORT_FORMAT, normalizeToMillis(time1));
            String time2Format = formatTimestamp(YEAR_SHORT_FORMAT, normalizeToMillis(time2));
            return time1Format.equals(time2Format);
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * 判断指定时间戳是否今年的时间
     */
    public static boolean isThisYear(long timestamp) {
        // The current time already has 13 digits, so normalizeToMillis leaves it unchanged.
        return isSameYear(timestamp, System.currentTimeMillis());
    }

   /*
    判断是否当天
   */
    public static boolean isToday(long timestamp) {
        return isSameDay(timestamp, System.currentTimeMillis());
    }

    /**
     * Parses date with fromPattern and re-renders it with toPattern. A parse failure returns "".
     */
    public static String reformatDate(String date, String fromPattern, String toPattern) {
        SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat(fromPattern, Locale.CHINA);
        Date dateTmp = null;
        try {
            dateTmp = simpleDateFormat1.parse(date);
            String dateShow = new SimpleDateFormat(toPattern, Locale.CHINA).format(dateTmp);
            return dateShow;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }
}
