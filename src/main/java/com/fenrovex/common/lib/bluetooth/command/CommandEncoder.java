/*
 * Builds one outgoing command frame for the protocol BltCarCommand uses. buildFrame hashes a
 * string made from the equipment id, the current time, the second argument and a fixed tag, and
 * reorders the digest by the time. It runs the bytes through three fixed chains of ByteTransform
 * steps and puts the result between the caller's two code strings. Last, it adds a header,
 * checksum, code mapping and "aa" delimiters. The mix methods keep no state; each applies its
 * steps in a fixed order to the previous step's output.
 */
package com.fenrovex.common.lib.bluetooth.command;

import com.fenrovex.common.lib.util.ByteTransform;
import com.fenrovex.common.lib.util.DigestUtils;
import com.fenrovex.common.lib.util.HexUtils;
import com.fenrovex.common.lib.util.TextCodec;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 指令生成.
 */

public class CommandEncoder {

    private static final String MAGIC_TAG = "BLTECAR3.0";
    private static String FORMAT_TEMPLATE = "0000000%s%s%s%s";

    private static byte[] mixForward(byte[] cipher) {
        byte[] start_state_pre_clock = cipher;
        start_state_pre_clock = ByteTransform.exchangeNibblesAt(1, 2, start_state_pre_clock);
        start_state_pre_clock = ByteTransform.exchangeNibblesAt(3, 8, start_state_pre_clock);
        start_state_pre_clock = ByteTransform.exchangeNibblesAt(15, 16, start_state_pre_clock);
        start_state_pre_clock = ByteTransform.exchangeNibblesAt(5, 19, start_state_pre_clock);
        start_state_pre_clock = ByteTransform.exchangeNibblesAt(7, 18, start_state_pre_clock);
        start_state_pre_clock = ByteTransform.exchangeNibblesAt(22, 6, start_state_pre_clock);
        start_state_pre_clock = ByteTransform.exchangeNibblesAt(14, 13, start_state_pre_clock);
        start_state_pre_clock = ByteTransform.exchangeNibblesAt(4, 9, start_state_pre_clock);
        start_state_pre_clock = ByteTransform.exchangeNibblesAt(17, 12, start_state_pre_clock);
        start_state_pre_clock = ByteTransform.exchangeNibblesAt(20, 11, start_state_pre_clock);
        start_state_pre_clock = ByteTransform.exchangeNibblesAt(10, 21, start_state_pre_clock);
        return start_state_pre_clock;
    }

    private static byte[] mixBackward(byte[] cipher) {
        byte[] start_state_pre_clock = cipher;

        start_state_pre_clock = ByteTransform.rotateNibblesAt(4, 6, start_state_pre_clock);
        start_state_pre_clock = ByteTransform.rotateNibblesAt(5, 17, start_state_pre_clock);
        start_state_pre_clock = ByteTransform.rotateNibblesAt(11, 1, start_state_pre_clock);
        start_state_pre_clock = ByteTransform.rotateNibblesAt(10, 19, start_state_pre_clock);
        start_state_pre_clock = ByteTransform.rotateNibblesAt(7, 9, start_state_pre_clock);
        start_state_pre_clock = ByteTransform.rotateNibblesAt(12, 8, start_state_pre_clock);
        start_state_pre_clock = ByteTransform.rotateNibblesAt(22, 20, start_state_pre_clock);
        start_state_pre_clock = ByteTransform.rotateNibblesAt(18, 3, start_state_pre_clock);
        start_state_pre_clock = ByteTransform.rotateNibblesAt(15, 16, start_state_pre_clock);
        start_state_pre_clock = ByteTransform.rotateNibblesAt(21, 2, start_state_pre_clock);
        start_state_pre_clock = ByteTransform.rotateNibblesAt(14, 13, start_state_pre_clock);

        return start_state_pre_clock;
    }

    private static byte[] mixKeyed(byte[] cipher) {
        byte[] start_state_pre_clock = cipher;

        start_state_pre_clock = ByteTransform.keepHighNibblesAt(19, 8, start_state_pre_clock);
        start_state_pre_clock = ByteTransform.keepHighNibblesAt(15, 17, start_state_pre_clock);
        start_state_pre_clock = ByteTransform.keepHighNibblesAt(6, 4, start_state_pre_clock);
        start_state_pre_clock = ByteTransform.keepHighNibblesAt(9, 13, start_state_pre_clock);
        start_state_pre_clock = ByteTransform.keepHighNibblesAt(21, 16, start_state_pre_clock);
        start_state_pre_clock = ByteTransform.keepHighNibblesAt(22, 14, start_state_pre_clock);
        start_state_pre_clock = ByteTransform.keepHighNibblesAt(12, 18, start_state_pre_clock);
        start_state_pre_clock = ByteTransform.keepHighNibblesAt(5, 3, start_state_pre_clock);
        start_state_pre_clock = ByteTransform.keepHighNibblesAt(2, 7, start_state_pre_clock);
        start_state_pre_clock = ByteTransform.keepHighNibblesAt(10, 20, start_state_pre_clock);
        start_state_pre_clock = ByteTransform.keepHighNibblesAt(11, 1, start_state_pre_clock);

        return start_state_pre_clock;
    }

    /**
     * 生成指令
     */
    public static String buildFrame(String equipmentId, String plain, String... command) {

        //yy MM dd HH mm ss
        try {
            // The time comes from the device clock in the default time zone, split into six
            // two-digit parts. The joined twelve digits enter the hashed string and the separate
            // parts steer scrambleDigits, so the same arguments give a different frame each
            // second.
            long time0 = System.currentTimeMillis();
            Date date = new Date(time0);
            SimpleDateFormat format = new SimpleDateFormat("yy MM dd HH mm ss");
            String str_time = format.format(date);
            String[] time = str_time.split(" ");

            str_time = str_time.replace(" ", "");

            // The second argument is hex-encoded from its bytes in the default charset; a null
            // value throws here and the method returns "0000".
            String ptHex = HexUtils.encodeHexString(plain.getBytes()).toLowerCase();
            String mTHex = HexUtils.encodeHexString(MAGIC_TAG.getBytes()).toLowerCase();
            //"0000000%s%s%s%s";
            String start_state_no_clock = String.format(
                    FORMAT_TEMPLATE, equipmentId, str_time, ptHex, mTHex).toLowerCase();
            String start_state_hex_md5 = DigestUtils.digestToHex(start_state_no_clock);
            String initialX = ByteTransform.scrambleDigits(start_state_hex_md5, time);
            // mixKeyed runs first, then mixForward, then mixBackward, each on the bytes the one
            // before returned.
            String initialM = TextCodec.bytesToHex(mixBackward(mixForward(mixKeyed(HexUtils.decodeHex((initialX.toCharArray()))))));
            String infos = command[0] + initialM + command[1];
            String commandTemplate = FORMAT_TEMPLATE;
            // The same template builds the header: seven zeros, the equipment id, "02", "0019",
            // then code, derived block and suffix. Example with id "ab": "0000000ab020019"
            // followed by infos.
            String cmd = String.format(commandTemplate, equipmentId, "02",
                    "0019", infos);
            // The checksum covers the header and payload, and the whole string then passes through
            // ByteTransform.mapCodes before the "aa" delimiters are added.
            String crc = ByteTransform.xorChecksum(TextCodec.spaceSeparateBytes(cmd));
            cmd = cmd + crc;

            String result = "aa" + ByteTransform.mapCodes(cmd) + "aa";

            return result;
        } catch (Exception e) {

        }
        // Any failure, including fewer than two code strings, returns this fixed "0000" instead of
        // a frame.
        return "0000";
    }

}
