/*
 * Holds a title that is set once in the constructor, with a getter and no setter.
 */
package com.fenrovex.xxzc.bean.group;

public class MembersTypeTag {

    private String tagTitle;

    public MembersTypeTag(String tagTitle) {
        this.tagTitle = tagTitle;
    }

    public String getTagTitle() {
        return tagTitle;
    }
}
