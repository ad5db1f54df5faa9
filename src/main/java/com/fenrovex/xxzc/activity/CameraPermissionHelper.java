/*
 * Gates three camera entry points of BaseAuthActivity behind the CAMERA permission. Each request
 * method runs the matching camera call at once when the permission is already held. Otherwise it
 * stores a GrantableRequest with the caller's arguments in that entry point's static slot and asks
 * the system using that entry point's own permission request code. The activity must pass its
 * permission result to onCameraPermissionResult, which picks the slot by code, replays the stored
 * call on grant and clears the slot. The stored requests hold the activity only weakly, so a
 * replay after the activity is gone does nothing.
 */
package com.fenrovex.xxzc.activity;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

/**
 * Camera permission checks for BaseAuthActivity.
 * Each entry point uses its own request code and pending request.
 */
final class CameraPermissionHelper {
    /**
     * Codes handed to the system, one per entry point, so a result can be matched to the slot
     * waiting for it. They are separate from the caller's requestCode, which is only passed
     * through to the activity.
     */
    private static final int REQUEST_CODE_CAMERA = 0;
    private static final int REQUEST_CODE_CAMERA_FLAG = 1;
    private static final int REQUEST_CODE_CAMERA_TEXT = 2;

    /**
     * Three arrays naming the same permission, so each branch and its pending request refer to
     * their own set.
     */
    private static final String[] CAMERA_PERMISSIONS = { "android.permission.CAMERA" };
    private static final String[] CAMERA_PERMISSIONS_FLAG = { "android.permission.CAMERA" };
    private static final String[] CAMERA_PERMISSIONS_TEXT = { "android.permission.CAMERA" };

    /**
     * One pending call per entry point. These are static, so they outlive any single activity
     * instance. A second request of the same kind made before the result arrives overwrites the
     * first, and only the later call is replayed.
     */
    private static GrantableRequest pendingRequest;
    private static GrantableRequest pendingFlagRequest;
    private static GrantableRequest pendingTextRequest;

    private CameraPermissionHelper() {
    }

