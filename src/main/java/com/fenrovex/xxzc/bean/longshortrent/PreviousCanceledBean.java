/*
 * Holds only the order number of an earlier cancelled order.
 */
package com.fenrovex.xxzc.bean.longshortrent;

public class PreviousCanceledBean {

    public String order_sn;
}
