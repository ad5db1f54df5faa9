/*
 * Gates every location-dependent action of HomeMapActivity behind the fine location permission,
 * running it at once when the permission is held and otherwise asking the system. When it has to
 * ask, the action and its arguments are parked in a static pending request for that kind, and a
 * distinct request code is sent with the prompt. The activity must forward its permission result
 * to onRequestPermissionsResult, which matches the code, replays the parked action on a grant,
 * reports a permanent denial, and clears the pending slot. The pending requests hold the activity
 * only weakly, so a parked action that outlives its screen is dropped instead of run.
 */
package com.fenrovex.xxzc.activity.home;

import androidx.annotation.NonNull;

import com.baidu.location.BDLocation;
import com.fenrovex.xxzc.bean.ListBean;
import com.fenrovex.xxzc.bean.group.BaseGroupPoint;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

/**
 * All state is static and shared by every HomeMapActivity instance, so the class is only a holder
 * of static methods and cannot be instantiated.
 */
final class HomeMapPermissionHelper {

    private HomeMapPermissionHelper() {
    }

    /**
     * Runs zoomToMyLocation directly when permission is already held; otherwise the zoom is
     * deferred and replayed from onRequestPermissionsResult under REQUEST_CODE_ZOOM.
     */
    static void requestZoom(@NonNull HomeMapActivity target, boolean keepCurrentZoom) {
        String[] permissions = ZOOM_PERMISSIONS;
        if (PermissionUtils.hasSelfPermissions(target, permissions)) {
            target.zoomToMyLocation(keepCurrentZoom);
        } else {
            // Only one zoom can wait at a time: a second call before the result arrives replaces
            // the first, so only the latest keepCurrentZoom value is replayed.
            pendingZoomRequest = new FineLocationRequest(target, keepCurrentZoom);
            androidx.core.app.ActivityCompat.requestPermissions(target, permissions, REQUEST_CODE_ZOOM);
        }
    }

    /**
     * The marker flag travels into LocationUpdateRequest's keepCurrentZoom field and comes back
     * out as the first argument of updateLocation, so the deferred and direct calls get the same
     * values.
     */
    static void requestLocationUpdate(@NonNull HomeMapActivity target, boolean marker, BDLocation point) {
        String[] permissions = LOCATION_UPDATE_PERMISSIONS;
        if (PermissionUtils.hasSelfPermissions(target, permissions)) {
            target.updateLocation(marker, point);

        } else {

            pendingLocationUpdateRequest = new LocationUpdateRequest(target, marker, point);

            androidx.core.app.ActivityCompat.requestPermissions(target, permissions, REQUEST_CODE_LOCATION_UPDATE);
        }
    }

    /**
     * Same flow for centring on a city; city and zoomIn are captured as given, with no check on
     * city, and passed unchanged to locateCity.
     */
    static void requestCity(@NonNull HomeMapActivity target, String city, boolean zoomIn) {
        String[] permissions = CITY_PERMISSIONS;
        if (PermissionUtils.hasSelfPermissions(target, permissions)) {
            target.locateCity(city, zoomIn);
        } else {
            pendingCityRequest = new CityRequest(target, city, zoomIn);
            androidx.core.app.ActivityCompat.requestPermissions(target, permissions, REQUEST_CODE_CITY);
        }

    }

    /**
     * When permission is missing, the observable is stored as it is and handed to loadGroupPoints
     * only after a grant, so nothing here subscribes to it.
     */
    static void requestGroupPoints(@NonNull HomeMapActivity target, rx.Observable<ListBean<BaseGroupPoint>> res) {
        String[] permissions = GROUP_POINTS_PERMISSIONS;
        if (PermissionUtils.hasSelfPermissions(target, permissions)) {
            target.loadGroupPoints(res);
        } else {
            pendingGroupPointsRequest = new GroupPointsRequest(target, res);
            androidx.core.app.ActivityCompat.requestPermissions(target, permissions, REQUEST_CODE_GROUP_POINTS);
        }
    }

