/*
 * Application subclass that, at process start, initializes the Baidu map SDK and then the KF5 SDK.
 * It keeps itself in a static field so other code can reach the application context.
 */
package com.fenrovex.carlease.api.baidu;

import android.app.Application;
import android.util.Log;

import com.baidu.mapapi.SDKInitializer;
import com.kf5sdk.init.KF5SDKInitializer;

public class BaiduApplication extends Application {

    private static BaiduApplication instance;

    public static BaiduApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        try{
            /**
             * 使用SDK各组件之前初始化context信息
             */
            SDKInitializer.initialize(this);
            instance = this;
        }catch (Exception e){
            Log.e("BaiduApplication",e.toString());
        }
        KF5SDKInitializer.initialize(this);
    }
}
