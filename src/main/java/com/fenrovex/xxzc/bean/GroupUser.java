/*
 * Holds a group's members and details: white and black member lists, the group's own info, and
 * pending applications. `applys` reuses the member type `UsersBean.MemberListBean`, so applicants
 * carry the same fields as members. Every class implements `Serializable`, so the whole graph can
 * go through Java serialization as one object.
 */
package com.fenrovex.xxzc.bean;

import java.io.Serializable;
import java.util.List;

public class GroupUser implements Serializable {

    public UsersBean users;
    public GroupInfoBean group_info;
    /**
     * Same element type as `blacklist` and `whitelist`, so an entry can move between these lists
     * without conversion.
     */
    public List<UsersBean.MemberListBean> applys;

    public static class UsersBean implements Serializable{
        public List<MemberListBean> blacklist;
        public List<MemberListBean> whitelist;

        public static class MemberListBean implements Serializable{

            public String nickname;
            public String mobile;
            public String user_id;
            public String create_time;
            public String headimg;
            public String name;
            public String role;
            public String blacklist;
            public String group_num;
            public String id;
            public String headimgurl;
            public String tp_nickname;
            /**
             * Camel-cased and a primitive, so it starts false for every member until set.
             */
            public boolean isApplying;
        }
    }

    public static class GroupInfoBean implements Serializable{

        public String car_count;
        public String qr_img;
        public String group_status;
        public String is_owner;
        public String owner_headimgurl;
        public String group_name;
        public String id;
        public String group_num;
        public String share_url;
        public String owner_name;
        public String user_count;
        public String owner_mobile;
        public String owner_id;

        public String auth_type;  // 认证类型
    }
}
