/*
 * Declares the Retrofit endpoints for enterprise car use and cooperation. They cover a car's
 * application records, hiding an order from the return list or from the home application list, the
 * cooperation business types and form submission, and the list of reasons for using a car. Each
 * call runs when its RxJava Observable is subscribed.
 */
package com.fenrovex.xxzc.api;

import com.fenrovex.xxzc.bean.BaseResultBean;
import com.fenrovex.xxzc.bean.BusinessTypeBean;
import com.fenrovex.xxzc.bean.NeedUpdateDisplayStatusBean;
import com.fenrovex.xxzc.bean.enterprise.ApplyReasonData;
import com.fenrovex.xxzc.bean.enterprise.CarApplyBean;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import rx.Observable;

/**
 * updateNeedDisplayStatus and updateNeedDisplayStatusWithNotice post the same order_sn to the same
 * path and differ only in the declared response type, so the caller picks the one whose bean it
 * needs. createCoopApply sends whatever keys the map holds as form fields, so the field names are
 * set by the caller.
 */
public interface EnterpriseApplyService {

    /**
     * 申请记录
     */
    @GET("/api/v3/enterprise_use_car/get_car_all_apply")
    Observable<CarApplyBean> getCarAllApply (@Query("car_unique_id") String car_unique_id);

    //从有还单列表中删除
    //order_sn 订单号
    @POST("/api/v3/rent_car_order/update_need_display_status")
    @FormUrlEncoded
    Observable<BaseResultBean> updateNeedDisplayStatus(@Field("order_sn") String order_sn);

    // the same, answered with the cancelled order's title and text
    @POST("/api/v3/rent_car_order/update_need_display_status")
    @FormUrlEncoded
    Observable<NeedUpdateDisplayStatusBean> updateNeedDisplayStatusWithNotice(@Field("order_sn") String order_sn);

    //从首页申请记录列表中删除
    @POST("/api/v3/enterprise_use_car/update_approval_display")
    @FormUrlEncoded
    Observable<BaseResultBean> updateApprovalDisplay(@Field("user_id") String user_id,
                                                     @Field("order_sn") String order_sn);

    //企业合作——业务类型
    @GET("/api/v3/enterprise_coop_apply/get_coop_apply_business_type")
    Observable<BusinessTypeBean> getCoopApplyBusinessType();

    //提交
    @POST("/api/v3/enterprise_coop_apply/create_coop_apply")
    @FormUrlEncoded
    Observable<BaseResultBean> createCoopApply(@FieldMap Map<String, String> fields);

    //用车事由
    @GET("/api/v3/enterprise_use_car/enterprise_rent_car_order_cause")
    Observable<ApplyReasonData> getEnterpriseRentCarOrderCause();

}
