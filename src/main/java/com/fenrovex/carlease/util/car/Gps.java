package com.fenrovex.carlease.util.car;

/**
 * The car's state from a roll call: position, speed in km/h, ignition (acc 1 on, 0 off) and
 * battery voltage.
 */
public class Gps {

    private double lat;
    private double lng;
    private int speed;
    private int acc;
    private String batteryVoltage;

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public int getSpeed() {
        return speed;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public int getAcc() {
        return acc;
    }

    public void setAcc(int acc) {
        this.acc = acc;
    }

    public String getBatteryVoltage() {
        return batteryVoltage;
    }

    public void setBatteryVoltage(String batteryVoltage) {
        this.batteryVoltage = batteryVoltage;
    }
}
