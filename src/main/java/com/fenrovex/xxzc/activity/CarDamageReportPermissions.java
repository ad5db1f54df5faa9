/*
 * Gates CarDamageReportActivity's photo capture behind camera and storage-write access together.
 * requestCameraStorage calls takePhotoPermitted at once when both are held; otherwise it asks the
 * system with code 3. The activity must pass its permission result to
 * onCameraStoragePermissionResult. Nothing is stored between the request and the result, because
 * the action takes no arguments.
 */
package com.fenrovex.xxzc.activity;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class CarDamageReportPermissions {
    private static final int REQUEST_CODE_CAMERA_STORAGE = 3;

    private static final String[] CAMERA_STORAGE_PERMISSIONS = new String[] { "android.permission.CAMERA",
            "android.permission.WRITE_EXTERNAL_STORAGE" };

    private CarDamageReportPermissions() {
    }

    static void requestCameraStorage(@NonNull CarDamageReportActivity activity) {
        String[] permissions = CAMERA_STORAGE_PERMISSIONS;
        if (PermissionUtils.hasSelfPermissions(activity, permissions)) {
            activity.takePhotoPermitted();
        } else {
            ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE_CAMERA_STORAGE);
        }
    }

    static void onCameraStoragePermissionResult(@NonNull CarDamageReportActivity activity,
            int requestCode, int[] grantResults) {
        if (requestCode == REQUEST_CODE_CAMERA_STORAGE) {
            // Both permissions must be granted. Refusing either one takes the denial branch.
            if (PermissionUtils.verifyPermissions(grantResults)) {
                activity.takePhotoPermitted();
            } else {
                // showCameraRationale runs only when the system reports that no rationale is due.
                // Otherwise a denial does nothing.
                if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, CAMERA_STORAGE_PERMISSIONS)) {
                    activity.showCameraRationale();
                }
            }
        }
    }
}
