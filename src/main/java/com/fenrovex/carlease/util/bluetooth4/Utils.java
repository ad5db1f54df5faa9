package com.fenrovex.carlease.util.bluetooth4;

/**
 * Hex text of Bluetooth data, for the log.
 */
public class Utils {

    public static String bytesToHexString(byte[] bytes) {
        return com.fenrovex.carlease.util.car.Utils.toHexString(bytes);
    }
}
