/*
 * The permission checks always run against the application context from RentalApplication, so
 * callers pass no context. The two settings methods open system pages with FLAG_ACTIVITY_NEW_TASK,
 * which lets any context start them.
 */
package com.fenrovex.xxzc.util;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

import com.fenrovex.rental.RentalApplication;

/**
 * Permission checks on the application context, and the system pages where the user grants
 * permissions and notifications.
 */
public class PermissionUtil {

    public static boolean hasCameraPermission() {
        return granted(Manifest.permission.CAMERA);
    }

    public static boolean hasStoragePermission() {
        // Only WRITE_EXTERNAL_STORAGE is checked; read access is not checked separately.
        return granted(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private static boolean granted(String permission) {
        return ContextCompat.checkSelfPermission(RentalApplication.getAppContext(), permission)
                == PackageManager.PERMISSION_GRANTED;
    }

    public static void openPermissionSettings(Context context) {
        // The package: URI opens the details page of this app, where the user can grant
        // permissions.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void openNotificationSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        // The package name in EXTRA_APP_PACKAGE picks this app's notification page.
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
