/*
 * Parses numbers leniently, returning 0 instead of throwing on null, empty, case-insensitive
 * "null" or malformed text.
 */
package com.fenrovex.common.lib.util;

import android.text.TextUtils;

public class NumberUtils {

    public static double parseDoubleOrZero(String name) {
        double parseDouble = 0;
        try {
            parseDouble=Double.valueOf(name);
        } catch (Exception e) {

        }
        return parseDouble;
    }

    public static int parseIntOrZero(String name) {
        int parseInt = 0;
        if (TextUtils.isEmpty(name)||"null".equalsIgnoreCase(name)){
            return 0;
        }
        try {
            parseInt=Integer.valueOf(name);
        } catch (Exception e) {

        }
        return parseInt;
    }


}
