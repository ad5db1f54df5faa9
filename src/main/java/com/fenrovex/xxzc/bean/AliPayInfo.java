/*
 * Carries a param_str String and two order numbers, pay_order_sn and order_sn.
 */
package com.fenrovex.xxzc.bean;

public class AliPayInfo {
    public String param_str;
    public String pay_order_sn;
    public String order_sn;
}
