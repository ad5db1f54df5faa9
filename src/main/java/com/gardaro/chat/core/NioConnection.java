/*
 * Implements the connection for ConnectionManager over a blocking SocketChannel: ConnectLoop calls
 * openSocket, sendAuth and readPackets in turn on the connect thread, while SendLoop calls send
 * from its own thread. dispatchPackage routes each decoded packet by operation. Heartbeat replies,
 * successful auth replies and type-0 message results go to the dispatcher (the manager's
 * onResult), and raw payloads go to the data callback. close and closeSocket both close the
 * channel, but only close moves the state to CLOSED.
 */
package com.gardaro.chat.core;

import com.fenrovex.xxzc.util.Logger2;
import android.os.Build;

import com.fenrovex.common.lib.util.CloseUtil;
import com.gardaro.chat.bean.BaseResult;
import com.gardaro.chat.bean.MsgPackage;
import com.gardaro.chat.core.exception.TcpAuthException;
import com.gardaro.chat.util.ChannelUtil;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.SocketChannel;
import java.util.List;

import org.json.JSONObject;

/**
 * Blocking SocketChannel connection. openSocket opens the socket, sendAuth writes the auth
 * packet, and readPackets runs the read loop.
 */
public class NioConnection extends BaseConnection {
    private ByteBuffer readBuffer;
    /**
     * volatile because the connect thread replaces the channel while the send and main threads
     * write to it or close it.
     */
    private volatile SocketChannel channel;
    private ConnectionManager manager;


    public NioConnection(ConnectionManager manager) {
        this.readBuffer = ByteBuffer.allocate(2048);
        this.manager = manager;
    }

    @Override
    public void connect() throws IOException {
        // ConnectLoop performs these three steps itself; this path also calls pauseSending on
        // failure before rethrowing.
        try {
            this.openSocket();
            this.sendAuth();
            this.readPackets();
        } catch (TcpAuthException e) {
            e.printStackTrace();
            this.manager.pauseSending();
            throw e;
        } catch (IOException e) {
            e.printStackTrace();
            this.manager.pauseSending();
            throw e;
        }
    }

    /**
     * Ends when ChannelUtil.readInto throws at the end of the stream. Packages are dispatched in
     * order on this thread, so a slow listener delays reading.
     */
    @Override
    protected void readPackets() throws IOException {
        ByteBuffer byteBuffer = ByteBuffer.allocate(8192);
        while (ChannelUtil.readInto(byteBuffer, this.channel)) {
            List<MsgPackage> arr = this.codec.decodeStream(byteBuffer);
            if (arr != null && arr.size() > 0) {
                for (MsgPackage pkg : arr) {
                    dispatchPackage(pkg);
                }
            }
        }
    }


