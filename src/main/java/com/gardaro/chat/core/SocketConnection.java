/*
 * Implements the connection over a java.net.Socket with data streams and runs the whole lifecycle
 * inside connect: report CONNECTING, open the socket, write the auth packet, report AUTHENTICATED,
 * then read until a failure. readLoop decodes each chunk of up to 1024 bytes, and dispatchPackage
 * routes the packets. Auth replies queue createPacket, type-0 MESSAGE results go to the
 * dispatcher, and MESSAGE or 1000 payloads go to the data callback. Read and write failures report
 * CONNECT_ERROR, and connect surfaces them as a plain IOException.
 */
package com.gardaro.chat.core;

import com.fenrovex.xxzc.util.Logger2;
import com.gardaro.chat.bean.BaseResult;
import com.gardaro.chat.bean.MsgPackage;
import com.gardaro.chat.core.exception.ReadDataException;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

public class SocketConnection extends BaseConnection {
    private static short bufferSize = 1024;
    private volatile boolean handshaking = false;
    private volatile Socket socket;
    private DataInputStream input;
    private DataOutputStream output;
    private ConnectionManager manager;

    public SocketConnection(ConnectConfig config) {
        super(config);
        // This constructor takes the manager from getInstance; the other one receives it directly.
        this.manager = ConnectionManager.getInstance();
    }

    public SocketConnection(ConnectionManager manager) {
        this.manager = manager;
    }

    private void deliver(int type, byte[] bytes) {
        if (bytes != null) {
            this.dataCallback.onData(type, bytes);
        }
    }

    @Override
    public void connect() throws IOException {
        try {
            handshaking = true;
            reportState(ConnectionConstants.State.CONNECTING);
            openSocket();
            sendAuth();
            // AUTHENTICATED is reported as soon as the auth bytes are written, before any reply
            // arrives; an auth reply reports it again in dispatchPackage.
            reportState(ConnectionConstants.State.AUTHENTICATED);
            handshaking = false;
            readLoop();
        } catch (ReadDataException e) {
            Logger2.info(TAG, "读取数据异常...");
            e.printStackTrace();
            // Both failure paths rethrow a new IOException without the cause, so callers only
            // learn that connect failed.
            throw new IOException();
        } catch (IOException e) {
            e.printStackTrace();
            reportState(ConnectionConstants.State.CONNECT_ERROR);
            Logger2.info(TAG, "连接失败...");
            throw new IOException();
        }
    }


    private void readLoop() throws ReadDataException {
        while (isConnected()) {
            try {
                byte[] array = new byte[bufferSize];
                // Blocks for up to the SO_TIMEOUT taken from config.getRetryCount(); with 180000
                // ms, three minutes without data end the loop through a SocketTimeoutException,
                // which is an IOException.
                int readSize = this.input.read(array);
                if (readSize > -1) {
                    // Only the bytes actually read are decoded: a 300-byte read passes a
                    // 300-element copy.
                    List<MsgPackage> arr = this.codec.decodeBytes(Arrays.copyOf(array, readSize));
                    if (arr != null && arr.size() > 0) {
                        for (MsgPackage pkg : arr) {
                            this.dispatchPackage(pkg);
                        }
                    }
                } else {
                    // End of stream is turned into an IOException so it takes the same
                    // CONNECT_ERROR path as a read error.
                    throw new EOFException();
                }
            } catch (IOException ex) {
                ex.printStackTrace();
                reportState(ConnectionConstants.State.CONNECT_ERROR);
                throw new ReadDataException();
            } catch (Exception ex) {
                // Anything else, such as a failure inside dispatchPackage, is logged and reading
                // continues.
                ex.printStackTrace();
            }
        }
    }


    private void dispatchPackage(MsgPackage pkg) {
        long operation = pkg.operation;
        Logger2.info(TAG, "receiver operation type ..." + operation);
        if (operation == ConnectionConstants.Operation.HEARTBEAT) {
            // Heartbeats are only logged; unlike in NioConnection they do not reach the
            // dispatcher, so they do not reset the manager's retry count.
            Logger2.info(TAG, "heartBeatReceived ..." + System.currentTimeMillis() / 1000);
        } else if (operation == ConnectionConstants.Operation.AUTH) {
            // The auth reply is not parsed, so any AUTH packet counts as success.
            this.manager.enqueue(createPacket());
            reportState(ConnectionConstants.State.AUTHENTICATED);
            Logger2.info(TAG, "tcp auth successful ...");
        } else if (operation == ConnectionConstants.Operation.MESSAGE || operation == 1000) {
            BaseResult result = pkg.result;
            if (operation == ConnectionConstants.Operation.MESSAGE && result.type == 0) {
                this.dispatcher.onResult((int) operation, result);
            }
            Logger2.info(TAG, "receiver msg..." + result.obj + "...msg type.." + result.type);
            // dataCallback is called without a null check, so it has to be set before messages
            // arrive; otherwise the exception ends up in readLoop's general catch.
            this.dataCallback.onData((int) operation, pkg.sourceData.getBytes(StandardCharsets.UTF_8));
        }
    }


    @Override
    protected void openSocket() throws IOException {
        // This constructor connects with no connect timeout; the SO_TIMEOUT set below applies only
        // to reads.
        this.socket = new Socket(this.config.getAddress(), this.config.getPort());
        this.socket.setSendBufferSize(this.config.getBufferSize());
        this.socket.setReceiveBufferSize(this.config.getBufferSize());
        this.socket.setSoTimeout(this.config.getRetryCount());
        this.socket.setKeepAlive(false);
        this.socket.setTcpNoDelay(true);
        this.output = new DataOutputStream(this.socket.getOutputStream());
        this.input = new DataInputStream(this.socket.getInputStream());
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
            if (this.socket != null) {
                this.socket.close();
            }
        } catch (Exception ex) {
        }
        this.state.getAndSet(ConnectionConstants.State.CLOSED);
    }


    @Override
    public void send(OutgoingMessage outgoing) throws IOException {
        try {
            this.output.write(outgoing.data);
            this.output.flush();
        } catch (IOException ex) {
            // Reports CONNECT_ERROR and rethrows, so SendLoop can requeue a chat message and end.
            reportState(ConnectionConstants.State.CONNECT_ERROR);
            throw ex;
        }
    }

    @Override
    protected void sendAuth() throws IOException {
        OutgoingMessage outgoing = this.manager.buildAuthMessage();
        this.send(outgoing);
    }
}
