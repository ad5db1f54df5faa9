/*
 * A description text with an int color value.
 */
package com.fenrovex.xxzc.bean;

public class DepositFreeStatus {
    public String desc;
    public int color;
}
