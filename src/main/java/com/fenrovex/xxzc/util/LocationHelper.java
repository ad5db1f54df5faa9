/*
 * Gets single location fixes. Either constructor builds a client with the application context,
 * registers the inner receiver and applies one-shot options, and requestLocation stores the
 * callback and restarts the client. On each fix the receiver stops the client. A successful fix is
 * saved to UserPrefs before the callback runs, while a failure is sent to the callback first and
 * then reported through ErrorHelper. The static helpers convert between WGS-84 and BD-09
 * coordinates, and stop unregisters the receiver and drops the callback.
 */
package com.fenrovex.xxzc.util;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.fenrovex.xxzc.bean.LocationInfo;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.fenrovex.xxzc.bean.location.Bd09Location;
import com.fenrovex.xxzc.bean.location.Wgs84Location;

/**
 * 定位助手类
 */

public class LocationHelper {

    public static final int LOCATE_ONCE = 1;
    public static final int LOCATE_CONTINUOUS = 2;

    private String TAG = LocationHelper.class.getSimpleName();

    private Context context;
    private LocationClient locationClient;
    private LocateCallback callback;
    private LocationHelperReceiver receiver;

    public static Bd09Location toBd09(Wgs84Location source) {
        Bd09Location bd09Location = new Bd09Location();

        double longitude = 0.0;
        double latitude = 0.0;

        // A value that fails to parse is logged and stays 0.0, so a bad longitude still yields a
        // point with the parsed latitude. A null string throws NullPointerException, which is not
        // caught.
        try {
            latitude = Double.parseDouble(source.latitude);
            longitude = Double.parseDouble(source.longitude);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        // The converter takes and returns longitude first: index 0 is longitude and index 1
        // latitude.
        double[] doubles = CoordinateConverter.wgs84ToBd09(longitude, latitude);

        longitude = doubles[0];
        latitude = doubles[1];

        bd09Location.latitude = latitude;
        bd09Location.longitude = longitude;

        return bd09Location;
    }

    public static Wgs84Location toWgs84(BDLocation bdLocation) {

        Wgs84Location location = new Wgs84Location();
        // Treats the location's coordinates as BD-09 whatever type the client was set to.
        double[] doubles = CoordinateConverter.bd09ToWgs84(bdLocation.getLongitude(), bdLocation.getLatitude());

        double wgsLat = doubles[1];
        double wgsLng = doubles[0];
        location.latitude = String.valueOf(wgsLat);
        location.longitude = String.valueOf(wgsLng);

        return location;
    }


    private class LocationHelperReceiver extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // Stopped before dispatch, so the client is idle even if the callback throws.
            locationClient.stop();
            int type = location.getLocType();
            switch (type) {
                case BDLocation.TypeGpsLocation:
                case BDLocation.TypeNetWorkLocation:
                    rememberLocation(location);
                    callback.onGetLocation(location);
                    break;
                case BDLocation.TypeServerError:
                    // Error code 1 means a server-error fix, and 2 any other type that is not a
                    // success.
                    callback.onLocateFail(1);
                    saveLocation(location);
                    break;
                default:
                    callback.onLocateFail(2);
                    saveLocation(location);
                    break;
            }
        }
    }

    /**
     * The last fix's place, which requests that need the user's city (login, coupons, top-up) read.
     */
    private static void rememberLocation(BDLocation location) {
        LocationInfo info = new LocationInfo();
        info.longitude = location.getLongitude();
        info.latitude = location.getLatitude();
        info.province = location.getProvince();
        info.city = location.getCity();
        info.district = location.getDistrict();
        UserPrefs.saveLocationInfo(info);
    }

    private void saveLocation(BDLocation location) {
        ErrorHelper.reportLocation(context, location);
    }

    public BDLocation getLastKnownLocation() {
        if (locationClient != null) {
            // Null when there is no client; otherwise the client's cached fix, which may be older
            // than the last callback.
            return locationClient.getLastKnownLocation();
        }
        return null;
    }


    public interface LocateCallback {
        void onGetLocation(BDLocation location);

        void onLocateFail(int error);

    }

    public LocationHelper(Context context) {
        // Keeps only the application context, so the helper holds no activity.
        this.context = context.getApplicationContext();

        locationClient = new LocationClient(this.context);
        receiver = new LocationHelperReceiver();
        locationClient.registerLocationListener(receiver);
        // Same setup as the two-argument constructor, with the coordinate type fixed to bd09ll.
        LocationClientOption option = buildOption("bd09ll");
        locationClient.setLocOption(option);
    }

    public void requestLocation(LocateCallback callback) {
        this.callback = callback;
        if (locationClient != null) {
            // restart rather than start, so a call while the client is already running still
            // starts a new fix.
            locationClient.restart();
        }
    }

    public LocationClientOption buildOption(String coordType) {
        LocationClientOption option = new LocationClientOption();
        option.setCoorType(coordType);
        // A scan span of 0 asks for a single fix per start.
        option.setScanSpan(0);
        option.setIsNeedAddress(true);
        option.setIsNeedLocationDescribe(true);
        option.setOpenGps(true);
        return option;
    }

    public LocationHelper(Context context, String coordType) {
        this.context = context.getApplicationContext();

        locationClient = new LocationClient(this.context);
        receiver = new LocationHelperReceiver();
        locationClient.registerLocationListener(receiver);
        LocationClientOption option = buildOption(coordType);
        locationClient.setLocOption(option);
    }

    public void stop() {
        try {
            if (locationClient != null) {
                locationClient.stop();
                // Once the receiver is unregistered, later requestLocation calls deliver nothing
                // to this helper.
                locationClient.unRegisterLocationListener(receiver);
            }
            callback = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
