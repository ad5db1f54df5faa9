/*
 * Gates EnApplyUseCarActivity.requestLocation behind fine location, using request code 7. The
 * activity must pass its permission result to onLocationPermissionResult, which retries location
 * on grant. On denial it calls one of two callbacks, chosen by whether the system says a rationale
 * should be shown.
 */
package com.fenrovex.xxzc.activity;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class EnApplyUseCarPermissions {
    private static final int REQUEST_CODE_LOCATION_APPLY = 7;

    private static final String[] LOCATION_PERMISSIONS_APPLY = new String[] {
            "android.permission.ACCESS_FINE_LOCATION" };

    private EnApplyUseCarPermissions() {
    }

    static void requestLocation(@NonNull EnApplyUseCarActivity activity) {
        String[] permissions = LOCATION_PERMISSIONS_APPLY;
        if (PermissionUtils.hasSelfPermissions(activity, permissions)) {
            activity.requestLocation();
        } else {
            ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE_LOCATION_APPLY);
        }
    }

    static void onLocationPermissionResult(@NonNull EnApplyUseCarActivity activity, int requestCode,
            int[] grantResults) {
        if (requestCode == REQUEST_CODE_LOCATION_APPLY) {
            if (PermissionUtils.verifyPermissions(grantResults)) {
                activity.requestLocation();
            } else {
                // No rationale due, as after the user chose not to be asked again, leads to
                // showLocationRationale. Otherwise the plain denial callback onLocationDenied
                // runs.
                if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, LOCATION_PERMISSIONS_APPLY)) {
                    activity.showLocationRationale();
                } else {
                    activity.onLocationDenied();
                }
            }
        }
    }
}
