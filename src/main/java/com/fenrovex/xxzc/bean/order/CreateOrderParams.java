/*
 * Collects the inputs for creating an order as plain fields. Every field is a string except
 * isReservation, which is a boolean, and nothing here validates them or sets defaults.
 */
package com.fenrovex.xxzc.bean.order;

public class CreateOrderParams {
    public String rentType;
    public String carUniqueId;
    public String taskId;
    public String en_time_start;
    public String en_time_end;
    public String en_apply_desc;
    public String insuranceChecked;
    public String enRentType;
    public String pacId;
    public String lng;
    public String lat;
    public String pac;
    public String contractSn;
    public boolean isReservation;
    public String reservationType;
}
