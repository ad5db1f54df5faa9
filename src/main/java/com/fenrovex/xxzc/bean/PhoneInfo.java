/*
 * Single-field holder for a list of phone number strings.
 */
package com.fenrovex.xxzc.bean;

import java.util.List;

public class PhoneInfo {

    /**封装了根据级别返回的电话数组，取出第一个tel用于拨打电话*/
    public List<String> phone_list;
}
