// Stand-in for the Baidu map SDK (com.baidu.mapapi.map.PolygonOptions).
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public final class PolygonOptions extends OverlayOptions {
    private final Shape shape = new Shape();

    public PolygonOptions points(List<LatLng> points) {
        shape.points = points;
        return this;
    }

    public PolygonOptions fillColor(int color) {
        shape.fillColor = color;
        return this;
    }

    public PolygonOptions stroke(Stroke stroke) {
        shape.stroke = stroke;
        return this;
    }

    @Override
    Overlay create() {
        return shape;
    }
}
