// The Baidu map demo's walking route overlay (com.baidu.mapapi.overlayutil.WalkingRouteOverlay), written
// over the map stand-in: start and end markers joined by the route's line; zoomToSpan fits both.
package com.baidu.mapapi.overlayutil;

import android.graphics.Color;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.search.route.WalkingRouteLine;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class WalkingRouteOverlay implements BaiduMap.OnMarkerClickListener, BaiduMap.OnPolylineClickListener {
    private final BaiduMap map;
    private final List<Overlay> overlays = new ArrayList<>();
    private WalkingRouteLine route;

    public WalkingRouteOverlay(BaiduMap map) {
        this.map = map;
    }

    public void setData(WalkingRouteLine route) {
        this.route = route;
    }

    public void addToMap() {
        removeFromMap();
        if (route == null) return;
        LatLng start = route.getStartLocation(), end = route.getEndLocation();
        // Draws one straight blue line from the start to the end, unlike the Baidu demo overlay,
        // which traces the route's steps along the way.
        overlays.add(map.addOverlay(new PolylineOptions().points(Arrays.asList(start, end)).color(Color.BLUE)));
        overlays.add(map.addOverlay(new MarkerOptions().position(start).title("起点")));
        overlays.add(map.addOverlay(new MarkerOptions().position(end).title("终点")));
    }

    public void removeFromMap() {
        for (Overlay o : overlays) o.remove();
        overlays.clear();
    }

    public void zoomToSpan() {
        if (route == null) return;
        LatLngBounds bounds = new LatLngBounds.Builder().include(route.getStartLocation()).include(route.getEndLocation()).build();
        map.setMapStatus(MapStatusUpdateFactory.newLatLngBounds(bounds));
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        return overlays.contains(marker);
    }

    @Override
    public boolean onPolylineClick(Polyline polyline) {
        return false;
    }
}
