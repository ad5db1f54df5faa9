package com.fenrovex.xxzc.bean;

import com.baidu.mapapi.clusterutil.clustering.ClusterItem;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.model.LatLng;
import com.fenrovex.xxzc.util.CoordinateConverter;

/** 
 * @ClassName: CarItem 
 * @Description: 车的图标 
 */
public class CarItem implements ClusterItem {
	private BitmapDescriptor mDescriptor;
	private String mLongitude;
	private String mLatitude;

	/**
	 * Coordinates stay as strings and are parsed on every getPosition call. Null or non-numeric
	 * values make it throw.
	 */
	public CarItem(BitmapDescriptor descriptor, String longitude, String latitude) {
		mDescriptor = descriptor;
		mLongitude = longitude;
		mLatitude = latitude;
	}
	/** 
	 * @Title: getPosition 
	 * @Description: 位置 
	 */
	@Override
	public LatLng getPosition() {
		// converted result is ordered {longitude, latitude}
		double[] latLng = CoordinateConverter.wgs84ToBd09(Double.valueOf(mLongitude), Double.valueOf(mLatitude));
		// LatLng takes latitude first, hence index 1 before index 0.
		return new LatLng(latLng[1], latLng[0]);
	}

	/** 
	 * @Title: getBitmapDescriptor 
	 * @Description: 图标 
	 */
	@Override
	public BitmapDescriptor getBitmapDescriptor() {
		return mDescriptor;
	}
}
