/*
 * Computes an MD5 digest of a string's bytes in the platform default charset and renders it as 32
 * lowercase hex characters. shortDigest keeps the middle 16 of them.
 */
package com.fenrovex.common.lib.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class DigestUtils {
    /**
     * 对字符串进行摘要计算 返回十六进制字符串
     *
     * @param string 待计算字符串
     * @return 摘要的十六进制字符串
     */
    public static String digestToHex(String string) {
        StringBuffer sb = new StringBuffer();
        try {
            MessageDigest dig = MessageDigest.getInstance("MD5");
            dig.update(string.getBytes());
            byte[] result = dig.digest();
            int len = result.length;
            // 遍历字节数组
            for (int j = 0; j < len; j++) {
                int d = result[j];
                // Adding 256 maps signed bytes to 0..255, so -1 becomes 255, which prints as "ff".
                // Values under 16 get a leading zero so every byte takes two characters.
                if (d < 0) {
                    d += 256;
                }
                if (d < 16)
                    sb.append("0");
                sb.append(Integer.toHexString(d));
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }


    public static String shortDigest(String digest) {
        // Characters 8 to 23 of the hex text, which are digest bytes 4 to 11.
        return digestToHex(digest).substring(8, 24);
    }
}
