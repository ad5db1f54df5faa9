/*
 * Lists the groups owned by a user, each `GroupOwner` being a flat set of public string fields,
 * counts included. Nothing here checks or computes.
 */
package com.fenrovex.xxzc.bean;

import java.util.List;

public class GroupsOfOwnerBean {


    public List<GroupOwner> list;

    public static class GroupOwner {

        public String id;
        public String owner_id;
        public String group_name;
        public String group_num;
        public String group_status;
        public String car_count;
        public String user_count;
        public String owner_name;
        public String owner_mobile;
        public String qr_img;
        public String create_time;
        public String update_time;


    }
}
