package com.gardaro.chat.listener;

interface IOnConnectionStatusChangeListener {
    void onConnectionStatusChange(int status);
}
