// Stand-in for the Baidu search SDK (com.baidu.mapapi.search.geocode.GeoCoder): reverse geocoding answers
// with the address of the nearest known place within 3 km, else "not found"; the listener hears it on
// the main thread.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.KnownPlaces;
import com.baidu.mapapi.search.core.SearchResult;

public class GeoCoder {
    private OnGetGeoCoderResultListener listener;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        String[] nearest = null;
        double best = 3000;
        for (String[] place : KnownPlaces.PLACES) {
            double d = KnownPlaces.distance(option.location, KnownPlaces.location(place));
            if (d < best) {
                best = d;
                nearest = place;
            }
        }
        ReverseGeoCodeResult result = new ReverseGeoCodeResult(nearest != null ? nearest[3] : null, option.location);
        if (nearest == null) result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onGetReverseGeoCodeResult(result);
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
