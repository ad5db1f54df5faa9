/*
 * createOverlayOptions turns the RouteLine set through setRouteLine into map options. The route is
 * drawn as one straight line from its start to its end, so its intermediate points are not used,
 * with one marker at each end. addToMap and removeFromMap go through OverlayManager's render and
 * clearOverlays, and subclasses supply the colour and icons.
 */
package com.fenrovex.xxzc.util;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.RouteLine;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A route drawn on the map: the line from the route's start to its end in {@link #getColor()},
 * with the start and end icons as markers. Subclasses choose the colour and icons.
 */
public abstract class BaseMapOverlay extends OverlayManager {

    private RouteLine routeLine;

    public BaseMapOverlay(BaiduMap baiduMap) {
        super(baiduMap);
    }

    public void setRouteLine(RouteLine routeLine) {
        this.routeLine = routeLine;
    }

    public abstract int getColor();

    public abstract BitmapDescriptor getStartIcon();

    public abstract BitmapDescriptor getEndIcon();

    @Override
    public List<OverlayOptions> createOverlayOptions() {
        List<OverlayOptions> options = new ArrayList<>();
        // With no route set the list is empty, so nothing is drawn.
        if (routeLine == null) {
            return options;
        }
        LatLng start = routeLine.getStartLocation();
        LatLng end = routeLine.getEndLocation();
        // The polyline goes first, then the start marker, then the end marker, each with the
        // subclass's colour or icon.
        options.add(new PolylineOptions().points(Arrays.asList(start, end)).color(getColor()));
        options.add(new MarkerOptions().position(start).icon(getStartIcon()));
        options.add(new MarkerOptions().position(end).icon(getEndIcon()));
        return options;
    }

    public void addToMap() {
        render();
    }

    public void removeFromMap() {
        clearOverlays();
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returns false, so this overlay claims no marker click.
        return false;
    }

    @Override
    public boolean onPolylineClick(Polyline polyline) {
        // Returns false here too, claiming no polyline click.
        return false;
    }
}
