/*
 * Carries the four rental price terms read from JSON under their own names. All are boxed, so a
 * term the reply omits stays null and needs a check before arithmetic. Being Serializable, a Price
 * can be passed whole in an intent extra.
 */
package com.fenrovex.carlease.api.vo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Rental price: a start price for the first startTime minutes, then spacePrice per spaceTime minutes.
 */
public class Price implements Serializable {

    @SerializedName("startPrice")
    private Double startPrice;

    @SerializedName("startTime")
    private Integer startTime;

    @SerializedName("spacePrice")
    private Double spacePrice;

    @SerializedName("spaceTime")
    private Integer spaceTime;

    public Double getStartPrice() {
        return startPrice;
    }

    public void setStartPrice(Double startPrice) {
        this.startPrice = startPrice;
    }

    public Integer getStartTime() {
        return startTime;
    }

    public void setStartTime(Integer startTime) {
        this.startTime = startTime;
    }

    public Double getSpacePrice() {
        return spacePrice;
    }

    public void setSpacePrice(Double spacePrice) {
        this.spacePrice = spacePrice;
    }

    public Integer getSpaceTime() {
        return spaceTime;
    }

    public void setSpaceTime(Integer spaceTime) {
        this.spaceTime = spaceTime;
    }
}
