/*
 * Supplies the package name and direction URI that MapLauncher needs to open this map app,
 * declaring the destination as WGS84 through coord_type.
 */
package com.fenrovex.xxzc.r.navigation;

import com.fenrovex.xxzc.bean.location.Wgs84Location;
import com.fenrovex.xxzc.util.NavHelper;

/**
 * 百度地图
 *
 */
public class BaiduMapLauncher extends MapLauncher {

    @Override
    protected String getPackageName() {
        return "com.baidu.BaiduMap";
    }

    @Override
    protected String buildUri(Wgs84Location destination, @NavHelper.NavMode int navMode) {
        // navMode 2 requests driving; every other mode falls back to walking.
        String mode = (navMode == 2) ? "driving" : "walking";
        return String.format(
                "baidumap://map/direction?src=examplecorp|carrental&coord_type=wgs84&destination=%s,%s&mode=%s",
                destination.latitude, destination.longitude, mode
        );
    }
}
