/*
 * Holds one level card. The constructor copies its four arguments as given, and levelPic is marked
 * as a drawable resource id.
 */
package com.fenrovex.xxzc.bean.membershipLevel;

import androidx.annotation.DrawableRes;

public class MemberLevelCard {

    public int levelPic;//会员等级的图片
    public boolean isUserLevel;//是否为用户的等级
    public String levelName,levelId;
    public MemberLevelCard(@DrawableRes int levelPic, boolean isUserLevel, String levelName, String levelId) {
        this.levelPic = levelPic;
        this.isUserLevel = isUserLevel;
        this.levelName = levelName;
        this.levelId = levelId;

    }
}
