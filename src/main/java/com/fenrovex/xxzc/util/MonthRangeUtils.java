/*
 * Turns a year and month given as strings into the first and last second of that month in the
 * default time zone, returned as epoch seconds in a two-element string array.
 */
package com.fenrovex.xxzc.util;

import java.util.Calendar;

public class MonthRangeUtils {

    public static String[] getMonthRange(String year, String month) {
        //秒为单位
        long minMonthEpoh = 0;
        long maxMonthEpoh = 0;
        try {
            int yearInt = Integer.parseInt(year);
            int monthInt = Integer.parseInt(month);
            // The calendar starts from the current time; leftover milliseconds are dropped by the
            // division by 1000 below.
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.YEAR, yearInt);
            // Calendar months are zero-based, so month "1" maps to January.
            calendar.set(Calendar.MONTH, monthInt - 1);
            int minDate = calendar.getActualMinimum(calendar.DATE);
            calendar.set(Calendar.DATE, minDate);
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            minMonthEpoh = calendar.getTimeInMillis()/1000;
            // The real month length is used, for example 28 or 29 for February depending on the
            // year, and the end is set to 23:59:59 of that day.
            int maxDate = calendar.getActualMaximum(calendar.DATE);
            calendar.set(Calendar.DATE, maxDate);
            calendar.set(Calendar.HOUR_OF_DAY, 23);
            calendar.set(Calendar.MINUTE, 59);
            calendar.set(Calendar.SECOND, 59);
            maxMonthEpoh = calendar.getTimeInMillis()/1000;

        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return new String[]{minMonthEpoh+"", maxMonthEpoh+""};
    }
}
