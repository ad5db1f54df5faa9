package com.fenrovex.rental;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import com.fenrovex.xxzc.bean.BaseUserInfo;
import com.fenrovex.xxzc.thirdparty.PushHelper;
import com.fenrovex.xxzc.util.UserPrefs;
import com.gardaro.chat.core.ChatManager;
import com.gardaro.chat.storage.DaoManager;
import com.tencent.tinker.loader.app.TinkerApplication;
import com.tencent.tinker.loader.shareutil.ShareConstants;

/**
 * The application: the Tinker host of com.fenrovex.xxzc.RentApplicationLike, which receives its
 * lifecycle (crash reports, hot patches, upgrade prompt). Keeps the app-wide statics and tells
 * whether any screen of the app is alive or in the foreground.
 */
public class RentalApplication extends TinkerApplication {
    public static Context appContext;
    public static RentalApplication instance;
    public static BaseUserInfo sUserInfo;

    private Handler handler;
    private int createdActivities;
    private int startedActivities;

    public RentalApplication() {
        super(ShareConstants.TINKER_ENABLE_ALL, "com.fenrovex.xxzc.RentApplicationLike",
                "com.tencent.tinker.loader.TinkerLoader", false);
    }

    public static RentalApplication getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return appContext;
    }

    @Override
    public void onCreate() {
        instance = this;
        appContext = getApplicationContext();
        super.onCreate();
        registerActivityLifecycleCallbacks(new ActivityCounter());
        // The chat client: its storage, and the chat server's address (settings; the system
        // properties app.chat_host and app.chat_port point it elsewhere).
        DaoManager.getInstance().setContext(this);
        String chatHost = System.getProperty("app.chat_host");
        ChatManager.init(this, chatHost != null && !chatHost.isEmpty() ? chatHost : getString(R.string.chat_host),
                Integer.getInteger("app.chat_port", getResources().getInteger(R.integer.chat_port)));
        // Third-party services start only once the user has agreed to the privacy policy.
        if (UserPrefs.hasAgreedPolicy()) {
            PushHelper.init(this);
            PushHelper.register(this);
        }
    }

    /**
     * True while a screen of the app is started.
     */
    public boolean isForeground() {
        return startedActivities > 0;
    }

    /**
     * True when no screen of the app is alive, so a screen opened from outside needs a back stack.
     */
    public boolean needsTaskStack() {
        return createdActivities == 0;
    }

    public Handler getHandler() {
        return handler;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    private class ActivityCounter implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            createdActivities++;
        }

        @Override
        public void onActivityStarted(Activity activity) {
            startedActivities++;
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
            startedActivities--;
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            createdActivities--;
        }
    }
}
