package com.fenrovex.xxzc.bean.wallet;

import java.util.List;

/**
 * One page of the user's withdrawals, newest first.
 */
public class WithdrawLog {

    public int total;
    public List<WithdrawLogItem> list;
}
