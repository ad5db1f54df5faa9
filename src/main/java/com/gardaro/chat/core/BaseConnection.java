/*
 * Holds the shared state and callbacks of a chat connection and gives empty defaults for the
 * network operations that a concrete transport fills in. The connection state is one atomic
 * integer: reportState and setState overwrite it, and isConnected compares it with the
 * authenticated state. reportState also passes each new state to the status listener when one is
 * set. createPacket builds a heartbeat OutgoingMessage with the codec held here. setConfig is the
 * only place that copies the heartbeat interval out of a config.
 */
package com.gardaro.chat.core;

import com.fenrovex.xxzc.util.Logger2;
import com.gardaro.chat.core.packet.MsgPacketCodec;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 网络通信的基级实现，这里主要实现不同的网络通信方式，和网络连接的一些基本操作
 */
public class BaseConnection {

    /**
     * Read and written from any thread through get and getAndSet; starts at 0 until a state is
     * reported or set.
     */
    protected volatile AtomicInteger state = new AtomicInteger();
    protected ChatBase.DataCallback dataCallback;
    protected ChatBase.StatusCallback statusListener;
    protected ChatBase.ReceiveListener messageListener;
    protected ChatBase.ResultCallback dispatcher;
    protected ConnectConfig config;
    protected MsgPacketCodec codec = new MsgPacketCodec();
    /**
     * Only setConfig fills this from config.getInterval(); the constructor that takes a config
     * leaves it at zero.
     */
    protected int heartbeatInterval;

    public static final String TAG = ChatBase.class.getSimpleName();

    protected BaseConnection(ConnectConfig config) {
        this();
        this.config = config;
    }

    protected BaseConnection() {
    }

    /**
     * The base class does nothing here, and needsHeartbeat and isConnectingOrConnected return
     * false, so subclasses must override what they support.
     */
    public void connect() throws IOException {
    }

    ;

    protected void readPackets() throws IOException {
    }

    ;

    protected void openSocket() throws IOException {

    }

    ;

    public void send(OutgoingMessage msg) throws IOException {

    }

    ;

    public boolean needsHeartbeat() {
        return false;
    }

    ;

    public boolean isConnectingOrConnected() {
        return false;
    }

    ;

    public void close() {

    }

    ;


    protected void sendAuth() throws IOException {

    }

    public int getState() {
        return state.get();
    }

    /**
     * Each call gets a random UUID id and the current wall-clock time; if it is added to
     * TimeoutMonitor, this type 1 message is dropped once that timestamp is 15 s old. A UTF-8
     * failure is printed and null is returned.
     */
    public OutgoingMessage createPacket() {
        try {
            OutgoingMessage message = new OutgoingMessage();
            message.id = UUID.randomUUID().toString();
            message.timestamp = System.currentTimeMillis();
            // 1: 心跳
            message.type = 1;
            message.data = codec.encodeHeartbeat();
            return message;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Only DISCONNECTED and RETRY_LIMIT_REACHED are logged, but every state, listed or not, is
     * then stored and passed to the listener.
     */
    protected void reportState(int currentState) {
        switch (currentState) {
            case ConnectionConstants.State.CONNECTING:
            case ConnectionConstants.State.CONNECT_ERROR:
            case ConnectionConstants.State.CONNECTED:
            case ConnectionConstants.State.STATE_20:
            case ConnectionConstants.State.AUTHENTICATED:
                break;
            case ConnectionConstants.State.DISCONNECTED:
                Logger2.info(TAG, "没有网络");
                break;
            case ConnectionConstants.State.RETRY_LIMIT_REACHED:
                Logger2.info(TAG, "网络异常");
                break;
        }

        // The state is stored before the listener runs, so a listener that calls getState or
        // isConnected already sees the new value.
        state.getAndSet(currentState);
        if (statusListener != null) {
            statusListener.onStatus(currentState);
        }
    }

    public boolean isConnected() {
        return state.get() == ConnectionConstants.State.AUTHENTICATED;
    }

    public void notifyMessage(String msgId, int result, String msg) {
        if (messageListener != null)
            messageListener.onMessage(msgId, result, msg);
    }


    public void setConfig(ConnectConfig config) {
        this.config = config;
        this.heartbeatInterval = config.getInterval();
    }

    public void setState(int state) {
        this.state.getAndSet(state);
    }

    public void setDispatcher(ChatBase.ResultCallback callback) {
        this.dispatcher = callback;
    }

    public void setStatusListener(ChatBase.StatusCallback statusListener) {
        this.statusListener = statusListener;
    }

    public void setDataCallback(ChatBase.DataCallback dataCallback) {
        this.dataCallback = dataCallback;
    }

    public void assignDispatcher(ChatBase.ResultCallback dispatcher) {
        this.dispatcher = dispatcher;
    }

    public void setMessageListener(ChatBase.ReceiveListener messageListener) {
        this.messageListener = messageListener;
    }
}
