package com.fenrovex.xxzc.activity.group;

import android.Manifest;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

/**
 * The location permission of CarLocationActivity: with it the car is located at once, without it
 * the system asks, and a denial shows the screen's permission dialog.
 */
final class CarLocationPermissionHelper {
    private static final int REQUEST_CODE_LOCATION = 16;

    private static final String[] LOCATION_PERMISSIONS = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION};

    private CarLocationPermissionHelper() {
    }

    static void requestLocationPermission(@NonNull CarLocationActivity activity) {
        if (PermissionUtils.hasSelfPermissions(activity, LOCATION_PERMISSIONS)) {
            activity.locateCar();
        } else {
            ActivityCompat.requestPermissions(activity, LOCATION_PERMISSIONS, REQUEST_CODE_LOCATION);
        }
    }

    static void onLocationPermissionResult(@NonNull CarLocationActivity activity, int requestCode,
                                           int[] grantResults) {
        if (requestCode != REQUEST_CODE_LOCATION) {
            return;
        }
        if (PermissionUtils.verifyPermissions(grantResults)) {
            activity.locateCar();
        } else {
            activity.showLocationPermissionDialog();
        }
    }
}
