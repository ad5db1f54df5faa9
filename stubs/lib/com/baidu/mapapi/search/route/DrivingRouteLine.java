// Stand-in for the Baidu search SDK (com.baidu.mapapi.search.route.DrivingRouteLine): a driven straight line.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.model.LatLng;

public class DrivingRouteLine extends RouteLine {
    DrivingRouteLine(LatLng start, LatLng end) {
        super(start, end, 8.3);
    }
}
