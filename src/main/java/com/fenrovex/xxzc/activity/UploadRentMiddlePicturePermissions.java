/*
 * Gates UploadRentMiddlePicture's camera step on camera and external-storage write.
 * takePictureWithPermission calls onCameraPermissionGranted at once when both are held, otherwise
 * it requests them with code 28. The forwarded result in onRequestPermissionsResult calls the same
 * method on a full grant.
 */
package com.fenrovex.xxzc.activity;

import android.Manifest;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

/**
 * Rent middle-picture permission glue
 */
final class UploadRentMiddlePicturePermissions {

    private static final int MIDDLE_PICTURE_REQUEST = 28;
    private static final String[] CAMERA_STORAGE_PERMISSIONS = {Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private UploadRentMiddlePicturePermissions() {
    }

    static void takePictureWithPermission(@androidx.annotation.NonNull UploadRentMiddlePicture target) {
        if (PermissionUtils.hasSelfPermissions(target, CAMERA_STORAGE_PERMISSIONS)) {
            target.onCameraPermissionGranted();
        } else {
            ActivityCompat.requestPermissions(target, CAMERA_STORAGE_PERMISSIONS, MIDDLE_PICTURE_REQUEST);
        }
    }

    static void onRequestPermissionsResult(@androidx.annotation.NonNull UploadRentMiddlePicture target, int requestCode,
                                           int[] grantResults) {
        if (requestCode == MIDDLE_PICTURE_REQUEST) {
            // verifyPermissions requires every entry granted, so a partial grant counts as a
            // denial.
            if (PermissionUtils.verifyPermissions(grantResults)) {
                target.onCameraPermissionGranted();
            } else {
                // The rationale callback fires only when the system says no rationale should be
                // shown; other denials do nothing.
                if (!PermissionUtils.shouldShowRequestPermissionRationale(target, CAMERA_STORAGE_PERMISSIONS)) {
                    target.showCameraPermissionRationale();
                }
            }
        }
    }
}
