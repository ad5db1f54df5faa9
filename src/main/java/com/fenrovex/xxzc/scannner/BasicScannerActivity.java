package com.fenrovex.xxzc.scannner;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.fenrovex.rental.BaseActivity;
import com.fenrovex.xxzc.scanner.ScanResultListener;
import com.fenrovex.xxzc.scanner.ScannerView;

/**
 * A screen around a ScannerView (bound by BasicScannerActivity_ViewBinding): the camera runs
 * while the screen is resumed and the camera permission is held (it is asked for on the first
 * start); each code read goes to the subclass's onScanResult.
 */
public abstract class BasicScannerActivity extends BaseActivity implements ScanResultListener {

    private static final int REQUEST_CAMERA = 31;

    ScannerView mScannerView;

    /** Called by the subclass once its views are bound. */
    protected void initScanner() {
        mScannerView.setOnScanResultListener(this);
        if (!hasCameraPermission()) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
        }
    }

    private boolean hasCameraPermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    /** Reads codes again (after a code that led nowhere, or back from the manual entry). */
    protected void restartScan() {
        if (hasCameraPermission()) {
            mScannerView.onPause();
            mScannerView.onResume();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mScannerView != null && hasCameraPermission()) {
            mScannerView.onResume();
        }
    }

    @Override
    protected void onPause() {
        if (mScannerView != null) {
            mScannerView.onPause();
        }
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CAMERA && hasCameraPermission()) {
            mScannerView.onResume();
        }
    }
}
