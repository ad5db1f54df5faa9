/*
 * Holds the query and command type strings and allSuccess, which is true only when each of the
 * first five arguments equals "0"; fewer than five throws.
 */
package com.fenrovex.xxzc.carcontrol;

public class StatusCodes {
    public static final String QUERY = "query";
    public static final String COMMAND = "command";
    public static boolean allSuccess(String... params) {
        return "0".equals(params[0])
                && "0".equals(params[1])
                && "0".equals(params[2])
                && "0".equals(params[3])
                && "0".equals(params[4]);
    }
}
