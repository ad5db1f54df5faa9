// The chat connection that ClientService exposes to ChatManager over Binder.
package com.gardaro.chat;

import com.gardaro.chat.listener.IOnConnectionStatusChangeListener;
import com.gardaro.chat.listener.IOnReceiveMessageListener;
import com.gardaro.chat.listener.IOnSendMsgListener;

interface IRemoteClient {
    boolean connect();
    void disconnect(boolean b);
    boolean isConnect();
    boolean isRunning();
    void release();
    void send(String msgId, String content);
    void sendAuthMsg(String content, int action);
    void sendHeartBeat();
    void sendReplyMsg(String msgId, String content);
    void setAuthInfo(String authInfo);
    void setConnectState(int state);
    int getRetryCount();
    void setRetryCount(int count);
    void clearQueue();
    void onNetWorkChange();
    void setServerAddress(String address, int port);
    void setOnConnectionStatusChangeListener(IOnConnectionStatusChangeListener l);
    void setOnReceiveMessageListener(IOnReceiveMessageListener l);
    void setOnSendResultListener(IOnSendMsgListener l);
}
