/*
 * Rearranges strings and bytes. scrambleDigits splices six fragments into a string at fixed
 * offsets. mapCodes lowercases a hex string, cuts it into two-character codes with
 * TextCodec.spaceSeparateBytes and expands the codes aa and 55 into four-character sequences. The
 * nibble helpers rewrite two positions of a byte array in place and return that same array; each
 * has an "At" wrapper that takes 1-based positions and reads the two bytes itself. xorChecksum
 * folds space-separated hex values together with XOR.
 */
package com.fenrovex.common.lib.util;

/**
 * Utilities
 */
public class ByteTransform {

    /**
     * The inserts run in order on the growing buffer, so each offset counts the characters already
     * inserted before it. Each offset must not exceed the buffer's length at that moment, or
     * insert throws StringIndexOutOfBoundsException. original needs at least six entries, which
     * are used in the order 1, 5, 0, 2, 4, 3.
     */
    public static String scrambleDigits(String src, String... original) {
        StringBuffer stringBuffer = new StringBuffer(src);
        stringBuffer.insert(6, original[1]);
        stringBuffer.insert(12, original[5]);
        stringBuffer.insert(20, original[0]);
        stringBuffer.insert(26, original[2]);
        stringBuffer.insert(34, original[4]);
        stringBuffer.insert(42, original[3]);
        return stringBuffer.toString();
    }

    /**
     * The input must have even length, because spaceSeparateBytes takes two characters at a time.
     * Example: "AA12" becomes "aa 12", then "550112".
     */
    public static String mapCodes(String src) {
        String lowerCase = src.toLowerCase();
        String spaceCodes = TextCodec.spaceSeparateBytes(lowerCase);
        String[] codes = spaceCodes.split(" ");
        StringBuffer stringBuffer = new StringBuffer();
        for (String code : codes) {
            if ("aa".equals(code)) {
                stringBuffer.append("5501");
            } else if ("55".equals(code)) {
                stringBuffer.append("5502");
            } else {
                stringBuffer.append(code);
            }
        }
        return stringBuffer.toString();
    }

    /**
     * Swaps the high nibbles and keeps each byte's low nibble. Example: b1=0x12 and b2=0x34 give
     * 0x32 at o1 and 0x14 at o2. b1 and b2 are copies, so writing o1 first does not change what o2
     * gets, but if o1 equals o2 the second write wins.
     */
    public static byte[] exchangeNibbles(int o1, int o2, byte b1, byte b2, byte[] srcArray) {
        byte hHd1 = (byte) (highNibble(b1) << 4);
        byte nNewB1 = (byte) (b1 & 0x0F);
        byte nHNewB1 = (byte) (highNibble(b2) << 4);
        srcArray[o1] = (byte) (nNewB1 | nHNewB1);

        byte nNewB2 = (byte) (b2 & 0x0F);
        srcArray[o2] = (byte) (nNewB2 | hHd1);
        return srcArray;
    }

    /**
     * pos1 and pos2 are 1-based. For example, exchangeNibblesAt(1, 2, {0x12, 0x34}) yields {0x32,
     * 0x14}.
     */
    public static byte[] exchangeNibblesAt(int pos1, int pos2, byte[] srcArray) {
        int o1 = pos1 - 1;
        int o2 = pos2 - 1;
        return exchangeNibbles(o1, o2, srcArray[o1], srcArray[o2], srcArray);
    }

    /**
     * The low nibble of b1 stays at o1 under the low nibble of b2 moved up. The high nibble of b2
     * stays at o2 over the high nibble of b1 moved down. Example: 0x12 and 0x34 give 0x42 and
     * 0x31.
     */
    public static byte[] rotateNibbles(int o1, int o2, byte b1, byte b2, byte[] srcArray) {
        byte hd1 = (byte) highNibble(b1);
        byte nNewB1 = (byte) (b1 & 0x0F);
        byte nHNewB1 = (byte) (lowNibble(b2) << 4);
        srcArray[o1] = (byte) (nNewB1 | nHNewB1);

        byte nNewB2 = (byte) (b2 & 0xF0);
        srcArray[o2] = (byte) (nNewB2 | hd1);
        return srcArray;
    }

    public static byte[] rotateNibblesAt(int pos1, int pos2, byte[] srcArray) {
        int o1 = pos1 - 1;
        int o2 = pos2 - 1;
        return rotateNibbles(o1, o2, srcArray[o1], srcArray[o2], srcArray);
    }

    /**
     * Swaps the low nibbles and keeps each high nibble. For example, 0x12 and 0x34 give 0x14 at o1
     * and 0x32 at o2.
     */
    public static byte[] keepHighNibbles(int o1, int o2, byte b1, byte b2, byte[] srcArray) {
        byte nNewB1 = (byte) (b1 & 0xF0);
        byte l1 = (byte) lowNibble(b2);
        srcArray[o1] = (byte) (nNewB1 | l1);

        byte nNewB2 = (byte) (b2 & 0xF0);
        byte l2 = (byte) lowNibble(b1);
        srcArray[o2] = (byte) (nNewB2 | l2);
        return srcArray;
    }

    public static byte[] keepHighNibblesAt(int pos1, int pos2, byte[] srcArray) {
        int o1 = pos1 - 1;
        int o2 = pos2 - 1;
        return keepHighNibbles(o1, o2, srcArray[o1], srcArray[o2], srcArray);
    }

    public static int highNibble(byte b) {
        // The byte is sign-extended to int before masking, so the mask keeps the result in 0..15
        // even for negative bytes; for example, -1 gives 15.
        return (b & 0xF0) >> 4;
    }

    public static int lowNibble(byte b) {
        return b & 0x0F;
    }


    /**
     * Each space-separated token is parsed as base-16 and XORed into the running value. Example:
     * "01 02 03" gives 1^2=3, then 3^3=0, which pads to "00". An empty token throws
     * NumberFormatException.
     */
    public static String xorChecksum(String dataString) {
        String[] candidates = dataString.split(" ");
        int lastCheckValue = 0;
        for (int i = 0; i < candidates.length; i++) {
            int checkValue = Integer.parseInt(candidates[i], 16);
            if (i == 0) lastCheckValue = checkValue;
            else lastCheckValue ^= checkValue;
        }
        String result = Integer.toHexString(lastCheckValue);
        // Values below 16 get a leading zero so the result has at least two lowercase digits.
        if (result.length() < 2) return "0" + result;
        return result;
    }
}
