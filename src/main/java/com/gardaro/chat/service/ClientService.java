/*
 * Bound Android service that exposes the ConnectionManager singleton to clients through an
 * IRemoteClient binder and relays the manager's events back to them. Binder calls drive the
 * manager: start, stop, chat messages, acks, auth, heartbeats and configuration. The manager calls
 * onStatus, onData and onMessage, which post broadcasts to the main thread over three
 * RemoteCallbackLists of registered remote listeners. A Timer-based heartbeat is scheduled on the
 * first CONNECTING status and torn down by stopHeartBeat on disconnect, release, unbind and
 * destroy. The userDisconnected flag, shared by the binder and onStatus, keeps status changes from
 * rescheduling the heartbeat after an explicit disconnect.
 */
package com.gardaro.chat.service;

import com.fenrovex.xxzc.util.Logger2;
import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.RemoteCallbackList;
import android.os.RemoteException;

import com.gardaro.chat.IRemoteClient;
import com.gardaro.chat.core.ChatBase;
import com.gardaro.chat.core.ConnectionConstants;
import com.gardaro.chat.core.ConnectionManager;
import com.gardaro.chat.listener.IOnConnectionStatusChangeListener;
import com.gardaro.chat.listener.IOnReceiveMessageListener;
import com.gardaro.chat.listener.IOnSendMsgListener;

import java.nio.charset.Charset;
import java.util.Timer;
import java.util.TimerTask;

