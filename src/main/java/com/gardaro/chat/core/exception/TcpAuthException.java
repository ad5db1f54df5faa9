/*
 * IOException subclass with its own fixed message, catchable apart from ReadDataException.
 */
package com.gardaro.chat.core.exception;

import java.io.IOException;

public class TcpAuthException extends IOException {
    public TcpAuthException() {
        super("tcp 认证失败");
    }
}
