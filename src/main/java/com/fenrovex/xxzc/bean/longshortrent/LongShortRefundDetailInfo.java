/*
 * Carries an order's refund and cancellation state: the amount, times and status texts are
 * strings, and refund_status is an int code.
 */
package com.fenrovex.xxzc.bean.longshortrent;

public class LongShortRefundDetailInfo {
    public String refund_amount;
    public String refund_detail_desc;
    public String cancel_time;

    public int refund_status;
    public String refund_status_title;
    public String refund_status_desc;
    public String refund_time;
    public String cancel_status_desc;
    public String cancel_status_title;

    public String use_car_instructions;
}
