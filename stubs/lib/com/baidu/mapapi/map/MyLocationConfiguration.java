// Stand-in for the Baidu map SDK (com.baidu.mapapi.map.MyLocationConfiguration): how the user's position is marked.
package com.baidu.mapapi.map;

public final class MyLocationConfiguration {
    final BitmapDescriptor marker;

    public enum LocationMode {
        NORMAL, FOLLOWING, COMPASS
    }

    public MyLocationConfiguration(LocationMode mode, boolean enableDirection, BitmapDescriptor customMarker) {
        this.marker = customMarker;
    }
}
