package com.fenrovex.xxzc.net2;

/**
 * A response whose result code is not 0: the code, the server's msg and its data as text.
 */
public class ApiException extends RuntimeException {

    private final int errorCode;
    private final String msg;
    private final String errorData;

    public ApiException(int errorCode, String msg, String errorData) {
        super(msg);
        this.errorCode = errorCode;
        this.msg = msg;
        this.errorData = errorData;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMsg() {
        return msg;
    }

    public String getErrorData() {
        return errorData;
    }
}
