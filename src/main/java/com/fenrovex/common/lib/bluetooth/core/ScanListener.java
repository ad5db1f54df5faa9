package com.fenrovex.common.lib.bluetooth.core;

import android.bluetooth.BluetoothDevice;

/**
 * 蓝牙扫描回调
 */
public interface ScanListener {

    void onScanStarted();

    void onDeviceFound(BluetoothDevice device);

    void onScanFinished();
}
