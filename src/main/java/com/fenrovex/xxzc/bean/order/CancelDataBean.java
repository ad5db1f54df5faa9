/*
 * Holds a title, a red-number text and a list of types, each an id with a description.
 */
package com.fenrovex.xxzc.bean.order;

import java.util.List;

public class CancelDataBean {

    public String title;
    public String title_red_number;
    public List<TypeBean> type;

    public static class TypeBean {

        public String id;
        public String desc;
    }
}
