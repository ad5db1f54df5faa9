/*
 * IOException subclass that always carries one fixed message.
 */
package com.gardaro.chat.core.exception;

import java.io.IOException;

public class ReadDataException extends IOException {
    public ReadDataException() {
        super("读取数据跑出异常");
    }
}
