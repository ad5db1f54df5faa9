/*
 * Defers RentSuccessAndOpenActivity.locateAndUnlock until fine location is granted.
 * requestLocationForAddress runs it at once when access is held. Otherwise it stores the address
 * in a static pending request and asks with code 20. onLocationPermissionResult replays the unlock
 * on grant. On denial it calls one of two activity callbacks, and after each matching result it
 * clears the slot.
 */
package com.fenrovex.xxzc.activity;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class RentSuccessPermissions {
    private static final int REQUEST_CODE_LOCATION_RENT = 20;

    private static final String[] LOCATION_PERMISSIONS_RENT = new String[] {
            "android.permission.ACCESS_FINE_LOCATION" };

    /**
     * The single deferred unlock. A second request before the result replaces the stored address.
     */
    private static GrantableRequest pendingAddressRequest;

    private RentSuccessPermissions() {
    }

    static void onLocationPermissionResult(@NonNull RentSuccessAndOpenActivity activity, int requestCode,
            int[] grantResults) {
        if (requestCode == REQUEST_CODE_LOCATION_RENT) {
            if (PermissionUtils.verifyPermissions(grantResults)) {
                if (pendingAddressRequest != null) {
                    pendingAddressRequest.grant();
                }
            } else {
                if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, LOCATION_PERMISSIONS_RENT)) {
                    // No rationale due leads to showLocationRationale. Any other denial leads to
                    // onLocationPermissionDenied.
                    activity.showLocationRationale();
                } else {
                    activity.onLocationPermissionDenied();
                }
            }
            // Cleared in every branch, so a later grant cannot unlock with an old address.
            pendingAddressRequest = null;
        }
    }

    static void requestLocationForAddress(@NonNull RentSuccessAndOpenActivity activity, String address) {
        String[] permissions = LOCATION_PERMISSIONS_RENT;
        if (PermissionUtils.hasSelfPermissions(activity, permissions)) {
            activity.locateAndUnlock(address);
        } else {
            // The address is kept so the unlock uses the same target once access is granted.
            pendingAddressRequest = new RentSuccessPermissions.AddressPermissionRequest(activity,
                    address);
            ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE_LOCATION_RENT);
        }
    }

    /**
     * A deferred locateAndUnlock call. Unlike the other pending requests here, cancelling it
     * reports a denial to the activity.
     */
    private static final class AddressPermissionRequest implements GrantableRequest {
        private final WeakReference<RentSuccessAndOpenActivity> activityRef;
        private final String address;

        private AddressPermissionRequest(@NonNull RentSuccessAndOpenActivity activity,
                String address) {
            this.activityRef = new WeakReference<>(activity);
            this.address = address;
        }

        @Override
        public void grant() {
            RentSuccessAndOpenActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            activity.locateAndUnlock(address);
        }

        @Override
        public void proceed() {
            RentSuccessAndOpenActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            // Asks again with code 20 so the answer reaches pendingAddressRequest.
            ActivityCompat.requestPermissions(activity, LOCATION_PERMISSIONS_RENT, REQUEST_CODE_LOCATION_RENT);
        }

        @Override
        public void cancel() {
            // Declining is treated like a denial, provided the activity still exists.
            RentSuccessAndOpenActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            activity.onLocationPermissionDenied();
        }
    }
}
