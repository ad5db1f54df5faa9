/*
 * Describes one grade: its minimum and maximum thresholds are ints, and it has a list of
 * privileges. In each privilege, is_active is an int flag and show_upgrade_icon is a boolean.
 */
package com.fenrovex.xxzc.bean.membershipLevel;

import java.util.List;

public class MembershipLevelInfoBean {

    public int min_length_time;
    public int min_member_contribution;
    public String grade;
    public int max_length_time;
    public int min_member_score;
    public String grade_title;
    public List<MemberPrivilegeListBean> member_privilege_list;


    public static class MemberPrivilegeListBean {

        public String title;
        public String img_url;
        public int is_active;
        public String privilege_key;
        public boolean show_upgrade_icon;
    }
}
