/*
 * Keeps four listener lists for send results, received messages, connection changes and list
 * results, which subclasses reach through protected fields. Add methods ignore null; only
 * connection listeners are deduplicated, so a send or receive listener added twice stays
 * registered twice. The lists are plain ArrayLists with no locking, and chatStateListeners has no
 * add or remove method here.
 */
package com.gardaro.chat.core;

import com.gardaro.chat.listener.ChatEventListener;
import com.gardaro.chat.listener.ConnectionStatusCallback;
import com.gardaro.chat.listener.ListResultCallback;
import com.gardaro.chat.listener.ReceiveMessageCallback;
import java.util.ArrayList;
import java.util.List;

public class ListenerRegistry {

    protected List<ChatEventListener> sendMessageListeners = new ArrayList<ChatEventListener>();
    protected List<ReceiveMessageCallback> receiveMessageListeners = new ArrayList<ReceiveMessageCallback>();
    protected List<ConnectionStatusCallback> connectionChangeListeners = new ArrayList<ConnectionStatusCallback>();
    protected List<ListResultCallback> chatStateListeners = new ArrayList<ListResultCallback>();

    /**
     * add send message listener
     *
     * @param listener send message status and result
     */
    public void addSendMessageListener(ChatEventListener listener) {
        if (listener == null) {
            return;
        }
        sendMessageListeners.add(listener);
    }


    /**
     * add connection status change listener
     *
     * @param listener connection status
     */
    public void addConnectionChangeListener(ConnectionStatusCallback listener) {
        if (listener == null) {
            return;
        }
        // contains uses equals, so a second add of the same listener does nothing and one remove
        // call fully unregisters it.
        if (!connectionChangeListeners.contains(listener)) {
            connectionChangeListeners.add(listener);
        }
    }

    /**
     * add receive message listener
     *
     * @param listener receive message listener
     */
    public void addOnReceiveMessageListener(ReceiveMessageCallback listener) {
        if (listener == null) {
            return;
        }
        // No duplicate check: adding the same callback twice stores two entries, and one
        // removeOnReceiveMessageListener call removes only the first, leaving one registered.
        receiveMessageListeners.add(listener);
    }


    public void removeSendMessageListener(ChatEventListener listener) {
        // Has no null guard, unlike the other removers; ArrayList.remove(null) only drops a null
        // entry, and the add method rejects nulls, so none are stored.
        sendMessageListeners.remove(listener);
    }

    public void removeConnectionChangeListener(ConnectionStatusCallback listener) {
        if (listener == null) {
            return;
        }
        connectionChangeListeners.remove(listener);
    }

    public void removeOnReceiveMessageListener(ReceiveMessageCallback listener) {
        if (listener == null) {
            return;
        }
        receiveMessageListeners.remove(listener);
    }
}
