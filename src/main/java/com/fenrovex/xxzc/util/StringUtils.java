package com.fenrovex.xxzc.util;

public class StringUtils {

    /**
     * Justified lines suit running text only: a text with its own line breaks keeps plain lines.
     */
    public static boolean isUnsuitableForAlign(String text) {
        return text == null || text.indexOf('\n') >= 0;
    }
}
