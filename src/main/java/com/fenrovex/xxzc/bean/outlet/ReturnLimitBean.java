/*
 * Return-parking limits and the remaining paid and free parking counts, all as strings.
 */
package com.fenrovex.xxzc.bean.outlet;

public class ReturnLimitBean {
    public String parking_money;
    public String limit_parking;
    public String remain_charge_parking_num;
    public String remain_free_parking_num;
}
