/*
 * Wraps a list of GroupMemberBean in its list field.
 */
package com.fenrovex.xxzc.bean.group;

import java.util.List;

public class GroupMemberList {

    public List<GroupMemberBean> list;
}
