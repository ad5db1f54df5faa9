package com.fenrovex.xxzc.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens the app's page in an app store, so the user can rate it.
 */
public class RatingHelper {

    /**
     * marketPackage picks one store app; null lets the user's store answer.
     */
    public static boolean rate(Context context, String appPackage, String marketPackage) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackage));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (marketPackage != null) {
            intent.setPackage(marketPackage);
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
