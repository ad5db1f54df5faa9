// Stand-in for the Baidu map SDK (com.baidu.mapapi.SDKInitializer): the map here is drawn by the
// stand-in MapView, so initialising only accepts.
package com.baidu.mapapi;

import android.content.Context;

public final class SDKInitializer {
    private SDKInitializer() {
    }

    public static void initialize(Context context) {
    }
}
