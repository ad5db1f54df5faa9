// Stand-in for the Baidu map SDK: the filled or stroked shapes (circle, polygon, polyline) the map draws.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public final class Shape extends Overlay {
    LatLng center;
    int radius;
    List<LatLng> points;
    int fillColor;
    Stroke stroke;
    boolean open;
}
