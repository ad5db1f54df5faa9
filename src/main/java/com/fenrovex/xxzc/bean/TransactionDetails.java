/*
 * List of transactions, each with user id, description, end time and amount as strings.
 */
package com.fenrovex.xxzc.bean;

import java.util.List;

public class TransactionDetails {

    public List<Transaction> list;

    public static class Transaction {

        public String user_id;
        public String desc;
        public String time_end;
        public String amount;
    }
}
