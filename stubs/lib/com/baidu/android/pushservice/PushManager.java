// Stand-in for Baidu push (com.baidu.android.pushservice.PushManager): a push service the app cannot
// reach here; starting and stopping only accept.
package com.baidu.android.pushservice;

import android.content.Context;

public final class PushManager {
    private PushManager() {
    }

    public static void startWork(Context context, int loginType, String apiKey) {
    }

    public static void stopWork(Context context) {
    }
}
