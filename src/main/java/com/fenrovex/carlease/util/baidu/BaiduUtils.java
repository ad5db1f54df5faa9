package com.fenrovex.carlease.util.baidu;

import android.app.Activity;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;
import com.fenrovex.carlease.service.BaseService;
import com.fenrovex.carlease.util.MapUtil;
import com.fenrovex.carlease.util.OnOverListener;

/**
 * The user's position (kept in BaseService.manLatLng), and the coordinate helpers of MapUtil
 * under the names the screens use.
 */
public class BaiduUtils {

	private LocationClient locationClient;

	private BDLocationListener locationListener;

	/**
	 * Starts locating; every fix is stored in BaseService.manLatLng and then given to the
	 * listener.
	 */
	public void getLocation(Activity activity, final OnOverListener<LatLng> listener, String coorType) {
		if (locationClient == null) {
			locationClient = new LocationClient(activity.getApplicationContext());
		}
		if (locationListener != null) {
			locationClient.unRegisterLocationListener(locationListener);
		}
		locationListener = new BDLocationListener() {
			@Override
			public void onReceiveLocation(BDLocation location) {
				if (location == null) {
					return;
				}
				BaseService.manLatLng = new LatLng(location.getLatitude(), location.getLongitude());
				if (listener != null) {
					listener.onOver(BaseService.manLatLng);
				}
			}
		};
		locationClient.registerLocationListener(locationListener);
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);
		option.setCoorType(coorType);
		option.setScanSpan(1000);
		locationClient.setLocOption(option);
		locationClient.start();
	}

	public void onDestroy() {
		if (locationClient != null) {
			locationClient.stop();
			locationClient = null;
		}
	}

	/** metres between two points, longitude first */
	public static double getDistance(double lng1, double lat1, double lng2, double lat2) {
		return MapUtil.getDistance(lng1, lat1, lng2, lat2);
	}

	/** GPS (WGS84) to Baidu (BD-09) */
	public static LatLng gpsToBdll09(LatLng gpsLatLng) {
		return MapUtil.gpsToBaiDu(gpsLatLng);
	}

	/** Google (GCJ-02) to Baidu (BD-09) */
	public static LatLng googleToBdll09(LatLng ggLatLng) {
		return MapUtil.ggToBaiDu(ggLatLng);
	}
}
