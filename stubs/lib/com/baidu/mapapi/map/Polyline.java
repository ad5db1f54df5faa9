// Stand-in for the Baidu map SDK (com.baidu.mapapi.map.Polyline): a drawn line; the route overlay makes one.
package com.baidu.mapapi.map;

public final class Polyline {
    private Polyline() {
    }
}
