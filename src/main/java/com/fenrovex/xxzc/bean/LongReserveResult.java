/*
 * Result of a long-term reservation: order number, payable time and creation time.
 */
package com.fenrovex.xxzc.bean;

public class LongReserveResult {

    public String order_sn;
    /**
     * A primitive long that reads 0 when unset.
     */
    public long payable_time;
    public String create_time;

}
