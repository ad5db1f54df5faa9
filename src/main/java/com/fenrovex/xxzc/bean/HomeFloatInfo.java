/*
 * An image and a url, both held as Strings.
 */
package com.fenrovex.xxzc.bean;

public class HomeFloatInfo {

    public String img;
    public String url;
}
