package com.gardaro.chat.util;

import java.io.EOFException;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.SocketChannel;

public class ChannelUtil {

    /**
     * Clears the buffer, reads what the blocking channel has, and flips the buffer for reading.
     * The end of the stream throws, which ends the connection's read loop.
     */
    public static boolean readInto(ByteBuffer buffer, SocketChannel channel) throws IOException {
        buffer.clear();
        int count = channel.read(buffer);
        buffer.flip();
        if (count < 0) {
            throw new EOFException("chat server closed the connection");
        }
        return true;
    }
}
