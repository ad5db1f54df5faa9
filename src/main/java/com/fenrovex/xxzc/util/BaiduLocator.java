/*
 * Gets location fixes for a callback and, when a fix comes back as a server error, shows a dialog
 * that leads the user to the permission settings. start must run first: it builds the client,
 * registers the inner listener and applies the options. setCallback then starts or restarts that
 * client and stores the callback. Each fix received is sent to the callback and then stops the
 * client. stop unregisters the listener and drops the callback and the activity.
 */
package com.fenrovex.xxzc.util;

import android.app.Activity;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.fenrovex.rental.R;
import com.fenrovex.rental.RentalApplication;
import com.fenrovex.xxzc.view.ConfirmDialog;

/**
 * 百度定位辅助类
 *
 * */
@Deprecated
public class BaiduLocator {
    private String TAG = getClass().getSimpleName();
    private LocationClient locationClient;
    private LocationResultCallback callback;
    private BDLocationListener listener;
    private Activity activity;

    public BaiduLocator(Activity activity) {
        this.activity = activity;
    }

    private void applyOption(int scanSpan, String coordType) {
        LocationClientOption option = new LocationClientOption();
        option.setIsNeedAddress(true);
        // GPS is turned on only when Logger2 reports that logging is off.
        option.setOpenGps(!Logger2.isLogEnabled());
        option.setIsNeedLocationDescribe(true);//可选，是否需要位置描述信息，默认为不需要，即参数为false
        option.setScanSpan(scanSpan);
        option.setCoorType(coordType);
        locationClient.setLocOption(option);
    }


    /**
     * Restarts a running client, so each call asks for a fresh fix; if start has not run, nothing
     * is started and only the callback is stored.
     */
    public void setCallback(LocationResultCallback callback) {
        if (locationClient != null) {
            if (locationClient.isStarted()) {
                locationClient.stop();
            }
            locationClient.start();
        }
        this.callback = callback;
    }

    public void start(int scanSpan, String coordType) {
        // Built with the application context, so the client holds no reference to the activity.
        locationClient = new LocationClient(RentalApplication.getInstance());
        listener = new LocationReceiver();
        locationClient.registerLocationListener(listener);
        applyOption(scanSpan, coordType);
    }

    /**
     * Any exception here is swallowed; afterwards the activity and callback references are gone.
     */
    public void stop() {
        try {
            if (locationClient != null) {
                locationClient.unRegisterLocationListener(listener);
                locationClient.stop();
            }
            listener = null;
            callback = null;
            activity = null;
        } catch (Exception e) {
        }
    }

    private class LocationReceiver implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // Only GPS and network fixes count as success; a server error is treated as missing
            // permission, and any other type is a failure with a toast.
            int locType = location.getLocType();
            switch (locType) {
                // 定位成功
                case BDLocation.TypeGpsLocation:
                case BDLocation.TypeNetWorkLocation:
                    callback.onLocated(location);
                    break;

                // 缺少定位权限
                case BDLocation.TypeServerError:
                    // The dialog is attached to the activity given at construction; its negative
                    // button text is null.
                    final ConfirmDialog dialog = new ConfirmDialog(activity, R.drawable.balance_not_enough,
                            "需要定位权限","请在权限设置页面授予本应用定位权限(部分机型需要您在安全管理软件中授权)",
                            "去授权", null);

                    dialog.show();
                    dialog.setListener(new ConfirmDialog.OnDialogActionListener() {
                        @Override
                        public void onPositive() {
                            dialog.dismiss();
                            PermissionUtil.openPermissionSettings(RentalApplication.getInstance());
                        }

                        @Override
                        public void onNegative() {
                            dialog.dismiss();
                        }
                    });

                    // Failure is reported right away and does not wait for the user to answer the
                    // dialog.
                    callback.onFailed();
                    break;

                // 定位失败
                default:
                    callback.onFailed();
                    Toast.makeText(RentalApplication.getInstance(), "定位失败，请检查手机网络或重启app", Toast.LENGTH_SHORT).show();
                    break;

            }

            // Runs after every branch, so each started client delivers one fix and then stops.
            locationClient.stop();
        }
    }

    /**
     * For each fix delivered, exactly one of the two methods is called.
     */
    public interface LocationResultCallback {
        void onLocated(BDLocation location);

        void onFailed();
    }
}
