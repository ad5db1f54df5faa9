/*
 * Location counts as on when either the GPS or the network provider is enabled.
 */
package com.fenrovex.xxzc.util;

import android.content.Context;
import android.location.LocationManager;

/**
 * Whether the device's location service is on.
 */
public class NetworkUtil {

    public static boolean isLocationEnabled(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // A missing LocationManager gives false.
        return manager != null && (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }
}
