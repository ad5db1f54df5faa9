/*
 * Supplies the package name and route-plan URI for this map app, converting the WGS84 destination
 * through CoordinateConverter; the start point is the current location.
 */
package com.fenrovex.xxzc.r.navigation;

import com.fenrovex.xxzc.bean.location.Wgs84Location;
import com.fenrovex.xxzc.util.CoordinateConverter;
import com.fenrovex.xxzc.util.NavHelper;

/**
 * 腾讯地图
 */
public class TencentMapLauncher extends MapLauncher {

    @Override
    protected String getPackageName() {
        return "com.tencent.map";
    }

    @Override
    protected String buildUri(Wgs84Location destination, @NavHelper.NavMode int navMode) {
        String type = (navMode == 2) ? "drive" : "walk";
        String lng = destination.longitude;
        String lat = destination.latitude;
        double coords[];
        try{
            // Longitude goes in first; the URI writes index 1 then index 0 of the result.
            coords = CoordinateConverter.wgs84ToGcj02(Double.parseDouble(lng), Double.parseDouble(lat));
        } catch (NumberFormatException ex) {
            // An unparseable coordinate string yields 0,0 instead of failing.
            coords = new double[]{0, 0};
        }
        return String.format(
                "qqmap://map/routeplan?type=%s&fromcoord=CurrentLocation&tocoord=%s,%s",
                type, coords[1], coords[0]
        );
    }
}
