/*
 * One cancel reason option, whose isChecked holds its selection state.
 */
package com.fenrovex.xxzc.bean;

public class CancelInfo {
    public int type;
    public boolean isChecked;
    public String reasonDesc;

    public String name;

}
