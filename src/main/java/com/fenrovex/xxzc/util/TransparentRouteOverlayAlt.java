/*
 * Same line color and transparent start and end markers as TransparentRouteOverlay, but built on
 * BaseMapOverlayAlt, so that only the route line is visible.
 */
package com.fenrovex.xxzc.util;

import android.graphics.Color;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.fenrovex.rental.R;

/**
 * 用于绘制路线的透明覆盖层
 */
public class TransparentRouteOverlayAlt extends BaseMapOverlayAlt {

    public TransparentRouteOverlayAlt(BaiduMap baiduMap) {
        super(baiduMap);
    }

    @Override
    public int getColor() {
        return Color.parseColor("#4097FC");
    }

    @Override
    public BitmapDescriptor getStartIcon() {
        // A new descriptor is created on every call.
        return BitmapDescriptorFactory
                .fromResource(R.drawable.transparent);
    }

    @Override
    public BitmapDescriptor getEndIcon() {
        return BitmapDescriptorFactory
                .fromResource(R.drawable.transparent);
    }

}
