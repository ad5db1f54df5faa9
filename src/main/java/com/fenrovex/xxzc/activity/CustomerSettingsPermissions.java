/*
 * Defers CustomerSettingsActivity.pickGalleryImage until read access to external storage is
 * granted. requestStorageRead picks at once when access is held. Otherwise it stores the Uri in a
 * static pending request and asks with code 6. onStorageReadPermissionResult replays the stored
 * pick on grant and shows a rationale only when the system says none is due. It clears the slot
 * after each matching result.
 */
package com.fenrovex.xxzc.activity;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class CustomerSettingsPermissions {
    private static final int REQUEST_CODE_STORAGE_READ = 6;

    private static final String[] STORAGE_READ_PERMISSIONS = new String[] {
            "android.permission.READ_EXTERNAL_STORAGE" };

    /**
     * Holds at most one deferred pick. A second request before the result replaces the first Uri.
     */
    private static GrantableRequest pendingUriRequest;

    private CustomerSettingsPermissions() {
    }

    static void onStorageReadPermissionResult(@NonNull CustomerSettingsActivity activity, int requestCode,
            int[] grantResults) {
        // Only code 6 is handled, so results for other codes leave the pending pick in place.
        if (requestCode == REQUEST_CODE_STORAGE_READ) {
            if (PermissionUtils.verifyPermissions(grantResults)) {
                if (pendingUriRequest != null) {
                    pendingUriRequest.grant();
                }
            } else {
                // showStorageRationale runs when the system reports that no rationale is due. An
                // ordinary denial shows nothing.
                if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, STORAGE_READ_PERMISSIONS)) {
                    activity.showStorageRationale();
                }
            }
            // Cleared whatever the outcome, so a stale Uri cannot be opened by a later grant.
            pendingUriRequest = null;
        }
    }

    static void requestStorageRead(@NonNull CustomerSettingsActivity activity, Uri uri) {
        String[] permissions = STORAGE_READ_PERMISSIONS;
        if (PermissionUtils.hasSelfPermissions(activity, permissions)) {
            activity.pickGalleryImage(uri);
        } else {
            // The Uri is kept so that the same image source is used once access is granted.
            pendingUriRequest = new CustomerSettingsPermissions.UriPermissionRequest(activity,
                    uri);
            ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE_STORAGE_READ);
        }
    }

    private static final class UriPermissionRequest implements GrantableRequest {
        private final WeakReference<CustomerSettingsActivity> activityRef;
        private final Uri uri;

        private UriPermissionRequest(@NonNull CustomerSettingsActivity activity, Uri uri) {
            // A weak hold on the activity, so the static slot does not keep a closed screen alive.
            // The Uri itself is held strongly.
            this.activityRef = new WeakReference<>(activity);
            this.uri = uri;
        }

        @Override
        public void grant() {
            CustomerSettingsActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            activity.pickGalleryImage(uri);
        }

        @Override
        public void proceed() {
            CustomerSettingsActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            // Asks again with code 6 so the answer reaches this slot once more.
            ActivityCompat.requestPermissions(activity, STORAGE_READ_PERMISSIONS, REQUEST_CODE_STORAGE_READ);
        }

        @Override
        public void cancel() {
        }
    }
}