    // Normal camera permission
    static void requestCamera(@NonNull BaseAuthActivity activity, int requestCode) {
        String[] permissions = CAMERA_PERMISSIONS;
        if (PermissionUtils.hasSelfPermissions(activity, permissions)) {
            // Already granted, so there is no system dialog and no stored request. The caller's
            // requestCode goes straight to the activity.
            activity.openCameraChecked(requestCode);
        } else {
            // Store the call before asking, because the answer only arrives later through
            // onCameraPermissionResult.
            pendingRequest = new CameraPermissionRequest(activity, requestCode);
            ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE_CAMERA);
        }
    }

    /**
     * Dispatches a permission result by request code. Codes other than 0, 1 and 2 match no branch
     * and are ignored, so results meant for other helpers can be passed here without effect.
     */
    static void onCameraPermissionResult(@NonNull BaseAuthActivity activity, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CODE_CAMERA:
                // Granted means every entry in grantResults is granted. The null check covers a
                // result arriving when the slot holds nothing, for example after it was already
                // cleared.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    if (pendingRequest != null) {
                        pendingRequest.grant();
                    }
                } else {
                    // On denial the rationale is shown only when the system says no rationale
                    // should be shown, as after the user chose not to be asked again. An ordinary
                    // denial shows nothing.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, CAMERA_PERMISSIONS)) {
                        activity.showCameraPermissionRationale();
                    }
                }
                // Cleared on grant and denial alike, so a later result with the same code cannot
                // replay an old call.
                pendingRequest = null;
                break;
            case REQUEST_CODE_CAMERA_FLAG:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    if (pendingFlagRequest != null) {
                        pendingFlagRequest.grant();
                    }
                } else {
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, CAMERA_PERMISSIONS_FLAG)) {
                        activity.showCameraPermissionRationale();
                    }
                }
                pendingFlagRequest = null;
                break;
            case REQUEST_CODE_CAMERA_TEXT:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    if (pendingTextRequest != null) {
                        pendingTextRequest.grant();
                    }
                } else {
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, CAMERA_PERMISSIONS_TEXT)) {
                        activity.showCameraPermissionRationale();
                    }
                }
                pendingTextRequest = null;
                break;
        }
    }

    // Camera permission with a boolean option
    static void requestCameraWithFlag(@NonNull BaseAuthActivity activity, int requestCode,
            boolean width) {
        String[] permissions = CAMERA_PERMISSIONS_FLAG;
        if (PermissionUtils.hasSelfPermissions(activity, permissions)) {
            // The boolean is passed through unchanged to openCustomCamera.
            activity.openCustomCamera(requestCode, width);
        } else {
            // The stored request keeps the boolean, so once access is granted the camera opens
            // with the same option.
            pendingFlagRequest = new CameraPermissionHelper.BooleanPermissionRequest(activity, requestCode,
                    width);
            ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE_CAMERA_FLAG);
        }
    }

    // Camera with text permission
    static void requestCameraWithText(@NonNull BaseAuthActivity activity, int requestCode,
            String text) {
        String[] permissions = CAMERA_PERMISSIONS_TEXT;
        if (PermissionUtils.hasSelfPermissions(activity, permissions)) {
            // The text is handed to openCameraForFile together with the caller's code.
            activity.openCameraForFile(requestCode, text);
        } else {
            // Stored with the text so the same openCameraForFile call can be replayed after a
            // grant.
            pendingTextRequest = new CameraPermissionHelper.StringPermissionRequest(activity, requestCode,
                    text);
            ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE_CAMERA_TEXT);
        }
    }

    /**
     * A deferred openCustomCamera call that keeps the caller's code and boolean until the
     * permission result arrives.
     */
    private static final class BooleanPermissionRequest implements GrantableRequest {
        private final WeakReference<BaseAuthActivity> activityRef;
        private final int requestCode;
        private final boolean flag;

        private BooleanPermissionRequest(@NonNull BaseAuthActivity activity, int requestCode,
                boolean flag) {
            // A weak reference, so the static slot does not keep a finished activity in memory.
            this.activityRef = new WeakReference<>(activity);
            this.requestCode = requestCode;
            this.flag = flag;
        }

        @Override
        public void grant() {
            // A cleared reference means the activity has been collected, and the call is dropped
            // silently.
            BaseAuthActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            activity.openCustomCamera(requestCode, flag);
        }

        @Override
        public void proceed() {
            // Asks again with the flag branch's code, so the answer comes back to the same slot.
            BaseAuthActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            ActivityCompat.requestPermissions(activity, CAMERA_PERMISSIONS_FLAG, REQUEST_CODE_CAMERA_FLAG);
        }

        /**
         * Declining does nothing for this request.
         */
        @Override
        public void cancel() {
        }
    }

    /**
     * A deferred openCameraForFile call that carries the caller's code and text.
     */
    private static final class StringPermissionRequest implements GrantableRequest {
        private final WeakReference<BaseAuthActivity> activityRef;
        private final int requestCode;
        private final String text;

        private StringPermissionRequest(@NonNull BaseAuthActivity activity, int requestCode,
                String text) {
            this.activityRef = new WeakReference<>(activity);
            this.requestCode = requestCode;
            this.text = text;
        }

        @Override
        public void grant() {
            BaseAuthActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            activity.openCameraForFile(requestCode, text);
        }

        @Override
        public void proceed() {
            // Re-requests with the text branch's code so the answer routes back to
            // pendingTextRequest.
            BaseAuthActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            ActivityCompat.requestPermissions(activity, CAMERA_PERMISSIONS_TEXT, REQUEST_CODE_CAMERA_TEXT);
        }

        @Override
        public void cancel() {
        }
    }

    /**
     * A deferred openCameraChecked call holding only the caller's code.
     */
    private static final class CameraPermissionRequest implements GrantableRequest {
        private final WeakReference<BaseAuthActivity> activityRef;
        private final int requestCode;

        private CameraPermissionRequest(@NonNull BaseAuthActivity activity, int requestCode) {
            this.activityRef = new WeakReference<>(activity);
            this.requestCode = requestCode;
        }

        @Override
        public void grant() {
            BaseAuthActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            activity.openCameraChecked(requestCode);
        }

        @Override
        public void proceed() {
            // Re-requests with REQUEST_CODE_CAMERA so the answer reaches pendingRequest.
            BaseAuthActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            ActivityCompat.requestPermissions(activity, CAMERA_PERMISSIONS, REQUEST_CODE_CAMERA);
        }

        @Override
        public void cancel() {
        }
    }
}
