// Stand-in for the Baidu search SDK (com.baidu.mapapi.search.core.RouteLine, here in the route package): a route from start to end;
// the stand-in routes in a straight line.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.KnownPlaces;

public class RouteLine {
    final LatLng start;
    final LatLng end;
    private final double metresPerSecond;

    RouteLine(LatLng start, LatLng end, double metresPerSecond) {
        this.start = start;
        this.end = end;
        this.metresPerSecond = metresPerSecond;
    }

    public LatLng getStartLocation() {
        return start;
    }

    public LatLng getEndLocation() {
        return end;
    }

    public int getDistance() {
        return (int) Math.round(KnownPlaces.distance(start, end));
    }

    public int getDuration() {
        return (int) Math.round(getDistance() / metresPerSecond);
    }
}
