/*
 * Converts text and bytes to hexadecimal forms and formats distances. stringToHex and bytesToHex
 * turn characters or bytes into hex digits, and spaceSeparateBytes splits a string into
 * space-separated two-character groups. formatKilo and formatKiloString render metres as whole
 * metres, or as kilometres cut to two decimals.
 */
package com.fenrovex.common.lib.util;

public class TextCodec {

    public static String stringToHex(String encryptString) {
        int i = 0;
        int length = encryptString.length();
        String hex = "";
        for (i = 0; i < length; i++) {
            // Each character code is appended without padding, so widths vary: "A\n" gives "41" +
            // "a" = "41a".
            hex += Integer.toHexString(encryptString.charAt(i));
        }
        return hex;
    }

    /**
     * 字节数组转为16进制字符
     *
     * @param b
     * @return
     */
    public static String bytesToHex(byte b[]) {
        StringBuilder hexString = new StringBuilder();
        // Null or empty input returns null. Otherwise each byte becomes two lowercase digits.
        if (b != null && b.length > 0) {

            for (int i = 0; i < b.length; i++) {
                String hex = Integer.toHexString(b[i] & 0xFF);
                if (hex.length() < 2) {
                    hexString.append(0);
                }
                hexString.append(hex);
            }
            String res = hexString.toString();
            return res;
        } else {
            return null;
        }
    }

    public static String spaceSeparateBytes(String s) {
        // Builds groups behind a leading space, then trims both ends, so "a1b2" becomes "a1 b2".
        // The input length must be even, or the last substring throws.
        String res = " ";
        for (int i = 0; i < s.length(); i += 2) {
            res += " " + (s.substring(i, i + 2));
        }
        res = res.trim();
        return res;
    }

    public static String formatKilo(double distance) {
        // Truncates like DateUtils.formatKilometres: 2500 gives 2.5, then "2.50000" cut to four
        // characters is "2.50".
        if (distance < 1000) return (int) distance + "";
        double result = distance / 1000;
        return (result + "0000").substring(0, (result + "").indexOf(".") + 3);
    }

    public static String formatKiloString(String distance) {
        try {
            double newDis = Double.parseDouble(distance);
            return formatKilo(newDis);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
