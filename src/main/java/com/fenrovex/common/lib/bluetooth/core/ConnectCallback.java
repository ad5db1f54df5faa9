package com.fenrovex.common.lib.bluetooth.core;

/**
 * 蓝牙连接回调. A timeout or a disconnect passes null, a failed service discovery a
 * GattConnectException.
 */
public interface ConnectCallback {

    void onConnected();

    void onConnectFailed(Exception e);
}
