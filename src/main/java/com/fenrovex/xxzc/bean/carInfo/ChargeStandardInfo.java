/*
 * Charge standard for one car: prices, usage flags and tips kept as strings, plus its list of
 * PackageInfo packages.
 */
package com.fenrovex.xxzc.bean.carInfo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ChargeStandardInfo {

    public String car_unique_id;
    public String franchisee_id;
    public String charge_standard_name;
    public String electricity_prices;
    public String price;
    public String starting_price;
    public String status;
    public String back_electricity_prices;
    public String can_use_weekend;
    public String can_use_night;
    public String can_not_use_package_desc;
    public String electricity_per_km;
    /**
     * package is a Java keyword, so Gson reads the JSON key package into packageX.
     */
    @SerializedName("package")
    public List<PackageInfo> packageX;
    public String can_use_dynamic;
    public String premiums_price_desc;
    public String price_change_tip;
    public String id;
}
