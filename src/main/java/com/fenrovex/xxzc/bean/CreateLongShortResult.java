/*
 * A created order's number and creation time, with payable_time held as a long.
 */
package com.fenrovex.xxzc.bean;

public class CreateLongShortResult {
    public String create_time;
    public String order_sn;
    public long payable_time; // 长短租支付剩余时间
}
