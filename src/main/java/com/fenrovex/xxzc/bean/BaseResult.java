/*
 * Adds a single string data field to BaseResultBean's inherited fields.
 */
package com.fenrovex.xxzc.bean;

public class BaseResult extends BaseResultBean {
    public String data;
}
