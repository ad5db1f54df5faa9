package com.gardaro.chat.listener;

import com.gardaro.chat.bean.BaseResult;

/**
 * Messages pushed by the server, and the rejected-token event 20009.
 */
public interface ReceiveMessageCallback {

    void onReceiveMessage(int event, BaseResult result);
}
