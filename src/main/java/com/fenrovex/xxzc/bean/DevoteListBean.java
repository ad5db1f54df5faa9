/*
 * A list of entries, each with a long create_time, a score String and a type description.
 */
package com.fenrovex.xxzc.bean;

import java.util.List;

public class DevoteListBean {

    public List<DevoteInfo> list;

    public static class DevoteInfo {

        public long create_time;
        public String score;
        public String type_desc;
    }
}