    /**
     * The request code picks which pending slot the result belongs to; codes not listed here fall
     * through the switch and change nothing.
     */
    static void onRequestPermissionsResult(@NonNull HomeMapActivity target, int requestCode,
                                           int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CODE_ZOOM:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    if (pendingZoomRequest != null) {
                        pendingZoomRequest.grant();
                    }
                } else {
                    // A denial where the system no longer offers a rationale is reported as
                    // never-ask-again; a plain denial does nothing, so the user can be asked on a
                    // later call.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, ZOOM_PERMISSIONS)) {
                        target.onLocationPermissionNeverAskAgain();
                    }
                }
                // Cleared after both grant and denial so a stale action cannot be replayed by a
                // later result with the same code.
                pendingZoomRequest = null;
                break;

            case REQUEST_CODE_LOCATION_UPDATE:
                if (PermissionUtils.verifyPermissions(grantResults)) {

                    if (pendingLocationUpdateRequest != null) {
                        pendingLocationUpdateRequest.grant();
                    }

                } else {
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, LOCATION_UPDATE_PERMISSIONS)) {
                        target.onLocationPermissionNeverAskAgain();
                    }
                }

                pendingLocationUpdateRequest = null;
                break;

            case REQUEST_CODE_CITY:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    if (pendingCityRequest != null) {
                        pendingCityRequest.grant();
                    }
                } else {
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, CITY_PERMISSIONS)) {
                        target.onLocationPermissionNeverAskAgain();
                    }
                }
                pendingCityRequest = null;
                break;

            case REQUEST_CODE_GROUP_POINTS:

                if (PermissionUtils.verifyPermissions(grantResults)) {
                    if (pendingGroupPointsRequest != null) {
                        pendingGroupPointsRequest.grant();
                    }
                } else {
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, GROUP_POINTS_PERMISSIONS)) {
                        target.onLocationPermissionNeverAskAgain();
                    }
                }
                pendingGroupPointsRequest = null;
                break;


            // Enabling location keeps no pending request and takes no arguments, so a grant calls
            // enableLocation on the target directly.
            case REQUEST_CODE_LOCATION_ENABLE:

                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.enableLocation();
                } else {
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, LOCATION_ENABLE_PERMISSIONS)) {
                        target.onLocationPermissionNeverAskAgain();
                    }
                }


        }
    }


    /**
     * Unlike the other entry points, no state is saved before prompting; the result case alone
     * knows what to run.
     */
    static void requestLocationEnable(@NonNull HomeMapActivity target) {
        String[] permissions = LOCATION_ENABLE_PERMISSIONS;
        if (PermissionUtils.hasSelfPermissions(target, permissions)) {
            target.enableLocation();
        } else {
            androidx.core.app.ActivityCompat.requestPermissions(target, permissions, REQUEST_CODE_LOCATION_ENABLE);
        }
    }


    /**
     * Each action has its own code from 9 to 13, so results for different actions never land in
     * the same case even though all ask for the same permission.
     */
    private static final int REQUEST_CODE_ZOOM = 9;

    /**
     * One static slot per kind of action: four in all, and none for location enable. Each is set
     * only while a prompt for its code is outstanding.
     */
    private static GrantableRequest pendingZoomRequest;

    private static final int REQUEST_CODE_LOCATION_UPDATE = 10;

    private static GrantableRequest pendingLocationUpdateRequest;

    private static final int REQUEST_CODE_CITY = 11;

    private static GrantableRequest pendingCityRequest;

    private static final int REQUEST_CODE_GROUP_POINTS = 12;

    private static GrantableRequest pendingGroupPointsRequest;

    private static final int REQUEST_CODE_LOCATION_ENABLE = 13;

    /**
     * All five arrays hold only ACCESS_FINE_LOCATION; they are kept separate so each case checks
     * the rationale against the array it requested.
     */
    private static final String[] ZOOM_PERMISSIONS = {
            "android.permission.ACCESS_FINE_LOCATION"};

    private static final String[] LOCATION_UPDATE_PERMISSIONS = {
            "android.permission.ACCESS_FINE_LOCATION"};


    private static final String[] CITY_PERMISSIONS = {
            "android.permission.ACCESS_FINE_LOCATION"};

    private static final String[] GROUP_POINTS_PERMISSIONS = {
            "android.permission.ACCESS_FINE_LOCATION"};


    private static final String[] LOCATION_ENABLE_PERMISSIONS = {
            "android.permission.ACCESS_FINE_LOCATION"};

    /**
     * grant() reruns the parked zoom, and proceed() asks again with the same array and code, so its result
     * lands in the same case. Both return silently once the activity has been collected. cancel()
     * does nothing.
     */
    private static final class FineLocationRequest implements GrantableRequest {
        private final WeakReference<HomeMapActivity> weakTarget;

        private final boolean keepCurrentZoom;

        private FineLocationRequest(@NonNull HomeMapActivity target, boolean keepCurrentZoom) {
            this.weakTarget = new WeakReference<>(target);
            this.keepCurrentZoom = keepCurrentZoom;
        }

        @Override
        public void grant() {
            HomeMapActivity target = this.weakTarget.get();
            if (target == null) {
                return;
            }
            target.zoomToMyLocation(keepCurrentZoom);
        }

        @Override
        public void proceed() {
            HomeMapActivity target = this.weakTarget.get();
            if (target == null) {
                return;
            }
            androidx.core.app.ActivityCompat.requestPermissions(target, ZOOM_PERMISSIONS, REQUEST_CODE_ZOOM);
        }

        @Override
        public void cancel() {
        }
    }


    /**
     * Defers updateLocation behind a weak reference to the activity; proceed re-asks with the
     * location-update code, so its result reaches the matching case, and cancel does nothing.
     */
    private static final class LocationUpdateRequest implements GrantableRequest {
        private final WeakReference<HomeMapActivity> weakTarget;

        private final boolean keepCurrentZoom;
        private final BDLocation point;

        private LocationUpdateRequest(@NonNull HomeMapActivity target, boolean keepCurrentZoom, BDLocation point) {
            this.weakTarget = new WeakReference<>(target);
            this.keepCurrentZoom = keepCurrentZoom;
            this.point = point;
        }

        @Override
        public void grant() {
            HomeMapActivity target = this.weakTarget.get();
            if (target == null) {
                return;
            }
            target.updateLocation(keepCurrentZoom, point);
        }

        @Override
        public void proceed() {
            HomeMapActivity target = this.weakTarget.get();
            if (target == null) {
                return;
            }
            androidx.core.app.ActivityCompat.requestPermissions(target, LOCATION_UPDATE_PERMISSIONS, REQUEST_CODE_LOCATION_UPDATE);
        }

        @Override
        public void cancel() {
        }
    }

    /**
     * Same pattern for locateCity: the city and zoomIn captured at request time are replayed on
     * grant, or dropped if the activity has been collected.
     */
    private static final class CityRequest implements GrantableRequest {
        private final WeakReference<HomeMapActivity> weakTarget;

        private final String city;
        private final boolean zoomIn;

        private CityRequest(@NonNull HomeMapActivity target, String city, boolean zoomIn) {
            this.weakTarget = new WeakReference<>(target);
            this.city = city;
            this.zoomIn = zoomIn;
        }

        @Override
        public void grant() {
            HomeMapActivity target = this.weakTarget.get();
            if (target == null) {
                return;
            }
            target.locateCity(city, zoomIn);
        }

        @Override
        public void proceed() {
            HomeMapActivity target = this.weakTarget.get();
            if (target == null) {
                return;
            }
            androidx.core.app.ActivityCompat.requestPermissions(target, CITY_PERMISSIONS, REQUEST_CODE_CITY);
        }

        @Override
        public void cancel() {
        }
    }

    /**
     * Keeps the group-point observable until a grant and then passes it to loadGroupPoints; if the
     * activity is gone first, grant returns without using it.
     */
    private static final class GroupPointsRequest implements GrantableRequest {
        private final WeakReference<HomeMapActivity> weakTarget;

        private final rx.Observable<ListBean<BaseGroupPoint>> res;


        private GroupPointsRequest(@NonNull HomeMapActivity target, rx.Observable<ListBean<BaseGroupPoint>> res) {
            this.weakTarget = new WeakReference<>(target);
            this.res = res;
        }

        @Override
        public void grant() {
            HomeMapActivity target = this.weakTarget.get();
            if (target == null) {
                return;
            }
            target.loadGroupPoints(res);
        }

        @Override
        public void proceed() {
            HomeMapActivity target = this.weakTarget.get();
            if (target == null) {
                return;
            }
            androidx.core.app.ActivityCompat.requestPermissions(target, GROUP_POINTS_PERMISSIONS, REQUEST_CODE_GROUP_POINTS);
        }

        @Override
        public void cancel() {
        }
    }
}
