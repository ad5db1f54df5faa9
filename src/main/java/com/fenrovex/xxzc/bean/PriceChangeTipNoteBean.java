/*
 * Price change notice text split into title, note and content strings.
 */
package com.fenrovex.xxzc.bean;

public class PriceChangeTipNoteBean {
    public String title;
    public String note;
    public String content;
}
