/*
 * Defers PackSelectActivityNew.locateAndCreateOrder until fine location is granted.
 * requestLocationForPackage runs it at once when access is held. Otherwise it stores the
 * PackageInfo and boolean in a static pending request and asks with code 17.
 * onLocationPermissionResult replays the stored order on grant, or shows a rationale when the
 * system says none is due. It clears the slot after each matching result.
 */
package com.fenrovex.xxzc.activity;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.fenrovex.xxzc.bean.carInfo.PackageInfo;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class PackSelectPermissions {
    private static final int REQUEST_CODE_LOCATION_PACK = 17;

    private static final String[] LOCATION_PERMISSIONS_PACK = new String[] {
            "android.permission.ACCESS_FINE_LOCATION" };

    /**
     * One deferred order at a time. A second request before the result overwrites the first
     * package choice.
     */
    private static GrantableRequest pendingPackageRequest;

    private PackSelectPermissions() {
    }

    static void requestLocationForPackage(@NonNull PackSelectActivityNew activity, PackageInfo packageInfo,
            boolean flag) {
        String[] permissions = LOCATION_PERMISSIONS_PACK;
        if (PermissionUtils.hasSelfPermissions(activity, permissions)) {
            activity.locateAndCreateOrder(packageInfo, flag);
        } else {
            // The package and flag are kept so the order is created with the same choice once
            // access is granted.
            pendingPackageRequest = new PackSelectPermissions.PackageInfoPermissionRequest(activity, packageInfo,
                    flag);
            ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE_LOCATION_PACK);
        }
    }

    static void onLocationPermissionResult(@NonNull PackSelectActivityNew activity, int requestCode,
            int[] grantResults) {
        if (requestCode == REQUEST_CODE_LOCATION_PACK) {
            if (PermissionUtils.verifyPermissions(grantResults)) {
                // The null check covers a result arriving when nothing is pending.
                if (pendingPackageRequest != null) {
                    pendingPackageRequest.grant();
                }
            } else {
                // An ordinary denial does nothing further. showLocationRationale runs only when no
                // rationale is due.
                if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, LOCATION_PERMISSIONS_PACK)) {
                    activity.showLocationRationale();
                }
            }
            // Cleared after grant or denial, so a later code-17 result cannot create a stale
            // order.
            pendingPackageRequest = null;
        }
    }

    /**
     * A deferred locateAndCreateOrder call. It keeps the activity weakly and the package and flag
     * strongly.
     */
    private static final class PackageInfoPermissionRequest implements GrantableRequest {
        private final WeakReference<PackSelectActivityNew> activityRef;
        private final PackageInfo packageInfo;
        private final boolean flag;

        private PackageInfoPermissionRequest(@NonNull PackSelectActivityNew activity,
                PackageInfo packageInfo, boolean flag) {
            this.activityRef = new WeakReference<>(activity);
            this.packageInfo = packageInfo;
            this.flag = flag;
        }

        @Override
        public void grant() {
            PackSelectActivityNew activity = activityRef.get();
            // If the activity has been collected, the order is dropped rather than created.
            if (activity == null) {
                return;
            }
            activity.locateAndCreateOrder(packageInfo, flag);
        }

        @Override
        public void proceed() {
            PackSelectActivityNew activity = activityRef.get();
            if (activity == null) {
                return;
            }
            // Asks again with code 17 so the answer reaches pendingPackageRequest.
            ActivityCompat.requestPermissions(activity, LOCATION_PERMISSIONS_PACK, REQUEST_CODE_LOCATION_PACK);
        }

        /**
         * Declining leaves the activity uninformed; no callback runs.
         */
        @Override
        public void cancel() {
        }
    }
}
