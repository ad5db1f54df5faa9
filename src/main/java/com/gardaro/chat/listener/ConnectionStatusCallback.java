package com.gardaro.chat.listener;

/**
 * Connection states of ConnectionConstants.State.
 */
public interface ConnectionStatusCallback {

    void onConnectionStatusChange(int status);
}
