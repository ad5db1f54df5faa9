package com.fenrovex.common.lib.bluetooth.core;

/**
 * 蓝牙数据收发回调
 */
public interface DataListener {

    void onWriteStarted();

    void onDataReceived(byte[] data);

    void onDisconnected(String reason);

    void onTimeout();
}
