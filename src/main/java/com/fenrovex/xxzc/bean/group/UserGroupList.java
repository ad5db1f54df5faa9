/*
 * Holds two GroupInfoBean lists, group_list and apply_list, which are filled independently.
 */
package com.fenrovex.xxzc.bean.group;

import java.util.List;

public class UserGroupList {

    public List<GroupInfoBean> group_list;//我的群 = 用户是群内的车主或者管理员
    public List<GroupInfoBean> apply_list;
}
