/*
 * One rating tag: id, hot words, star count and a local checked flag that starts false.
 */
package com.fenrovex.xxzc.bean;

public class RateInfo {

    public String id;
    public String hot_words;
    public String star_num;
    public boolean isChecked = false;
}
