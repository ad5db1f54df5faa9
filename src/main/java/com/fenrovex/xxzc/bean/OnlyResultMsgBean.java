package com.fenrovex.xxzc.bean;

/**
 * 请求返回source只有 result code 和 msg
 */

public class OnlyResultMsgBean {

    /**
     * Primitive, so a missing result reads as 0 rather than null.
     */
    public int result;
    public String msg;
}
