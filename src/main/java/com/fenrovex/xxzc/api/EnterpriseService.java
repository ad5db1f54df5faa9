/*
 * Declares the enterprise certification calls: join with an invitation code, read the current
 * certification, cancel the application, or sign out. Each returns an Rx Observable of the parsed
 * reply.
 */
package com.fenrovex.xxzc.api;

import com.fenrovex.xxzc.bean.BaseResultBean;
import com.fenrovex.xxzc.bean.EnterpriseInfo;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import rx.Observable;

public interface EnterpriseService {


    /**
     * 企业用户认证
     *
     * @param enterprise_number 企业邀请码
     */
    @POST("/api/v3/user_enterprise/enterprise_auth_apply")
    @FormUrlEncoded
    Observable<BaseResultBean> enterpriseAuthApply(@Field("enterprise_number") String enterprise_number);

    /**
     * 退出企业认证
     */
    @POST("/api/v3/user_enterprise/sign_out_enterprise")
    @FormUrlEncoded
    Observable<BaseResultBean> signOutEnterprise(@Field("notUse") String enterprise_number);

    /**
     * 获取企业认证信息
     */
    @GET("/api/v3/user_enterprise/get_auth_enterprise")
    Observable<EnterpriseInfo> getAuthEnterprise();

    /**
     * 取消企业认证
     */
    @POST("/api/v3/user_enterprise/cancel_enterprise_auth_apply")
    @FormUrlEncoded
    Observable<BaseResultBean> cancelEnterpriseAuthApply(@Field("notUse") String order_sn);

}
