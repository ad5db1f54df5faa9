/*
 * Declares the Retrofit endpoints for coupons. They cover redeeming a code together with the
 * user's province, city and district, listing the user's coupons by page and type, and listing the
 * usable and unusable coupons for an order and applying one. They also list and redeem the
 * xiang_money exchange coupons.
 */
package com.fenrovex.xxzc.api;

import com.fenrovex.xxzc.bean.BaseResultBean;
import com.fenrovex.xxzc.bean.ChooseAfterCoupon;
import com.fenrovex.xxzc.bean.CouponListBean;
import com.fenrovex.xxzc.bean.HomeCouponInfo;
import com.fenrovex.xxzc.bean.coupon.CouponInfoByOrder;
import com.fenrovex.xxzc.bean.coupon.XiangExchangeCouponBean;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import rx.Observable;

/**
 * getCouponByOrder lists the candidates for an order_sn, and chooseCouponWithOrder then pairs one
 * coupon_id with that order_sn. Page number and size are Strings here, so a caller passes "1" and
 * "20" rather than ints. Retrofit sends paths exactly as written, including the capital C in
 * get_coupon_by_order's path.
 */
public interface CouponService {
    /**
     * 兑换码兑换优惠券
     *
     * @return
     */
    @POST("/api/v3/redeem_code/redeem")
    @FormUrlEncoded
    Observable<HomeCouponInfo> redeem(@Field("redeem_code") String redeem_code,
                                      @Field("province") String province,
                                      @Field("city") String city,
                                      @Field("district") String district);


    //获取当前用户优惠券列表
    @GET("/api/v3/coupon/get_list_by_user_id")
    Observable<CouponListBean> getListByUserId(@Query("page_num") String pageNum,
                                               @Query("page_size") String pageSize,
                                               @Query("type") String type);


    //选择优惠券
    @POST("/api/v3/coupon/choose_coupon_with_order")
    @FormUrlEncoded
    Observable<ChooseAfterCoupon> chooseCouponWithOrder(@Field("coupon_id") String coupon_id,
                                                        @Field("order_sn") String order_sn);

    // 套餐订单可用、不可用优惠券
    @GET("/api/v3/Coupon/get_coupon_by_order")
    Observable<CouponInfoByOrder> getCouponByOrder(@Query("user_id") String user_id,
                                                   @Query("order_sn") String order_sn,
                                                   @Query("with_unexpired") String with_unexpired);

    //想点兑换券列表
    @GET("/api/v3/coupon_category/get_xiang_money_exchange_coupon")
    Observable<List<XiangExchangeCouponBean>> getXiangMoneyExchangeCoupon();

    // 想点兑换
    @POST("/api/v3/coupon_category/xiang_money_exchange_coupon")
    @FormUrlEncoded
    Observable<BaseResultBean> xiangMoneyExchangeCoupon(@Field("coupon_id") String coupon_id);


}
