/*
 * Receives Umeng push messages and only logs the "body" extra of each one. Any exception while
 * logging is swallowed, so the handler never throws.
 */
package com.fenrovex.xxzc.services;

import com.fenrovex.xxzc.util.Logger2;
import android.content.Context;
import android.content.Intent;

import com.umeng.message.UmengMessageService;

/**
 * 友盟推送消息服务
 */
public class MyPushIntentService extends UmengMessageService {
    public static final String TAG = "Application";

    @Override
    public void onMessage(final Context context, final Intent intent) {

        try {
            Logger2.info(TAG, "收到推送的消息 service..。。。" + intent.getStringExtra("body"));
        } catch (Exception e) {
        }

    }

}
