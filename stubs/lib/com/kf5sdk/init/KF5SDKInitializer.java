// Stand-in for the KF5 customer-service SDK (com.kf5sdk.init.KF5SDKInitializer): a service the app cannot
// reach here; initialising only accepts.
package com.kf5sdk.init;

import android.content.Context;

public final class KF5SDKInitializer {
    private KF5SDKInitializer() {
    }

    public static void initialize(Context context) {
    }
}
