package com.fenrovex.common.lib.bluetooth.core;

import android.content.Context;

/**
 * Bluetooth client that CommandFactory picks for devices whose name starts with "f" or "e". They
 * speak over the same GATT services as the others, so it is the BLE client.
 */
public class VehicleFlagCommand extends BleBluetooth {

    public VehicleFlagCommand(Context context) {
        super(context);
    }
}
