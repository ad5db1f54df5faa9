/*
 * Plain data holder: integer prize type, integer prize, and type description.
 */
package com.fenrovex.xxzc.bean.rentcarorder;

public class PrizeBean {
    public int prize_type;
    public int prize;
    public String prize_type_desc;
}
