/*
 * Serializable result of receiving a task: supplier number, money, score and contribution strings,
 * Bluetooth id and password, and order number.
 */
package com.fenrovex.xxzc.bean;

import java.io.Serializable;

public class ReceiverTaskResult implements Serializable {

    public String supplier_no;
    public String xiang_money;
    public String score;
    public String contribution;
    public String bluetooth_id;
    public String bluetooth_pwd;
    public String order_sn;
}
