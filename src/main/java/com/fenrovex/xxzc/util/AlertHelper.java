/*
 * Plays the device's default notification sound and runs a short vibration pattern, each in its
 * own private helper that needs only a Context.
 */
package com.fenrovex.xxzc.util;

import android.content.Context;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

public class AlertHelper {
    public static void dismiss(Context context){
    }
    private static void playRingtone(Context context){
        try {
            Uri notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            Ringtone r = RingtoneManager.getRingtone(context, notificationSound);
            r.play();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private static void vibrate(Context context){
        // 获取系统Viabrator服务
        Vibrator vibrator = (Vibrator) context.getSystemService(context.VIBRATOR_SERVICE);
        // Pattern values are milliseconds: start at once, vibrate 200, pause 100, vibrate 200. The
        // -1 passed below means the pattern plays once and does not repeat.
        long [] pattern = {0,200,100,200};
        if(null == vibrator){
            return;
        }
        // Before API 26 the raw pattern overload is used; from Oreo on, the same pattern is
        // wrapped in a VibrationEffect.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O){
            vibrator.vibrate(pattern,-1);
        } else {
            vibrator.vibrate(VibrationEffect.createWaveform(pattern,-1));
        }
    }
}
