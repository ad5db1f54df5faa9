package com.fenrovex.xxzc.scanner;

import android.graphics.Bitmap;

import c.d.a.r;
import c.d.a.y.a.q;

public interface ScanResultListener {

    /**
     * Callback for one scan result, delivering both result objects and the scanned bitmap.
     */
    void onScanResult(r source, q sourceData, Bitmap scanBitmap);
}
