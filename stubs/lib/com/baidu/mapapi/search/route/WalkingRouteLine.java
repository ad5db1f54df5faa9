// Stand-in for the Baidu search SDK (com.baidu.mapapi.search.route.WalkingRouteLine): a walked straight line.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.model.LatLng;

public class WalkingRouteLine extends RouteLine {
    WalkingRouteLine(LatLng start, LatLng end) {
        super(start, end, 1.2);
    }
}
