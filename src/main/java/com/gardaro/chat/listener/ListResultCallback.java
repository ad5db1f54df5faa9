package com.gardaro.chat.listener;

/**
 * Kind of the chat-state listener list of ListenerRegistry, which registers none.
 */
public interface ListResultCallback {
}
