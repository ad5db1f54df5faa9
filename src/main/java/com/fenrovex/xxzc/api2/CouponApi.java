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
 * These are wrappers that apply M2 then y4. getHomeCouponInfo calls PromotionApi rather than
 * CouponService.
 */
public class CouponApi {

    /**
     * 获取用户可选的优惠券
     */
    public Observable<ChooseAfterCoupon> getChooseAfterCoupons(String carProp, String couponProp) {
        return RetrofitClient.getInstance().create(CouponService.class).chooseCouponWithOrder(carProp, couponProp)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
    }

    /**
     * 用户使用抵扣券
     */
    public Observable<BaseResultBean> useCoupon(String options) {
        return RetrofitClient.getInstance().create(CouponService.class).xiangMoneyExchangeCoupon(options)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
    }

    /**
     * 获取首页优惠券，位置为空时省市区传空字符串
     */
    public Observable<HomeCouponInfo> getHomeCoupons(String userId, LocationInfo provinceInfo) {
        // A null provinceInfo gives three empty strings. A non-null one passes its fields as they
        // are, so a null province, city or district is sent as null, not "".
        String proviceName = (provinceInfo == null ? "" : provinceInfo.province),
                cityName = (provinceInfo == null ? "" : provinceInfo.city),
                areaName = (provinceInfo == null ? "" : provinceInfo.district);
        return RetrofitClient.getInstance().create(CouponService.class).redeem(userId, proviceName, cityName, areaName)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
    }


    /**
     * 根据订单获取优惠信息
     */
    public Observable<CouponInfoByOrder> getCouponInfoByOrder(String carId, String orderId) {
        // The user id is read from UserPrefs at call time and sent ahead of the caller's carId and
        // orderId.
        return RetrofitClient.getInstance().create(CouponService.class).getCouponByOrder(UserPrefs.getUserId(), carId, orderId)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
    }

    /**
     * 获取优惠券列表
     *
     * @param type 优惠券类型
     */
    public Observable<CouponListBean> getCouponList(String type, String page, String pageSize) {
        // page and pageSize are strings and are forwarded unchecked; an empty or non-numeric value
        // is sent as is.
        return RetrofitClient.getInstance().create(CouponService.class).getListByUserId(type, page, pageSize)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
    }

    /**
     * 获取可兑换的优惠券
     */
    public Observable<List<XiangExchangeCouponBean>> getExchangeCoupons() {
        return RetrofitClient.getInstance().create(CouponService.class).getXiangMoneyExchangeCoupon()
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
    }


    /**
     * 获取首页优惠券信息
     */
    public Observable<HomeCouponInfo> getHomeCouponInfo() {
        // Returns the same HomeCouponInfo type as getHomeCoupons, but through
        // PromotionApi.getHomepageCouponInfo with no user or location arguments.
        return RetrofitClient.getInstance().create(PromotionApi.class).getHomepageCouponInfo()
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
    }

}
