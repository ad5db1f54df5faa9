// Stand-in for the Baidu search SDK (com.baidu.mapapi.search.route.RoutePlanSearch): answers with one
// straight route between the two nodes; the listener hears it on the main thread.
package com.baidu.mapapi.search.route;

import android.os.Handler;
import android.os.Looper;

import java.util.Collections;

public class RoutePlanSearch {
    private final Handler main = new Handler(Looper.getMainLooper());
    private OnGetRoutePlanResultListener listener;

    public static RoutePlanSearch newInstance() {
        return new RoutePlanSearch();
    }

    public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) {
        this.listener = listener;
    }

    /**
     * Always answers with one straight-line route between the two nodes and never an error, unlike
     * the Baidu service, which plans routes along roads.
     */
    public boolean walkingSearch(WalkingRoutePlanOption option) {
        WalkingRouteResult result = new WalkingRouteResult(Collections.singletonList(
                new WalkingRouteLine(option.from.location, option.to.location)));
        main.post(() -> {
            if (listener != null) listener.onGetWalkingRouteResult(result);
        });
        return true;
    }

    public boolean drivingSearch(DrivingRoutePlanOption option) {
        DrivingRouteResult result = new DrivingRouteResult(Collections.singletonList(
                new DrivingRouteLine(option.from.location, option.to.location)));
        main.post(() -> {
            if (listener != null) listener.onGetDrivingRouteResult(result);
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
