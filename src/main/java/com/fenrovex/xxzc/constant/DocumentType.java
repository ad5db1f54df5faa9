/*
 * String keys for the document kinds handled (ID card, driving licence, selfie), plus ALL for
 * sending every kind together.
 */
package com.fenrovex.xxzc.constant;

public class DocumentType {

    //身份证
    public static final String ID_CARD = "id_card";
    //驾驶证
    public static final String DRIVING_LICENSE = "driving_license";
    //自拍照
    public static final String SELF_PICTURE = "self_picture";
    //全部传送
    public static final String ALL = "all";
}
