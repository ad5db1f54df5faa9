/*
 * Gson maps each annotated field to the JSON key in its annotation, while latitude and longitude
 * keep their own names as keys. LongrentOrderDetail extends this class, so any key added here is
 * also parsed for the detail view.
 */
package com.fenrovex.xxzc.bean.longshortrent;

import com.google.gson.annotations.SerializedName;

public class LongRentOrderNew {
    public String latitude;
    public String longitude;

    @SerializedName("pay_status")
    public int payStatus;

    @SerializedName("order_sn")
    public String orderSn;

    @SerializedName("create_time")
    public String createTime;

    @SerializedName("rent_time_month")
    public String monthCnt;

    @SerializedName("brand_model_name")
    public String carModel;

    @SerializedName("car_num")
    public String carCnt;

    @SerializedName("order_status_desc")
    public String orderStatusDesc;

    @SerializedName("order_status")
    public int orderStatus;

    @SerializedName("cost")
    public String firstCost;
}
