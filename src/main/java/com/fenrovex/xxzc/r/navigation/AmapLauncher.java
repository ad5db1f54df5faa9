/*
 * Supplies the package name and route-planning URI that MapLauncher needs to open this map app on
 * a destination.
 */
package com.fenrovex.xxzc.r.navigation;

import com.fenrovex.xxzc.bean.location.Wgs84Location;
import com.fenrovex.xxzc.util.NavHelper;

/**
 * 高德地图
 *
 */
public class AmapLauncher extends MapLauncher {

    @Override
    protected String getPackageName() {
        return "com.autonavi.minimap";
    }

    @Override
    protected String buildUri(Wgs84Location destination, @NavHelper.NavMode int navMode) {
        // navMode 2 maps to t=0; every other mode maps to t=2.
        String type = (navMode == 2) ? "0" : "2";
        return String.format(
                "amapuri://route/plan/?dlat=%s&dlon=%s&dev=1&t=%s",
                destination.latitude, destination.longitude, type
        );
    }
}