    /**
     * On an auth reply, the queued packet, the AUTHENTICATED state and the dispatcher callback
     * happen only when the result code does not report a failure.
     */
    private void dispatchPackage(MsgPackage pkg) {
        int operation = (int) pkg.operation;
        Logger2.info(TAG, "receiver operation type ..." + operation);
        byte[] bytes = null;
        if (operation == ConnectionConstants.Operation.HEARTBEAT) {
            Logger2.info(TAG, "heartBeatReceived ...");
            // A heartbeat reply has no payload to parse; the manager clears pending heartbeats and
            // resets its retry count.
            dispatcher.onResult(operation, null);
        } else if (operation == ConnectionConstants.Operation.AUTH) {
            int resultCode = 0;
            try {
                if (pkg.sourceData != null) {
                    bytes = pkg.sourceData.getBytes();
                }
                // sourceData is JSON whose "data" field is itself a JSON string: for
                // {"data":"{\"result\":0}"} the inner parse gives result 0, which counts as
                // success.
                String dataJson = new JSONObject(pkg.sourceData).optString("data");
                resultCode = new JSONObject(dataJson).optInt("result");
                if (resultCode == 0) {
                    Logger2.info(ChatBase.TAG, "parse auth msg 认证成功");
                } else if (resultCode == ConnectionConstants.Operation.AUTH_RESULT_ERROR) {
                    // Error 20009 is passed to the data callback as the type, together with the
                    // raw reply bytes; other non-zero codes neither deliver nor authenticate.
                    deliver(resultCode, bytes);
                }


            } catch (Exception e) {
                e.printStackTrace();
            }
            if (resultCode == 0) {
                // Success queues createPacket's message, reports AUTHENTICATED, and then lets the
                // manager start SendLoop through onResult.
                this.manager.enqueue(createPacket());
                reportState(ConnectionConstants.State.AUTHENTICATED);
                dispatcher.onResult(operation, null);
            }

        } else if (operation == ConnectionConstants.Operation.MESSAGE || operation == 1000) {
            try {
                // bytes is taken before parsing, so the raw payload is still delivered if
                // parseResult or the log line throws; a null sourceData leaves bytes null, and
                // nothing is delivered.
                bytes = pkg.sourceData.getBytes();
                BaseResult result = this.codec.parseResult(pkg.sourceData);
                // Only type-0 MESSAGE results reach the manager, which clears their timeout;
                // operation 1000 is delivered to the data callback but never passed to the
                // manager.
                if (operation == ConnectionConstants.Operation.MESSAGE && result.type == 0) {
                    dispatcher.onResult(operation, result);
                }
                Logger2.info(TAG, "receiver msg..." + (String) result.obj + "...msg type.." + result.type);
            } catch (Exception e) {
                e.printStackTrace();
            }
            deliver(operation, bytes);
        }
    }


    private void deliver(int type, byte[] bytes) {
        // Does nothing when there are no bytes or no data callback.
        if (bytes != null && this.dataCallback != null) {
            this.dataCallback.onData(type, bytes);
        }
    }

    @Override
    protected void openSocket() throws IOException {
        this.channel = SocketChannel.open();
        this.channel.configureBlocking(true);
        this.channel.socket().setTcpNoDelay(true);
        this.channel.socket().setKeepAlive(false);
        this.channel.socket().setReceiveBufferSize(2048);
        this.channel.socket().setSendBufferSize(1024);
        // The connect timeout is config.getRetryCount() in milliseconds; with the value from
        // ConnectionManager.init that is 180000 ms.
        this.channel.socket().connect(new InetSocketAddress(this.config.getAddress(), this.config.getPort()), this.config.getRetryCount());
    }

    @Override
    public boolean isConnectingOrConnected() {
        return this.getState() == ConnectionConstants.State.CONNECTING
                || this.getState() == ConnectionConstants.State.CONNECTED
                || this.getState() == ConnectionConstants.State.AUTHENTICATED;
    }

    @Override
    public void close() {
        try {
            if (this.channel != null) {
                this.channel.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The state is set to CLOSED even when closing the channel throws.
        this.state.getAndSet(ConnectionConstants.State.CLOSED);
    }

    @Override
    public void send(OutgoingMessage outgoing) throws IOException {
        ByteBuffer writeBuffer = ByteBuffer.allocate(outgoing.data.length);
        ((Buffer) writeBuffer).clear();
        writeBuffer.put(outgoing.data);
        ((Buffer) writeBuffer).flip();
        // write returns how many bytes it wrote, so it repeats until nothing remains; an empty
        // data array writes nothing.
        while (writeBuffer.hasRemaining()) {
            this.channel.write(writeBuffer);
        }

    }

    @Override
    protected void sendAuth() throws IOException {
        OutgoingMessage outgoing = this.manager.buildAuthMessage();
        this.send(outgoing);
    }

    /**
     * Leaves the state unchanged, unlike close; ConnectLoop reports DISCONNECTED itself after
     * calling this.
     */
    public void closeSocket() {
        try {
            if (this.channel != null) {
                this.channel.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // A null channel makes socket() throw here, and the empty catch absorbs that.
                CloseUtil.closeQuietly(this.channel.socket());
            }
        } catch (Exception ex) {
        }
    }
}
