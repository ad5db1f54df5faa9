package com.fenrovex.xxzc.bean.order;

/**
 * Element type of DynamicOrderDetail.show_alert. Both fields may be null.
 */
public class OrderAlertInfo {

    public String type;
    public String msg;
}
