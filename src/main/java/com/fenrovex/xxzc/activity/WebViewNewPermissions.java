/*
 * Opens WebViewNewActivity's gallery picker behind storage read permission. showFileWithPermission
 * calls pickFromGallery at once when the permission is held, or requests it with code 29. The
 * forwarded result in onRequestPermissionsResult either calls pickFromGallery or, on a denial the
 * system says needs no rationale, calls showStorageRationale.
 */
package com.fenrovex.xxzc.activity;

import android.Manifest;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

/**
 * WebView new permission glue
 */
final class WebViewNewPermissions {

    private static final int FILE_REQUEST = 29;
    private static final String[] READ_STORAGE_PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE};

    private WebViewNewPermissions() {
    }

    static void onRequestPermissionsResult(@androidx.annotation.NonNull WebViewNewActivity target, int requestCode,
                                           int[] grantResults) {
        if (requestCode == FILE_REQUEST) {
            if (PermissionUtils.verifyPermissions(grantResults)) {
                target.pickFromGallery();
            } else {
                // A denial for which the system would still show a rationale falls through with no
                // call to the activity.
                if (!PermissionUtils.shouldShowRequestPermissionRationale(target, READ_STORAGE_PERMISSIONS)) {
                    target.showStorageRationale();
                }
            }
        }
    }

    static void showFileWithPermission(@androidx.annotation.NonNull WebViewNewActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, READ_STORAGE_PERMISSIONS)) {
            target.pickFromGallery();
        } else {
            ActivityCompat.requestPermissions(target, READ_STORAGE_PERMISSIONS, FILE_REQUEST);
        }
    }
}
