/*
 * Frames chat messages as a 16-byte big-endian header followed by a UTF-8 body, and splits
 * received bytes back into MsgPackage objects. Each outgoing packet gets header size 16, version
 * 1, sequence id 1 and an operation code chosen by its encode method. decodeBytes and decodeStream
 * add incoming bytes to one internal ByteBuffer, kept in write mode between calls. They take out
 * each complete packet and compact the rest, so a packet split over several reads is finished on a
 * later call. That buffer is shared state, so one instance serves one byte stream.
 */
package com.gardaro.chat.core.packet;

import com.fenrovex.xxzc.util.Logger2;
import android.text.TextUtils;

import com.gardaro.chat.bean.BaseResult;
import com.gardaro.chat.bean.MsgPackage;
import com.gardaro.chat.core.ChatBase;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 消息数据包解析器
 */
public class MsgPacketCodec extends PacketCodec<MsgPackage> {

    /**
     * Header fields are total length (4 bytes at 0), header size (2 at 4), version (2 at 6),
     * operation (4 at 8) and sequence id (4 at 12). The total length includes the header, so a
     * 9-byte body gives 25.
     */
    private static final int
            PROTOCOL_BAG_SIZE_OFFSET = 0,
            BAG_HEAD_SIZE_OFFSET = PROTOCOL_BAG_SIZE_OFFSET + 4,
            VERSION_OFFSET = BAG_HEAD_SIZE_OFFSET + 2,
            OPERATION_OFFSET = VERSION_OFFSET + 2,
            SEQUENCE_ID_OFFSET = OPERATION_OFFSET + 4,
            HEAD_SIZE = 4 + 2 + 2 + 4 + 4;

    private ByteBuffer buffer;

    public MsgPacketCodec() {
        // Only the starting capacity; ensureCapacity swaps in a larger buffer when incoming data
        // would not fit.
        buffer = ByteBuffer.allocate(9048);

    }


    public MsgPackage parseHeader(byte[] head) {
        MsgPackage msgPackage = new MsgPackage();
        msgPackage.pgkLength = ByteUtils.readUnsigned(head, PROTOCOL_BAG_SIZE_OFFSET, 4);
        msgPackage.headSize = ByteUtils.readUnsigned(head, BAG_HEAD_SIZE_OFFSET, 2);
        msgPackage.version = ByteUtils.readUnsigned(head, VERSION_OFFSET, 2);
        msgPackage.operation = ByteUtils.readUnsigned(head, OPERATION_OFFSET, 4);
        msgPackage.sequenceId = ByteUtils.readUnsigned(head, SEQUENCE_ID_OFFSET, 4);
        return msgPackage;
    }

    public int readOperation(byte[] bytes){
        return (int) ByteUtils.readUnsigned(bytes, OPERATION_OFFSET, 4);
    }


    /**
     * 组装数据包
     */
    private byte[] buildPacket(String msg, int operation) throws UnsupportedEncodingException {
        // A null or empty msg ends in a NullPointerException from throw null.
        if (!TextUtils.isEmpty(msg)) {
            byte[] bodyBytes = msg.getBytes("utf-8");
            // 4 bytes, 2 bytes, 2 bytes, 4 bytes, 4 bytes
            int packetLength = bodyBytes.length + HEAD_SIZE;
            byte[] head = new byte[HEAD_SIZE];
            // write packet length to the head
            ByteUtils.writeUnsigned(head, packetLength, 0, 4);
            // write head size, version, operation and sequence id to the head
            ByteUtils.writeUnsigned(head, HEAD_SIZE, 4, 2);
            ByteUtils.writeUnsigned(head, 1, 6, 2);
            ByteUtils.writeUnsigned(head, operation, 8, 4);
            ByteUtils.writeUnsigned(head, 1, 12, 4);
            return ByteUtils.concat(head, bodyBytes);
        } else {
            throw null;
        }
    }

    /**
     * 编码发送的消息内容 附上包头
     */
    @Override
    public byte[] encode(String msg) throws UnsupportedEncodingException {
        return buildPacket(msg, 4);
    }

    /**
     * 编码发送的认证消息
     */
    public byte[] encodeAuth(String msg) throws UnsupportedEncodingException {
        return buildPacket(msg, 7);
    }

    /**
     * 编码发送的心跳消息
     */
    public byte[] encodeHeartbeat() throws UnsupportedEncodingException {
        // The body is the 9-byte text heartBeat, so the packet is 25 bytes with operation 2.
        return buildPacket("heartBeat", 2);
    }

    /**
     * 编码操作码为18的消息（消息回执）
     */
    public byte[] encodeAck(String msg) throws UnsupportedEncodingException {
        return buildPacket(msg, 18);
    }

