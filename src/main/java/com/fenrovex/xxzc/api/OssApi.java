/*
 * Asks the server for object-storage upload details: an STS token, the object target for a normal
 * upload keyed by pic_type, or the target for a user-authentication upload.
 */
package com.fenrovex.xxzc.api;

import com.fenrovex.xxzc.bean.AuthUploadInfo;
import com.fenrovex.xxzc.bean.oss.StsInfo;
import com.fenrovex.xxzc.bean.oss.UploadFileObjectBean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Only getUploadFileObject sends a parameter, as a form field; the two GETs send none.
 */
public interface OssApi {
    /**
     * 获取上传文件的object
     */
    @FormUrlEncoded
    @POST("/api/v3/oss/get_upload_file_object")
    Observable<UploadFileObjectBean> getUploadFileObject(@Field("pic_type") String pic_type);


    /**
     * 获取sts token
     */
    @GET("/api/v3/oss/get_sts_token")
    Observable<StsInfo> getStsToken();

    /**
     * 获取用户认证上传文件的object
     */
    @GET("/api/v3/oss/get_user_auth_upload_file_object")
    Observable<AuthUploadInfo> getAuthUploadFileObject();
}
