/*
 * Holds a user's grade, with member_score, contribution and length_time_str as ints.
 */
package com.fenrovex.xxzc.bean.membershipLevel;

public class UserMembershipInfoBean {

    public String length_time;
    public String grade, grade_title;
    public int length_time_str;
    public int member_score;
    public int contribution;
    public String user_id;

}
