/*
 * Route overlay that draws its line in one fixed color and uses a transparent drawable for the
 * start and end markers, so that only the line shows.
 */
package com.fenrovex.xxzc.util;

import android.graphics.Color;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.fenrovex.rental.R;

public class TransparentRouteOverlay extends BaseMapOverlay {

    public TransparentRouteOverlay(BaiduMap baiduMap) {
        super(baiduMap);
    }

    @Override
    public int getColor() {
        // The string has no alpha part, so parseColor returns an opaque color.
        return Color.parseColor("#4097FC");
    }

    @Override
    public BitmapDescriptor getStartIcon() {
        return BitmapDescriptorFactory
                .fromResource(R.drawable.transparent);
    }

    @Override
    public BitmapDescriptor getEndIcon() {
        return BitmapDescriptorFactory
                .fromResource(R.drawable.transparent);
    }
}
