/*
 * Holds a response with a title and desc under data, plus result and msg.
 */
package com.fenrovex.xxzc.bean;

public class NeedUpdateDisplayStatusBean {

    public DataBean data;
    public String msg;
    public int result;

    public class DataBean {

        public String title;
        public String desc;
    }
}
