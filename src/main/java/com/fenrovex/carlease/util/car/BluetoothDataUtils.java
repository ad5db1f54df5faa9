/*
 * Builds and checks byte frames for a device protocol. parseRollCall wraps a command and status
 * bytes in a frame: 0xAA, a padded terminal ID, a sequence byte, a two-byte body length, the body,
 * an XOR check byte, then 0xAA. parseResult tests whether a reply holds two non-zero 8-byte
 * fields, and bytesOr computes the check byte.
 */
package com.fenrovex.carlease.util.car;

import java.math.BigInteger;

public class BluetoothDataUtils {

    private static final String LOGTAG = BluetoothDataUtils.class.getSimpleName();

    /**
     * 检索设备机器ID，BCD码 80 06
     */
    public final static byte[] COM_ROLL_CALL = new byte[]{(byte) 0x80, (byte) 0x06 };

    /**
     * 检索设备机器ID 以AA开头 以AA结束
     * @param terminal 终端号
     */
    public static byte[] parseRollCall(String terminal, byte[] status) {
        // Pads the terminal ID with leading zeros to 20 characters, so "123" becomes seventeen
        // zeros followed by "123"; an ID of 20 or more characters is left as it is.
        StringBuffer tsb = new StringBuffer(terminal);
        while (tsb.length() < 20) {
            tsb.insert(0, '0');
        }

        byte[] _terminal = Utils.hexStrToBytes(tsb.toString());    // 终端号 10
        byte sn = Utils.getSN();                     // 序列号 1
        byte[] cmd = COM_ROLL_CALL;                 // 命令 2
        byte[] body = Utils.bytesConcat(cmd,status);
        byte[] _size;                                // 正文长度 2
        // The length counts only the body, meaning the command plus the status bytes; for example,
        // 3 status bytes give a body of 5 and length bytes 00 05.
        int size = body.length;
        if (size <= 0xFF){
            _size = new byte[] { 0x00,(byte)(size & 0xFF) };
        } else {
            _size = new byte[] { (byte)((size >> 8) & 0xFF),(byte)(size & 0xFF) };
        }

        byte[] _attribute = Utils.bytesConcat(Utils.bytesConcat(_terminal,new byte[] { sn }),_size);

        byte[] _message = Utils.bytesConcat(_attribute, body);
        //校验码 1
        byte xy = bytesOr(_message);                 // 校验码
        byte[] _t1 = Utils.bytesConcat(new byte[] { (byte)0xaa },_message);
        byte[] _t2 = Utils.bytesConcat(_t1,new byte[] { xy });
        return Utils.bytesConcat(_t2,new byte[] { (byte)0xaa });
    }

    public static boolean parseResult(byte[] bytes) {
        boolean valid = false;
        // Replies shorter than 34 bytes are rejected without being read.
        if (null != bytes && bytes.length >= 34){

            byte[] blue_mac = new byte[8];
            System.arraycopy(bytes,14,blue_mac,0,8);

            byte[] private_key = new byte[8];
            System.arraycopy(bytes,22,private_key,0,8);

            // A BigInteger built with signum 1 is never negative, so signum returns 0 only when
            // all 8 bytes are zero.
            int macValue = new BigInteger(1, blue_mac).signum();
            int keyValue = new BigInteger(1, private_key).signum();

            if(macValue != 0 && keyValue != 0){
                valid = true;
            }
        }
        return valid;
    }

    /**
     * XORs every byte together, starting from the first byte; the array needs at least one byte,
     * because bytes[0] is read before the loop.
     */
    public static byte bytesOr(byte[] bytes) {
        byte homer = bytes[0];
        for (int i = 1; i < bytes.length; i++) {
            homer = (byte)(bytes[i] ^ homer);
        }
        return homer;
    }

}
