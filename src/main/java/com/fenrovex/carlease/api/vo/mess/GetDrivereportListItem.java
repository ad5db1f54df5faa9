/*
 * Holds one trip report row as Gson reads it: an id, car number, start and end times as text, and
 * boxed numbers for lease time, money and mileage, with no logic of its own.
 */
package com.fenrovex.carlease.api.vo.mess;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GetDrivereportListItem implements Serializable {

    @SerializedName("drivereportId")
    private Long drivereportId;

    @SerializedName("carNo")
    private String carNo;

    /**
     * startTime and endTime stay as the strings the server sends; this class does not parse or
     * compare them, so any date handling needs their format.
     */
    @SerializedName("startTime")
    private String startTime;

    @SerializedName("endTime")
    private String endTime;

    /**
     * leaseTime is a boxed Long with no unit stated here, and it is not worked out from startTime
     * and endTime in this class.
     */
    @SerializedName("leaseTime")
    private Long leaseTime;

    /**
     * money and mileage are boxed Doubles, null when absent, so callers must check before
     * unboxing.
     */
    @SerializedName("money")
    private Double money;

    @SerializedName("mileage")
    private Double mileage;

    public Long getDrivereportId() {
        return drivereportId;
    }

    public void setDrivereportId(Long drivereportId) {
        this.drivereportId = drivereportId;
    }

    public String getCarNo() {
        return carNo;
    }

    public void setCarNo(String carNo) {
        this.carNo = carNo;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public Long getLeaseTime() {
        return leaseTime;
    }

    public void setLeaseTime(Long leaseTime) {
        this.leaseTime = leaseTime;
    }

    public Double getMoney() {
        return money;
    }

    public void setMoney(Double money) {
        this.money = money;
    }

    public Double getMileage() {
        return mileage;
    }

    public void setMileage(Double mileage) {
        this.mileage = mileage;
    }
}
