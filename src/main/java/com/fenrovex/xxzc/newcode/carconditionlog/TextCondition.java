package com.fenrovex.xxzc.newcode.carconditionlog;

/**
 * One written condition report: its type (may be empty), description and time.
 */
public class TextCondition {

    public String type;
    public String desc;
    public String time;
}
