/*
 * Payment outcome as strings: paid amount, order number, title, note and pay type.
 */
package com.fenrovex.xxzc.bean;

public class PayResult {

    public String pay_money;
    public String order_sn;
    public String title;
    public String note;
    public String pay_type;
}
