/*
 * Wraps a connected BluetoothSocket in a reader thread. run blocks on the socket's input stream
 * and hands each chunk to the Handler as a MESSAGE_READ message, while write and cancel are called
 * from other threads. Closing the socket through cancel makes the blocked read fail, which ends
 * the loop.
 */
package com.fenrovex.xxzc.util;

import android.bluetooth.BluetoothSocket;
import android.os.Handler;

import com.fenrovex.xxzc.view.ToastUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class BluetoothThread extends Thread {

    private final BluetoothSocket socket;
    private final InputStream inputStream;
    private final OutputStream outputStream;
    private Handler handler;

    /**
     * Value of Message.what on every read message; the receiving Handler must check for this code.
     */
    private final static int MESSAGE_READ = 1112;


    public BluetoothThread(BluetoothSocket socket, Handler handler) {

        this.socket = socket;
        this.handler = handler;
        InputStream inputStream = null;
        OutputStream outputStream = null;

        // If either stream cannot be obtained, the matching field stays null and the error is only
        // printed.
        try {
            inputStream = socket.getInputStream();
            outputStream = socket.getOutputStream();
        } catch (IOException e) {
            e.printStackTrace();
        }

        this.inputStream = inputStream;
        this.outputStream = outputStream;
    }

    public void cancel() {
        try {
            socket.close();
        } catch (IOException e) {
            ToastUtils.showShortToast("取消连接失败");
            e.printStackTrace();
        }
    }

    public void write(byte[] buf) {
        try {
            outputStream.write(buf);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void run() {

        // Each message carries its own copy of the 21-byte array, with the read count as arg1,
        // so the next read does not overwrite it.
        byte[] buf = new byte[21];
        int bytesLen;
        while (true) {
            try {
                bytesLen = inputStream.read(buf);
                // A negative count means end of stream. An IOException, as after cancel, also
                // stops the thread.
                if (bytesLen < 0) {
                    break;
                }
                handler.obtainMessage(MESSAGE_READ,
                        bytesLen, -1, buf.clone())
                        .sendToTarget();

            } catch (IOException e) {
                break;
            }
        }
    }
}
