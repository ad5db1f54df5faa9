package com.fenrovex.xxzc.newcode.qrscanner

import android.Manifest
import androidx.core.app.ActivityCompat
import permissions.dispatcher.PermissionUtils

/**
 * Request code of the camera permission request.
 */
private const val REQUEST_REQUESTCAMERA = 19

/**
 * Holds the list of permissions to be requested.
 */
private val PERMISSION_REQUESTCAMERA = arrayOf(Manifest.permission.CAMERA)

/**
 * Calls [QRScannerActivity.openCamera] if the camera permission is already granted,
 * otherwise requests it.
 */
fun QRScannerActivity.requestCameraPermission() {
    // When already granted, openCamera runs at once during onCreate; otherwise it waits for
    // onRequestPermissionsResult.
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_REQUESTCAMERA)) {
        openCamera()
    } else {
        ActivityCompat.requestPermissions(this, PERMISSION_REQUESTCAMERA,
                REQUEST_REQUESTCAMERA)
    }
}

/**
 * Handles the result of the camera permission request.
 */
fun QRScannerActivity.onCameraPermissionResult(requestCode: Int, grantResults: IntArray) {
    // Only this request code with every permission granted opens the camera; a denial does nothing
    // further.
    if (requestCode == REQUEST_REQUESTCAMERA && PermissionUtils.verifyPermissions(*grantResults)) {
        openCamera()
    }
}
