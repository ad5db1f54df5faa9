/*
 * Gates two photo actions of SubmitParkingCostActivity behind runtime permissions. Taking a camera
 * photo needs camera and external-storage write; picking from the gallery needs storage read. Each
 * entry point runs the action at once when the permissions are already held. Otherwise it stores a
 * pending request object in a static field and asks the system with a request code, which
 * handlePermissionResult later matches. The activity must forward its permission results to
 * handlePermissionResult, which runs the stored action on a grant and clears that pending field
 * for every result with its code. Only one pending request of each kind is kept, so a second call
 * before the result replaces the first.
 */
package com.fenrovex.xxzc.activity;

import android.Manifest;
import android.net.Uri;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionUtils;
import permissions.dispatcher.GrantableRequest;

/**
 * Submit parking cost permission glue
 */
final class SubmitParkingCostPermissions {

    /**
     * Request codes are how handlePermissionResult tells the two flows apart, so they must differ
     * from each other and from any other code the activity passes to requestPermissions.
     */
    private static final int CAMERA_STORAGE_REQUEST = 23;
    private static final int STORAGE_READ_REQUEST = 24;
    private static final String[] CAMERA_STORAGE_PERMISSIONS = {Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private static final String[] STORAGE_READ_PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * Set just before a camera permission request and cleared when its result arrives; being
     * static, it is shared by every instance of the activity and outlives the call that set it.
     */
    private static GrantableRequest pendingCameraRequest;
    private static GrantableRequest pendingStorageRequest;

    private SubmitParkingCostPermissions() {
    }

    static void takePhotoWithPermission(@androidx.annotation.NonNull SubmitParkingCostActivity target, Uri photoUri) {
        if (PermissionUtils.hasSelfPermissions(target, CAMERA_STORAGE_PERMISSIONS)) {
            target.pickFromCamera(photoUri);
        } else {
            // The target Uri is captured here so the grant path can call pickFromCamera with the
            // same Uri once the user has answered the dialog.
            pendingCameraRequest = new CameraPermissionRequest(target, photoUri);
            ActivityCompat.requestPermissions(target, CAMERA_STORAGE_PERMISSIONS, CAMERA_STORAGE_REQUEST);
        }
    }

    static void handlePermissionResult(@androidx.annotation.NonNull SubmitParkingCostActivity target, int requestCode,
                                       int[] grantResults) {
        switch (requestCode) {
            case CAMERA_STORAGE_REQUEST:
                // verifyPermissions needs every entry granted, so granting the camera but refusing
                // storage counts as a denial.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    if (pendingCameraRequest != null) {
                        pendingCameraRequest.grant();
                    }
                } else {
                    // On denial, showCameraRationale runs only when the system reports that no
                    // rationale should be shown for the camera and storage pair; any other denial
                    // ends silently.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, CAMERA_STORAGE_PERMISSIONS)) {
                        target.showCameraRationale();
                    }
                }
                // Cleared whatever the outcome, so a late or repeated result for this code finds
                // null and grants nothing.
                pendingCameraRequest = null;
                break;
            case STORAGE_READ_REQUEST:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    if (pendingStorageRequest != null) {
                        pendingStorageRequest.grant();
                    }
                }
                // Storage read has no denial branch; the pending request is simply dropped.
                pendingStorageRequest = null;
                break;
        }
    }

    static void pickImageWithPermission(@androidx.annotation.NonNull SubmitParkingCostActivity target, Uri photoUri) {
        if (PermissionUtils.hasSelfPermissions(target, STORAGE_READ_PERMISSIONS)) {
            target.pickFromGallery(photoUri);
        } else {
            pendingStorageRequest = new StoragePermissionRequest(target, photoUri);
            ActivityCompat.requestPermissions(target, STORAGE_READ_PERMISSIONS, STORAGE_READ_REQUEST);
        }
    }

    /**
     * Holds the activity weakly so the static pending field does not keep a destroyed activity
     * alive; grant() does nothing once it is gone.
     */
    private static final class CameraPermissionRequest implements GrantableRequest {
        private final WeakReference<SubmitParkingCostActivity> weakTarget;
        private final Uri photoUri;

        private CameraPermissionRequest(@androidx.annotation.NonNull SubmitParkingCostActivity target, Uri photoUri) {
            this.weakTarget = new WeakReference<>(target);
            this.photoUri = photoUri;
        }

        @Override
        public void grant() {
            SubmitParkingCostActivity target = weakTarget.get();
            if (target == null) return;
            target.pickFromCamera(photoUri);
        }

        /**
         * Asks again for the same camera and storage pair under the same code, so the result comes
         * back through handlePermissionResult.
         */
        @Override
        public void proceed() {
            SubmitParkingCostActivity target = weakTarget.get();
            if (target == null) return;
            ActivityCompat.requestPermissions(target, CAMERA_STORAGE_PERMISSIONS, CAMERA_STORAGE_REQUEST);
        }

        /**
         * Does nothing; only handlePermissionResult clears the pending field.
         */
        @Override
        public void cancel() {
        }
    }

    /**
     * Uses the same weak-reference pattern as CameraPermissionRequest, but grant opens the gallery
     * and proceed asks for storage read only.
     */
    private static final class StoragePermissionRequest implements GrantableRequest {
        private final WeakReference<SubmitParkingCostActivity> weakTarget;
        private final Uri photoUri;

        private StoragePermissionRequest(@androidx.annotation.NonNull SubmitParkingCostActivity target, Uri photoUri) {
            this.weakTarget = new WeakReference<>(target);
            this.photoUri = photoUri;
        }

        @Override
        public void grant() {
            SubmitParkingCostActivity target = weakTarget.get();
            if (target == null) return;
            target.pickFromGallery(photoUri);
        }

        @Override
        public void proceed() {
            SubmitParkingCostActivity target = weakTarget.get();
            if (target == null) return;
            ActivityCompat.requestPermissions(target, STORAGE_READ_PERMISSIONS, STORAGE_READ_REQUEST);
        }

        @Override
        public void cancel() {
        }
    }
}
