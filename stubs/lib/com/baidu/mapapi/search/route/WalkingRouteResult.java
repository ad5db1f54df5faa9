// Stand-in for the Baidu search SDK (com.baidu.mapapi.search.route.WalkingRouteResult).
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public class WalkingRouteResult extends SearchResult {
    private final List<WalkingRouteLine> lines;

    WalkingRouteResult(List<WalkingRouteLine> lines) {
        this.lines = lines;
    }

    public List<WalkingRouteLine> getRouteLines() {
        return lines;
    }
}
