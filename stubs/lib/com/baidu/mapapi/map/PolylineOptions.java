// Stand-in for the Baidu map SDK (com.baidu.mapapi.map.PolylineOptions): a line through points.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public final class PolylineOptions extends OverlayOptions {
    private final Shape shape = new Shape();

    public PolylineOptions points(List<LatLng> points) {
        shape.points = points;
        shape.open = true;
        return this;
    }

    public PolylineOptions color(int color) {
        shape.stroke = new Stroke(shape.stroke != null ? shape.stroke.strokeWidth : 8, color);
        return this;
    }

    @Override
    Overlay create() {
        return shape;
    }
}
