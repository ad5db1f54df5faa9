package com.fenrovex.xxzc.api;

import com.fenrovex.xxzc.bean.AliPayInfo;
import com.fenrovex.xxzc.bean.BaseResultBean;
import com.fenrovex.xxzc.bean.CancelInfo;
import com.fenrovex.xxzc.bean.CreateLongShortResult;
import com.fenrovex.xxzc.bean.PayResult;
import com.fenrovex.xxzc.bean.WeChatPayInfo;
import com.fenrovex.xxzc.bean.longshortrent.BillItem;
import com.fenrovex.xxzc.bean.longshortrent.BillList;
import com.fenrovex.xxzc.bean.longshortrent.CarCondition;
import com.fenrovex.xxzc.bean.longshortrent.CarDetail;
import com.fenrovex.xxzc.bean.longshortrent.CarDetailList;
import com.fenrovex.xxzc.bean.longshortrent.ContractAttachments;
import com.fenrovex.xxzc.bean.longshortrent.ContractList;
import com.fenrovex.xxzc.bean.longshortrent.LongShortCalculatedCostBean;
import com.fenrovex.xxzc.bean.longshortrent.LongShortDetailBean;
import com.fenrovex.xxzc.bean.longshortrent.LongShortOutletBean;
import com.fenrovex.xxzc.bean.longshortrent.LongShortRefundDetailInfo;
import com.fenrovex.xxzc.bean.longshortrent.LongrentChargeDetail;
import com.fenrovex.xxzc.bean.longshortrent.LongrentOrderDetail;
import com.fenrovex.xxzc.bean.longshortrent.OrderCarList;
import com.fenrovex.xxzc.bean.longshortrent.PreRenewal;
import com.fenrovex.xxzc.bean.longshortrent.RenewalLogList;
import com.fenrovex.xxzc.bean.longshortrent.ReplaceLogList;
import com.fenrovex.xxzc.bean.longshortrent.ReturnCarServiceTips;

