package com.fenrovex.xxzc.util;

import android.app.AppOpsManager;
import android.content.Context;

/**
 * Reads how the system's app-ops answer one of this app's operations (for location problems in
 * error reports).
 */
public class AppOpsUtils {

    /**
     * The mode of the operation opName (AppOpsManager.MODE_ALLOWED, MODE_IGNORED, ...), or -1 when
     * it can't be read. op is the operation's number, kept in the report beside its name.
     */
    public static int checkOp(Context context, int op, String opName) {
        try {
            AppOpsManager manager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            return manager.checkOpNoThrow(opName, context.getApplicationInfo().uid, context.getPackageName());
        } catch (RuntimeException e) {
            return -1;
        }
    }
}
