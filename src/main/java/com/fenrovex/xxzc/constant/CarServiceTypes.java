package com.fenrovex.xxzc.constant;

/**
 * Kinds of car service. A car whose rent_type is "PersonalRent" is rented from a private owner and
 * is returned where the owner set, not at an outlet.
 */
public class CarServiceTypes {

    public static final String PERSONAL_RENT = "PersonalRent";

    public static boolean isPersonalRent(String rentType) {
        return PERSONAL_RENT.equals(rentType);
    }
}
