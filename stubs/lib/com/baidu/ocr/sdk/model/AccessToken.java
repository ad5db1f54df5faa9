// Stand-in for Baidu OCR (com.baidu.ocr.sdk.model.AccessToken): the OCR service's token; the stand-in
// service needs none.
package com.baidu.ocr.sdk.model;

public class AccessToken {
    public String getAccessToken() {
        return "";
    }
}
