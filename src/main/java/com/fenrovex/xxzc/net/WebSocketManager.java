/*
 * Sends car commands over one lazily opened OkHttp WebSocket and matches each text reply to the
 * oldest waiting callback. sendCommand queues the callback, restarts a single reply timer on the
 * main-thread handler and opens a socket if none is current. The listener posts replies to the
 * main thread, where deliver pops the head of the queue. The socket field and the queue are shared
 * under the instance lock, and every listener callback ignores a socket that is no longer current.
 * fail and the timer drain the whole queue, so one lost reply ends all queued commands.
 */
package com.fenrovex.xxzc.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.fenrovex.rental.R;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * The car-command channel: a WebSocket to the backend, opened on the first command. Each command
 * waits for one reply, which goes to its callback on the main thread; replies carry no command,
 * so they go to the waiting commands in the order these were sent. A lost connection or no reply
 * within {@link #REPLY_TIMEOUT_SECONDS} ends every waiting command with onFailure.
 */
public class WebSocketManager {

    /**
     * Error codes handed to Callback.onFailure: 1 when the connection fails, 2 when the reply
     * timer runs out.
     */
    public static final int ERROR_CONNECTION = 1;
    public static final int ERROR_TIMEOUT = 2;
    public static final int REPLY_TIMEOUT_SECONDS = 20;

    public interface Callback {
        void onMessage(String message);

        void onFailure(int errorCode);
    }

    private final String url;
    private final OkHttpClient client;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private WebSocket socket;
    private final ArrayDeque<Callback> pending = new ArrayDeque<>();
    /**
     * Runs on the main thread when no reply came in time. Clearing socket under the lock first
     * makes the old socket's onFailure and onClosed see a stale socket and do nothing, so fail
     * runs here only.
     */
    private final Runnable timeout = () -> {
        synchronized (this) {
            if (socket != null) {
                socket.close(1000, null);
                socket = null;
            }
        }
        fail(ERROR_TIMEOUT);
    };

    public WebSocketManager(String url, Context context) {
        this.url = url;
        // A read timeout of 0 turns off OkHttp's idle read limit, so the socket can stay open
        // between commands. The reply timer bounds the wait instead.
        this.client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(0, TimeUnit.SECONDS)
                .build();
    }

    /**
     * The car-command URL: the setting R.string.car_command_ws_url, or the system property
     * app.car_ws_url when it is set.
     */
    public static String commandUrl(Context context) {
        String value = System.getProperty("app.car_ws_url");
        return value != null && !value.isEmpty() ? value : context.getString(R.string.car_command_ws_url);
    }

    public synchronized void sendCommand(String command, Callback callback) {
        pending.add(callback);
        // One timer covers all waiting commands, and each send restarts the full 20 seconds. With
        // commands sent at 0 s and 15 s, the first one's reply may still arrive up to 35 s.
        handler.removeCallbacks(timeout);
        handler.postDelayed(timeout, TimeUnit.SECONDS.toMillis(REPLY_TIMEOUT_SECONDS));
        if (socket == null) {
            socket = client.newWebSocket(new Request.Builder().url(url).build(), new Listener());
        }
        // Sent once the connection is open.
        socket.send(command);
    }

    public synchronized void close() {
        handler.removeCallbacks(timeout);
        // Queued callbacks are dropped without onFailure or onMessage.
        pending.clear();
        if (socket != null) {
            socket.close(1000, null);
            socket = null;
        }
    }

    private void deliver(String message) {
        Callback callback;
        synchronized (this) {
            callback = pending.poll();
            // The timer keeps running while other commands still wait, so a reply does not restart
            // it.
            if (pending.isEmpty()) {
                handler.removeCallbacks(timeout);
            }
        }
        if (callback != null) {
            callback.onMessage(message);
        }
    }

    private void fail(int errorCode) {
        List<Callback> callbacks;
        synchronized (this) {
            // Copies and clears under the lock, then calls the callbacks outside it. A command
            // that a callback sends from inside onFailure joins the new queue and is not failed
            // along with these.
            callbacks = new ArrayList<>(pending);
            pending.clear();
            handler.removeCallbacks(timeout);
        }
        for (Callback callback : callbacks) {
            callback.onFailure(errorCode);
        }
    }

    private class Listener extends WebSocketListener {
        @Override
        public void onMessage(WebSocket webSocket, String text) {
            handler.post(() -> {
                synchronized (WebSocketManager.this) {
                    // Drops replies from a socket that was closed or replaced, such as one that
                    // timed out.
                    if (socket != webSocket) {
                        return;
                    }
                }
                deliver(text);
            });
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            boolean current;
            synchronized (WebSocketManager.this) {
                current = socket == webSocket;
                if (current) {
                    socket = null;
                }
            }
            if (current) {
                // Only the current socket's failure fails the queue. fail is posted so the
                // callbacks run on the main thread.
                handler.post(() -> fail(ERROR_CONNECTION));
            }
        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            synchronized (WebSocketManager.this) {
                // A close does not fail waiting commands; they end when the timer runs out.
                if (socket == webSocket) {
                    socket = null;
                }
            }
        }
    }
}
