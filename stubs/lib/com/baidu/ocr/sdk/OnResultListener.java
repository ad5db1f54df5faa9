// Stand-in for Baidu OCR (com.baidu.ocr.sdk.OnResultListener): how the OCR service answers a call.
package com.baidu.ocr.sdk;

import com.baidu.ocr.sdk.exception.OCRError;

public interface OnResultListener<T> {
    void onResult(T result);

    void onError(OCRError error);
}
