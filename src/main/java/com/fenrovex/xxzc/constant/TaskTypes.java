package com.fenrovex.xxzc.constant;

/**
 * What a task driver does with the car once the task is claimed: charge it, drive it to a
 * destination (a dispatch task) or bring it back after washing (a wash task). The values are
 * CarServiceTypes' task types.
 */
public class TaskTypes {

    public static boolean isChargeTask(String type) {
        return CarServiceTypes.isCharge(type);
    }

    public static boolean isDestinationTask(String type) {
        return CarServiceTypes.isDispatchCar(type);
    }

    public static boolean isReturnTask(String type) {
        return CarServiceTypes.isCarWash(type);
    }
}
