// Stand-in for the Baidu map SDK (com.baidu.mapapi.map.CircleOptions): a circle of a radius in metres.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class CircleOptions extends OverlayOptions {
    private final Shape shape = new Shape();

    public CircleOptions center(LatLng center) {
        shape.center = center;
        return this;
    }

    public CircleOptions radius(int radius) {
        shape.radius = radius;
        return this;
    }

    public CircleOptions fillColor(int color) {
        shape.fillColor = color;
        return this;
    }

    public CircleOptions stroke(Stroke stroke) {
        shape.stroke = stroke;
        return this;
    }

    @Override
    Overlay create() {
        return shape;
    }
}
