/*
 * Holds picture entries, each with a title and URL, plus type entries, each with an id and
 * description; every class here is Serializable, so the object serialises whole.
 */
package com.fenrovex.xxzc.bean.car;

import java.io.Serializable;
import java.util.List;

public class CarConditionInfo implements Serializable {

    public List<ShowPic> pic;
    public List<Type> type;

    public static class ShowPic implements Serializable {
        public String title;
        public String url;
    }

    public static class Type implements Serializable {
        public String id;
        public String desc;
    }
}
