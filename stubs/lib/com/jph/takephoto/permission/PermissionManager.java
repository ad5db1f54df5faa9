// Stand-in for TakePhoto 4.x (com.jph.takephoto.permission.PermissionManager): camera captures need the
// camera and storage permissions, gallery picks the storage permission; missing ones are requested and
// the call waits for the answer.
package com.jph.takephoto.permission;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;

import java.lang.reflect.Method;

public class PermissionManager {
    private static final int REQUEST_CODE = 2000;

    public enum TPermissionType {
        GRANTED, DENIED, WAIT, NOT_NEED
    }

    public static TPermissionType checkPermission(TContextWrap contextWrap, Method method) {
        String name = method.getName();
        if (!name.startsWith("onPickFrom")) return TPermissionType.NOT_NEED;
        String[] needed = name.startsWith("onPickFromCapture")
                ? new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}
                : new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
        for (String permission : needed) {
            if (ContextCompat.checkSelfPermission(contextWrap.activity, permission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(contextWrap.activity, needed, REQUEST_CODE);
                return TPermissionType.WAIT;
            }
        }
        return TPermissionType.GRANTED;
    }

    public static TPermissionType onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE) return TPermissionType.NOT_NEED;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) return TPermissionType.DENIED;
        }
        return TPermissionType.GRANTED;
    }

    public static void handlePermissionsResult(Activity activity, TPermissionType type, InvokeParam invokeParam,
                                               TakePhoto.TakeResultListener listener) {
        if (type == TPermissionType.DENIED) {
            listener.takeFail(null, "permission denied");
        } else if (type == TPermissionType.GRANTED && invokeParam != null) {
            try {
                invokeParam.getMethod().invoke(invokeParam.proxy, invokeParam.args);
            } catch (Exception e) {
                listener.takeFail(null, String.valueOf(e.getMessage()));
            }
        }
    }
}
