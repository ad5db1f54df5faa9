package com.fenrovex.xxzc.bean.wallet;

/**
 * The withdrawal just applied for.
 */
public class WithdrawResult {

    public String order_sn;
}
