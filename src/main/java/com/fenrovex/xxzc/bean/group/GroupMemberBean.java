/*
 * A group member record whose identity is its user_id. UserType defines int codes for the kinds of
 * member.
 */
package com.fenrovex.xxzc.bean.group;

import androidx.annotation.Nullable;

public class GroupMemberBean {

    public String id;
    public String user_id;
    public String group_num;
    public int user_type;
    public String name;
    public String role;
    public String blacklist;
    public String create_time;
    public String headimg;
    public String headimgurl;
    public String nickname;
    public String free_deposit;
    public String mobile;

    /**
     * Equality rests on user_id alone. When this user_id is null the result is false, even if the
     * other's is null too, except when both references are the same object.
     */
    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        GroupMemberBean bean = (GroupMemberBean) obj;

        if (user_id != null) {
            return user_id.equals(bean.user_id);
        }
        return false;
    }

    /**
     * Hashes user_id, so it throws NullPointerException when user_id is null; set user_id before
     * putting a member into any hash collection.
     */
    @Override
    public int hashCode() {
        return user_id.hashCode();
    }

    /**
     * Five distinct int codes, numbered 1 to 5.
     */
    public static class UserType{
        public static final int ALLOWED = 1; // 同意加群
        public static final int PENDING = 2 ; // 等待处理
        public static final int ALL_FREE = 3; // 不用交押金和租金
        public static final int BLOCKED = 4; // 污点用户(黑名单)
        public static final int DEPOSIT_FREE = 5;// 只要交租金
    }
}
