/*
 * Drives one chat connection from a process-wide instance: init builds the config, NioConnection,
 * send queue, codec and TimeoutMonitor, and start launches a ConnectLoop thread that opens the
 * socket, writes the auth packet and blocks reading. An AUTH reply reaches onResult, which posts
 * message 1 to the main-thread handler, and that starts a SendLoop thread draining sendQueue. The
 * send methods only enqueue OutgoingMessage objects; heartbeats and chat messages are also
 * registered with the scheduler, and server replies routed back through onResult remove them.
 * retryCount is shared by the connect thread, onResult and the handler, which compares it with the
 * configured interval to choose between CONNECT_ERROR and RETRY_LIMIT_REACHED. stop and abort set
 * stopped, interrupt both threads and close the connection.
 */
package com.gardaro.chat.core;

import com.fenrovex.xxzc.util.Logger2;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;

import com.fenrovex.common.lib.util.GsonUtil;
import com.fenrovex.common.lib.util.NetworkUtils;
import com.gardaro.chat.bean.BaseMsg;
import com.gardaro.chat.bean.BaseResult;
import com.gardaro.chat.bean.ReceivedInfo;
import com.gardaro.chat.core.packet.MsgPacketCodec;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class ConnectionManager extends ChatBase implements ChatBase.ResultCallback {
    private static ConnectionManager instance = null;
    private ConnectConfig config;
    private NioConnection connection;
    private Context context;
    private Thread sendThread;
    /**
     * Set by stop and abort and cleared by start; while it is true the connect loop exits and the
     * handler ignores failure messages.
     */
    private AtomicBoolean stopped;
    private Thread connectThread;
    /**
     * Unbounded FIFO that feeds SendLoop: every send method adds to it from the caller's thread,
     * and only SendLoop takes from it.
     */
    private BlockingQueue<OutgoingMessage> sendQueue;
    private TimeoutMonitor scheduler;
    private String userId;
    private MsgPacketCodec codec;
    /**
     * Counts failed connect cycles and failure messages; heartbeat and auth replies and stop set
     * it back to zero.
     */
    private AtomicInteger retryCount;

    /**
     * Runs on the main looper, so sendThread is always started and replaced from one thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            int what = msg.what;
            switch (what) {
                // connection lost or timed out: count the retry and report the state
                case -1:
                case 1002:
                case 1003:
                    // After stop or abort no further state is reported, even for messages already
                    // waiting on the looper.
                    if (stopped.get()) {
                        return;
                    }
                    // The limit is config.getInterval(), which init sets to 10: with retryCount at
                    // 9 this increment makes it 10 and reports RETRY_LIMIT_REACHED. ConnectLoop's
                    // failed cycles count toward the same total.
                    retryCount.incrementAndGet();
                    if (retryCount.get() >= config.getInterval()) {
                        connection.reportState(ConnectionConstants.State.RETRY_LIMIT_REACHED);
                    } else {
                        connection.reportState(ConnectionConstants.State.CONNECT_ERROR);
                    }
                    break;
                // a queued message was not acknowledged in time
                case 1001:
                    OutgoingMessage outgoing = (OutgoingMessage) msg.obj;
                    // Only chat messages (type 3) produce a failure notice; a timed-out heartbeat
                    // (type 1) is dropped here without a report.
                    if (outgoing.type == 3) {
                        connection.notifyMessage(outgoing.id, ConnectionConstants.ErrorCode.SEND_FAILED, "信息发送失败");
                    }
                    break;
                // authenticated: (re)start the send thread
                case 1:
                    // The previous send thread is interrupted so that it leaves its loop before
                    // the new one starts taking from the same queue.
                    if (sendThread != null) {
                        sendThread.interrupt();
                        sendThread = null;
                    }
                    sendThread = new Thread(new SendLoop());
                    sendThread.start();
                    break;
            }
        }
    };

    private void logThread(Thread thread) {
        if (thread != null) {
            Logger2.info(TAG, "thread name.." + thread.getName() + "...thread isAlive..." + thread.isAlive() + "...thread isInterrupted..." + thread.isInterrupted());
        } else {
            Logger2.info(TAG, "thread loc is null....");
        }
    }

    /**
     * Must run before any other method, because every field used elsewhere, from stopped to the
     * codec, is created here. The NioConnection receives the static instance, which is this object
     * when init is called on getInstance().
     */
    public void init(Context context) {
        this.context = context;
        config = new ConnectConfig();
        // Read by the handler as the retry limit, not as a time interval.
        config.setInterval(10);
        // Stored as the retry count but read by NioConnection.openSocket as the connect timeout:
        // 3000 * 60 = 180000 ms.
        config.setRetryCount(3000 * 60);
        stopped = new AtomicBoolean(false);
        retryCount = new AtomicInteger(0);
        scheduler = new TimeoutMonitor(handler);
        connection = new NioConnection(instance);
        connection.setDispatcher(this);
        sendQueue = new LinkedBlockingQueue<>();
        codec = new MsgPacketCodec();
    }

    public static ConnectionManager getInstance() {
        synchronized (ConnectionManager.class) {
            if (instance == null)
                instance = new ConnectionManager();
        }
        return instance;
    }

    public boolean shouldReconnect() {
        // True only after at least one counted failure while the connection is down; setRetryCount
        // can force this.
        return retryCount.get() > 0 && !isConnected();
    }

    public boolean isConnected() {
        return this.connection.isConnected();
    }

    public void sendHeartbeat() {
        try {
            OutgoingMessage outgoing = new OutgoingMessage();
            // The id comes from nanoTime; a heartbeat reply is handled by removeHeartbeats in
            // onResult, not matched by this id.
            outgoing.id = System.nanoTime() + "";
            outgoing.timestamp = System.currentTimeMillis();
            outgoing.type = 1;
            outgoing.data = codec.encodeHeartbeat();
            sendQueue.add(outgoing);
            // Registered for timeout tracking as well as queued, but an unanswered heartbeat gets
            // no failure notice, since the 1001 case reports only type 3.
            scheduler.addMessage(outgoing);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike stop, this leaves retryCount, the codec state and the scheduler monitor as they are.
     */
    public void abort() {
        this.stopped.getAndSet(true);
        try {
            if (this.sendThread != null) {
                this.sendThread.interrupt();
                this.sendThread = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (this.connectThread != null) {
                this.connectThread.interrupt();
                this.connectThread = null;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        if (connection != null) {
            connection.close();
        }
    }

    public void enqueue(OutgoingMessage outgoing) {
        // Null is ignored. The message is not registered with the scheduler, so no timeout applies
        // to it.
        if (outgoing != null) {
            this.sendQueue.add(outgoing);
        }
    }


    public void pauseSending() {
        this.scheduler.removeControl();
    }

    public void sendAuthRequest(String token) {
        try {
            OutgoingMessage outgoing = new OutgoingMessage();
            // Unlike buildAuthMessage, this encodes the given token rather than userId, is not
            // timed and goes through the queue, so it is written only after an earlier auth reply
            // has started SendLoop.
            outgoing.id = java.util.UUID.randomUUID().toString();
            outgoing.timestamp = System.currentTimeMillis();
            outgoing.type = 2;
            outgoing.data = codec.encodeAuth(token);
            this.sendQueue.add(outgoing);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    public void sendAckMessage(String msgId, String ackJson) {
        try {
            OutgoingMessage outgoing = new OutgoingMessage();
            // The id is the id of the message being acknowledged; acks are not timed, and any
            // encoding error is swallowed.
            outgoing.id = msgId;
            outgoing.timestamp = System.currentTimeMillis();
            outgoing.type = 4;
            outgoing.data = codec.encodeAck(ackJson);
            this.sendQueue.add(outgoing);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void sendChatMessage(String uuid, String message) throws UnsupportedEncodingException {
        // A null or empty message reaches the caller as a NullPointerException, which is what
        // throw null raises.
        if (TextUtils.isEmpty(message)) {
            throw null;
        }
        OutgoingMessage outgoing = new OutgoingMessage();
        outgoing.type = 3;
        outgoing.data = codec.encode(message);
        outgoing.timestamp = System.currentTimeMillis();
        outgoing.id = uuid;
        // Registered before it is queued, so timing starts before SendLoop can write it; onResult
        // clears timing entries using the msg_id from the server reply.
        this.scheduler.addMessage(outgoing);
        sendQueue.add(outgoing);
    }

    public void setUserId(String userId) {
        // userId is what buildAuthMessage encodes for every new socket; it is also stored as the
        // config token.
        this.userId = userId;
        this.config.setToken(userId);
    }

    public void setState(int state) {
        connection.setState(state);
    }

    public void setRetryCount(int retryCount) {
        // Overwrites the shared counter: a value of 9 or more makes the next failure message
        // report RETRY_LIMIT_REACHED.
        this.retryCount.getAndSet(retryCount);
    }

    public void configure(String ip, int port) {
        // Takes effect at the next openSocket, because start hands this same config object to the
        // connection.
        this.config.setAddress(ip).setPort(port);
    }


    @Override
    public void onResult(int code, BaseResult result) {
        if (code == ConnectionConstants.Operation.MESSAGE) {
            try {
                // obj is the "data" string of the reply, which holds the message id.
                Object t = result.obj;
                if (t instanceof String) {
                    // A reply that fails to parse is dropped by the empty catch, so that message's
                    // timing entry stays in place.
                    BaseMsg msg = GsonUtil.getGson().fromJson((String) t, ReceivedInfo.class);
                    scheduler.removeById(msg.msg_id);
                }
            } catch (Exception ex) {
            }
        } else if (code == ConnectionConstants.Operation.HEARTBEAT) {
            scheduler.removeHeartbeats();
            // Any heartbeat reply removes every pending heartbeat entry and starts the failure
            // count from zero again.
            retryCount.getAndSet(0);
        } else if (code == ConnectionConstants.Operation.AUTH) {
            scheduler.removeAuthMessages();
            retryCount.getAndSet(0);
            // Starting SendLoop is posted to the main-thread handler (case 1) instead of happening
            // on the connect thread that delivered this reply.
            handler.sendEmptyMessage(1);
        }
    }


    @Override
    public void setStatusCallback(StatusCallback callback) {
        // Listeners go straight to the connection created in init, so these setters also need init
        // to have run.
        connection.setStatusListener(callback);
    }


    @Override
    public void setDataCallback(DataCallback callback) {
        connection.setDataCallback(callback);
    }

    @Override
    public void setReceiveListener(ReceiveListener listener) {
        connection.setMessageListener(listener);
    }

    public void clearQueue() {
        if (sendQueue != null) {
            // Dropped messages are neither sent nor reported as failed here.
            sendQueue.clear();
        }
        scheduler.clearMessages();
    }

    /**
     * Drops what is queued and timed, and leaves the socket open.
     */
    public void release() {
        clearQueue();
    }

    public void start() {
        // start may be called again after stop: stopped is cleared and pending auth entries and
        // codec state are reset, and the config is handed to the connection before any thread
        // runs.
        scheduler.startMonitor();
        if (stopped.get()) {
            stopped.getAndSet(false);
        }
        this.scheduler.removeAuthMessages();
        connection.setConfig(config);
        if (codec != null) {
            codec.reset();
        }
        // Returns without starting a thread whenever connectThread is set, alive or not. Only stop
        // and abort set it to null, so after a connect thread ends, a new one starts only once one
        // of them has run.
        if (connectThread != null) {
            boolean flag = connectThread.isAlive();
            Logger2.info(TAG, "thread flag..." + flag);
            return;
        }

        if (connectThread != null) {
            connectThread.interrupt();
            connectThread = null;
        }

        ConnectLoop socketLoop = new ConnectLoop();
        connectThread = new Thread(socketLoop);
        connectThread.start();

    }

    public void stop() {
        this.stopped.getAndSet(true);
        try {
            if (this.sendThread != null) {
                this.sendThread.interrupt();
                this.sendThread = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (this.connectThread != null) {
                this.connectThread.interrupt();
                this.connectThread = null;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        if (codec != null) {
            codec.reset();
        }
        // Zeroing here makes shouldReconnect return false until a new failure is counted.
        retryCount.getAndSet(0);
        scheduler.stopMonitor();
        if (connection != null) {
            connection.close();
        }
    }

    private class SendLoop implements Runnable {
        @Override
        public void run() {
            Thread.currentThread().setName("SendMsg Thread");
            bridge:
            while (!Thread.interrupted()) {
                OutgoingMessage outgoing = null;
                try {
                    // The one-second pause happens once per message while disconnected; the take
                    // and the send still follow it.
                    if (!connection.isConnected()) {
                        SystemClock.sleep(1000);
                    }

                    // Thread.interrupted also clears the flag. Checking here keeps an interrupt
                    // that arrived during the sleep from entering the blocking take.
                    if (Thread.interrupted()) {
                        break bridge;
                    }

                    outgoing = sendQueue.take();
                    connection.send(outgoing);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    // The exception cleared the interrupt flag, so it is restored here to let the
                    // loop condition end the thread.
                    Thread.currentThread().interrupt();
                    // Only chat messages (type 3) are put back, at the tail of the queue, so a
                    // retry can come after messages queued later; heartbeats, auth and acks that
                    // fail are lost.
                    if (outgoing != null && outgoing.type == 3) {
                        sendQueue.add(outgoing);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    Logger2.info(TAG, "send message error...");
                    if (outgoing != null && outgoing.type == 3) {
                        sendQueue.add(outgoing);
                    }
                    // A new SendLoop starts only when the next auth reply reaches onResult.
                    scheduler.removeControl();
                    // a write failure ends this send thread
                    break bridge;
                } catch (Exception e) {
                    // Other failures keep the loop running with the next message.
                    e.printStackTrace();
                    if (outgoing != null && outgoing.type == 3) {
                        sendQueue.add(outgoing);
                    }
                }
            }
        }
    }

    /**
     * The first write on every new socket (see sendAuth in both connections); it is neither queued
     * nor timed.
     */
    public OutgoingMessage buildAuthMessage() throws UnsupportedEncodingException {
        OutgoingMessage outgoing = new OutgoingMessage();
        outgoing.id = System.nanoTime() + "";
        outgoing.timestamp = System.currentTimeMillis();
        outgoing.type = 2;
        outgoing.data = codec.encodeAuth(userId);
        return outgoing;
    }

    /**
     * Loops until stop or abort. Each connect cycle blocks inside readPackets for as long as the
     * server keeps the stream open.
     */
    private class ConnectLoop implements Runnable {
        @Override
        public void run() {
            while (!Thread.interrupted() && !stopped.get()) {
                try {
                    Thread.currentThread().setName("Connect Thread");
                    // Without a network it waits 1.5 s and then still tries to connect.
                    if (!NetworkUtils.isNetworkAvailable(context)) {
                        SystemClock.sleep(1500);
                    }

                    // Skipped while the state is CONNECTING, CONNECTED or AUTHENTICATED, so a
                    // socket is opened only after the state has left those values.
                    if (!connection.isConnectingOrConnected()) {
                        connection.reportState(ConnectionConstants.State.CONNECTING);
                        connection.openSocket();
                        // The auth packet is written directly on this thread, before CONNECTED is
                        // reported and before any SendLoop exists.
                        connection.sendAuth();
                        connection.reportState(ConnectionConstants.State.CONNECTED);
                        connection.readPackets();
                    }
                } catch (Exception e) {
                    Logger2.info(TAG, e.getMessage());
                    e.printStackTrace();
                    connection.setState(ConnectionConstants.State.DISCONNECTED);
                } finally {
                    // the read loop has ended: drop the socket and count a retry
                    if (!connection.isConnected()) {
                        connection.closeSocket();
                        connection.reportState(ConnectionConstants.State.DISCONNECTED);
                        // Each dropped cycle adds one to the same counter the handler checks
                        // against the limit of 10; this loop itself never stops at that limit.
                        retryCount.incrementAndGet();
                    }
                }
            }
        }
    }

    public int getRetryCount() {
        return this.retryCount.get();
    }
}
