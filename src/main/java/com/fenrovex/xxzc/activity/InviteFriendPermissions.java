/*
 * Routes InviteFriendActivity's storage-write access through code 14. requestStorageWrite calls
 * onStorageGranted at once when access is held; otherwise it asks the system.
 * onStorageWritePermissionResult then calls onStorageGranted on grant. On denial it calls either
 * showStorageRationale or onStorageDenied.
 */
package com.fenrovex.xxzc.activity;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class InviteFriendPermissions {
    private static final int REQUEST_CODE_STORAGE_WRITE_INVITE = 14;

    private static final String[] STORAGE_WRITE_PERMISSIONS_INVITE = new String[] {
            "android.permission.WRITE_EXTERNAL_STORAGE" };

    private InviteFriendPermissions() {
    }

    static void onStorageWritePermissionResult(@NonNull InviteFriendActivity activity,
            int requestCode, int[] grantResults) {
        if (requestCode == REQUEST_CODE_STORAGE_WRITE_INVITE) {
            if (PermissionUtils.verifyPermissions(grantResults)) {
                activity.onStorageGranted();
            } else {
                // No rationale due, as after the user chose not to be asked again, leads to
                // showStorageRationale. Any other denial leads to onStorageDenied.
                if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, STORAGE_WRITE_PERMISSIONS_INVITE)) {
                    activity.showStorageRationale();
                } else {
                    activity.onStorageDenied();
                }
            }
        }
    }

    static void requestStorageWrite(@NonNull InviteFriendActivity activity) {
        String[] permissions = STORAGE_WRITE_PERMISSIONS_INVITE;
        if (PermissionUtils.hasSelfPermissions(activity, permissions)) {
            // The same callback as after a grant, so the activity handles both paths in one place.
            activity.onStorageGranted();
        } else {
            ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE_STORAGE_WRITE_INVITE);
        }
    }
}
