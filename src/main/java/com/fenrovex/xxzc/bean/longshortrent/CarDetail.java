package com.fenrovex.xxzc.bean.longshortrent;

import com.google.gson.annotations.SerializedName;

/**
 * A car of a long-rent order (its car_manage_id names it in the condition, bill and renewal
 * calls), as the order and renewal lists show it; isChecked is the renewal list's selection.
 */
public class CarDetail {

    @SerializedName("car_manage_id")
    public String carManageId;

    @SerializedName("car_license_plate")
    public String plate;

    @SerializedName("brand_model_name")
    public String model;

    @SerializedName("car_carriage")
    public String xiang;

    @SerializedName("car_seat")
    public String zuo;

    @SerializedName("predict_return_time")
    public String predictReturnTime2;

    public transient boolean isChecked;
}
