/*
 * Generic outcome: an int result code and a msg text.
 */
package com.fenrovex.xxzc.bean;

public class BaseResultBean {

    public int result;
    public String msg;
}
