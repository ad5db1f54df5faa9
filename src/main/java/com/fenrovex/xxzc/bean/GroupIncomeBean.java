package com.fenrovex.xxzc.bean;

import java.io.Serializable;

/**
 * Serializable income summary. Yesterday, week and month each use Incoming, alongside a total,
 * withdrawal amounts and an alipay_account.
 */
public class GroupIncomeBean implements Serializable{

    public int y;
    public Incoming week;
    public double max_withdrawal_amount;
    public String max_withdrawal_amount_desc;
    public String not_withdrawal_total_amount; // 待下次提取的金额
    public double can_withdrawal_amount;
    public Incoming yesterday;
    public String total;
    public Incoming month;
    public String notice;
    public String alipay_account;

    /**
     * Incoming must be Serializable for the enclosing bean to serialize. up is an int beside the
     * String amount.
     */
    public static class Incoming implements Serializable{
        public String amount;
        public int up;
    }
}
