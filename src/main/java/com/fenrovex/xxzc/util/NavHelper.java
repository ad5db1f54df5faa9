/*
 * Starts navigation to a WGS-84 destination through the map launcher for the provider chosen in
 * NavParam, after rejecting a missing destination with a toast. The IntDef annotations let lint
 * flag provider or mode values outside the constants.
 */
package com.fenrovex.xxzc.util;

import android.content.Context;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;

import com.fenrovex.xxzc.bean.NavParam;
import com.fenrovex.xxzc.bean.location.Wgs84Location;
import com.fenrovex.xxzc.r.navigation.MapLauncher;
import com.fenrovex.xxzc.view.ToastUtils;

public class NavHelper {

    public static final int PROVIDER_BAIDU = 1;
    public static final int PROVIDER_AMAP = 2;


    public static final int MODE_DRIVE = 1;
    public static final int MODE_WALK = 2;
    public static final int MODE_BIKE = 3;

    @IntDef({PROVIDER_BAIDU, PROVIDER_AMAP})
    public @interface NavProvider {
    }

    @IntDef({MODE_DRIVE, MODE_WALK, MODE_BIKE})
    public @interface NavMode {
    }

    /**
     * True means the location is null and a toast has been shown, so the caller must stop.
     */
    private static boolean checkLocation(Wgs84Location location) {
        if (location == null) {

            ToastUtils.showShortToast("终点位置有误");

            return true;
        }

        return false;
    }

    public static void start(Context context, @NonNull NavParam param) {

        if (checkLocation(param.wgs84Location)) {
            return;
        }

        // The provider picks the launcher, and the mode is passed through as given.
        MapLauncher.create(param.navProvider).launchNavigation(context, param.wgs84Location, param.navMode);
    }
}
