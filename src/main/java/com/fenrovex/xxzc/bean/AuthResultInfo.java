/*
 * Serializable snapshot of a user's verification state: the current step, status codes and texts,
 * and picture lists for the ID card, driving licence, self photo and signature. Six getters each
 * reduce one top-level list to a single String. The nested Files class repeats the picture lists
 * under other names.
 */
package com.fenrovex.xxzc.bean;

import java.io.Serializable;
import java.util.List;

public class AuthResultInfo implements Serializable {

    public int step;//当前步骤
    public int driving_license_status;
    public String driving_license_no;
    public String driving_license_status_desc;
    public String driving_license_auth_title;
    public String driving_license_auth_desc;
    public int sign_complement_status;
    public String upload_entrance;

    public int status;
    /**
     * Files must be Serializable as well, or serializing a non-null value here fails with
     * NotSerializableException.
     */
    public Files files;

    public String freeze_note;


    // 驾驶证正面照
    public List<String> driving_license_pictures;
    // 驾驶证反面照
    public List<String> driving_license_back_pictures;
    public String name;

    // 身份证正面地址
    public List<String> id_card_pictures;
    // 身份证反面地址
    public List<String> id_card_back_pictures;
    // 本人照
    public List<String> self_picture;

    // 电子签名
    public List<String> sign_picture;

    /**
     * Like the five getters below, this returns the first entry, or an empty String when the list
     * is null or empty, so a missing list never gives null. For ["a", "b"] the result is "a".
     */
    public String getDrivingBackPic() {
        return driving_license_back_pictures != null && driving_license_back_pictures.size() > 0 ? driving_license_back_pictures.get(0) : "";
    }

    public String getDrivingFrontPic() {
        return driving_license_pictures != null && driving_license_pictures.size() > 0 ? driving_license_pictures.get(0) : "";
    }

    public String getIdCardBackPic() {
        return id_card_back_pictures != null && id_card_back_pictures.size() > 0 ? id_card_back_pictures.get(0) : "";
    }

    public String getIdCardFrontPic() {
        return id_card_pictures != null && id_card_pictures.size() > 0 ? id_card_pictures.get(0) : "";
    }

    public String getSelfPicture() {
        return self_picture != null && self_picture.size() > 0 ? self_picture.get(0) : "";
    }

    public String getSignPicture() {
        return sign_picture != null && sign_picture.size() > 0 ? sign_picture.get(0) : "";
    }

    /**
     * Files.self_picture and Files.sign_picture are separate from the same-named top-level lists,
     * and the getters read only the top-level lists.
     */
    public static class Files implements Serializable{
        // 头像图片
        public String figure_img;
        public String audit_failure_img;
        // 身份证正面图片
        public List<String> id_card;
        // 身份证反面图片
        public List<String> back_id_card;
        // 本人照片
        public List<String> self_picture;
        // 驾驶证正面图片
        public List<String> driving_license;
        // 驾驶证反面图片
        public List<String> driving_license_back;
        // 电子签名
        public List<String> sign_picture;
    }
}
