/*
 * Watches connectivity and the foreground screen so that network changes reach a status callback
 * only while a chat screen is showing. The constructor registers a NetWorkChangReceiver for
 * CONNECTIVITY_CHANGE on the application context and hands it this monitor.
 * registerActivityCallbacks records, on each resume, whether the resumed activity's class name is
 * in chatActivities, and onNetworkChanged maps the change type to a state and calls the listener
 * only when that flag is set.
 */
package com.gardaro.chat.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;

import com.gardaro.chat.listener.ConnectionStatusCallback;

import java.util.ArrayList;
import java.util.List;

public class NetworkMonitor {
    private Application application;
    private Context context;
    private ConnectionStatusCallback statusListener;
    /**
     * Reflects only the most recently resumed activity; it stays false until
     * registerActivityCallbacks has been called and an activity has resumed.
     */
    private boolean onChatScreen;
    private int networkType;
    private List<String> chatActivities;

    public NetworkMonitor(Application application) {
        this.application = application;
        this.context = application.getApplicationContext();
        NetWorkChangReceiver mReceiver = new NetWorkChangReceiver(this);
        IntentFilter mFilter = new IntentFilter();
        mFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        this.context.registerReceiver(mReceiver, mFilter);
        chatActivities = new ArrayList<>();
        // Compared with the full class name of each resumed activity, so these entries must match
        // exactly.
        chatActivities.add("com.fenrovex.xxzc.activity.chat.ConversationActivity");
        chatActivities.add("com.fenrovex.xxzc.activity.MessageCenterActivity");
    }


    public Context getContext() {
        return this.context;
    }

    public void registerActivityCallbacks() {
        this.application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivityResumed(Activity activity) {
                String clazz = activity.getClass().getName();
                // Set on every resume, so resuming any other screen clears it; pausing or stopping
                // does not change it.
                onChatScreen = chatActivities.contains(clazz);
            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });
    }

    public void onNetworkChanged(int type) {
        this.networkType = type;
        // Type 1 maps to NETWORK_AVAILABLE (258); any other value, including 0, maps to
        // DISCONNECTED (257).
        int statusCode = type == 1 ? ConnectionConstants.State.NETWORK_AVAILABLE : ConnectionConstants.State.DISCONNECTED;
        // A change that happens away from the chat screens is dropped, not replayed later.
        if (onChatScreen && this.statusListener != null) {
            this.statusListener.onConnectionStatusChange(statusCode);
        }
    }

    public void setOnConnectListener(ConnectionStatusCallback callback) {
        this.statusListener = callback;
    }
}
