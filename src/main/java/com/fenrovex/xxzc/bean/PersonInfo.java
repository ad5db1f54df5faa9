/*
 * Holds the user's profile and certification data as public String fields that default to null. It
 * is Serializable with no declared serialVersionUID, so changing the fields changes the computed
 * id and breaks reading copies saved by Java serialization before the change.
 */
package com.fenrovex.xxzc.bean;

import java.io.Serializable;

/**
 * The user's profile and certification data kept on the device (UserPrefs "person_info").
 */
public class PersonInfo implements Serializable {

    public String phoneNum;
    public String nickName;
    public String headerUrl;

    public String uploadEntrance;
    public String userRealName;
    public String userIdNum;
    public String userIdPortraitPic;
    public String userIdEmblemPic;
    public String userSelfiePic;
    public String userSignPic;
    public String userLicensePic;
    public String drivingBackPic;
    public String userEnterpriseStatus;
    public String userEnterpriseNum;

    public String id_card_pictures;
    public String id_card_back_pictures;
    public String self_picture;
    public String sign_picture;
    public String driving_license_pictures;
    public String driving_license_back_pictures;
}
