/*
 * Generic base for codecs that turn a string into packet bytes and bytes back into a decoded T.
 */
package com.gardaro.chat.core.packet;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;

public abstract class PacketCodec < T > {

    public abstract byte[] encode(String msg) throws UnsupportedEncodingException;

    public abstract T decode(byte[] packet);

    public ByteBuffer decodeBuffer(byte[] data) throws Exception {
        return null;
    }
}
