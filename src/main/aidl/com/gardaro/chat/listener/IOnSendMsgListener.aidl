package com.gardaro.chat.listener;

interface IOnSendMsgListener {
    void onSendMsgResult(String msgId, int resultCode, String message);
}
