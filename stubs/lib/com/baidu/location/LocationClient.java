// Stand-in for Baidu location (com.baidu.location.LocationClient): location is a device, so the fix
// comes from a setting: the system property stub.location "lat,lng" (default: central Beijing) and
// stub.location.city (default 北京市). start() reports it to the listeners on the main thread, then
// again every scan span while started.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private final List<BDAbstractLocationListener> abstractListeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;
    private BDLocation last;
    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (!started) return;
            last = currentLocation();
            for (BDLocationListener l : new ArrayList<>(listeners)) l.onReceiveLocation(last);
            for (BDAbstractLocationListener l : new ArrayList<>(abstractListeners)) l.onReceiveLocation(last);
            if (option.scanSpan >= 1000) main.postDelayed(this, option.scanSpan);
        }
    };

    /**
     * The context is ignored here, whereas Baidu's LocationClient uses it to reach its location
     * service.
     */
    public LocationClient(Context context) {
    }

    /** The fix the settings give. */
    static BDLocation currentLocation() {
        String[] latLng = System.getProperty("stub.location", "39.9087,116.3975").split(",");
        String city = System.getProperty("stub.location.city", "北京市");
        // The city value also fills the province in this stub, unlike Baidu's SDK, which reports
        // the province separately.
        return new BDLocation(Double.parseDouble(latLng[0].trim()), Double.parseDouble(latLng[1].trim()),
                city, city, System.getProperty("stub.location.district", "东城区"));
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        abstractListeners.add(listener);
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        abstractListeners.remove(listener);
    }

    public void start() {
        if (started) return;
        started = true;
        main.post(report);
    }

    public void stop() {
        started = false;
        main.removeCallbacks(report);
    }

    public void restart() {
        stop();
        start();
    }

    public boolean isStarted() {
        return started;
    }

    public BDLocation getLastKnownLocation() {
        return last;
    }
}
