/*
 * Holds one entry the server returns, filled by Gson from the JSON key named in each
 * @SerializedName; the class only stores and returns values and does no checks.
 */
package com.fenrovex.carlease.api.vo.login;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ChongZhiYouHuiItem implements Serializable {

    /**
     * setType is a boxed Long, so a missing setType key leaves null rather than zero, and callers
     * must handle null before unboxing.
     */
    @SerializedName("setType")
    private Long setType;

    @SerializedName("setContent")
    private String setContent;

    /**
     * runWay, rechargeFee and giftValue are primitives, so a missing key reads as 0 and cannot be
     * told apart from a real zero.
     */
    @SerializedName("runWay")
    private int runWay;

    @SerializedName("rechargeFee")
    private double rechargeFee;

    @SerializedName("giftValue")
    private double giftValue;

    public Long getSetType() {
        return setType;
    }

    public void setSetType(Long setType) {
        this.setType = setType;
    }

    public String getSetContent() {
        return setContent;
    }

    public void setSetContent(String setContent) {
        this.setContent = setContent;
    }

    public int getRunWay() {
        return runWay;
    }

    public void setRunWay(int runWay) {
        this.runWay = runWay;
    }

    public double getRechargeFee() {
        return rechargeFee;
    }

    public void setRechargeFee(double rechargeFee) {
        this.rechargeFee = rechargeFee;
    }

    public double getGiftValue() {
        return giftValue;
    }

    public void setGiftValue(double giftValue) {
        this.giftValue = giftValue;
    }
}
