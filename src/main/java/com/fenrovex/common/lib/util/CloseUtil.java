package com.fenrovex.common.lib.util;

import java.io.Closeable;

public class CloseUtil {

    /**
     * Closes a stream, socket, cursor or database, ignoring null and errors.
     */
    public static void close(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Exception ignored) {
        }
    }

    public static void closeQuietly(Closeable closeable) {
        close(closeable);
    }
}
