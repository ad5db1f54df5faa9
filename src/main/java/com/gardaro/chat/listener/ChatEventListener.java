package com.gardaro.chat.listener;

import com.gardaro.chat.bean.ReceivedInfo;

/**
 * Results of sent messages: a failure code with its text, or the server's receipt.
 */
public interface ChatEventListener {

    void onEventReported(int event, String msg, String msgId);

    void onInfoReceived(ReceivedInfo info);
}