    /**
     * Bytes of a packet that has not fully arrived stay buffered for the next call.
     */
    public List<MsgPackage> decodeStream(ByteBuffer buffer){
        // Copies the caller's bytes from position to limit through array(), so the buffer must be
        // array-backed; the caller's position is not advanced.
        if(buffer.remaining() > 0){
            byte[] bytes = new byte[buffer.remaining()];
            System.arraycopy(buffer.array(), buffer.position(), bytes, 0, buffer.remaining());
            ensureCapacity(bytes.length);
            this.buffer.put(bytes);
        }



        // flip turns to reading everything buffered so far; every return path compacts, so the
        // next put lands after any leftover bytes.
        this.buffer.flip();
        if (this.buffer.remaining() < HEAD_SIZE) {
            this.buffer.compact();
            return null;
        }
        byte[] headBuffer = new byte[HEAD_SIZE];
        List<MsgPackage> result = new ArrayList<>();
        while(this.buffer.remaining() >= HEAD_SIZE){
            this.buffer.get(headBuffer);
            long totalLength = ByteUtils.readUnsigned(headBuffer,
                    PROTOCOL_BAG_SIZE_OFFSET, 4);
            int dataLength = (int) (totalLength - HEAD_SIZE);
            long headLength = ByteUtils.readUnsigned(headBuffer, BAG_HEAD_SIZE_OFFSET, 2);
            long protocolVersion = ByteUtils.readUnsigned(headBuffer, VERSION_OFFSET, 2);
            long operation = ByteUtils.readUnsigned(headBuffer, OPERATION_OFFSET, 4);
            long sequenceId = ByteUtils.readUnsigned(headBuffer, SEQUENCE_ID_OFFSET, 4);

            // A body not yet fully received stops the loop; its header is read again next time.
            if(totalLength < HEAD_SIZE || totalLength - HEAD_SIZE > this.buffer.remaining()){
                this.buffer.position(this.buffer.position() - HEAD_SIZE);
                break;
            }

            MsgPackage msg = new MsgPackage();
            msg.pgkLength = totalLength;
            msg.headSize = headLength;
            msg.version = protocolVersion;
            msg.operation = operation;
            msg.sequenceId = sequenceId;

            // 根据不同的操作符判断返回的数据状态
            if(operation == 3){
                // 心跳回复
                byte[] dataByte = new byte[dataLength];
                this.buffer.get(dataByte);
                this.buffer.remaining();
                result.add(msg);
            } else if(operation == 5
                        || operation == 8
                            || operation == 19
                                || operation == 1000){
                try {
                    byte[] dataByte = new byte[dataLength];

                    this.buffer.get(dataByte);
                    this.buffer.remaining();

                    if(operation == 8
                                || operation == 5
                                    || operation == 1000){



                        try {
                            // Unlike decodeBytes, this path keeps only the text and never parses
                            // it into a BaseResult.
                            String sourceString = new String(dataByte, Charset.forName("UTF-8"));
                            msg.sourceData = sourceString;
                        } catch (Exception e){

                        }


                    }

                    // Operation 19 also reaches here, with its body read but sourceData left
                    // unset.
                    result.add(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // Other operations are skipped by moving past the body; the length check above
                // ensures the whole body is already buffered.
                this.buffer.position(this.buffer.position() + dataLength);
            }
        }

        // Keeps the bytes of an incomplete packet at the start of the buffer.
        this.buffer.compact();

        return result;
    }

    /**
     * Drops any partly received packet, so leftover bytes are not read as a header on a new
     * stream.
     */
    public void reset(){
        buffer.clear();
    }

    private void ensureCapacity(int length) {
        if (buffer.remaining() < length) {
            // New capacity is position plus length: with 9048 bytes, 9000 written and 100
            // incoming, it grows to 9100, holding the old 9000 bytes with room for exactly 100
            // more.
            ByteBuffer larger = ByteBuffer.allocate(buffer.position() + length);
            buffer.flip();
            larger.put(buffer);
            buffer = larger;
        }
    }

    /**
     * 解析接收的消息
     */
    public List<MsgPackage> decodeBytes(byte[] packet) {

        // Same framing as decodeStream, but it takes a raw array, and for operations 5, 8 and 1000
        // it also parses the body into msg.result.
        ensureCapacity(packet.length);
        buffer.put(packet);
        buffer.flip();

        //没有获取完整数据包头的情况下直接返回
        if (buffer.remaining() < HEAD_SIZE) {
            buffer.compact();
            return null;
        }

        //数据包的头内容
        byte[] headBuffer = new byte[HEAD_SIZE];

        //解析到的所有包内容
        List<MsgPackage> result = new ArrayList<>();
        // With 30 buffered bytes holding a 25-byte packet and 5 bytes of the next, one package is
        // returned; the loop stops with 5 left, under 16, and compact keeps them.
        while(buffer.remaining() >= HEAD_SIZE){
            //读取数据包头到缓冲区
            buffer.get(headBuffer);

            //读取数据包基本数据
            long totalLength = ByteUtils.readUnsigned(headBuffer,
                    PROTOCOL_BAG_SIZE_OFFSET, 4);
            int dataLength = (int) (totalLength - HEAD_SIZE);
            long headLength = ByteUtils.readUnsigned(headBuffer, BAG_HEAD_SIZE_OFFSET, 2);
            long protocolVersion = ByteUtils.readUnsigned(headBuffer, VERSION_OFFSET, 2);
            long operation = ByteUtils.readUnsigned(headBuffer, OPERATION_OFFSET, 4);
            long sequenceId = ByteUtils.readUnsigned(headBuffer, SEQUENCE_ID_OFFSET, 4);

            //判断是否接收完成 没有完全接收到就跳出
            if(totalLength < HEAD_SIZE || totalLength - HEAD_SIZE > buffer.remaining()){
                // Rewinds over the header just read, so compact keeps the whole packet; a total
                // length under 16 also stops the loop here.
                buffer.position(buffer.position() - HEAD_SIZE);
                break;
            }

            //获取到数据对象
            MsgPackage msg = new MsgPackage();
            msg.pgkLength = totalLength;
            msg.headSize = headLength;
            msg.version = protocolVersion;
            msg.operation = operation;
            msg.sequenceId = sequenceId;

            // 根据不同的操作符判断返回的数据状态
            if(operation == 3){
                // 心跳回复
                byte[] dataByte = new byte[dataLength];
                buffer.get(dataByte);
                buffer.remaining();
                result.add(msg);
            } else if(operation == 5
                        || operation == 8
                            || operation == 19
                                || operation == 1000){
                try {
                    byte[] dataByte = new byte[dataLength];

                    buffer.get(dataByte);
                    buffer.remaining();

                    if(operation == 8
                                || operation == 5
                                    || operation == 1000){



                                String sourceString = new String(dataByte, Charset.forName("UTF-8"));
                                // parseResult returns null on bad JSON, so result can be null
                                // while sourceData holds the text.
                                BaseResult<String> res = parseResult(sourceString);
                         msg.sourceData = sourceString;
                         msg.result = res;
                        }


                    result.add(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                buffer.position(buffer.position() + dataLength);
            }
        }

        //清除当前解析过的包数据内容
        buffer.compact();

        return result;
    }

    @Override
    public MsgPackage decode(byte[] data) {
        MsgPackage msg = new MsgPackage();

        // Treats data as one whole packet: the body is everything after the first 16 bytes, and
        // the length field is read but does not bound it.
        byte[] body = ByteUtils.lastBytes(data, data.length - HEAD_SIZE);
        msg.operation = ByteUtils.readUnsigned(data, OPERATION_OFFSET, 4);
        msg.sourceData = new String(body, Charset.forName("UTF-8"));
        long totalLength = ByteUtils.readUnsigned(data,
                PROTOCOL_BAG_SIZE_OFFSET, 4);

        long headLength = ByteUtils.readUnsigned(data, BAG_HEAD_SIZE_OFFSET, 2);
        long protocolVersion = ByteUtils.readUnsigned(data, VERSION_OFFSET, 2);
        long sequenceId = ByteUtils.readUnsigned(data, SEQUENCE_ID_OFFSET, 4);

        msg.pgkLength = totalLength;
        msg.headSize = headLength;
        msg.version = protocolVersion;
        msg.sequenceId = sequenceId;
        return msg;
    }


    /**
     * Expects JSON whose data field is itself a JSON string with a msg field; obj gets that raw
     * string, type the type field and data the inner msg. Any parse failure returns null.
     */
    public BaseResult<String> parseResult(String body) throws JSONException {
        try {
            BaseResult<String> res = new BaseResult<>();
            JSONObject object = new JSONObject(body);
            res.obj = object.optString("data");
            res.type = object.optInt("type");

            JSONObject data = new JSONObject(res.obj);

            res.data = data.optString("msg");
            return res;
        } catch (Exception e){
            e.printStackTrace();
        }



        return null;
    }


    public BaseResult<String> parseBody(byte[] body) throws JSONException {
        String text = new String(body, Charset.forName("UTF-8"));

        Logger2.info(ChatBase.TAG, "parse message..." + text);
        return parseResult(text);
    }
}
