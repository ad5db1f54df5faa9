/*
 * Holds one transaction: description, amount as a String, user id and end time.
 */
package com.fenrovex.xxzc.bean;

public class Transaction {

    public String desc;

    public String amount;
  
    public String user_id;
  
    public String time_end;
  

}
