// Stand-in for xUtils 2 (com.lidroid.xutils.exception.HttpException): a request failure.
package com.lidroid.xutils.exception;

public class HttpException extends Exception {
    public HttpException(Throwable cause) {
        super(cause);
    }
}
