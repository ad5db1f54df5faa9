/*
 * String keys that tell a normal order apart from a task order.
 */
package com.fenrovex.xxzc.constant;

public class OrderKind {

    //正常订单
    public static final String NORMAL_ORDER = "normal_order";
    //任务订单
    public static final String TASK_ORDER = "task_order";

}
