/*
 * Reads string values from the application's manifest meta-data.
 */
package com.fenrovex.carlease.util.baidu;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class PushUtils {

	/** a meta-data value of the application's manifest entry, or null */
	public static String getMetaValue(Context context, String metaKey) {
		// Null arguments return null without touching the package manager.
		if (context == null || metaKey == null) {
			return null;
		}
		try {
			ApplicationInfo ai = context.getPackageManager().getApplicationInfo(
					context.getPackageName(), PackageManager.GET_META_DATA);
			Bundle metaData = ai.metaData;
			// A missing key or a value that is not a string gives null; so does a missing package
			// below.
			return metaData == null ? null : metaData.getString(metaKey);
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}
}
