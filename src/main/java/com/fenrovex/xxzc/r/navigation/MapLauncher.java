/*
 * Picks a launcher subclass from a provider id and opens that map app with a VIEW intent carrying
 * the subclass's URI; subclasses supply only the package to check and the URI.
 */
package com.fenrovex.xxzc.r.navigation;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.fenrovex.xxzc.bean.location.Wgs84Location;
import com.fenrovex.xxzc.util.AppInfoUtils;
import com.fenrovex.xxzc.util.NavHelper;
import com.fenrovex.xxzc.view.ToastUtils;

public abstract class MapLauncher {

    protected abstract String getPackageName();

    private boolean isAppInstalled(Context context) {
        return AppInfoUtils.isPackageInstalled(context, getPackageName());
    }

    /**
     * Provider 1 yields AmapLauncher, 3 yields TencentMapLauncher, and any other value, including
     * unknown ids, yields BaiduMapLauncher.
     */
    public static MapLauncher create(@NavHelper.NavProvider int navProvider) {
        if (navProvider == 1) {
            return new AmapLauncher();
        }
        if (navProvider == 3) {
            return new TencentMapLauncher();
        }
        return new BaiduMapLauncher();
    }

    public final void launchNavigation(Context context, Wgs84Location destination, @NavHelper.NavMode int navMode) {
        if (!isAppInstalled(context)) {
            ToastUtils.showShortToast("您未安装该地图程序");
            return;
        }

        // buildUri runs outside the try, so its exceptions reach the caller rather than the
        // failure toast.
        String uri = buildUri(destination, navMode);
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            // NEW_TASK lets startActivity succeed from a non-Activity context such as the
            // application.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(Uri.parse(uri));
            context.startActivity(intent);
        } catch (Exception e) {
            ToastUtils.showShortToast("调起地图导航失败");
        }
    }

    protected abstract String buildUri(Wgs84Location destination, @NavHelper.NavMode int navMode);

}
