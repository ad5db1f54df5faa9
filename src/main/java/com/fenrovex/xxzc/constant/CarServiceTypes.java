package com.fenrovex.xxzc.constant;

import android.text.TextUtils;

/**
 * Kinds of car service. A car whose rent_type is "PersonalRent" is rented from a private owner and
 * is returned where the owner set, not at an outlet.
 */
public class CarServiceTypes {

    public static final String PERSONAL_RENT = "PersonalRent";

    public static boolean isPersonalRent(String rentType) {
        return PERSONAL_RENT.equals(rentType);
    }

    /**
     * Whether two ids name the same user (for example the current user and a group's owner); two
     * nulls are equal, a null and an id are not.
     */
    public static boolean isEqual(String userId, String otherId) {
        return TextUtils.equals(userId, otherId);
    }
}
