/*
 * Defers saving a QR bitmap to the gallery until storage-write access is granted.
 * requestStorageWriteForQr saves at once when access is held; otherwise it parks the bitmap in a
 * static pending request and asks with code 8. onStorageWritePermissionResult replays the save on
 * grant. It then clears the slot, so a denial simply drops the bitmap without any message.
 */
package com.fenrovex.xxzc.activity;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class GroupQRCodeSharePermissions {
    private static final int REQUEST_CODE_STORAGE_WRITE_QR = 8;

    private static final String[] STORAGE_WRITE_PERMISSIONS_QR = new String[] {
            "android.permission.WRITE_EXTERNAL_STORAGE" };

    /**
     * The single deferred save. While it waits it holds the bitmap strongly, and a second request
     * before the result replaces it.
     */
    private static GrantableRequest pendingBitmapRequest;

    private GroupQRCodeSharePermissions() {
    }

    static void onStorageWritePermissionResult(@NonNull GroupQRCodeShareActivity activity, int requestCode,
            int[] grantResults) {
        if (requestCode == REQUEST_CODE_STORAGE_WRITE_QR) {
            // There is no denial branch: a refusal shows nothing and the activity gets no
            // callback.
            if (PermissionUtils.verifyPermissions(grantResults)) {
                if (pendingBitmapRequest != null) {
                    pendingBitmapRequest.grant();
                }
            }
            // Cleared after every matching result, which also releases the parked bitmap.
            pendingBitmapRequest = null;
        }
    }

    static void requestStorageWriteForQr(@NonNull GroupQRCodeShareActivity activity, Bitmap bitmap) {
        String[] permissions = STORAGE_WRITE_PERMISSIONS_QR;
        if (PermissionUtils.hasSelfPermissions(activity, permissions)) {
            activity.saveBitmapToGallery(bitmap);
        } else {
            // The bitmap stays referenced from this static slot until a result with code 8
            // arrives.
            pendingBitmapRequest = new BitmapPermissionRequest(activity,
                    bitmap);
            ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE_STORAGE_WRITE_QR);
        }
    }

    private static final class BitmapPermissionRequest implements GrantableRequest {
        private final WeakReference<GroupQRCodeShareActivity> activityRef;
        private final Bitmap bitmap;

        private BitmapPermissionRequest(@NonNull GroupQRCodeShareActivity activity,
                Bitmap bitmap) {
            // Only the activity is weakly held. The bitmap is kept alive by this request.
            this.activityRef = new WeakReference<>(activity);
            this.bitmap = bitmap;
        }

        @Override
        public void grant() {
            GroupQRCodeShareActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            activity.saveBitmapToGallery(bitmap);
        }

        @Override
        public void proceed() {
            GroupQRCodeShareActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            // Asks again with code 8 so the answer comes back to pendingBitmapRequest.
            ActivityCompat.requestPermissions(activity, STORAGE_WRITE_PERMISSIONS_QR, REQUEST_CODE_STORAGE_WRITE_QR);
        }

        @Override
        public void cancel() {
        }
    }
}
