/*
 * Carries one URL string in a public field.
 */
package com.fenrovex.xxzc.bean;

public class MallNoteUrlBean {
    @SuppressWarnings("WeakerAccess")
    public String mall_describe_url;
}
