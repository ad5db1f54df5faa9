/*
 * Byte-array helpers for the packet codec: joining arrays, and reading or writing unsigned
 * big-endian integers of a given byte count.
 */
package com.gardaro.chat.core.packet;

public class ByteUtils {

    public static final byte[] EMPTY = new byte[0];
    public static final int
        BYTE_MASK = 0b11111111,
        FLAG_ONE = 0b00000001,
        FLAG_TWO = 0b00000010,
        FLAG_FOUR = 0b00000100,
        FLAG_EIGHT = 0b00001000;

    public static byte[] concat(byte[] a, byte[] b) {
        return concatAll(a, b, EMPTY);
    }

    public static byte[] concatAll(byte[] first, byte[] second, byte[] third) {
        byte[] result = new byte[first.length + second.length + third.length];
        System.arraycopy(first, 0, result, 0, first.length);
        System.arraycopy(second, 0, result, first.length, second.length);
        System.arraycopy(third, 0, result, first.length + second.length, third.length);
        return result;
    }

    /**
     * Big-endian: for bytes 00 00 01 02 with count 4, value goes 0, 0, 1, then 0x102 = 258. A
     * count above 8 shifts the high bytes out.
     */
    public static long readUnsigned(byte[] b, int position, int count) {
        long value = 0;
        for (int i = 0; i < count; i++) {
            value <<= 8;
            value |= b[position + i] & 0xff;
        }
        return value;
    }

    /**
     * Writes the low length bytes of l, most significant first, and returns the index after the
     * last one; 258 with length 2 writes 01 02.
     */
    public static int writeUnsigned(byte[] b, long l, int position, int length) {
        for (int i = 0; i < length; i++) {
            b[position++] = (byte) (l >> ((length - i - 1) * 8));
        }
        return position;
    }

    /**
     * Returns null when the array is shorter than length.
     */
    public static byte[] lastBytes(byte[] b, int length) {

        if (b.length < length) {
            return null;
        }

        byte[] res = new byte[length];

        System.arraycopy(b, b.length - length, res, 0, length);

        return res;
    }
}
