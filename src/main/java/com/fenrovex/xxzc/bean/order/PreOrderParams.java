/*
 * Collects the inputs for a pre-order request. Every field is a string except checkRedBag, an int,
 * and isReservation, a boolean, and nothing here checks them.
 */
package com.fenrovex.xxzc.bean.order;

public class PreOrderParams {
    public String rentCarType;
    public String insuranceChecked;
    public String enRentType;
    public String carUniqueId;
    public int checkRedBag;
    public String pacId;
    public String lng;
    public String lat;
    public String pac;
    public boolean isReservation;
    public String reservationType;
    public String en_apply_desc;
    public String en_time_start;
    public String en_time_end;

}
