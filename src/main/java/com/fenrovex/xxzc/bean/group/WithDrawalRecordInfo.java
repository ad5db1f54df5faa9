/*
 * A record with a long create_time, a String amount and an int status code.
 */
package com.fenrovex.xxzc.bean.group;

public class WithDrawalRecordInfo {


    public long create_time;
    public String amount;
    public int status;// 1 : 审核中 2 : 提现成功 3 : 提现失败
}
