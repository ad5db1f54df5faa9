/*
 * Keeps a static list of activities that callers push and remove, so all of them can be finished
 * in one call, optionally sparing customer-center activities.
 */
package com.fenrovex.xxzc.util;

import android.app.Activity;

import com.fenrovex.xxzc.activity.CustomerCenterActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 维护app生命周期的页面列表，在适当的时机关闭所有页面
 */

public class ActivityStack {

    private static final List<Activity> activities = new ArrayList<>();

    public static void push(Activity activity) {
        activities.add(activity);
    }

    public static void finishAllExceptCustomerCenter() {

        for (Activity activity : activities) {
            if (!(activity instanceof CustomerCenterActivity)) {
                activity.finish();
            }
        }

        // Cleared even when a customer-center activity stays open, so that activity is no longer
        // tracked.
        activities.clear();
    }

    public static void finishAll() {

        // 关闭所有页面
        for (Activity activity : activities) {
            activity.finish();
        }

        activities.clear();
    }

    public static void remove(Activity activity) {

        activities.remove(activity);
    }


}
