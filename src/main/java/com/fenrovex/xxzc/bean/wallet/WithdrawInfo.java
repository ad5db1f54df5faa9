package com.fenrovex.xxzc.bean.wallet;

/**
 * The withdraw page: the amount that can be withdrawn and the Alipay account used last time.
 */
public class WithdrawInfo {

    public String amount;
    public String refund_account;
    public String refund_account_name;
    public String tips;
}
