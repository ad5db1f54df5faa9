// Stand-in for Baidu OCR (com.baidu.ocr.sdk.model.IDCardParams): what to recognise.
package com.baidu.ocr.sdk.model;

import java.io.File;

public class IDCardParams {
    private File imageFile;
    private String idCardSide;

    public void setImageFile(File imageFile) {
        this.imageFile = imageFile;
    }

    public void setIdCardSide(String idCardSide) {
        this.idCardSide = idCardSide;
    }

    /**
     * Ignores the flag, unlike the Baidu OCR class, which keeps it.
     */
    public void setDetectDirection(boolean detectDirection) {
    }
}
