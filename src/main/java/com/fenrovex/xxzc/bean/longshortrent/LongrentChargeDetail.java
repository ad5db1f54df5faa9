/*
 * Maps long-rent charge lines from JSON. It reads rental_price, deposit_balance and service_price,
 * the same keys LongrentOrderDetail reads, plus total_cost.
 */
package com.fenrovex.xxzc.bean.longshortrent;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LongrentChargeDetail implements Serializable {

    @SerializedName("rental_price")
    public String monthlyPrice;

    @SerializedName("deposit_balance")
    public String deposit;

    @SerializedName("service_price")
    public String serviceCharge;

    @SerializedName("total_cost")
    public String cost;


}
