/*
 * Reads promotional content for the home screen. This covers activity lists and the current dialog
 * activity filtered by province and city, the floating button, coupon info, and share info for one
 * activity. Every call is a GET whose arguments become query parameters.
 */
package com.fenrovex.xxzc.api;

import com.fenrovex.xxzc.bean.HomeCouponInfo;
import com.fenrovex.xxzc.bean.HomeFloatInfo;
import com.fenrovex.xxzc.bean.ListBean;
import com.fenrovex.xxzc.bean.promotion.PromotionBaseInfo;
import com.fenrovex.xxzc.bean.promotion.PromotionDialogInfo;
import com.fenrovex.xxzc.bean.promotion.PromotionShareInfo;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * page_size and page_num are Strings here, so the caller formats them. A null province or city is
 * dropped from the query instead of being sent empty.
 */
public interface PromotionApi {
    /**
     * 获取当前的活动列表
     */
    @GET("/api/v3/activity/get_current_activity_list")
    Observable<ListBean<PromotionBaseInfo>> getCurrentActivityList(@Query("province") String province,
                                                                   @Query("city") String city,
                                                                   @Query("page_size") String pageSize,
                                                                   @Query("page_num") String pageNum
    );


    /**
     * 获取当前的弹窗活动
     */
    @GET("/api/v3/activity/get_current_activity")
    Observable<PromotionDialogInfo> getCurrentActivity(@Query("province") String province,
                                                       @Query("city") String city
    );


    /**
     * 获取首页悬浮按钮
     */

    @GET("/api/v3/activity/homepage_floating_button")
    Observable<HomeFloatInfo> getHomepageFloatingButton();


    /**
     * 获取首页优惠券信息
     */
    @GET("/api/v3/coupon/get_homepage_info")
    Observable<HomeCouponInfo> getHomepageCouponInfo();


    /**
     * Looks up share data for one activity through the activity query value.
     */
    @GET("/api/v3/activity/activity_share_info")
    Observable<PromotionShareInfo> getActivityShareInfo(
            @Query("activity") String activity
    );
}
