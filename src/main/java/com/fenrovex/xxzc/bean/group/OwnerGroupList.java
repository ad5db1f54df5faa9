/*
 * Wraps a list of GroupInfoBean in its list field.
 */
package com.fenrovex.xxzc.bean.group;

import java.util.List;

public class OwnerGroupList {

    public List<GroupInfoBean> list;
}
