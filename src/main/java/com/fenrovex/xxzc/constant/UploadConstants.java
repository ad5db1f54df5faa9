/*
 * String constants for the upload screens. UploadPage holds page identifiers, and UploadPictureKey
 * holds the keys under which each picture, or the upload entrance, is passed.
 */
package com.fenrovex.xxzc.constant;

public class UploadConstants {

    public static class UploadPage {
        public static final String ID_CARD     = "IDCard";
        public static final String DRIVE       = "Drive";
        public static final String SELF        = "Self";
        public static final String CONDITION   = "Condition";
        public static final String SIGN        = "Sign";
        public static final String INVOICE     = "Invoice";


        public static final String HEAD        = "Head";
    }

    /**
     * Keys for the front and back images of the ID card and driving licence, the selfie and the
     * signature. SELF_PICTURE has the same value as DocumentType.SELF_PICTURE.
     */
    public static class UploadPictureKey {
        //身份证-正面
        public static final String ID_CARD_PICTURES  = "id_card_pictures";
        //身份证-反面
        public static final String ID_CARD_BACK_PICTURES  = "id_card_back_pictures";
        //上传入口
        public static final String UPLOAD_ENTRANCE = "upload_entrance";
        //驾驶证-正面
        public static final String DRIVING_LICENSE_PICTURES  = "driving_license_pictures";
        //驾驶证-反面
        public static final String DRIVING_LICENSE_BACK_PICTURES  = "driving_license_back_pictures";
        //自拍照
        public static final String SELF_PICTURE  = "self_picture";
        //签字照片
        public static final String SIGN_PICTURE = "sign_picture";

    }

}
