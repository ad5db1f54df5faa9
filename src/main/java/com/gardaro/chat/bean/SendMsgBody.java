package com.gardaro.chat.bean;

public class SendMsgBody extends BaseMsg {
    public String token;
    public int mid;// 接收者标识
    public long send_time;// 发送时间
    /**
     * 0 means failure and 1 success, as in ReceivedInfo.result.
     */
    public int send_status;// 发送状态（0 失败，1 成功）
    public String fail_msg;// 失败信息
}
