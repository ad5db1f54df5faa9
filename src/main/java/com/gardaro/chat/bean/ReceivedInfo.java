package com.gardaro.chat.bean;

public class ReceivedInfo extends BaseMsg {
    public String params;// 参数
    public String sender_id;// 发送者标识
    /**
     * Failure is 0 here, while ChatBase.CODE_FAIL is -1.
     */
    public int result;// 结果（0 失败，1 成功）
    public String msg;// 信息
    public int read_status;// 阅读状态（动态，0 无，1已阅）
    public long time;// 发送时间
}
