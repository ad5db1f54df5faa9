/*
 * Describes one car from the car list, filled field by field from JSON by Gson, with no logic of
 * its own. Position arrives as string coordinates plus a mapType marker, status as an int state
 * with an optional orderId, and tariffs as value and time pairs under separate keys. Everything is
 * kept exactly as received, and nothing here converts coordinates or works out a fee.
 */
package com.fenrovex.carlease.api.vo.mess;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A car as the car list returns it. mapType: 1 GPS, 2 Google coordinates, else Baidu; state: 1 reserved, 2 in use;
 * xhmile: range in km; fireOverType 2: the engine must be off before a temporary stop or a return.
 */
public class ListCarInfoItem implements Serializable {

    @SerializedName("terminal")
    private String terminal;

    @SerializedName("carNo")
    private String carNo;

    @SerializedName("carContent")
    private String carContent;

    /**
     * lat and lng are strings, not numbers, so they must be parsed before a map point is built; a
     * null or non-numeric value fails at that parse, and the pair is read together with mapType.
     */
    @SerializedName("lat")
    private String lat;

    @SerializedName("lng")
    private String lng;

    /**
     * mapType is a String, so the codes in the class note arrive as text such as "1" and must be
     * compared as strings, not ints.
     */
    @SerializedName("mapType")
    private String mapType;

    @SerializedName("carAddress")
    private String carAddress;

    /**
     * electricity and xhmile are boxed Integers and null when absent; unboxing them directly would
     * throw NullPointerException.
     */
    @SerializedName("electricity")
    private Integer electricity;

    @SerializedName("xhmile")
    private Integer xhmile;

    /**
     * state is a primitive int, so a missing key reads as 0, which matches neither code listed in
     * the class note.
     */
    @SerializedName("state")
    private int state;

    /**
     * orderId is boxed and stays null when the server sends none.
     */
    @SerializedName("orderId")
    private Long orderId;

    /**
     * bluetoothMac, ceiid, lac and operator are kept as raw strings, and this class checks none of
     * their formats.
     */
    @SerializedName("bluetoothMac")
    private String bluetoothMac;

    @SerializedName("ceiid")
    private String ceiid;

    @SerializedName("lac")
    private String lac;

    @SerializedName("operator")
    private String operator;

    /**
     * The price fields pair a Double value with an Integer time (start, then space). Each part is
     * boxed, so either can be null on its own, and no fee is computed from them here.
     */
    @SerializedName("priceStartValue")
    private Double priceStartValue;

    @SerializedName("priceStartTime")
    private Integer priceStartTime;

    @SerializedName("priceSpaceValue")
    private Double priceSpaceValue;

    @SerializedName("priceSpaceTime")
    private Integer priceSpaceTime;

    /**
     * The Stop fields repeat the same value and time pairing under their own keys and follow the
     * same null rules.
     */
    @SerializedName("priceStopStartValue")
    private Double priceStopStartValue;

    @SerializedName("priceStopStartTime")
    private Integer priceStopStartTime;

    @SerializedName("priceStopSpaceValue")
    private Double priceStopSpaceValue;

    @SerializedName("priceStopSpaceTime")
    private Integer priceStopSpaceTime;

    /**
     * fireOverType is a primitive long, so an absent key gives 0, not the value 2 the class note
     * describes.
     */
    @SerializedName("fireOverType")
    private long fireOverType;

    public String getTerminal() {
        return terminal;
    }

    public void setTerminal(String terminal) {
        this.terminal = terminal;
    }

    public String getCarNo() {
        return carNo;
    }

    public void setCarNo(String carNo) {
        this.carNo = carNo;
    }

    public String getCarContent() {
        return carContent;
    }

    public void setCarContent(String carContent) {
        this.carContent = carContent;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getMapType() {
        return mapType;
    }

    public void setMapType(String mapType) {
        this.mapType = mapType;
    }

    public String getCarAddress() {
        return carAddress;
    }

    public void setCarAddress(String carAddress) {
        this.carAddress = carAddress;
    }

    public Integer getElectricity() {
        return electricity;
    }

    public void setElectricity(Integer electricity) {
        this.electricity = electricity;
    }

    public Integer getXhmile() {
        return xhmile;
    }

    public void setXhmile(Integer xhmile) {
        this.xhmile = xhmile;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public String getBluetoothMac() {
        return bluetoothMac;
    }

    public void setBluetoothMac(String bluetoothMac) {
        this.bluetoothMac = bluetoothMac;
    }

    public String getCeiid() {
        return ceiid;
    }

    public void setCeiid(String ceiid) {
        this.ceiid = ceiid;
    }

    public String getLac() {
        return lac;
    }

    public void setLac(String lac) {
        this.lac = lac;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public Double getPriceStartValue() {
        return priceStartValue;
    }

    public void setPriceStartValue(Double priceStartValue) {
        this.priceStartValue = priceStartValue;
    }

    public Integer getPriceStartTime() {
        return priceStartTime;
    }

    public void setPriceStartTime(Integer priceStartTime) {
        this.priceStartTime = priceStartTime;
    }

    public Double getPriceSpaceValue() {
        return priceSpaceValue;
    }

    public void setPriceSpaceValue(Double priceSpaceValue) {
        this.priceSpaceValue = priceSpaceValue;
    }

    public Integer getPriceSpaceTime() {
        return priceSpaceTime;
    }

    public void setPriceSpaceTime(Integer priceSpaceTime) {
        this.priceSpaceTime = priceSpaceTime;
    }

    public Double getPriceStopStartValue() {
        return priceStopStartValue;
    }

    public void setPriceStopStartValue(Double priceStopStartValue) {
        this.priceStopStartValue = priceStopStartValue;
    }

    public Integer getPriceStopStartTime() {
        return priceStopStartTime;
    }

    public void setPriceStopStartTime(Integer priceStopStartTime) {
        this.priceStopStartTime = priceStopStartTime;
    }

    public Double getPriceStopSpaceValue() {
        return priceStopSpaceValue;
    }

    public void setPriceStopSpaceValue(Double priceStopSpaceValue) {
        this.priceStopSpaceValue = priceStopSpaceValue;
    }

    public Integer getPriceStopSpaceTime() {
        return priceStopSpaceTime;
    }

    public void setPriceStopSpaceTime(Integer priceStopSpaceTime) {
        this.priceStopSpaceTime = priceStopSpaceTime;
    }

    public long getFireOverType() {
        return fireOverType;
    }

    public void setFireOverType(long fireOverType) {
        this.fireOverType = fireOverType;
    }
}
