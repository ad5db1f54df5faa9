package com.fenrovex.common.lib.util;

import java.io.Closeable;

/**
 * Closes streams, sockets and cursors, ignoring a failure to close.
 */
public class CloseUtil {

    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Exception ignored) {
        }
    }
}
