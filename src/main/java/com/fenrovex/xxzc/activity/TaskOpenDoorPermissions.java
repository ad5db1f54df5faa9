/*
 * Starts TaskOpenDoorActivity's locating step behind fine location permission, either at once in
 * openDoorWithPermission or, under code 26, after the forwarded result reaches
 * onRequestPermissionsResult.
 */
package com.fenrovex.xxzc.activity;

import android.Manifest;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

/**
 * Open-door permission glue
 */
final class TaskOpenDoorPermissions {

    private static final int OPEN_DOOR_REQUEST = 26;
    private static final String[] LOCATION_PERMISSIONS = {Manifest.permission.ACCESS_FINE_LOCATION};

    private TaskOpenDoorPermissions() {
    }

    static void onRequestPermissionsResult(@androidx.annotation.NonNull TaskOpenDoorActivity target, int requestCode,
                                           int[] grantResults) {
        if (requestCode == OPEN_DOOR_REQUEST) {
            if (PermissionUtils.verifyPermissions(grantResults)) {
                target.startLocating();
            } else {
                // Unlike the other permission helpers in this package, every denial is reported to
                // the activity, with no rationale check.
                target.onLocationPermissionDenied();
            }
        }
    }

    static void openDoorWithPermission(@androidx.annotation.NonNull TaskOpenDoorActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, LOCATION_PERMISSIONS)) {
            target.startLocating();
        } else {
            ActivityCompat.requestPermissions(target, LOCATION_PERMISSIONS, OPEN_DOOR_REQUEST);
        }
    }
}
