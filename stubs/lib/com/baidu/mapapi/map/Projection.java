// Stand-in for the Baidu map SDK (com.baidu.mapapi.map.Projection): screen pixels to points and back,
// in Web Mercator around the map's centre at its zoom level.
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

/**
 * Maps through a flat Web Mercator view with no rotation or overlook, unlike the SDK, whose
 * projection follows the map as it is shown.
 */
public final class Projection {
    private final double centerX;
    private final double centerY;
    private final double worldSize;
    private final int width;
    private final int height;

    Projection(LatLng center, float zoom, int width, int height) {
        worldSize = 256 * Math.pow(2, zoom);
        centerX = x(center.longitude);
        centerY = y(center.latitude);
        this.width = width;
        this.height = height;
    }

    private double x(double lng) {
        return (lng + 180) / 360 * worldSize;
    }

    private double y(double lat) {
        double s = Math.sin(Math.toRadians(Math.max(-85, Math.min(85, lat))));
        return (0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI)) * worldSize;
    }

    public Point toScreenLocation(LatLng latLng) {
        return new Point((int) Math.round(x(latLng.longitude) - centerX + width / 2.0),
                (int) Math.round(y(latLng.latitude) - centerY + height / 2.0));
    }

    public LatLng fromScreenLocation(Point point) {
        double wx = point.x - width / 2.0 + centerX;
        double wy = point.y - height / 2.0 + centerY;
        double lng = wx / worldSize * 360 - 180;
        double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * wy / worldSize))));
        return new LatLng(lat, lng);
    }

    /** Pixels per metre at a latitude. */
    double pixelsPerMetre(double lat) {
        return worldSize / (40075016.686 * Math.cos(Math.toRadians(lat)));
    }
}
