// Stand-in for Umeng share (com.umeng.socialize.ShareAction): sharing hands over to another app, which
// this host has not got: share() reports "not installed" to the listener when the target's app is
// missing, else "cancelled". open() shows the display list as a board and shares to the one chosen.
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private final Activity activity;
    private SHARE_MEDIA platform;
    private SHARE_MEDIA[] displayList = {};
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        displayList = list;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void share() {
        if (listener == null || platform == null) return;
        listener.onStart(platform);
        if (!UMShareAPI.get(activity).isInstall(activity, platform)) {
            listener.onError(platform, new IllegalStateException(platform + " not installed"));
        } else {
            listener.onCancel(platform);
        }
    }

    public void open() {
        String[] names = new String[displayList.length];
        for (int i = 0; i < names.length; i++) names[i] = displayList[i].name();
        new AlertDialog.Builder(activity).setItems(names, (d, which) -> {
            platform = displayList[which];
            share();
        }).show();
    }
}
