// Stand-in for Baidu OCR (com.baidu.ocr.sdk.model.IDCardResult): OCR is a service the app cannot reach
// here and reads no text: a result recognises nothing (empty fields, no words), so the typed-fields
// path runs.
package com.baidu.ocr.sdk.model;

public class IDCardResult {
    public String getName() {
        return "";
    }

    public String getIdNumber() {
        return "";
    }

    public String getJsonRes() {
        return "{}";
    }
}
