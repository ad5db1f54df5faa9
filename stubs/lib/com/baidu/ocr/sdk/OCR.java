// Stand-in for Baidu OCR (com.baidu.ocr.sdk.OCR): OCR is a service the app cannot reach here. The
// access token is granted (the stand-in service needs none) and a recognition reads no text: its
// result recognises nothing, so the identity screens take the typed-fields path.
package com.baidu.ocr.sdk;

import android.content.Context;

import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;

public class OCR {
    private static OCR instance;

    public static synchronized OCR getInstance(Context context) {
        if (instance == null) {
            instance = new OCR();
        }
        return instance;
    }

    public void initAccessToken(OnResultListener<AccessToken> listener, Context context) {
        listener.onResult(new AccessToken());
    }

    public void recognizeIDCard(IDCardParams params, OnResultListener<IDCardResult> listener) {
        listener.onResult(new IDCardResult());
    }

    public void release() {
    }
}
