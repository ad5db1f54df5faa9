package com.fenrovex.xxzc.bean.longshortrent;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A long-rent car's condition at pick-up or return. Every field is a reference type, so a
 * condition the backend has not recorded yet reads as all null. Flags are "1" for yes; dates are
 * Unix seconds as strings.
 */
public class CarCondition {

    @SerializedName("road_worthiness_certificate")
    public String roadWorthinessCertificate;

    @SerializedName("clivta_sticker")
    public String clivtaSticker;

    public String tripod;

    @SerializedName("car_machine")
    public String carMachine;

    @SerializedName("driving_recorder")
    public String recorder;

    @SerializedName("charging_bag")
    public String chargingBag;

    @SerializedName("soc_more_than_90")
    public String socEnough;

    @SerializedName("annual_inspection_sticker")
    public String annualInspectionSticker;

    @SerializedName("fire_extinguisher")
    public String fireExtinguisher;

    @SerializedName("tow_hook")
    public String towHook;

    public String carpet;

    @SerializedName("logo_sticker")
    public String logoSticker;

    public String kilometers;

    @SerializedName("key_num")
    public String keyNum;

    @SerializedName("clivta_company_name")
    public String clivtaCompanyName;

    @SerializedName("clivta_invalid_date")
    public String clivtaInvalidDate;

    @SerializedName("vi_company_name")
    public String viCompanyName;

    @SerializedName("vi_invalid_date")
    public String viInvalidDate;

    @SerializedName("annual_inspection_date")
    public String annualInspectionDate;

    @SerializedName("condition_desc")
    public String conditionDesc;

    @SerializedName("condition_pics")
    public List<String> conditionPics;
}
