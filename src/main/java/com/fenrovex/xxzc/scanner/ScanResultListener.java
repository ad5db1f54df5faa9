/*
 * Callback receiving a ZXing decode result, its parsed form and the scanned bitmap.
 */
package com.fenrovex.xxzc.scanner;

import android.graphics.Bitmap;

import com.google.zxing.Result;
import com.google.zxing.client.result.ParsedResult;

public interface ScanResultListener {

    void onScanResult(Result source, ParsedResult sourceData, Bitmap scanBitmap);
}
