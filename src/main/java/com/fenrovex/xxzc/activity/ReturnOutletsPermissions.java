/*
 * Gates ReturnOutletsActivity.startLocating behind fine location, using request code 21.
 * startLocating runs at once when access is held, or after the system grants code 21. A denial
 * calls showLocationRationale or onLocationDenied, depending on whether the system says a
 * rationale should be shown.
 */
package com.fenrovex.xxzc.activity;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class ReturnOutletsPermissions {
    private static final int REQUEST_CODE_LOCATION_RETURN = 21;

    private static final String[] LOCATION_PERMISSIONS_RETURN = new String[] {
            "android.permission.ACCESS_FINE_LOCATION" };

    private ReturnOutletsPermissions() {
    }

    static void onLocationPermissionResult(@NonNull ReturnOutletsActivity activity, int requestCode,
            int[] grantResults) {
        if (requestCode == REQUEST_CODE_LOCATION_RETURN) {
            if (PermissionUtils.verifyPermissions(grantResults)) {
                activity.startLocating();
            } else {
                // The rationale is shown when the system reports that none is due, for example
                // after the user chose not to be asked again. Any other denial goes to
                // onLocationDenied.
                if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, LOCATION_PERMISSIONS_RETURN)) {
                    activity.showLocationRationale();
                } else {
                    activity.onLocationDenied();
                }
            }
        }
    }

    static void requestLocation(@NonNull ReturnOutletsActivity activity) {
        String[] permissions = LOCATION_PERMISSIONS_RETURN;
        if (PermissionUtils.hasSelfPermissions(activity, permissions)) {
            // The same call as after a grant in onLocationPermissionResult.
            activity.startLocating();
        } else {
            ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE_LOCATION_RETURN);
        }
    }
}
