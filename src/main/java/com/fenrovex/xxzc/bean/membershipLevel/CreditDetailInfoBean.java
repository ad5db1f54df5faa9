/*
 * One credit score record, with the score and its descriptions all stored as strings.
 */
package com.fenrovex.xxzc.bean.membershipLevel;

public class CreditDetailInfoBean {

    public String id;
    public String user_id;
    public String member_score_des;
    public String descript;
    public String member_score;
    public String create_time;
}
