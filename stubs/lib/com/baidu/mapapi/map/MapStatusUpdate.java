// Stand-in for the Baidu map SDK (com.baidu.mapapi.map.MapStatusUpdate): a change of centre, zoom or
// visible box; parts left unset keep the map's current value.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

public final class MapStatusUpdate {
    final LatLng target;
    final float zoom;
    final LatLngBounds bounds;

    MapStatusUpdate(LatLng target, float zoom, LatLngBounds bounds) {
        this.target = target;
        this.zoom = zoom;
        this.bounds = bounds;
    }
}
