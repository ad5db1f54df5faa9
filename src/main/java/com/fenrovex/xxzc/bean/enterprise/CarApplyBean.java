/*
 * A count and a list of applicant entries. count is its own field and is not derived from the
 * list's size.
 */
package com.fenrovex.xxzc.bean.enterprise;

import java.util.List;

public class CarApplyBean {

    public int count;
    public List<ListBean> list;

    public static class ListBean {

        public String user_name;
        public String desc;
        public String user_mobile;
    }
}
