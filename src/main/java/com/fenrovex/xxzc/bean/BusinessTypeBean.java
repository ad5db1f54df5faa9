/*
 * A list of pairs, each an int key with a String value.
 */
package com.fenrovex.xxzc.bean;

import java.util.List;

public class BusinessTypeBean {
    public List<ListBean> list;

    public static class ListBean  {
        public int key;
        public String value;

    }
}
