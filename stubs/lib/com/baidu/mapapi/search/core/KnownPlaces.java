// Part of the Baidu search stand-in: the small list of places the stand-in searches answer from
// (suggestions by keyword, reverse geocoding by nearest place).
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

public final class KnownPlaces {
    public static final String[][] PLACES = {
            {"天安门广场", "北京市", "东城区", "北京市东城区东长安街", "39.9055", "116.3976"},
            {"王府井", "北京市", "东城区", "北京市东城区王府井大街", "39.9149", "116.4110"},
            {"北京站", "北京市", "东城区", "北京市东城区毛家湾胡同甲13号", "39.9029", "116.4270"},
            {"北京西站", "北京市", "丰台区", "北京市丰台区莲花池东路118号", "39.8946", "116.3220"},
            {"国贸", "北京市", "朝阳区", "北京市朝阳区建国门外大街1号", "39.9087", "116.4605"},
            {"中关村", "北京市", "海淀区", "北京市海淀区中关村大街", "39.9838", "116.3162"},
            {"首都国际机场", "北京市", "顺义区", "北京市顺义区首都机场路", "40.0799", "116.6031"},
            {"人民广场", "上海市", "黄浦区", "上海市黄浦区人民大道", "31.2370", "121.4802"},
            {"南京路步行街", "上海市", "黄浦区", "上海市黄浦区南京东路", "31.2410", "121.4850"},
    };

    private KnownPlaces() {
    }

    public static LatLng location(String[] place) {
        return new LatLng(Double.parseDouble(place[4]), Double.parseDouble(place[5]));
    }

    /** Great-circle distance in metres. */
    public static double distance(LatLng a, LatLng b) {
        double dLat = Math.toRadians(b.latitude - a.latitude), dLng = Math.toRadians(b.longitude - a.longitude);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(a.latitude)) * Math.cos(Math.toRadians(b.latitude)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }
}
