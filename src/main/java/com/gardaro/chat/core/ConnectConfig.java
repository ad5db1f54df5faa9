/*
 * Holds connection settings: address, port, retry count, heartbeat interval, buffer size and auth
 * token. Each setter returns this, so a config can be built in one chained expression.
 */
package com.gardaro.chat.core;

/**
 * 网络连接配置
 */
public class ConnectConfig {
    private String address; // 地址
    private int port; // 端口
    private int retryCount; // 重连次数
    private int interval;   // 间隔,心跳包的时间间隔
    /**
     * Stays 8192 unless setBufferSize is called; the other int fields default to zero and the
     * strings to null.
     */
    private int bufferSize = 8192;  // 缓存空间大小
    private String token;   // 验证token

    public String getToken() {
        return token;
    }

    public int getBufferSize() {
        return bufferSize;
    }

    public String getAddress() {
        return address;
    }

    public int getInterval() {
        return interval;
    }

    public int getPort() {
        return port;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public ConnectConfig setToken(String token) {
        this.token = token;
        return this;
    }

    public ConnectConfig setBufferSize(int bufferSize) {
        this.bufferSize = bufferSize;
        return this;
    }

    public ConnectConfig setAddress(String address) {
        this.address = address;
        return this;
    }

    public ConnectConfig setPort(int port) {
        this.port = port;
        return this;
    }

    public ConnectConfig setRetryCount(int retryCount) {
        this.retryCount = retryCount;
        return this;
    }

    public ConnectConfig setInterval(int interval) {
        this.interval = interval;
        return this;
    }


}
