/*
 * Carries the GATT status code and a description for a failed connection; BleBluetooth passes one
 * to onConnectFailed when service discovery fails. No message reaches the Exception superclass, so
 * getMessage() returns null and the text is available only through getDesciption and toString.
 */
package com.fenrovex.common.lib.bluetooth.core;

public class GattConnectException extends Exception {

    private int gattStatus;
    private String desciption;

    public GattConnectException(int gattStatus, String desciption) {
        this.desciption = desciption;
        this.gattStatus = gattStatus;
    }

    public String getDesciption() {
        return desciption;
    }

    public int getGattStatus() {
        return gattStatus;
    }

    public void setDesciption(String desciption) {
        this.desciption = desciption;
    }

    public void setGattStatus(int gattStatus) {
        this.gattStatus = gattStatus;
    }

    @Override
    public String toString() {
        return "ConnectException{" +
                "gattStatus=" + gattStatus +
                ", desciption='" + desciption + '\'' +
                '}';
    }
}
