/*
 * Holds four int counters: main, violation, coupon and activity.
 */
package com.fenrovex.xxzc.bean;

public class UserCenterNotice {

    public int main;
    public int violation;
    public int coupon;
    public int activity;
}
