package com.fenrovex.xxzc.constant;

import android.text.TextUtils;

/**
 * Kinds of car service and of driver tasks. A car whose rent_type is "PersonalRent" is rented from a private owner and
 * is returned where the owner set, not at an outlet.
 */
public class CarServiceTypes {

    public static final String PERSONAL_RENT = "PersonalRent";

    public static boolean isPersonalRent(String rentType) {
        return PERSONAL_RENT.equals(rentType);
    }

    /** Task types (a task's "type"): charge a car, move it, wash it, or a task without a car. */
    public static final String TASK_CHARGE = "1";
    public static final String TASK_DISPATCH_CAR = "2";
    public static final String TASK_CAR_WASH = "3";
    public static final String TASK_VIRTUAL = "4";

    public static boolean isCharge(String taskType) {
        return TASK_CHARGE.equals(taskType);
    }

    public static boolean isDispatchCar(String taskType) {
        return TASK_DISPATCH_CAR.equals(taskType);
    }

    public static boolean isCarWash(String taskType) {
        return TASK_CAR_WASH.equals(taskType);
    }

    public static boolean isVirtual(String taskType) {
        return TASK_VIRTUAL.equals(taskType);
    }

    /**
     * Whether two ids name the same user (for example the current user and a group's owner); two
     * nulls are equal, a null and an id are not.
     */
    public static boolean isEqual(String userId, String otherId) {
        return TextUtils.equals(userId, otherId);
    }
}
