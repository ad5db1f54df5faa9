/*
 * Gates UploadRentAfterPicture's photo capture on camera and external-storage write.
 * takePictureWithPermission calls takePhotoWithPermission straight away when both are held,
 * otherwise it requests them with code 27. onRequestPermissionsResult makes the same call once the
 * forwarded result grants them.
 */
package com.fenrovex.xxzc.activity;

import android.Manifest;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

/**
 * Rent after-picture permission glue
 */
final class UploadRentAfterPicturePermissions {

    private static final int PICTURE_REQUEST = 27;
    private static final String[] CAMERA_STORAGE_PERMISSIONS = {Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private UploadRentAfterPicturePermissions() {
    }

    static void takePictureWithPermission(@androidx.annotation.NonNull UploadRentAfterPicture target) {
        if (PermissionUtils.hasSelfPermissions(target, CAMERA_STORAGE_PERMISSIONS)) {
            target.takePhotoWithPermission();
        } else {
            ActivityCompat.requestPermissions(target, CAMERA_STORAGE_PERMISSIONS, PICTURE_REQUEST);
        }
    }

    static void onRequestPermissionsResult(@androidx.annotation.NonNull UploadRentAfterPicture target, int requestCode,
                                           int[] grantResults) {
        if (requestCode == PICTURE_REQUEST) {
            // Both permissions must be granted; a result with only the camera granted takes the
            // denial branch.
            if (PermissionUtils.verifyPermissions(grantResults)) {
                target.takePhotoWithPermission();
            } else {
                // showCameraStorageRationale runs only when the system reports that no rationale
                // should be shown for the pair; other denials end silently.
                if (!PermissionUtils.shouldShowRequestPermissionRationale(target, CAMERA_STORAGE_PERMISSIONS)) {
                    target.showCameraStorageRationale();
                }
            }
        }
    }
}
