/*
 * Outcome of parsing a car reply: an OK or error flag, a numeric code and a message text.
 */
package com.fenrovex.common.lib.bluetooth.command;

public class AckResult {

    public static final int FLAG_OK = 0;
    public static final int FLAG_ERROR = 1;

    public int errorFlag;
    public int resultCode;
    public String message;
}
