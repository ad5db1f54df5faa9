package com.gardaro.chat.listener;

interface IOnReceiveMessageListener {
    void onReceiveMessage(int eventCode, String content);
}
