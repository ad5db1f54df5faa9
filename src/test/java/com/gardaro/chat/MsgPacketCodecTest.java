/*
 * Tests MsgPacketCodec.decodeStream, which keeps an incomplete packet between calls on the same
 * codec, so each test feeds its reads to one instance. frame() builds a packet by hand: a 16-byte
 * header of total length, 16, 1, operation and 1, followed by the UTF-8 body.
 */
package com.gardaro.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.gardaro.chat.bean.MsgPackage;
import com.gardaro.chat.core.packet.MsgPacketCodec;

import org.junit.Test;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.List;

/**
 * Framing of what the socket reads: packets split across reads, and packets with no body.
 */
public class MsgPacketCodecTest {

    /**
     * For body {"x":1}, 7 bytes, the total length written first is 16 + 7 = 23.
     */
    private static byte[] frame(int operation, String body) {
        byte[] bytes = body.getBytes(java.nio.charset.StandardCharsets.UTF_8);
        return ByteBuffer.allocate(16 + bytes.length).putInt(16 + bytes.length).putShort((short) 16)
                .putShort((short) 1).putInt(operation).putInt(1).put(bytes).array();
    }

    private static List<MsgPackage> read(MsgPacketCodec codec, byte[] bytes, int from, int to) {
        return codec.decodeStream(ByteBuffer.wrap(Arrays.copyOfRange(bytes, from, to)));
    }

    @Test
    public void aPacketSplitAcrossReadsIsDecodedWhenItsRestArrives() {
        byte[] first = frame(8, "{\"data\":\"{\\\"result\\\":0}\"}");
        byte[] second = frame(5, "{\"type\":1,\"data\":\"{\\\"content\\\":\\\"你好\\\"}\"}");
        byte[] stream = ByteBuffer.allocate(first.length + second.length).put(first).put(second).array();
        MsgPacketCodec codec = new MsgPacketCodec();

        // The first read holds the whole first packet plus 20 bytes of the second: its 16-byte
        // header and 4 body bytes. Only the first packet comes back, and the 20 bytes wait in the
        // codec for the next read.
        List<MsgPackage> packages = read(codec, stream, 0, first.length + 20);
        assertEquals(1, packages.size());
        assertEquals(8, packages.get(0).operation);

        packages = read(codec, stream, first.length + 20, stream.length);
        assertEquals(1, packages.size());
        assertEquals(5, packages.get(0).operation);
        assertEquals("{\"type\":1,\"data\":\"{\\\"content\\\":\\\"你好\\\"}\"}", packages.get(0).sourceData);

        // a header split in two
        assertNull(read(codec, first, 0, 10));
        packages = read(codec, first, 10, first.length);
        assertEquals(1, packages.size());
        assertEquals(8, packages.get(0).operation);
    }

    @Test
    public void aPacketWithNoBodyIsDecoded() {
        MsgPacketCodec codec = new MsgPacketCodec();
        // Exactly 16 bytes: a header whose total length equals the header length, so the body is
        // empty.
        List<MsgPackage> packages = read(codec, frame(3, ""), 0, 16);
        assertEquals(1, packages.size());
        assertEquals(3, packages.get(0).operation);
    }

    @Test
    public void aPacketOfAnotherOperationIsSkippedWhole() {
        byte[] other = frame(9, "{\"x\":1}");
        byte[] message = frame(5, "{\"type\":1,\"data\":\"{}\"}");
        byte[] stream = ByteBuffer.allocate(other.length + message.length).put(other).put(message).array();
        List<MsgPackage> packages = read(new MsgPacketCodec(), stream, 0, stream.length);
        assertEquals(1, packages.size());
        assertEquals(5, packages.get(0).operation);
    }
}
