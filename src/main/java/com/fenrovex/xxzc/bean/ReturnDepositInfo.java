/*
 * Deposit refund status: balance, deposit and refund amounts as doubles, a withdrawal type text,
 * and three stage blocks.
 */
package com.fenrovex.xxzc.bean;

public class ReturnDepositInfo {
    /**可提现*/
    public double balance;
    public double deposit;
    public double refund_amount;
    public StartOneBean start_one;
    public StartThreeBean start_three;
    public StartTwoBean start_two;
    public String withdrawal_type_desc;

    /**
     * The three stage classes have the same four fields but are separate types, so a change to one
     * must be copied to the other two.
     */
    public static class StartThreeBean {

        public int status; // 1为有颜色
        public String title;
        public String desc;
        public String time_desc;
    }

    public static class StartTwoBean {

        public int status; // 1为有颜色
        public String title;
        public String desc;
        public String time_desc;
    }

    public static class StartOneBean {

        public int status; // 1为有颜色
        public String title;
        public String desc;
        public String time_desc;
    }
}
