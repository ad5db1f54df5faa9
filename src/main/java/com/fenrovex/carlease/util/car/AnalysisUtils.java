package com.fenrovex.carlease.util.car;

import android.util.Log;

import java.nio.charset.Charset;

/**
 * Commands to the car and the car's answers, in the frame of BluetoothDataUtils:
 * AA, terminal (10 bytes BCD), serial (1), body length (2), body, XOR of all between the AAs
 * but itself, AA. The body starts with the 2-byte command.
 * <p>
 * Phone to car: 80 02 open the door (type byte, then the member card number in ASCII);
 * 80 03 run state (1 start, 3 engine off to end the trip, 4 engine off for a temporary stop);
 * 80 06 roll call (the state flags given).
 * Car to phone: 00 01 reply (the command answered, 2 bytes, then the result, 0 = done);
 * 00 06 roll call answer (latitude and longitude, 4 bytes each in millionths of a degree,
 * speed km/h 2 bytes, acc 1 byte, battery voltage 2 bytes in tenths of a volt).
 */
public class AnalysisUtils {

    private static final String LOGTAG = AnalysisUtils.class.getSimpleName();

    public final static byte[] COM_OPEN_DOOR = new byte[]{(byte) 0x80, (byte) 0x02};
    public final static byte[] COM_RUN_STOP = new byte[]{(byte) 0x80, (byte) 0x03};
    public final static byte[] RE_ACK = new byte[]{(byte) 0x00, (byte) 0x01};
    public final static byte[] RE_ROLL_CALL = new byte[]{(byte) 0x00, (byte) 0x06};

    /** frame bytes before the body: AA, terminal, serial, length */
    private static final int HEAD_SIZE = 14;

    public static byte[] parseOpenDoor(String terminal, String cardNo, byte type) {
        byte[] card = cardNo == null ? new byte[0] : cardNo.getBytes(Charset.forName("US-ASCII"));
        return pack(terminal, Utils.bytesConcat(COM_OPEN_DOOR, Utils.bytesConcat(new byte[]{type}, card)));
    }

    public static byte[] parseRunStop(String terminal, byte state) {
        return pack(terminal, Utils.bytesConcat(COM_RUN_STOP, new byte[]{state}));
    }

    public static byte[] parseRollCall(String terminal, byte[] status) {
        return BluetoothDataUtils.parseRollCall(terminal, status);
    }

    /** true for a reply frame whose result is 0 */
    public static boolean analyseAck(byte[] frame) {
        byte[] body = body(frame);
        return body != null && body.length >= 5
                && body[0] == RE_ACK[0] && body[1] == RE_ACK[1] && body[4] == 0;
    }

    /** the car's state from a roll call answer, or null when the frame is none */
    public static Gps analyseGps(byte[] frame) {
        byte[] body = body(frame);
        if (body == null || body.length < 15 || body[0] != RE_ROLL_CALL[0] || body[1] != RE_ROLL_CALL[1]) {
            return null;
        }
        Gps gps = new Gps();
        gps.setLat(readInt(body, 2, 4) / 1000000.0);
        gps.setLng(readInt(body, 6, 4) / 1000000.0);
        gps.setSpeed((int) readInt(body, 10, 2));
        gps.setAcc(body[12] & 0xFF);
        gps.setBatteryVoltage(String.valueOf(readInt(body, 13, 2)));
        return gps;
    }

    private static byte[] pack(String terminal, byte[] body) {
        StringBuffer tsb = new StringBuffer(terminal == null ? "" : terminal);
        while (tsb.length() < 20) {
            tsb.insert(0, '0');
        }
        byte[] head = Utils.bytesConcat(Utils.hexStrToBytes(tsb.toString()),
                new byte[]{Utils.getSN(), (byte) ((body.length >> 8) & 0xFF), (byte) (body.length & 0xFF)});
        byte[] message = Utils.bytesConcat(head, body);
        byte xy = BluetoothDataUtils.bytesOr(message);
        return Utils.bytesConcat(Utils.bytesConcat(new byte[]{(byte) 0xaa}, message), new byte[]{xy, (byte) 0xaa});
    }

    /** the body of a whole frame whose length and check byte are right, else null */
    private static byte[] body(byte[] frame) {
        if (frame == null || frame.length < HEAD_SIZE + 2
                || frame[0] != (byte) 0xaa || frame[frame.length - 1] != (byte) 0xaa) {
            return null;
        }
        int size = (int) readInt(frame, 12, 2);
        if (frame.length != HEAD_SIZE + size + 2) {
            Log.e(LOGTAG, "frame length error:" + Utils.toHexString(frame));
            return null;
        }
        byte[] message = new byte[frame.length - 3];
        System.arraycopy(frame, 1, message, 0, message.length);
        if (BluetoothDataUtils.bytesOr(message) != frame[frame.length - 2]) {
            Log.e(LOGTAG, "frame check error:" + Utils.toHexString(frame));
            return null;
        }
        byte[] body = new byte[size];
        System.arraycopy(frame, HEAD_SIZE, body, 0, size);
        return body;
    }

    private static long readInt(byte[] bytes, int from, int count) {
        long value = 0;
        for (int i = from; i < from + count; i++) {
            value = (value << 8) | (bytes[i] & 0xFF);
        }
        return value;
    }
}
