/*
 * A pair of texts, title and content.
 */
package com.fenrovex.xxzc.bean;

public class ChangedPriceStandardBean {
    public String title;
    public String content;
}
