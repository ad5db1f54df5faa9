/*
 * Reports fine-location status to NormalAndGroupCarListActivity through callbacks, using request
 * code 16. onLocationPermissionGranted runs right away when access is already held, or after a
 * grant. A denial ends in exactly one of two other callbacks.
 */
package com.fenrovex.xxzc.activity;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class NormalAndGroupCarListPermissions {
    private static final int REQUEST_CODE_LOCATION_CAR_LIST = 16;

    private static final String[] LOCATION_PERMISSIONS_CAR_LIST = new String[] {
            "android.permission.ACCESS_FINE_LOCATION" };

    private NormalAndGroupCarListPermissions() {
    }

    static void requestLocation(@NonNull NormalAndGroupCarListActivity activity) {
        String[] permissions = LOCATION_PERMISSIONS_CAR_LIST;
        if (PermissionUtils.hasSelfPermissions(activity, permissions)) {
            activity.onLocationPermissionGranted();
        } else {
            ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE_LOCATION_CAR_LIST);
        }
    }

    static void onLocationPermissionResult(@NonNull NormalAndGroupCarListActivity activity, int requestCode,
            int[] grantResults) {
        if (requestCode == REQUEST_CODE_LOCATION_CAR_LIST) {
            if (PermissionUtils.verifyPermissions(grantResults)) {
                // The same callback as the already-granted path in requestLocation.
                activity.onLocationPermissionGranted();
            } else {
                // onLocationPermissionRationale runs when the system reports that no rationale
                // should be shown. Otherwise onLocationPermissionDenied runs.
                if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, LOCATION_PERMISSIONS_CAR_LIST)) {
                    activity.onLocationPermissionRationale();
                } else {
                    activity.onLocationPermissionDenied();
                }
            }
        }
    }
}
