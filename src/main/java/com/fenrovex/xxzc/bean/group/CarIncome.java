/*
 * An income row for one car. Gson fills the short field names from longer JSON keys, and both
 * income values stay Strings.
 */
package com.fenrovex.xxzc.bean.group;

import com.google.gson.annotations.SerializedName;

public class CarIncome {

    @SerializedName("total_income")
    public String incomeCumulative;
    @SerializedName("car_license_plate")
    public String plate;
    @SerializedName("car_model")
    public String model;
    @SerializedName("yesterday_income")
    public String incomeYesterday;
    @SerializedName("car_brand")
    public String brand;
}
