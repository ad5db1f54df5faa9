/*
 * Adds car, pickup, price, bill and contract fields to the long-rent order summary. Gson fills the
 * inherited fields and these from one JSON object, so no serialized name may appear in both
 * classes, because Gson rejects a class with duplicate JSON field names.
 */
package com.fenrovex.xxzc.bean.longshortrent;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class LongrentOrderDetail extends LongRentOrderNew{

    @SerializedName("car_main_picture")
    public String carImage;

    @SerializedName("car_carriage")
    public String carXiang;

    @SerializedName("car_seat")
    public String carZuo;

    @SerializedName("car_type")
    public String engineType;

    @SerializedName("parking_lot_name")
    public String pickupOutlet;

    @SerializedName("deposit_balance")
    public String depositPrice;

    @SerializedName("rental_price")
    public String monthlyPrice;

    @SerializedName("service_price")
    public String servicePrice;

    @SerializedName("expect_pick_up_time")
    public String pickupTime;

    /**
     * Null when bill_collection is absent from the response.
     */
    @SerializedName("bill_collection")
    public ArrayList<String> bills;

    @SerializedName("title")
    public String orderStatusTip;

    @SerializedName("contract_sn")
    public String contractSn;   //电子合同ID

    /**
     * An int code, so a missing key reads as 0.
     */
    @SerializedName("contract_file_status")
    public int hasContractFile;   //电子合同状态

    @SerializedName("business_contract_link")
    public String rentalContractUrl;    //租车合同地址

    @SerializedName("service_contract_link")
    public String serviceContractUrl;   //服务合同地址
}
