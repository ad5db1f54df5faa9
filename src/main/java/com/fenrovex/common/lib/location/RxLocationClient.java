package com.fenrovex.common.lib.location;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.fenrovex.xxzc.util.LocationHelper;

import rx.Observable;

/**
 * One location fix as an Observable, over the app's LocationHelper (bd09ll). Each subscription
 * asks for a fresh fix; a failed fix ends the stream with an error.
 */
public class RxLocationClient {

    private final LocationHelper locationHelper;

    public RxLocationClient(Context context) {
        locationHelper = new LocationHelper(context, "bd09ll");
    }

    public Observable<BDLocation> requestLocation() {
        return Observable.create(subscriber -> locationHelper.requestLocation(new LocationHelper.LocateCallback() {
            @Override
            public void onGetLocation(BDLocation location) {
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onNext(location);
                    subscriber.onCompleted();
                }
            }

            @Override
            public void onLocateFail(int error) {
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onError(new IllegalStateException("locate failed: " + error));
                }
            }
        }));
    }

    public void stop() {
        locationHelper.stop();
    }
}
