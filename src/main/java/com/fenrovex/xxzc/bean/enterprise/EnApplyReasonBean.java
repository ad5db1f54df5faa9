/*
 * One selectable reason: an int id and its description text.
 */
package com.fenrovex.xxzc.bean.enterprise;

public class EnApplyReasonBean {

    public int id;
    public String desc;
}
