/*
 * Remaining time for cancelling an order, with a text describing the limit.
 */
package com.fenrovex.xxzc.bean.rentcarorder;

public class CancelLimitInfo {
    public int surplus_cancel_order_time;
    public String desc;
}
