/*
 * Creates the four folders named in Constant when iniFileSrc is called.
 */
package com.fenrovex.carlease.service;

import android.util.Log;

import java.io.File;

/**
 * Creates the app's folders on the phone's storage.
 */
public class AppIni {

	private static final String LOGTAG = AppIni.class.getSimpleName();

	public static void iniFileSrc() {
		String[] dirs = {Constant.APP_DIR, Constant.APP_TEMP_DIR, Constant.APP_IMG_DIR, Constant.APP_IMG_CAMERA_DIR};
		for (String dir : dirs) {
			File file = new File(dir);
			// exists is checked first so a folder already present is not reported; a failed mkdirs
			// is only logged, and the loop goes on without throwing.
			if (!file.exists() && !file.mkdirs()) {
				Log.e(LOGTAG, "mkdirs failed:" + dir);
			}
		}
	}
}
