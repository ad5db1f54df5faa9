/*
 * Holds one trip bill as read from JSON, with keys matching the field names. It is Serializable,
 * so it can be passed whole in an intent extra. Every field is an object type, so anything the
 * reply omits is null.
 */
package com.fenrovex.carlease.api.vo.car;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A trip bill: money = moneySub1 (driving) + moneySub2 (temporary stops); leaseTime in minutes; positions in GPS coordinates.
 */
public class TravelReportItem implements Serializable {

    /**
     * Sent under this same key drivereportId by TravelReportRequest and OverRequest.
     */
    @SerializedName("drivereportId")
    private Long drivereportId;

    @SerializedName("money")
    private Double money;

    /**
     * With moneySub1 12.5 and moneySub2 3.0, the class rule gives money 15.5; nothing here
     * computes or checks that sum.
     */
    @SerializedName("moneySub1")
    private Double moneySub1;

    @SerializedName("moneySub2")
    private Double moneySub2;

    /**
     * Balance as the server reports it; it is not derived from money here.
     */
    @SerializedName("balance")
    private Double balance;

    @SerializedName("leaseTime")
    private Long leaseTime;

    /**
     * The coordinates arrive as strings and must be parsed to numbers before any map or distance
     * use.
     */
    @SerializedName("startLat")
    private String startLat;

    @SerializedName("startLng")
    private String startLng;

    @SerializedName("endLat")
    private String endLat;

    @SerializedName("endLng")
    private String endLng;

    public Long getDrivereportId() {
        return drivereportId;
    }

    public void setDrivereportId(Long drivereportId) {
        this.drivereportId = drivereportId;
    }

    public Double getMoney() {
        return money;
    }

    public void setMoney(Double money) {
        this.money = money;
    }

    public Double getMoneySub1() {
        return moneySub1;
    }

    public void setMoneySub1(Double moneySub1) {
        this.moneySub1 = moneySub1;
    }

    public Double getMoneySub2() {
        return moneySub2;
    }

    public void setMoneySub2(Double moneySub2) {
        this.moneySub2 = moneySub2;
    }

    public Double getBalance() {
        return balance;
    }

    public void setBalance(Double balance) {
        this.balance = balance;
    }

    public Long getLeaseTime() {
        return leaseTime;
    }

    public void setLeaseTime(Long leaseTime) {
        this.leaseTime = leaseTime;
    }

    public String getStartLat() {
        return startLat;
    }

    public void setStartLat(String startLat) {
        this.startLat = startLat;
    }

    public String getStartLng() {
        return startLng;
    }

    public void setStartLng(String startLng) {
        this.startLng = startLng;
    }

    public String getEndLat() {
        return endLat;
    }

    public void setEndLat(String endLat) {
        this.endLat = endLat;
    }

    public String getEndLng() {
        return endLng;
    }

    public void setEndLng(String endLng) {
        this.endLng = endLng;
    }
}
