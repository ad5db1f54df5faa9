/*
 * For each broadcast it receives, it registers a fresh Bugly Beta download listener. The listener
 * logs the fraction downloaded, installs the saved APK when the download completes, and shows a
 * short toast if the download fails.
 */
package com.fenrovex.xxzc.receiver;

import com.fenrovex.xxzc.util.Logger2;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.fenrovex.xxzc.view.ToastUtils;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.download.DownloadListener;
import com.tencent.bugly.beta.download.DownloadTask;

/**
 * Bugly的更新下载器
 */
public class BuglyDownloadReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(final Context context, Intent intent) {
        Beta.registerDownloadListener(new DownloadListener() {
            @Override
            public void onReceive(DownloadTask downloadTask) {
                // Multiplying by 1.0 forces floating-point division. For example, 512 bytes saved
                // out of 2048 logs 0.25 instead of 0.
                double progress = (downloadTask.getSavedLength()) / (downloadTask.getTotalLength() * 1.0);
                Logger2.debug("bugly_download", "" + progress);
            }

            @Override
            public void onCompleted(DownloadTask downloadTask) {
                Beta.installApk(downloadTask.getSaveFile());
            }

            @Override
            public void onFailed(DownloadTask downloadTask, int i, String s) {
                ToastUtils.showShortToast("更新下载失败");
            }
        });
    }
}
