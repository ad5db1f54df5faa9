/*
 * Gates LocateReturnPointOnMapActivity.requestLocation behind fine location, using request code
 * 15. On denial the result handler calls one of two activity callbacks, depending on whether the
 * system says a rationale should be shown.
 */
package com.fenrovex.xxzc.activity;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class LocateReturnPointPermissions {
    private static final int REQUEST_CODE_LOCATION_PIN = 15;

    private static final String[] LOCATION_PERMISSIONS_PIN = new String[] {
            "android.permission.ACCESS_FINE_LOCATION" };

    private LocateReturnPointPermissions() {
    }

    static void requestLocation(@NonNull LocateReturnPointOnMapActivity activity) {
        String[] permissions = LOCATION_PERMISSIONS_PIN;
        if (PermissionUtils.hasSelfPermissions(activity, permissions)) {
            activity.requestLocation();
        } else {
            ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE_LOCATION_PIN);
        }
    }

    static void onLocationPermissionResult(@NonNull LocateReturnPointOnMapActivity activity, int requestCode,
            int[] grantResults) {
        if (requestCode == REQUEST_CODE_LOCATION_PIN) {
            if (PermissionUtils.verifyPermissions(grantResults)) {
                activity.requestLocation();
            } else {
                // The rationale is shown only when the system says none is due. An ordinary denial
                // goes to onLocationDenied.
                if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, LOCATION_PERMISSIONS_PIN)) {
                    activity.showLocationRationale();
                } else {
                    activity.onLocationDenied();
                }
            }
        }
    }
}
