/*
 * One parking-fee record for an order: amount, creation and audit times, an int audit status with
 * its text, and images.
 */
package com.fenrovex.xxzc.bean;

import java.util.List;

public class ParkingDetailInfo {

    public String id;
    public String order_sn;
    public String parking_amount;
    public String create_time;
    public String audit_time;
    public int audit_status;
    public String audit_status_desc;
    public List<String> images;
}
