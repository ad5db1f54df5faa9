/*
 * Gates PromotionsActivity's location work behind fine location, using request code 18.
 * onLocationPermissionGranted runs right away when access is held, or after a grant. The result
 * handler calls onLocationPermissionDenied only in one denial case.
 */
package com.fenrovex.xxzc.activity;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class PromotionsPermissions {
    private static final int REQUEST_CODE_LOCATION_PROMOTIONS = 18;

    private static final String[] LOCATION_PERMISSIONS_PROMOTIONS = new String[] {
            "android.permission.ACCESS_FINE_LOCATION" };

    private PromotionsPermissions() {
    }

    static void requestLocation(@NonNull PromotionsActivity activity) {
        String[] permissions = LOCATION_PERMISSIONS_PROMOTIONS;
        if (PermissionUtils.hasSelfPermissions(activity, permissions)) {
            activity.onLocationPermissionGranted();
        } else {
            ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE_LOCATION_PROMOTIONS);
        }
    }

    static void onLocationPermissionResult(@NonNull PromotionsActivity activity, int requestCode,
            int[] grantResults) {
        if (requestCode == REQUEST_CODE_LOCATION_PROMOTIONS) {
            if (PermissionUtils.verifyPermissions(grantResults)) {
                activity.onLocationPermissionGranted();
            } else {
                // onLocationPermissionDenied runs only when the system says no rationale is due. A
                // denial where a rationale is still due gets no callback.
                if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, LOCATION_PERMISSIONS_PROMOTIONS)) {
                    activity.onLocationPermissionDenied();
                }
            }
        }
    }
}
