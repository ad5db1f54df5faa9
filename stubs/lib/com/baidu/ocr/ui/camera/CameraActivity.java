// Stand-in for Baidu OCR's camera screen (com.baidu.ocr.ui.camera.CameraActivity): a camera is a device
// this host has not got; the screen closes at once with RESULT_CANCELED and no picture.
package com.baidu.ocr.ui.camera;

import android.app.Activity;
import android.os.Bundle;

public class CameraActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
