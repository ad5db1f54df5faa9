/*
 * Holds one explain text string from the server.
 */
package com.fenrovex.xxzc.bean;

public class RemoveZhimaTipsBean {

    public String explain;
}
