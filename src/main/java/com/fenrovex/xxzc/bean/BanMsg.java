/*
 * Pairs a nickName with an actionDesc text.
 */
package com.fenrovex.xxzc.bean;

public class BanMsg {
    public String nickName;
    public String actionDesc;
}
