/*
 * Acts as the Tinker application delegate that wires hot patching, crash reporting and in-app
 * upgrades into the app lifecycle. Android calls onBaseContextAttached before onCreate, so
 * MultiDex and Tinker are installed first. onCreate then sets the Beta patch flags and patch
 * listener, builds the crash-report strategy and upgrade listener, and calls Bugly.init last. The
 * LogUtil debug switch picks both the development-device flag and which app id string Bugly
 * receives.
 */
package com.fenrovex.xxzc;

import android.annotation.TargetApi;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.support.multidex.MultiDex;

import com.fenrovex.xxzc.activity.UpgradeActivity;
import com.fenrovex.xxzc.util.ActivityUtil;
import com.fenrovex.xxzc.util.ProcessUtil;
import com.fenrovex.xxzc.util.LogUtil;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.UpgradeInfo;
import com.tencent.bugly.beta.interfaces.BetaPatchListener;
import com.tencent.bugly.beta.upgrade.UpgradeListener;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.tinker.loader.app.DefaultApplicationLike;

public class RentApplicationLike extends DefaultApplicationLike {
    public RentApplicationLike(Application application, int tinkerFlags, boolean tinkerLoadVerifyFlag,
                               long applicationStartElapsedTime, long applicationStartMillisTime, Intent tinkerResultIntent) {
        super(application, tinkerFlags, tinkerLoadVerifyFlag, applicationStartElapsedTime, applicationStartMillisTime, tinkerResultIntent);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // initHotFix runs before initBugly so that every Beta patch flag and the patch listener
        // are already set when Bugly.init runs.
        initHotFix();
        initBugly();
    }

    private void initHotFix() {
        Beta.enableHotfix = true;
        //自动下载补丁
        Beta.canAutoDownloadPatch = true;
        //自动安装补丁
        Beta.canAutoPatch = true;
        // 关闭补丁文件更新重启通知
        Beta.canNotifyUserRestart = false;

        // Only receipt, download result and apply result are logged; download progress and
        // rollback callbacks do nothing.
        Beta.betaPatchListener = new BetaPatchListener() {
            @Override
            public void onPatchReceived(String s) {
                LogUtil.log("LOH", "patch onPatchReceived...." + s);
            }

            @Override
            public void onDownloadReceived(long savedLength, long totalLength) {

            }

            @Override
            public void onDownloadSuccess(String s) {
                LogUtil.log("LOH", "patch down success..." + s);
            }

            @Override
            public void onDownloadFailure(String s) {
                LogUtil.log("LOH", "patch onDownloadFailure...." + s);
            }

            @Override
            public void onApplySuccess(String s) {
                LogUtil.log("LOH", "patch onApplySuccess...." + s);
            }

            @Override
            public void onApplyFailure(String s) {
                LogUtil.log("LOH", "patch onApplyFailure...." + s);
            }

            @Override
            public void onPatchRollback() {

            }
        };

        Bugly.setIsDevelopmentDevice(getApplication(), LogUtil.isDebug());
    }

    private void initBugly() {
        final String packageName = getApplication().getPackageName();
        String processName = ProcessUtil.getProcessName(android.os.Process.myPid());

        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(getApplication());
        // Only the main process uploads reports. A process named like the package plus ":push"
        // differs from packageName, so this is false; a null process name still allows upload.
        strategy.setUploadProcess(processName == null || processName.equals(packageName));

        // The release id replaces the debug one only when LogUtil reports a non-debug build.
        String bugltAppId = "BUGLY_DEBUG_APP_ID";
        if (!LogUtil.isDebug()) {
            bugltAppId = "BUGLY_RELEASE_APP_ID";
        }

        Beta.largeIconId = R.drawable.umeng_push_notification_default_large_icon;
        Beta.smallIconId = R.drawable.umeng_push_notification_default_small_icon;

        Beta.upgradeListener = new UpgradeListener() {
            @Override
            public void onUpgrade(int ret, UpgradeInfo strategy, boolean isManual, boolean isSilence) {
                // The upgrade screen opens only when a strategy came back and the app is in the
                // foreground; otherwise the callback is a no-op.
                if (strategy != null && ActivityUtil.isAppForeground(getApplication().getApplicationContext(), packageName)) {
                    Context context = getApplication().getApplicationContext();

                    Intent i = new Intent(context, UpgradeActivity.class);
                    // Starting an activity from the application context, not an Activity, requires
                    // FLAG_ACTIVITY_NEW_TASK or Android throws.
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(i);
                }
            }
        };

        Bugly.init(getApplication(), bugltAppId, true, strategy);
    }

    @Override
    public void onBaseContextAttached(Context base) {
        // Runs before onCreate; MultiDex is installed on the base context before Tinker is
        // installed.
        super.onBaseContextAttached(base);

        //MultiDex支持
        MultiDex.install(base);

        //安装tinker
        Beta.installTinker(RentApplicationLike.this);
    }

    /**
     * The delegate is not itself an Application, so callbacks are forwarded to the wrapped one;
     * API 14 is where registerActivityLifecycleCallbacks appeared.
     */
    @TargetApi(14)
    public void registerActivityLifecycleCallback(Application.ActivityLifecycleCallbacks callbacks) {
        getApplication().registerActivityLifecycleCallbacks(callbacks);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();

        Beta.unInit();
    }
}
