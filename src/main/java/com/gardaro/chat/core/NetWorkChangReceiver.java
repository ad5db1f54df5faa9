/*
 * Listens for connectivity broadcasts, handles at most one per second, checks connectivity through
 * NetworkUtils and passes 1 (connected) or -1 (not connected) to the NetworkMonitor.
 * lastChangeTime is the only state kept between broadcasts.
 */
package com.gardaro.chat.core;

import com.fenrovex.xxzc.util.Logger2;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.text.TextUtils;
import com.fenrovex.common.lib.util.NetworkUtils;

/**
 * 网络状态监听
 */
public class NetWorkChangReceiver extends BroadcastReceiver {

    private long lastChangeTime;
    private NetworkMonitor networkMonitor;

    public NetWorkChangReceiver(NetworkMonitor networkMonitor) {
        this.networkMonitor = networkMonitor;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (TextUtils.equals(intent.getAction(), ConnectivityManager.CONNECTIVITY_ACTION)) {

            Logger2.info("LOH", "net work state changed...");
            // 1秒内的重复广播只处理一次
            if (System.currentTimeMillis() - lastChangeTime > 1000) {
                // Updated only for handled broadcasts, so skipped ones don't extend the window:
                // after one handled at t=0, another at 600 ms is skipped and one at 1200 ms is
                // handled. Starting at 0 lets the first broadcast through.
                lastChangeTime = System.currentTimeMillis();

                // Uses the monitor's context rather than the context passed to onReceive.
                boolean isConnected = NetworkUtils.isConnected(networkMonitor.getContext());

                // 1：信号正常， -1：无信号
                int netStatus = isConnected ? 1 : -1;

                networkMonitor.onNetworkChanged(netStatus);
            }
        }
    }
}
