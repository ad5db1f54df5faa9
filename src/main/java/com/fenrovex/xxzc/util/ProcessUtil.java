package com.fenrovex.xxzc.util;

import java.io.FileInputStream;
import java.io.IOException;

/**
 * The name of a process of this app, read from /proc/&lt;pid&gt;/cmdline.
 */
public class ProcessUtil {

    /**
     * Returns null when the name cannot be read.
     */
    public static String getProcessName(int pid) {
        try (FileInputStream in = new FileInputStream("/proc/" + pid + "/cmdline")) {
            byte[] buffer = new byte[256];
            int length = in.read(buffer);
            int end = 0;
            while (end < length && buffer[end] != 0) {
                end++;
            }
            return end > 0 ? new String(buffer, 0, end).trim() : null;
        } catch (IOException e) {
            return null;
        }
    }
}
