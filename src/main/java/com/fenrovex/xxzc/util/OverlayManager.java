/*
 * Base class for managing a group of Baidu map overlays. A subclass supplies createOverlayOptions
 * and the listener callbacks. render replaces whatever this manager drew before with overlays
 * built from those options, clearOverlays removes them, and fitToOverlays zooms the map to the
 * markers among them. The two lists are filled in render and emptied together.
 */
package com.fenrovex.xxzc.util;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLngBounds;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class OverlayManager implements BaiduMap.OnMarkerClickListener, BaiduMap.OnPolylineClickListener {

    BaiduMap mBaiduMap = null;
    /**
     * Options from the last render. mOverlayList holds the Overlay handles the map returned for
     * them, and those handles are what clearOverlays removes.
     */
    private List<OverlayOptions> mOverlayOptionList = null;
    List<Overlay> mOverlayList = null;



	/**
	 * 通过一个BaiduMap 对象構造
	 *
	 * @param baiduMap
	 */
    public OverlayManager(BaiduMap baiduMap) {
        this.mBaiduMap = baiduMap;
        mOverlayOptionList = new ArrayList<OverlayOptions>();

        if (mOverlayList == null) {
            mOverlayList = new ArrayList<Overlay>();
        }

    }

	/**
	 * 覆写此方法以设置覆盖物
	 */
	public abstract List<OverlayOptions> createOverlayOptions();


    public final void render() {
        if (mBaiduMap == null) {
            return;
        }
        clearOverlays();

        // createOverlayOptions runs twice here: the first result is only null-checked and the
        // second is the one added. Implementations should therefore return the same list each
        // time, without side effects.
        if (createOverlayOptions() != null) {
            mOverlayOptionList.addAll(createOverlayOptions());
        }
        Iterator<OverlayOptions> iterator = mOverlayOptionList.iterator();
        while (iterator.hasNext()) {
            OverlayOptions overlayOptions = iterator.next();
            mOverlayList.add(mBaiduMap.addOverlay(overlayOptions));
        }

    }

    /**
     * 移除本Layer 所有的覆盖物
     */
    public final void clearOverlays() {
        if (mBaiduMap == null) {
            return;
        }
        Iterator<Overlay> iterator = mOverlayList.iterator();
        while (iterator.hasNext()) {
            Overlay overlay = iterator.next();
            // Null entries are skipped. The loop only removes overlays from the map; both lists
            // are emptied afterwards.
            if (overlay == null) {
                continue;
            }
            overlay.remove();
        }
        mOverlayOptionList.clear();
        mOverlayList.clear();
    }


    // 缩放地图以显示所有 Marker
    public void fitToOverlays() {
        if (mBaiduMap == null) {
            return;
        }
        if (mOverlayList.size() > 0) {
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            Iterator<Overlay> iterator = mOverlayList.iterator();
            while (iterator.hasNext()) {
                Overlay overlay = iterator.next();
                // Only Marker overlays add to the bounds, and the map then animates to show all of
                // them.
                if (overlay instanceof Marker){
                    builder.include(((Marker) overlay).getPosition());
                }
            }
            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLngBounds(builder.build()));
        }
    }

}
