/*
 * Covers the order lifecycle on the server. It pre-creates and creates orders, reads their static,
 * dynamic and cost details, and cancels short-term and long-term orders by hand or automatically.
 * It also handles parking fees, transaction history, refund and index notices, and share red
 * packets. GETs carry query parameters and POSTs send form fields, and each returns an Observable
 * that sends the request on subscription.
 */
package com.fenrovex.xxzc.api;

import com.fenrovex.xxzc.bean.BaseResultBean;
import com.fenrovex.xxzc.bean.ListBean;
import com.fenrovex.xxzc.bean.ParkingDetailInfo;
import com.fenrovex.xxzc.bean.RedBagShare;
import com.fenrovex.xxzc.bean.Transaction;
import com.fenrovex.xxzc.bean.longshortrent.LongrentOrderListBean;
import com.fenrovex.xxzc.bean.order.CancelDataBean;
import com.fenrovex.xxzc.bean.order.CreateOrderResultBean;
import com.fenrovex.xxzc.bean.order.DynamicOrderDetail;
import com.fenrovex.xxzc.bean.order.IndexNoticeBean;
import com.fenrovex.xxzc.bean.order.LongRentOrder;
import com.fenrovex.xxzc.bean.order.OrderCostDetailBean;
import com.fenrovex.xxzc.bean.order.PreOrderResultBean;
import com.fenrovex.xxzc.bean.order.StaticOrderDetail;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

import rx.Observable;

import java.util.List;
import java.util.Map;

public interface OrderApi {

    /**
     * 创建订单，接口地址由url传入
     */
    @FormUrlEncoded
    @POST
    Observable<CreateOrderResultBean> createOrderByUrl(@Url String url, @FieldMap Map<String, String> parameters);

    /**
     * 自动取消订单
     */
    @FormUrlEncoded
    @POST("/api/v3/long_short_order/auto_cancel_long_short_order")
    Observable<BaseResultBean> autoCancelLongOrder(@Field("order_sn") String orderSn);

    /**
     * 获取长租订单列表
     */
    @GET("/api/v3/long_order/order_list")
    Observable<LongrentOrderListBean> getLongOrderList(@Query("user_id") String userId,
                                                       @Query("page_num") int pageNum);

    /**
     * Sends a bare GET with no query string. The response is mapped to CancelDataBean.
     */
    @GET("/api/v3/rent_car_order/cancel_order_manual_detail")
    Observable<CancelDataBean> getCancelOrderManualDetail();


    /**
     * 获取分享红包信息
     */
    @GET("/api/v3/share_red_packet/get_share_info")
    Observable<RedBagShare> getRedPacketShareInfo(@Query("order_sn") String orderSn);

    /**
     * Cancels a long/short order at the user's request and attaches a note. order_sn goes as a
     * form field, not in the URL, and a null cancel_note is left out of the body.
     */
    @FormUrlEncoded
    @POST("/api/v3/long_short_order/user_cancel_long_short_order")
    Observable<BaseResultBean> userCancelLongShortOrder(@Field("order_sn") String orderSn,
                                                        @Field("cancel_note") String cancelNote);

    /**
     * 获取短租订单动态详情
     */
    @GET("/api/v3/Rent_car_order_detail/rent_order_dynamic_detail")
    Observable<DynamicOrderDetail> getRentOrderDynamicDetail(@Query("order_sn") String orderSn);


    /**
     * 获取交易明细列表
     *
     * @param pageNum  页码
     * @param pageSize 每页条数
     * @param cate     交易明细分类
     * @param month    月份
     */
    @GET("/api/v3/transaction/get_detail_list")
    Observable<ListBean<Transaction>> getTransactionDetailList(
            @Query("page_num") String pageNum, @Query("page_size") String pageSize,
            @Query("cate") String cate, @Query("month") String month);

    /**
     * Posts to the same cancel_order_manual path as CarApi.cancelOrderManuallyByFields, but with
     * exactly three named fields: order_sn, type and note. Renaming a server field means editing
     * both declarations.
     */
    @FormUrlEncoded
    @POST("/api/v3/rent_car_order/cancel_order_manual")
    Observable<BaseResultBean> cancelOrderManually(@Field("order_sn") String orderSn,
                                                   @Field("type") String type, @Field("note") String note);

    /**
     * 获取退款通知
     */
    @GET("/api/v3/index_notice/get_refund_notice")
    Observable<IndexNoticeBean> getRefundNotice();


    /**
     * 标记红包已弹出
     */
    @FormUrlEncoded
    @POST("/api/v3/share_red_packet/mark_popped")
    Observable<BaseResultBean> markRedPacketPopped(
            @Field("user_id") String userId, @Field("order_sn") String orderSn);

    //获取停车费详情
    @GET("/api/v3/parking_fee/detail")
    Observable<ParkingDetailInfo> getParkingFeeDetail(@Query("order_sn") String orderSn);

    /**
     * 预创建订单
     */
    @FormUrlEncoded
    @POST("/api/v3/rent_car_order/pre_create_order")
    Observable<PreOrderResultBean> preCreateOrder(@FieldMap() Map<String, String> parameters);

    /**
     * Reads the static part of an order. With getRentOrderDynamicDetail and getOrderCostDetail, it
     * spreads one order's detail across three GETs that share the order_sn query.
     */
    @GET("/api/v3/Rent_car_order_detail/rent_order_static_detail")
    Observable<StaticOrderDetail> getRentOrderStaticDetail(@Query("order_sn") String orderSn);

    /**
     * images[] is bound to a List, so Retrofit writes one images[]=value pair per element; for
     * example, two URLs a and b give images[]=a&images[]=b. An empty list adds no image pairs, and
     * null elements are skipped.
     */
    @FormUrlEncoded
    @POST("/api/v3/parking_fee/submit")
    Observable<BaseResultBean> submitParkingFee(@Field("order_sn") String orderSn,
                                                @Field("cost") String cost, @Field("images[]") List<String> urls);

    /**
     * Posts only order_sn and type to submit_before and carries no cost or images.
     */
    @FormUrlEncoded
    @POST("/api/v3/parking_fee/submit_before")
    Observable<BaseResultBean> submitParkingFeeBefore(@Field("order_sn") String orderSn,
                                                      @Field("type") String type);

    //获取费用详情接口
    @GET("/api/v3/Rent_car_order_detail/order_cost_detail")
    Observable<OrderCostDetailBean> getOrderCostDetail(@Query("order_sn") String orderSn);

    /**
     * 获取长短租订单（长租）详情
     */
    @FormUrlEncoded
    @POST("/api/v3/long_short_order/order_detail")
    Observable<LongRentOrder> getLongShortOrderDetail(@Field("order_sn") String orderSn);

    /**
     * 长租订单（长租）取消
     */
    @FormUrlEncoded
    @POST("/api/v3/long_order/cancel_order")
    Observable<BaseResultBean> cancelLongOrder(@Field("order_sn") String orderSn, @Field("user_id") String userId,
                                               @Field("cancel_note") String reason);


    /**
     * 获取首页的平台公告
     */
    @GET("/api/v3/Index_notice/get_index_notice")
    Observable<IndexNoticeBean> getIndexNotice();
}
