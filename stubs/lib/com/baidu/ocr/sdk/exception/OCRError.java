// Stand-in for Baidu OCR (com.baidu.ocr.sdk.exception.OCRError): a recognition failure.
package com.baidu.ocr.sdk.exception;

public class OCRError extends Exception {
    public OCRError(int errorCode, String message) {
        super(errorCode + ": " + message);
    }
}
