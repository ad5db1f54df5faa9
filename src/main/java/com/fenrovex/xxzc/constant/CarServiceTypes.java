package com.fenrovex.xxzc.constant;

import android.text.TextUtils;

/**
 * Checks on the kinds of service a car or a user takes part in.
 */
public class CarServiceTypes {

    /**
     * Whether two ids name the same user (for example the current user and a group's owner); two
     * nulls are equal, a null and an id are not.
     */
    public static boolean isEqual(String userId, String otherId) {
        return TextUtils.equals(userId, otherId);
    }
}
