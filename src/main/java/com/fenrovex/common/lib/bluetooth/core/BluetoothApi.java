/*
 * Declares the Bluetooth operations that BluetoothBase implements, plus the shared connection
 * states, timeouts and Handler message codes.
 */
package com.fenrovex.common.lib.bluetooth.core;

public interface BluetoothApi {

    /**
     * 蓝牙连接状态: 已连接
     */
    int STATE_CONNECTED = 0x01;
    /**
     * 蓝牙连接状态: 已断开
     */
    int STATE_DISCONNECTED = 0x00;
    /**
     * 蓝牙连接状态: 连接中
     */
    int STATE_CONNECTING = 0x02;



    /**
     * Timeouts in milliseconds, each queued as a delayed Handler message: 17 s for a scan, 15 s to
     * connect and 30 s after a write.
     */
    int SCAN_TIMEOUT_MS = 17000;

    int CONNECT_TIMEOUT_MS = 15000;

    int WRITE_TIMEOUT_MS = 30000;

    /**
     * Handler message codes; they only need to differ from each other.
     */
    int MSG_SCAN_TIMEOUT = 256;

    int MSG_CONNECT_TIMEOUT = 257;

    int MAX_RETRIES = 5;

    int MSG_WRITE_TIMEOUT = 258;


    /**
     * 启用蓝牙设备
     */
    boolean enableAdapter();

    /**
     * 停止扫描
     */
    void stopScan();

    /**
     * 开始扫描
     */
    boolean startScan(ScanListener listener);


    /**
     * 断开当前连接的蓝牙设备
     */
    void disconnect();


    boolean writeString(String data);


    void buildLockDoorCommand();

    /**
     * 根据地址连接设备
     */
    boolean connect(String address, ConnectCallback callback);

    /**
     * 向蓝牙设备发送准备好的控制指令数据
     */
    boolean write(byte[] data, DataListener listener);
}
