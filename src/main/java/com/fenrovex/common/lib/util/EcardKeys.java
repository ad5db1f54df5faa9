/*
 * Holds two string keys, one for a command result and one for a failed-send acknowledgement.
 */
package com.fenrovex.common.lib.util;

public interface EcardKeys {
    /**
     * 下发命令结果
     */
    public static final String CMD_RESULT_KEY ="ecard_cmd_result";
    /**
     * 发送失败回执
     */
    public static final String FAIL_ACK_KEY ="ecard_fail_ack";
}
