/*
 * Runs ChargingPilesMapActivity.requestLocation only once fine location is held: at once if
 * already granted, or from onLocationPermissionResult after the system grants request code 5.
 */
package com.fenrovex.xxzc.activity;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class ChargingPilesMapPermissions {
    private static final int REQUEST_CODE_LOCATION = 5;

    private static final String[] LOCATION_PERMISSIONS = new String[] { "android.permission.ACCESS_FINE_LOCATION" };

    private ChargingPilesMapPermissions() {
    }

    static void requestLocation(@NonNull ChargingPilesMapActivity activity) {
        String[] permissions = LOCATION_PERMISSIONS;
        if (PermissionUtils.hasSelfPermissions(activity, permissions)) {
            activity.requestLocation();
        } else {
            ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE_LOCATION);
        }
    }

    static void onLocationPermissionResult(@NonNull ChargingPilesMapActivity activity, int requestCode,
            int[] grantResults) {
        if (requestCode == REQUEST_CODE_LOCATION) {
            // A denial here has no branch: no rationale and no callback are run.
            if (PermissionUtils.verifyPermissions(grantResults)) {
                activity.requestLocation();
            }
        }
    }
}
