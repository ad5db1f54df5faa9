/*
 * Reports whether the device has a back or front camera by walking the camera list of the legacy
 * Camera API and comparing each camera's facing value.
 */
package com.fenrovex.xxzc.util;

import android.hardware.Camera;

/**
 * @description 摄像机检测器
 */

public class CameraChecker {

    /**
     * 是否存在指定方向的摄像头
     *
     * @param direction Camera.CameraInfo.CAMERA_FACING_BACK or Camera.CameraInfo.CAMERA_FACING_FRONT
     * @return true - 存在
     */
    @SuppressWarnings("deprecation")
    private static boolean hasCamera(int direction) {

        // Any Throwable from the camera service, errors included, is logged and counts as no
        // camera; a count of zero also gives false.
        try {
            int c = Camera.getNumberOfCameras();
            // One info object is reused and filled in place for each index.
            Camera.CameraInfo info = new Camera.CameraInfo();
            for (int i = 0; i < c; i++) {
                Camera.getCameraInfo(i, info);
                if (direction == info.facing) {
                    return true;
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }

        return false;
    }

    public static boolean hasBackCamera() {
        return hasCamera(Camera.CameraInfo.CAMERA_FACING_BACK);
    }

    public static boolean hasFrontCamera() {
        return hasCamera(Camera.CameraInfo.CAMERA_FACING_FRONT);
    }
}