import retrofit2.http.Url;
import retrofit2.http.Query;
import retrofit2.http.Path;
import retrofit2.http.POST;
import retrofit2.http.GET;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import rx.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public interface LongRentApi {

    /**
     * 长租APP 确认合同编号
     */
    @FormUrlEncoded
    @POST("/api/v3/long_order/confirm_contract")
    Observable<BaseResultBean> confirmContract(@Field("contract_sn") String contractSn,
                                               @Field("user_id") String userId,
                                               @Field("order_sn") String orderSn);

    /**
     * 获取代扣余额的微信支付参数
     */
    @FormUrlEncoded
    @POST("/api/v3/Long_order/wechat_recharge_params")
    Observable<WeChatPayInfo> getWeChatPayParams(@Field("contract_sn") String order_sn,
                                                 @Field("bill_collection[]") List<String> month,
                                                 @Field("pay_amount") String pay_amount,
                                                 @Field("car_manage_id") String carManageId,
                                                 @Field("payment_platform") String paymentPlatform,
                                                 @Field("recharge_type") String rechargeType);

    /**
     * 获取代扣余额的阿里支付
     */
    @FormUrlEncoded
    @POST("/api/v3/Long_order/alipay_recharge_params")
    Observable<AliPayInfo> getAliPayParams(@Field("contract_sn") String order_sn,
                                           @Field("bill_collection[]") List<String> month,
                                           @Field("pay_amount") String pay_amount,
                                           @Field("car_manage_id") String carManageId,
                                           @Field("payment_platform") String paymentPlatform,
                                           @Field("recharge_type") String rechargeType);

    /**
     * 长租下单接口
     */
    @FormUrlEncoded
    @POST("/api/v3/long_order/create_order")
    Observable<CreateLongShortResult> createLongOrder(@FieldMap HashMap<String, String> map);

    /**
     * 生成长短租租车订单
     */
    @FormUrlEncoded
    @POST("/api/v3/long_short_order/create_long_short_order")
    Observable<CreateLongShortResult> createLongShortOrder(@FieldMap HashMap<String, String> map);

    /**
     * 向指定地址提交下单表单
     */
    @FormUrlEncoded
    @POST
    Observable<CreateLongShortResult> createOrderWithUrl(@Url String url, @FieldMap Map<String, String> params);

    /**
     * 获取长租车辆详情
     */
    @GET("/api/v3/long_order/scheduling_car_detail")
    Observable<CarDetail> getLongSchedulingCarDetail(@Query("id") String carManageId);

    /**
     * 长短租获取车辆详情地址(拿车指南)
     */
    @GET("/api/v3/long_short_order/get_long_short_car_detail")
    Observable<LongShortDetailBean> getLongShortCarDetail(@Query("long_short_car_type_id") String id);

    /**
     * 可续租订单车辆列表
     */
    @GET("/api/v3/long_order/can_renewal_car_list")
    Observable<CarDetailList> getRenewalCarList(@Query("order_sn") String orderSn);

    /**
     * 获取长短租价格
     */
    @FormUrlEncoded
    @POST("/api/v3/long_short_order/long_short_calculated_price")
    Observable<LongShortCalculatedCostBean> calculateLongShortPrice(@Field("rentcar_type") String rentcarType,
                                                                    @Field("long_short_car_type_id") String long_short_car_type_id,
                                                                    @Field("scheduled_pick_up_time") String scheduled_pick_up_time,
                                                                    @Field("scheduled_return_time") String scheduled_return_time);

    /**
     * 长租续租接口模型价格
     */
    @GET("/api/v3/long_order/price_template")
    Observable<LongrentChargeDetail> getPriceTemplate(@Query("long_rental_car_model_id") String long_rental_car_model_id,
                                                      @Query("car_num") int car_num,
                                                      @Query("rental_month") int rental_month);

    /**
     * 长短租门店列表接口
     */
    @GET("/api/v3/long_short_order/get_long_short_parking_lot_list")
    Observable<LongShortOutletBean> getLongShortOutlets(@Query("franchisee_id") String location);

    /**
     * 车辆状况查询
     */
    @GET("/api/v3/long_order/{condition_path}")
    Observable<CarCondition> getCarCondition(@Path("condition_path") String type,
                                             @Query("id") String id,
                                             @Query("contract_sn") String order_sn);

    /**
     * 获取长租车辆状态
     */
    @GET("/api/v3/long_order/scheduling_car_list")
    Observable<OrderCarList> getOrderCarList(@Query("order_sn") String orderSn,
                                             @Query("contract_sn") String strConOrOrder);

    /**
     * 长租账单列表
     */
    @GET("/api/v3/long_order/bill_list")
    Observable<BillList> getBillList(@Query("order_sn") String orderSn,
                                     @Query("contract_sn") String contract_sn,
                                     @Query("page_num") int pageNum,
                                     @Query("page_size") int pageSize);

    /**
     * 获得长租账单详情
     */
    @GET("/api/v3/long_order/bill_detail")
    Observable<BillItem> getBillDetail(@Query("contract_sn") String contractSn,
                                       @Query("car_manage_id") String carManageId,
                                       @Query("billing_cycle") String billingCycle);

    /**
     * 长租app预续租
     */
    @FormUrlEncoded
    @POST("/api/v3/long_order/pre_renewal")
    Observable<PreRenewal> preRenewal(@Field("order_sn") String orderSn,
                                      @Field("renewal_month") String renewalMonth,
                                      @Field("car_manage_ids") String carManageIds);

    /**
     * 长租app确认套餐
     */
    @FormUrlEncoded
    @POST("/api/v3/long_order/confirm_renewal")
    Observable<BaseResultBean> confirmRenewal(@Field("order_sn") String orderSn,
                                              @Field("renewal_month") String renewalMonth,
                                              @Field("car_manage_ids") String carManageIds);

    /**
     * 长租APP续租日志
     */
    @GET("/api/v3/long_order/renewal_record")
    Observable<RenewalLogList> getRenewalRecords(@Query("car_manage_id") String carManageId,
                                                 @Query("page_num") int pageNum,
                                                 @Query("page_size") int pageSize);

    /**
     * 获取长短租取消订单原因
     */
    @GET("/api/v3/long_short_order/cancel_long_short_order_reason")
    Observable<List<CancelInfo>> getCancelReasons(@Query("rentcar_type") String rentcarType);

    /**
     * 更新订单是否需要显示取消弹窗
     */
    @FormUrlEncoded
    @POST("/api/v3/long_short_order/update_cancel_need_show")
    Observable<BaseResultBean> updateCancelNeedShow(@Field("order_sn") String orderSn);

    /**
     * 长租获取订单详情
     */
    @GET("/api/v3/long_order/order_detail")
    Observable<LongrentOrderDetail> getOrderDetail(@Query("user_id") String userId, @Query("order_sn") String orderSn);

    /**
     * 长短租租车价格验算
     */
    @FormUrlEncoded
    @POST("/api/v3/long_rent_apply/long_rent_apply_calculated_price")
    Observable<LongShortCalculatedCostBean> calculateLongRentPrice(@Field("long_short_car_type_id") String typeId,
                                                                   @Field("scheduled_months") String scheduledMonths);

    /**
     * 长短租获取支付结果
     */
    @GET("/api/v3/long_short_order/get_long_short_rent_pay_result")
    Observable<PayResult> getRentPayResult(@Query("pay_order_sn") String pay_order_sn);

    /**
     * 预约退款详情
     */
    @GET("/api/v3/long_short_order/order_refund_detail")
    Observable<LongShortRefundDetailInfo> getRefundDetail(@Query("order_sn") String orderSn);

    /**
     * 赠送服务说明
     */
    @GET("/api/v3/long_short_order/long_short_give_back_service_desc")
    Observable<ReturnCarServiceTips> getReturnCarServiceTips();

    /**
     * 获取协议列表
     */
    @GET("/api/v3/long_order/contract_list")
    Observable<ContractList> getContractList(@Query("order_sn") String orderSn);

    /**
     * 协议附件列表
     */
    @GET("/api/v3/long_order/contract_attachment_list")
    Observable<ContractAttachments> getContractAttachments(@Query("contract_sn") String order_sn);

    /**
     * 长租代扣
     */
    @FormUrlEncoded
    @POST("/api/v3/long_order/pay")
    Observable<BaseResultBean> payLongOrder(@Field("contract_sn") String contract_sn,
                                            @Field("bill_collection[]") List<String> month,
                                            @Field("pay_amount") String pay_amount,
                                            @Field("car_manage_id") String carManageId,
                                            @Field("payment_platform") String paymentPlatform,
                                            @Field("recharge_type") String rechargeType);

    /**
     * 获取换车日志
     */
    @GET("/api/v3/long_order/get_exchange_car_log")
    Observable<ReplaceLogList> getReplaceLogs(@Query("car_manage_id") String carId,
                                              @Query("page_num") int page_num,
                                              @Query("page_size") int page_size);
}
