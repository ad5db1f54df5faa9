package com.fenrovex.xxzc.ocr;

import android.content.Context;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;

import java.util.concurrent.CountDownLatch;

/**
 * The app's one door to the OCR SDK: the SDK answers through listeners, the identity screens call
 * from a worker thread and wait for the answer here.
 */
public class OcrManager {

    private static volatile OcrManager instance;

    private Context appContext;
    private AccessToken accessToken;

    public static OcrManager getInstance() {
        if (instance == null) {
            synchronized (OcrManager.class) {
                if (instance == null) {
                    instance = new OcrManager();
                }
            }
        }
        return instance;
    }

    /**
     * Gets the SDK's access token (from the licence the app ships); null when the SDK refuses.
     * Blocks: call it off the main thread.
     */
    public AccessToken initAccessToken(Context context) {
        appContext = context.getApplicationContext();
        final AccessToken[] token = new AccessToken[1];
        final CountDownLatch done = new CountDownLatch(1);
        OCR.getInstance(appContext).initAccessToken(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken result) {
                token[0] = result;
                done.countDown();
            }

            @Override
            public void onError(OCRError error) {
                done.countDown();
            }
        }, appContext);
        await(done);
        accessToken = token[0];
        return accessToken;
    }

    /**
     * The token the camera screen's on-device quality check needs; null before initAccessToken.
     */
    public String getNativeToken() {
        return accessToken == null ? null : accessToken.getAccessToken();
    }

    /**
     * Recognises an identity card photo. Blocks: call it off the main thread.
     */
    public IDCardResult recognizeIdCard(IDCardParams params) throws OCRError {
        final IDCardResult[] result = new IDCardResult[1];
        final OCRError[] error = new OCRError[1];
        final CountDownLatch done = new CountDownLatch(1);
        OCR.getInstance(appContext).recognizeIDCard(params, new OnResultListener<IDCardResult>() {
            @Override
            public void onResult(IDCardResult r) {
                result[0] = r;
                done.countDown();
            }

            @Override
            public void onError(OCRError e) {
                error[0] = e;
                done.countDown();
            }
        });
        await(done);
        if (error[0] != null) {
            throw error[0];
        }
        return result[0];
    }

    public void release() {
        if (appContext != null) {
            OCR.getInstance(appContext).release();
        }
        accessToken = null;
    }

    private static void await(CountDownLatch done) {
        try {
            done.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
