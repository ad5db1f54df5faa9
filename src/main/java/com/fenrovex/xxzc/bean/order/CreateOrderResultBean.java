/*
 * Holds the two identifiers returned when an order is created.
 */
package com.fenrovex.xxzc.bean.order;

public class CreateOrderResultBean {

    public String order_sn;  //生成的订单号
    public String contract_sn;  //生成的合同号
}
