/*
 * Holds a command result whose addition_info carries a code and a description.
 */
package com.fenrovex.xxzc.bean;

public class WebSocketCommandResult {

    public AdditionInfo addition_info;

    public static class AdditionInfo {

        public String code;
        public String desc;
    }
}
