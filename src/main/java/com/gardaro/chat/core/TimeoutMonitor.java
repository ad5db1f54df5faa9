/*
 * Tracks sent OutgoingMessages in a Vector, and a background thread drops each one whose wait has
 * passed the limit for its type. A type 3 message older than 30 s is sent to the given Handler as
 * a Message with what 1001 and the message as obj. Types 2 and 1 are only logged and removed after
 * 15 s, and other types stay until they are removed by hand. The synchronized methods lock this
 * object, while the loop locks the Vector itself.
 */
package com.gardaro.chat.core;

import com.fenrovex.xxzc.util.Logger2;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;


import java.util.Iterator;
import java.util.Vector;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 超时监控
 */
public class TimeoutMonitor {

    public static final String TAG = "j";

    // 需要控制处理的消息队列
    private Vector<OutgoingMessage> pendingMessages;
    private Handler handler;
    private Thread monitorThread;
    /**
     * Set by startMonitor and cleared by stopMonitor; the loop stops on thread interruption, not
     * on this flag.
     */
    private volatile AtomicBoolean running = new AtomicBoolean();

    // 这个标记主要是作为在start时防止被重复开启
    private AtomicBoolean started;

    public TimeoutMonitor(Handler handler) {
        this.handler = handler;
        pendingMessages = new Vector<OutgoingMessage>();
        started = new AtomicBoolean(false);
    }

    // 添加需要监控的消息
    public synchronized void addMessage(OutgoingMessage message) {
        pendingMessages.add(message);
    }

    // 移除需要被处理的队列
    public void clearMessages() {
        try {
            pendingMessages.clear();
        } catch (Exception e) {
        }
    }

    /**
     * 移除控制的消息（认证和心跳）
     */
    public synchronized void removeControl() {
        if (pendingMessages.isEmpty()) {
            return;
        }
        Iterator<OutgoingMessage> iterator = pendingMessages.iterator();
        while (iterator.hasNext()) {
            OutgoingMessage message = iterator.next();
            // 2: 认证, 1: 心跳
            if (message.type == 2 || message.type == 1) {
                iterator.remove();
            }
        }
    }

    /**
     * 移除认证消息
     */
    public synchronized void removeAuthMessages() {
        if (pendingMessages.isEmpty()) {
            return;
        }
        Iterator<OutgoingMessage> iterator = pendingMessages.iterator();
        while (iterator.hasNext()) {
            OutgoingMessage message = iterator.next();
            if (message.type == 2) {
                iterator.remove();
            }
        }
    }

    /**
     * 移除所有的心跳包
     */
    public synchronized void removeHeartbeats() {
        if (pendingMessages.isEmpty()) {
            return;
        }
        Iterator<OutgoingMessage> iterator = pendingMessages.iterator();
        while (iterator.hasNext()) {
            OutgoingMessage message = iterator.next();
            if (message.type == 1) {
                iterator.remove();
            }
        }
    }

    // 通过判断消息是否存在 删除
    public synchronized void removeMessage(OutgoingMessage message) {
        pendingMessages.remove(message);
    }

    // 通过id删除
    public synchronized void removeById(String id) {
        if (TextUtils.isEmpty(id)) {
            return;
        }
        // Vector.remove matches with equals, so a message carrying only the id finds the stored
        // one only through how OutgoingMessage.equals compares them. Null or empty ids are
        // ignored.
        pendingMessages.remove(new OutgoingMessage(id));
    }

    // 运行实现五秒检测一次消息是否过期的问题
    private class MonitorLoop implements Runnable {
        @Override
        public void run() {
            // SystemClock.sleep swallows an interrupt but sets the flag again, so after
            // stopMonitor this test ends the loop at its next pass.
            while (!Thread.interrupted()) {
                try {
                    // An empty queue is polled every 4 s, and a full scan is followed by 5 s of
                    // sleep. A message sent at t=0 with the 30 s limit is therefore reported
                    // somewhere between 30 and about 35 s.
                    if (pendingMessages.isEmpty()) {
                        SystemClock.sleep(4 * 1000);
                    } else {
                        // Vector's own add and remove lock this same object, so those calls wait
                        // while the iterator runs.
                        synchronized (pendingMessages) {
                        Iterator<OutgoingMessage> iterator = pendingMessages.iterator();
                        while (iterator.hasNext()) {
                            OutgoingMessage message = iterator.next();
                            // 如果是发送消息超时
                            if (message.type == 3) {
                                long waited = System.currentTimeMillis() - message.timestamp;
                                if (waited > MESSAGE_TIMEOUT_MS && pendingMessages.contains(message)) {
                                    Logger2.info(TAG, "msg time " + message.timestamp + "..current time.." + System.currentTimeMillis());
                                    Message timeoutMessage = new Message();
                                    timeoutMessage.obj = message;
                                    timeoutMessage.what = 1001;
                                    // The handler gets the message before iterator.remove takes it
                                    // off the queue.
                                    handler.sendMessage(timeoutMessage);
                                    iterator.remove();
                                }

                            } else if (message.type == 2) {
                                long waited = System.currentTimeMillis() - message.timestamp;

                                if (waited >= AUTH_TIMEOUT_MS) {
                                    Logger2.info(TAG, "认证超时未收到消息");
                                    if (pendingMessages.contains(message))
                                        iterator.remove();
                                }

                            } else if (message.type == 1) {
                                long waited = System.currentTimeMillis() - message.timestamp;

                                if (waited >= HEARTBEAT_TIMEOUT_MS) {
                                    Logger2.info(TAG, "心跳超时未收到消息");
                                    if (pendingMessages.contains(message))
                                        iterator.remove();
                                }
                            }
                        }
                        }
                        SystemClock.sleep(5 * 1000);
                    }
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }
        }
    }

    /**
     * A second call is ignored until stopMonitor resets started; each start creates a new thread
     * with a new MonitorLoop.
     */
    public void startMonitor() {
        if (!started.get()) {
            Logger2.info(TAG, "start monitor");
            running.getAndSet(true);
            MonitorLoop loop = new MonitorLoop();
            monitorThread = new Thread(loop);
            monitorThread.start();
            started.getAndSet(true);
        }
    }

    /**
     * The queue is cleared first, so messages still pending are dropped without any timeout
     * report. started is reset in finally even if the interrupt step throws.
     */
    public void stopMonitor() {
        try {
            pendingMessages.clear();
            running.getAndSet(false);
            monitorThread.interrupt();
            monitorThread = null;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            started.getAndSet(false);
        }
    }

    private static final int MESSAGE_TIMEOUT_MS = 30 * 1000;

    // 认证超时时间设置为15s和心跳超时时间
    private static final int AUTH_TIMEOUT_MS = 15 * 1000;
    private static final int HEARTBEAT_TIMEOUT_MS = 15 * 1000;
}
