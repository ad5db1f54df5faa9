package com.fenrovex.xxzc.bean.longshortrent;

import com.google.gson.annotations.SerializedName;

/**
 * One monthly bill of a long-rent contract's car: a row of the bill list and the bill detail.
 * Times are Unix seconds as strings; payStatus "1" is paid.
 */
public class BillItem {

    @SerializedName("bill_month")
    public String time;

    @SerializedName("billing_cycle")
    public String billingCycle;

    @SerializedName("car_manage_id")
    public String carManageId;

    @SerializedName("car_license_plate")
    public String carPlate;

    @SerializedName("brand_model_name")
    public String carModel;

    @SerializedName("start_time")
    public String startTime;

    @SerializedName("end_time")
    public String endTime;

    @SerializedName("pay_time")
    public String payTime;

    @SerializedName("pay_method")
    public String payMethod;

    @SerializedName("rental_price")
    public String monthlyPrice;

    @SerializedName("service_price")
    public String servicePrice;

    @SerializedName("total_cost")
    public String totalCost;

    @SerializedName("paid_amount")
    public String paidAmount;

    @SerializedName("need_pay_amount")
    public String needPayAmount;

    @SerializedName("pay_status")
    public String payStatus;

    @SerializedName("pay_status_desc")
    public String payStatusDesc;
}