public class ClientService extends Service implements ChatBase.StatusCallback,
        ChatBase.DataCallback, ChatBase.ReceiveListener {

    public static final String TAG = ClientService.class.getSimpleName();
    private final ClientBinder binder = new ClientBinder();
    /**
     * Each list holds remote listeners registered through the binder; DeathAwareCallbackList adds
     * only a log line when a listener's process dies.
     */
    private RemoteCallbackList<IOnReceiveMessageListener> receiveListeners = new DeathAwareCallbackList<IOnReceiveMessageListener>();
    private RemoteCallbackList<IOnConnectionStatusChangeListener> connectionListeners = new DeathAwareCallbackList<IOnConnectionStatusChangeListener>();
    private RemoteCallbackList<IOnSendMsgListener> sendResultListeners = new DeathAwareCallbackList<IOnSendMsgListener>();

    /**
     * Keeps onStatus from scheduling the heartbeat twice; stopHeartBeat resets it to false so a
     * later CONNECTING status can schedule again.
     */
    private boolean heartBeatStarted;
    /**
     * Set by disconnect and cleared by connect; while true, onStatus still broadcasts the status
     * but skips heartbeat scheduling.
     */
    private boolean userDisconnected;

    /**
     * stopHeartBeat sets both to null because a cancelled Timer or TimerTask cannot be scheduled
     * again; onStatus rebuilds them through initHeartBeat.
     */
    private Timer heartBeatTimer;
    private TimerTask heartBeatTask;
    /**
     * Every listener broadcast is posted here, so broadcasts run one at a time on the main thread;
     * RemoteCallbackList rejects a second beginBroadcast before finishBroadcast.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Hold the last address and port passed to setServerAddress.
     */
    public String serverAddress;
    public int serverPort;

    /**
     * Builds a fresh Timer and task; the task runs on the Timer's own thread and calls the
     * binder's sendHeartBeat in-process, which starts the connection instead when it is down.
     */
    private void initHeartBeat() {
        heartBeatTimer = new Timer();
        heartBeatTask = new TimerTask() {

            @Override
            public void run() {
                try {
                    binder.sendHeartBeat();
                } catch (RemoteException e) {

                    e.printStackTrace();
                }
            }
        };
    }

    /**
     * Points the ConnectionManager singleton's status, data and receive callbacks at this service;
     * onDestroy sets the same three to null so the singleton stops calling into a destroyed
     * instance.
     */
    private void initCore() {

        //初始化核心库
        ConnectionManager.getInstance().init(getApplication());

        ConnectionManager.getInstance().setStatusCallback(this);
        ConnectionManager.getInstance().setDataCallback(this);
        ConnectionManager.getInstance().setReceiveListener(this);
    }

    @Override
    public IBinder onBind(Intent arg0) {

        return binder;
    }

    @Override
    public void onCreate() {

        super.onCreate();
        initHeartBeat();
        initCore();
    }

    @Override
    public void onData(final int action, final byte[] srcdata) {
        // The broadcast runs later on the main looper, not on the caller's thread.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // Walks indices from N-1 down to 0; with three listeners it calls 2, 1, then 0. A
                // RemoteException from one listener is printed and the rest still receive the
                // call.
                int N = receiveListeners.beginBroadcast();
                while (N > 0) {
                    N--;
                    IOnReceiveMessageListener l = receiveListeners.getBroadcastItem(N);
                    try {
                        // The payload bytes are decoded as UTF-8 again for each listener.
                        l.onReceiveMessage(action,
                                new String(srcdata, Charset.forName("UTF-8")));
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
                // Must be paired with beginBroadcast even when N is 0, otherwise the next
                // beginBroadcast on this list throws.
                receiveListeners.finishBroadcast();
            }
        });
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
        // Detaching the callbacks keeps the singleton from delivering later events to this
        // instance.
        ConnectionManager.getInstance().setStatusCallback(null);
        ConnectionManager.getInstance().setDataCallback(null);
        ConnectionManager.getInstance().setReceiveListener(null);
        stopHeartBeat();
    }

    @Override
    public void onMessage(final String msgId, final int result, final String msg) {

        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // Same descending broadcast as onData, delivering the message id, result code and
                // text.
                int N = sendResultListeners.beginBroadcast();
                while (N > 0) {
                    N--;
                    IOnSendMsgListener l = sendResultListeners.getBroadcastItem(N);
                    try {
                        l.onSendMsgResult(msgId, result, msg);
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
                sendResultListeners.finishBroadcast();
            }
        });
    }

    @Override
    public void onStatus(final int status) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // Status changes are broadcast to every connection listener before any heartbeat
                // logic runs.
                int N = connectionListeners.beginBroadcast();
                while (N > 0) {
                    N--;
                    IOnConnectionStatusChangeListener l = connectionListeners.getBroadcastItem(N);
                    try {
                        l.onConnectionStatusChange(status);
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
                connectionListeners.finishBroadcast();
            }
        });

        // The status broadcast is already queued at this point; only heartbeat scheduling is
        // skipped after an explicit disconnect.
        if (userDisconnected) {
            return;
        }

        // status 17 starts the periodic heartbeat, once
        if (status == ConnectionConstants.State.CONNECTING && !heartBeatStarted) {
            // With delay 4000 and period 20000 ms, a CONNECTING status at t=0 gives beats at 4 s,
            // 24 s, 44 s and on until stopHeartBeat. The objects are rebuilt here because
            // stopHeartBeat leaves them null.
            if (heartBeatTimer == null || heartBeatTask == null)
                initHeartBeat();
            heartBeatStarted = true;
            heartBeatTimer.schedule(heartBeatTask, 4000, 20000);
        }
    }

    /**
     * Cancels and clears timer and task, resets the once flag, and drops every runnable still
     * queued on mainHandler, so broadcasts posted but not yet run are discarded. Exceptions from
     * cancel are swallowed so the later steps still run.
     */
    private void stopHeartBeat() {
        try {
            if (heartBeatTimer != null)
                heartBeatTimer.cancel();
            heartBeatTimer = null;
        } catch (Exception e) {

        }
        try {
            if (heartBeatTask != null)
                heartBeatTask.cancel();
            heartBeatTask = null;
        } catch (Exception e) {

        }
        heartBeatStarted = false;
        mainHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // Only the heartbeat stops here; stop is not called on the manager.
        stopHeartBeat();
        return super.onUnbind(intent);
    }

    /**
     * RemoteCallbackList drops a callback once its hosting process has died; this subclass only
     * logs that event.
     */
    private class DeathAwareCallbackList<E extends IInterface> extends RemoteCallbackList<E> {
        @Override
        public void onCallbackDied(E callback, Object cookie) {
            Logger2.error(TAG, "main process died");
        }
    }

    /**
     * Remote calls arrive on binder threads; each method forwards to the ConnectionManager
     * singleton, and several catch and print or ignore exceptions rather than passing them to the
     * caller.
     */
    private class ClientBinder extends IRemoteClient.Stub {

        @Override
        public void clearQueue() throws RemoteException {
            try {
                ConnectionManager.getInstance().clearQueue();
            } catch (Exception e) {

            }
        }

        @Override
        public boolean connect() throws RemoteException {
            // Clearing the flag first lets the next CONNECTING status schedule the heartbeat.
            // Returns true only when already connected; false means start was called, not that it
            // failed.
            userDisconnected = false;
            if (ConnectionManager.getInstance().isConnected()) {
                Logger2.info(TAG, "client service sub ...socket is running");
                return true;
            } else {
                ConnectionManager.getInstance().start();
                return false;
            }
        }

        @Override
        public void disconnect(boolean b) throws RemoteException {
            try {
                // The flag is set before stop so any status that stop produces does not reschedule
                // the heartbeat.
                userDisconnected = true;
                ConnectionManager.getInstance().stop();
                stopHeartBeat();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public int getRetryCount() throws RemoteException {
            return ConnectionManager.getInstance().getRetryCount();
        }

        @Override
        public boolean isConnect() throws RemoteException {
            return ConnectionManager.getInstance().isConnected();
        }

        @Override
        public boolean isRunning() throws RemoteException {
            return ConnectionManager.getInstance().isConnected();
        }

        @Override
        public void release() throws RemoteException {
            try {
                stopHeartBeat();
                ConnectionManager.getInstance().release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void send(String msgId, String content) throws RemoteException {
            try {
                // When disconnected, start is called and the message is then handed to
                // sendChatMessage within the same call.
                if (!ConnectionManager.getInstance().isConnected()) {
                    ConnectionManager.getInstance().start();
                    ConnectionManager.getInstance().sendChatMessage(msgId, content);
                } else {
                    ConnectionManager.getInstance().sendChatMessage(msgId, content);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void sendAuthMsg(String content, int action) throws RemoteException {
            try {
                // When disconnected, only start is called; content is not passed to the manager in
                // that branch.
                if (!ConnectionManager.getInstance().isConnected()) {
                    ConnectionManager.getInstance().start();
                } else {
                    ConnectionManager.getInstance().sendAuthRequest(content);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void sendHeartBeat() throws RemoteException {
            // The heartbeat task calls this each period, so while the link is down each beat
            // becomes a call to start.
            try {
                Logger2.info("BaseProtoLogic", "client service send heart");
                if (!ConnectionManager.getInstance().isConnected()) {
                    ConnectionManager.getInstance().start();
                } else {
                    ConnectionManager.getInstance().sendHeartbeat();
                }
            } catch (Exception e) {

            }
        }

        @Override
        public void sendReplyMsg(String msgId, String content) throws RemoteException {
            try {
                if (!ConnectionManager.getInstance().isConnected()) {
                    ConnectionManager.getInstance().start();
                    ConnectionManager.getInstance().sendAckMessage(msgId, content);
                } else {
                    ConnectionManager.getInstance().sendAckMessage(msgId, content);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void setAuthInfo(String authInfo) throws RemoteException {
            ConnectionManager.getInstance().setUserId(authInfo);
        }

        @Override
        public void setConnectState(int state) throws RemoteException {
            try {
                ConnectionManager.getInstance().setState(state);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onNetWorkChange() throws RemoteException {

        }

        @Override
        public void setOnConnectionStatusChangeListener(IOnConnectionStatusChangeListener l)
                throws RemoteException {
            connectionListeners.register(l);
        }

        @Override
        public void setOnReceiveMessageListener(IOnReceiveMessageListener l) throws RemoteException {
            receiveListeners.register(l);
        }

        @Override
        public void setOnSendResultListener(IOnSendMsgListener l) throws RemoteException {
            sendResultListeners.register(l);
        }

        @Override
        public void setRetryCount(int count) throws RemoteException {
            try {
                ConnectionManager.getInstance().setRetryCount(count);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        @Override
        public void setServerAddress(String address, int port) throws RemoteException {

            // Stored locally and passed to the manager's configure; this method does not start or
            // restart the connection.
            serverAddress = address;
            serverPort = port;
            ConnectionManager.getInstance().configure(address, port);
        }
    }

}
