/*
 * Coupon requests: coupons selectable for an order, exchanging and redeeming coupons, per-order
 * and per-user coupon lists, and homepage coupon info. Each method gets a service from
 * RetrofitClient when called and returns its Observable, subscribed on io with results delivered
 * on the Android main thread. Two methods add values the caller does not pass: redeem derives
 * location names from a LocationInfo, and getCouponInfoByOrder adds the stored user id. The class
 * holds no state, so calls are independent.
 */
package com.fenrovex.xxzc.api2;

import com.fenrovex.xxzc.api.CouponService;
import com.fenrovex.xxzc.api.PromotionApi;
import com.fenrovex.xxzc.bean.BaseResultBean;
import com.fenrovex.xxzc.bean.ChooseAfterCoupon;
import com.fenrovex.xxzc.bean.CouponListBean;
import com.fenrovex.xxzc.bean.HomeCouponInfo;
import com.fenrovex.xxzc.bean.LocationInfo;
import com.fenrovex.xxzc.bean.coupon.CouponInfoByOrder;
import com.fenrovex.xxzc.bean.coupon.XiangExchangeCouponBean;
import com.fenrovex.xxzc.net2.RetrofitClient;
import com.fenrovex.xxzc.util.UserPrefs;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.List;

/**
 * These are wrappers that apply observeOn then subscribeOn. getHomeCouponInfo calls PromotionApi
 * rather than CouponService.
 */
public class CouponApi {

    /**
     * 获取用户可选的优惠券
     */
    public Observable<ChooseAfterCoupon> getChooseAfterCoupons(String couponId, String orderSn) {
        // couponId goes first and orderSn second. Both are strings, so swapping them still
        // compiles.
        return RetrofitClient.getInstance().create(CouponService.class).chooseCouponWithOrder(couponId, orderSn)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
    }

    /**
     * 想点兑换优惠券
     */
    public Observable<BaseResultBean> exchangeCoupon(String couponId) {
        // Only the coupon id is sent.
        return RetrofitClient.getInstance().create(CouponService.class).xiangMoneyExchangeCoupon(couponId)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
    }

    /**
     * 兑换码兑换优惠券，位置为空时省市区传空字符串
     */
    public Observable<HomeCouponInfo> redeem(String redeemCode, LocationInfo provinceInfo) {
        // A null provinceInfo yields three empty strings, not nulls. A non-null one passes its
        // province, city and district fields as they are, so a null field inside it is sent as
        // null.
        String proviceName = (provinceInfo == null ? "" : provinceInfo.province),
                cityName = (provinceInfo == null ? "" : provinceInfo.city),
                areaName = (provinceInfo == null ? "" : provinceInfo.district);
        // The order sent is code, province, city, district.
        return RetrofitClient.getInstance().create(CouponService.class).redeem(redeemCode, proviceName, cityName, areaName)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
    }


    /**
     * 根据订单获取优惠信息
     */
    public Observable<CouponInfoByOrder> getCouponInfoByOrder(String orderSn, String withUnexpired) {
        // The user id is read from UserPrefs at call time and sent ahead of the caller's orderSn and
        // withUnexpired.
        return RetrofitClient.getInstance().create(CouponService.class).getCouponByOrder(UserPrefs.getUserId(), orderSn, withUnexpired)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
    }

    /**
     * 获取优惠券列表
     *
     * @param type 优惠券类型
     */
    public Observable<CouponListBean> getCouponList(String page, String pageSize, String type) {
        // page and pageSize are strings passed without parsing, for example "1" and "20". The
        // caller converts any numbers, unlike the fixed size of 10 used for charging orders.
        return RetrofitClient.getInstance().create(CouponService.class).getListByUserId(page, pageSize, type)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
    }

    /**
     * 获取可兑换的优惠券
     */
    public Observable<List<XiangExchangeCouponBean>> getExchangeCoupons() {
        // Sends no arguments, and the result is a plain List of exchangeable coupons.
        return RetrofitClient.getInstance().create(CouponService.class).getXiangMoneyExchangeCoupon()
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
    }


    /**
     * 获取首页优惠券信息
     */
    public Observable<HomeCouponInfo> getHomeCouponInfo() {
        // Returns the same HomeCouponInfo type as redeem, but through
        // PromotionApi.getHomepageCouponInfo with no user or location arguments.
        return RetrofitClient.getInstance().create(PromotionApi.class).getHomepageCouponInfo()
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
    }

}
