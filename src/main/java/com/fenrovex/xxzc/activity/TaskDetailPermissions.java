/*
 * Runs TaskDetailActivity's location request only once fine location is held: locateWithPermission
 * either calls requestLocationAndReceive directly or asks the system with code 25, and the
 * activity must forward the result to onRequestPermissionsResult, which makes the same call on a
 * grant.
 */
package com.fenrovex.xxzc.activity;

import android.Manifest;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

/**
 * Task detail permission glue
 */
final class TaskDetailPermissions {

    private static final int LOCATION_REQUEST = 25;
    private static final String[] LOCATION_PERMISSIONS = {Manifest.permission.ACCESS_FINE_LOCATION};

    private TaskDetailPermissions() {
    }

    static void onRequestPermissionsResult(@androidx.annotation.NonNull TaskDetailActivity target, int requestCode,
                                           int[] grantResults) {
        if (requestCode == LOCATION_REQUEST) {
            if (PermissionUtils.verifyPermissions(grantResults)) {
                target.requestLocationAndReceive();
            } else {
                // A denial leads to showLocationRationale only when the system says no rationale
                // should be shown; other denials do nothing.
                if (!PermissionUtils.shouldShowRequestPermissionRationale(target, LOCATION_PERMISSIONS)) {
                    target.showLocationRationale();
                }
            }
        }
    }

    static void locateWithPermission(@androidx.annotation.NonNull TaskDetailActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, LOCATION_PERMISSIONS)) {
            target.requestLocationAndReceive();
        } else {
            ActivityCompat.requestPermissions(target, LOCATION_PERMISSIONS, LOCATION_REQUEST);
        }
    }
}
