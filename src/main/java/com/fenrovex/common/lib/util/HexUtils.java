/*
 * Converts between bytes and hexadecimal text. encodeHex and encodeHexString map each byte to two
 * characters from a lowercase or uppercase digit table; their boolean overloads only pick the
 * table and delegate to the protected With methods. toHexStringUpper builds the same uppercase
 * text by string concatenation. decodeHex reverses the encoding two characters at a time and
 * throws RuntimeException on odd lengths or non-hex characters. hexToBinary expands each hex digit
 * to four binary digits.
 */
package com.fenrovex.common.lib.util;

public class HexUtils {
    /**
     * 用于建立十六进制字符的输出的小写字符数组
     */
    private static final char[] HEX_DIGITS_LOWER =
            {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    private static final char[] HEX_DIGITS_UPPER =
            {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

    /**
     * byte数组转十六进制字符串
     *
     * @param data
     * @return String
     */
    public static String toHexStringUpper(byte[] data) {
        String result = "";

        for (int i = 0; i < data.length; i++) {
            // Masking to 0..255 and padding gives two digits per byte: -1 becomes "FF" and 10
            // becomes "0A". An empty array gives "".
            String hex = Integer.toHexString(data[i] & 0xff);
            if (hex.length() == 1) hex = "0" + hex;
            result += hex.toUpperCase();
        }

        return result;
    }

    /**
     * 16进制char数组，转回原始值
     *
     * @param oriData 16进制char数组
     * @return byte[]
     */
    public static byte[] decodeHex(char[] oriData) {

        int len = oriData.length;

        // Characters are consumed in pairs, so an odd count such as "abc" cannot be decoded.
        if ((len & 0x01) != 0) {
            throw new RuntimeException("Odd number of characters.");
        }

        byte[] out = new byte[len >> 1];

        // two characters form the hex value.
        for (int i = 0, j = 0; j < len; i++) {
            // The high digit is shifted up four bits and the low digit ORed in, so "4f" gives
            // 0x4F. j is passed along so an error names the bad character's position.
            int f = hexDigitValue(oriData[j], j) << 4;
            j++;
            f = f | hexDigitValue(oriData[j], j);
            j++;
            out[i] = (byte) (f & 0xFF);
        }
        return out;
    }

    protected static int hexDigitValue(char ch, int index) {
        // Character.digit accepts upper- and lowercase hex letters and returns -1 for anything it
        // cannot read in base 16.
        int digit = Character.digit(ch, 16);
        if (digit == -1) {
            throw new RuntimeException("Illegal hexadecimal character " + ch
                    + " at index " + index);
        }
        return digit;
    }

    /**
     * byte[]转16进制变量，返回char[]
     *
     * @param data 转换的数组
     * @return char[]
     */
    public static char[] encodeHex(byte[] data) {
        // Defaults to the lowercase table.
        return encodeHex(data, true);
    }

    /**
     * byte[]转16进制变量，返回char[]
     *
     * @param data        转换的数组
     * @param toLowerCase true时使用小写字符数组
     * @return char[]
     */
    public static char[] encodeHex(byte[] data, boolean toLowerCase) {
        return encodeHexWith(data, toLowerCase ? HEX_DIGITS_LOWER : HEX_DIGITS_UPPER);
    }

    /**
     * byte[]转16进制变量，返回char[]
     *
     * @param data     转换的数组
     * @param toDigits 转换用的char数组
     * @return char[]
     */
    protected static char[] encodeHexWith(byte[] data, char[] toDigits) {

        int l = data.length;

        char[] out = new char[l << 1];

        // two characters form the hex value.
        for (int i = 0, j = 0; i < l; i++) {
            // The mask and unsigned shift give a table index of 0..15 even for negative bytes. For
            // -1, 0xF0>>>4 is 15, giving 'f' in the high position.
            out[j++] = toDigits[(0xF0 & data[i]) >>> 4];
            out[j++] = toDigits[0x0F & data[i]];
        }

        return out;
    }

    /**
     * byte[]转16进制字符串
     *
     * @param data 转换的数组
     * @return String
     */
    public static String encodeHexString(byte[] data) {
        // Defaults to the lowercase table.
        return encodeHexString(data, true);
    }

    /**
     * byte[]转16进制字符串
     *
     * @param data        转换的数组
     * @param toLowerCase true时使用小写字符数组
     * @return String
     */
    public static String encodeHexString(byte[] data, boolean toLowerCase) {
        return encodeHexStringWith(data, toLowerCase ? HEX_DIGITS_LOWER : HEX_DIGITS_UPPER);
    }

    /**
     * byte[]转16进制字符串
     *
     * @param data     转换的数组
     * @param toDigits 转换用的char数组
     * @return String
     */
    protected static String encodeHexStringWith(byte[] data, char[] toDigits) {
        return new String(encodeHexWith(data, toDigits));
    }

    /**
     * 16进制转2进制
     *
     * @param hexString 16进制数据
     * @return 2进制数据（字符串0、1组成）
     */
    public static String hexToBinary(String hexString) {
        // Null or odd-length input returns null rather than throwing.
        if (hexString == null || hexString.length() % 2 != 0)
            return null;
        String bString = "", tmp;
        for (int i = 0; i < hexString.length(); i++) {
            // The "0000" prefix followed by keeping the last four characters pads each digit to
            // four bits: "5" becomes "101", then "0000101", then "0101". A non-hex character
            // throws NumberFormatException.
            tmp = "0000"
                    + Integer.toBinaryString(Integer.parseInt(hexString
                    .substring(i, i + 1), 16));
            bString += tmp.substring(tmp.length() - 4);
        }
        return bString;
    }

    /**
     * Demo方法
     *
     * @param args
     */
    public static void printDemo(String[] args) {
        // Round-trips a string through encodeHexString and decodeHex and prints the original, hex
        // and decoded forms. args is not read.
        String oriString = "";

        String resultString = "";
        char[] resultData;

        resultString = encodeHexString(oriString.getBytes());

        resultData = resultString.toCharArray();

        String decodedString = new String(decodeHex(resultData));

        System.out.println("" + oriString);
        System.out.println("" + resultString);
        System.out.println("" + decodedString);
    }
}
