package com.fenrovex.xxzc.util;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.search.route.WalkingRouteLine;

/**
 * The walking-route form of {@link BaseMapOverlay}: set with a walking route, and able to fit the
 * map to the route's ends.
 */
public abstract class BaseMapOverlayAlt extends BaseMapOverlay {

    public BaseMapOverlayAlt(BaiduMap baiduMap) {
        super(baiduMap);
    }

    public void setData(WalkingRouteLine routeLine) {
        setRouteLine(routeLine);
    }

    public void zoomToSpan() {
        fitToOverlays();
    }
}
