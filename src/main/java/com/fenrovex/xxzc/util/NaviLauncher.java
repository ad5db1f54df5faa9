package com.fenrovex.xxzc.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.fenrovex.xxzc.view.ToastUtils;

/**
 * Hands a route to a destination (Baidu coordinates as text) to the phone's map app, by car
 * ("byCar") or on foot ("byWalk"); without a map app the user is told so.
 */
public final class NaviLauncher {

    private NaviLauncher() {
    }

    public static void startNavigation(Activity activity, String mode, String destLng, String destLat) {
        Uri uri = Uri.parse("baidumap://map/direction?coord_type=bd09ll&destination=" + destLat + "," + destLng
                + "&mode=" + ("byWalk".equals(mode) ? "walking" : "driving"));
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException e) {
            ToastUtils.showShortToast("未安装地图应用");
        }
    }
}
