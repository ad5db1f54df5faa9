package com.fenrovex.common.lib.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The app's file helpers: the one folder that keeps the certification photos (read back by key
 * until they are uploaded), copying a file, and telling the gallery about a saved picture.
 */
public class FileUtil {

    private static final String AUTH_DIR = "auth";

    /**
     * The folder of the certification photos, made when missing.
     */
    public static File makeAuthDir(Context context) {
        File dir = new File(context.getCacheDir(), AUTH_DIR);
        dir.mkdirs();
        return dir;
    }

    /**
     * Where the certification photo of that key is kept.
     */
    public static String getAuthFilePath(Context context, String key) {
        return new File(makeAuthDir(context), key).getAbsolutePath();
    }

    /**
     * Forgets every kept certification photo, so that the ones the backend holds are shown.
     */
    public static void clearAuthDir(Context context) {
        File[] files = makeAuthDir(context).listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }

    public static boolean copyFile(String srcPath, String dstPath) {
        if (srcPath.equals(dstPath)) {
            return true;
        }
        try (InputStream in = new FileInputStream(srcPath); OutputStream out = new FileOutputStream(dstPath)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Lets the gallery show a picture just saved at path.
     */
    public static void scanFile(Context context, String path) {
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(path))));
    }

    public static String getAppName(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        return context.getPackageManager().getApplicationLabel(info).toString();
    }
}
