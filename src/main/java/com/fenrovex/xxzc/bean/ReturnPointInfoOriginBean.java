/*
 * Holds a result code, message and list of return points; each DataBean keeps snake_case fields,
 * and only DataBean is Serializable.
 */
package com.fenrovex.xxzc.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Description 原始还车点信息对象
 */

public class ReturnPointInfoOriginBean {

    public int result;
    public String msg;
    public List<DataBean> data;

    public static class DataBean implements Serializable {

        public String id;
        public String car_unique_id;
        public String return_longitude;
        public String return_latitude;
        public String address;
        public String return_note;
    }
}
