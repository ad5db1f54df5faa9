/*
 * Answers device and package questions through Android system services. It reports the installed
 * versions of the two WebView packages, whether this app or a named process is in the foreground,
 * whether a package is installed, and whether the keyguard is locked. Both version getters go
 * through getPackageVersionName, which turns every failure into null.
 */
package com.fenrovex.xxzc.util;

import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.Iterator;
import java.util.List;

public class AppInfoUtils {

    public static String getGoogleWebViewVersion(Context context){
        return getPackageVersionName(context, "com.google.android.webview");
    }

    public static String getSystemWebViewVersion(Context context){
        return getPackageVersionName(context, "com.android.webview");
    }

    /**
     * Scans the running processes and returns true only for an exact name match whose importance
     * is IMPORTANCE_FOREGROUND. A missing service or a missing process list gives false.
     */
    public static boolean isProcessRunningForeground(Context context, String processName) {
        ActivityManager readableActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (readableActivityManager == null) {
            return false;
        }
        List<ActivityManager.RunningAppProcessInfo> runningAppProcessInfoList = readableActivityManager.getRunningAppProcesses();
        if (runningAppProcessInfoList == null) {
            return false;
        }
        Iterator<ActivityManager.RunningAppProcessInfo> iterator = runningAppProcessInfoList.iterator();
        while(iterator.hasNext()) {
            ActivityManager.RunningAppProcessInfo appProcessInfo = iterator.next();
            if (appProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && appProcessInfo.processName.equals(processName)) {
                return true;
            }
        }
        return false;
    }

    public static String getPackageVersionName(Context context, String packageName){
        try {
            PackageManager packageManager = context.getPackageManager();
            // GET_UNINSTALLED_PACKAGES also finds packages that were removed but kept their data.
            // Any failure, including an unknown package name, is caught below and returns null.
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES);
            String versionName = packageInfo.versionName;
            Logger2.info("LOH","versionName.." + versionName);
            return versionName;
        } catch (Throwable e) {
            return null;
        }
    }

    public static boolean isAppInForeground() {
        //获取相应进程信息
        ActivityManager.RunningAppProcessInfo appProcessInfo = new ActivityManager.RunningAppProcessInfo();
        // getMyMemoryState fills in the info for the calling process only, so no Context is
        // needed.
        ActivityManager.getMyMemoryState(appProcessInfo);
        return appProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        try {
            // Flag 0 asks only for basic package info. Only NameNotFoundException maps to false;
            // any other exception reaches the caller.
            context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (final PackageManager.NameNotFoundException ignored) {
            return false;
        }
        return true;
    }

    /**
     * The result is true when the keyguard is locked or when defVal is true. So defVal true always
     * gives true, and false comes only from defVal false with either no manager or an unlocked
     * screen.
     */
    public static boolean isScreenLocked(Context context, boolean defVal){
        KeyguardManager km = (KeyguardManager)context.getSystemService(Context.KEYGUARD_SERVICE);
        return (km != null && km.isKeyguardLocked()) || defVal;
    }

}
