/*
 * Declares the Retrofit endpoints for one rental trip: checking and doing pick-up and return,
 * reading the car's live state and charge standard, cancelling, paying for and listing orders.
 * Each method returns an RxJava 1 Observable, and the HTTP call runs only when it is subscribed,
 * so each new subscription sends the request again. GET methods put their arguments in the query
 * string. The @FormUrlEncoded POST methods send theirs as form fields in the request body.
 */
package com.fenrovex.xxzc.api;

import com.fenrovex.xxzc.bean.BaseResultBean;
import com.fenrovex.xxzc.bean.CarRealInfo;
import com.fenrovex.xxzc.bean.NewChargeStandardBean;
import com.fenrovex.xxzc.bean.TripInfo;
import com.fenrovex.xxzc.bean.group.GroupOrderDetail;
import com.fenrovex.xxzc.bean.rentcarorder.PaySuccessInfo;
import com.fenrovex.xxzc.bean.rentcarorder.ReturnCheckBean;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

import java.util.List;
import java.util.Map;

/**
 * Retrofit builds the implementation from these annotations. Every path here starts with a slash,
 * so it resolves against the host of the configured base URL. Any path segment in that base URL is
 * replaced rather than prefixed.
 */
public interface CarApi {

    /**
     * Asks whether the renter may return this car for this order. A null argument is left out of
     * the query string rather than sent as an empty value.
     */
    @GET("/api/v3/return_car/return_car_check")
    Observable<ReturnCheckBean> checkReturnCar(@Query("car_unique_id") String carUniqueId,
                                               @Query("user_id") String userId,
                                               @Query("order_sn") String orderSn);

    /**
     * 获取支付成功的信息
     */
    @GET("/api/v3/consumption/get_pay_success_need_info")
    Observable<PaySuccessInfo> getPaySuccessInfo(@Query("order_sn") String orderSn);

    /**
     * 主动取消订单
     */
    @FormUrlEncoded
    @POST("/api/v3/rent_car_order/cancel_order_manual")
    Observable<BaseResultBean> cancelOrderManuallyByFields(@FieldMap Map<String, String> parameters);

    /**
     * 提前取车
     */
    @FormUrlEncoded
    @POST("/api/v3/pick_up_car/pick_up_car_ahead_of_time")
    Observable<BaseResultBean> pickUpCarAhead(@Field("user_id") String userId,
                                              @Field("car_unique_id") String carUniqueId);

    /**
     * 获取车辆的实时信息
     */
    @GET("/api/v3/car/get_car_real_info")
    Observable<CarRealInfo> getCarRealInfo(@Query("car_unique_id") String carUniqueId);

    /**
     * 提交订单支付信息
     */
    @FormUrlEncoded
    @POST("/api/v3/return_car/order_pay")
    Observable<BaseResultBean> submitOrderPay(@FieldMap Map<String, String> parameters);


    /**
     * 租客还车
     */
    @FormUrlEncoded
    @POST("/api/v3/return_car/return_car_by_renter")
    Observable<BaseResultBean> returnCarByRenter(@Field("source") String source,
                                                 @Field("car_unique_id") String carUniqueId,
                                                 @Field("order_sn") String orderSn);


    /**
     * 获取我的订单列表
     */
    @GET("/api/v3/rent_car_order/get_my_car_order_list")
    @Deprecated
    Observable<GroupOrderDetail> getMyCarOrderList(@Query("page_size") int pageSize,
                                                   @Query("page_num") int pageNum,
                                                   @Query("time_start") String timeStart,
                                                   @Query("time_end") String timeEnd,
                                                   @Query("need_count") int needCount);

    /**
     * 获取我的行程列表
     */
    @GET("/api/v3/order_list/user_order_list")
    Observable<List<TripInfo>> getUserOrderList(@Query("is_enterprise") String isEnterprise,
                                                @Query("page_num") String pageNum,
                                                @Query("page_size") String pageSize
    );

    /**
     * The two int flags are primitives, so they are always sent; for example, 0 is sent as the
     * text 0. lat and lng travel as strings, so the caller decides their formatting. A null string
     * field is dropped from the form body.
     */
    @FormUrlEncoded
    @POST("/api/v3/pick_up_car/do_pick_up_car")
    Observable<BaseResultBean> doPickUpCar(@Field("car_unique_id") String carUniqueId,
                                           @Field("lat") String lat,
                                           @Field("lng") String lng,
                                           @Field("pick_up_car_type") String pickUpCarType,
                                           @Field("is_confirm_pick_up_car") int isConfirmPickCar,
                                           @Field("report_condition_status") int reportConditionStatus
    );

    /**
     * Fetches the pricing for one car. red_packet_car is passed through as a plain string, and a
     * null leaves the parameter out entirely.
     */
    @GET("/api/v3/charge_standard/get_car_charge_standard")
    Observable<NewChargeStandardBean> getCarChargeStandard(@Query("car_unique_id") String carUniqueId,
                                                           @Query("red_packet_car") String redPacketCar);
}
