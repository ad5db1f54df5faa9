package com.fenrovex.xxzc.bean.wallet;

/**
 * One withdrawal: status -1 cancelled, 1 applied, 2 processing, 3 done, 4 rejected.
 */
public class WithdrawLogItem {

    public String order_sn;
    public String amount;
    public String timestamp;
    public int status;
    public String statusDesc;
    public String refund_way;
    public String refund_account;
    public String refund_account_name;
    public String reject_reason;
}
