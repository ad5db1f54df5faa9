/*
 * Holds balance and deposit figures, plus free-deposit switches and their explanation texts.
 */
package com.fenrovex.xxzc.bean;

/**
 * 余额/押金余额
 */

public class BalanceInfo {

    public int status;
    public String personal_renting_balance;//个人租车余额
    public String deposit_balance;//押金余额
    public String xiang_money;
    /**
     * Most amounts here are Strings, but need_pay_deposit_amount and should_pay_deposit_balance
     * are doubles, so the two kinds must be converted before they can be compared.
     */
    public double need_pay_deposit_amount;
    public int deposit_balance_status;
    public String deposit_desc; // 押金描述
    public String pay_balance;
    public String giving_balance;// 赠送余额
    public String incomeTotal;//累计收益
    public String incomeYesterday;//昨日收益

    /** 押金相关 */
    public double should_pay_deposit_balance;//应该缴纳押金金额
    public int driving_license_status;//认证状态

    /** 免押金相关 开始 */
    public int member_free_deposit;  //会员分免押
    public int credit_free_deposit; // 芝麻分免押

    public int member_free_deposit_show;
    public int credit_free_deposit_show;
    /**
     * 文字
     */
    public String credit_free_deposit_explain;
    /**
     * 文字
     */
    public String member_free_deposit_explain;
    /**
     * This is a boolean here, while BaseUserInfo declares the same field as a String.
     */
    public boolean is_set_deposit_free; // 是否免押

    public int free_deposit_type;
    /** 免押金相关 结束 */
}
