/*
 * Holds car-use length values and a grade for one user, all as strings.
 */
package com.fenrovex.xxzc.bean.membershipLevel;

public class UseCarLengthInfoBean {

    public String length_time;
    public String grade;
    public String length_time_desc;
    public String grade_title;
    public String length_time_exceed_per;
    public String user_id;
    public String length_time_str;
}
