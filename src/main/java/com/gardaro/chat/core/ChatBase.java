/*
 * Base for chat clients: it defines result codes and holds one status callback, one raw-data
 * callback and one received-message listener, which subclasses read through protected fields. Each
 * setter replaces any earlier callback of its kind, so only the most recent one is notified.
 * ResultCallback is declared here for delivering a status together with a BaseResult.
 */
package com.gardaro.chat.core;

import com.gardaro.chat.bean.BaseResult;

public class ChatBase {

    public static final String TAG = "b";

    public static final int CODE_SUCCESS = 1;

    public static final int CODE_ERR_CONNECT = 1001;
    public static final int CODE_ERR_TIMEOUT = 1002;
    public static final int CODE_ERR_AUTH = 1003;

    public static final int CODE_FAIL = -1;

    /**
     * Stays null until setStatusCallback is called, so subclass code that uses it before then sees
     * a null field.
     */
    protected StatusCallback statusCallback;

    protected DataCallback dataCallback;

    protected ReceiveListener receiveListener;

    public void setStatusCallback(StatusCallback statusCallback) {
        this.statusCallback = statusCallback;
    }

    public void setDataCallback(DataCallback dataCallback) {
        this.dataCallback = dataCallback;
    }

    public void setReceiveListener(ReceiveListener receiveListener) {
        this.receiveListener = receiveListener;
    }

    public interface DataCallback {

        void onData(int type, byte[] bytes);

    }

    public interface ReceiveListener {
        void onMessage(String msgId, int msgType, String content);
    }

    public interface StatusCallback{
        void onStatus(int status);
    }

    public interface ResultCallback {
        void onResult(int status, BaseResult result);
    }
}
