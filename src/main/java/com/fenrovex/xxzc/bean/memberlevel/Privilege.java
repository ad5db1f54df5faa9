/*
 * One privilege entry with an int icon, its text and an enabled flag.
 */
package com.fenrovex.xxzc.bean.memberlevel;

public class Privilege {

    public int icon;
    public String desc;
    public boolean enabled;

}
