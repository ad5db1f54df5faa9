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
import k.d_2;
import k.l.e.a_2;
import k.t.c_2;

import java.util.List;

/**
 * These are wrappers that apply M2 then y4. getHomeCouponInfo calls PromotionApi rather than
 * CouponService.
 */
public class CouponApi {

    /**
     * 获取用户可选的优惠券
     */
    public d_2<ChooseAfterCoupon> getChooseAfterCoupons(String carProp, String couponProp) {
        return RetrofitClient.getInstance().create(CouponService.class).getChooseAfterCoupons(carProp, couponProp)
                .M2(a_2.c()).y4(c_2.f());
    }

    /**
     * 用户使用抵扣券
     */
    public d_2<BaseResultBean> useCoupon(String options) {
        return RetrofitClient.getInstance().create(CouponService.class).useCoupon(options)
                .M2(a_2.c()).y4(c_2.f());
    }

    /**
     * 获取首页优惠券，位置为空时省市区传空字符串
     */
    public d_2<HomeCouponInfo> getHomeCoupons(String userId, LocationInfo provinceInfo) {
        // A null provinceInfo gives three empty strings. A non-null one passes its fields as they
        // are, so a null province, city or district is sent as null, not "".
        String proviceName = (provinceInfo == null ? "" : provinceInfo.province),
                cityName = (provinceInfo == null ? "" : provinceInfo.city),
                areaName = (provinceInfo == null ? "" : provinceInfo.district);
        return RetrofitClient.getInstance().create(CouponService.class).getHomeCoupons(userId, proviceName, cityName, areaName)
                .M2(a_2.c()).y4(c_2.f());
    }


    /**
     * 根据订单获取优惠信息
     */
    public d_2<CouponInfoByOrder> getCouponInfoByOrder(String carId, String orderId) {
        // The user id is read from UserPrefs at call time and sent ahead of the caller's carId and
        // orderId.
        return RetrofitClient.getInstance().create(CouponService.class).getCouponInfoByOrder(UserPrefs.getUserId(), carId, orderId)
                .M2(a_2.c()).y4(c_2.f());
    }

    /**
     * 获取优惠券列表
     *
     * @param type 优惠券类型
     */
    public d_2<CouponListBean> getCouponList(String type, String page, String pageSize) {
        // page and pageSize are strings and are forwarded unchecked; an empty or non-numeric value
        // is sent as is.
        return RetrofitClient.getInstance().create(CouponService.class).getCouponList(type, page, pageSize)
                .M2(a_2.c()).y4(c_2.f());
    }

    /**
     * 获取可兑换的优惠券
     */
    public d_2<List<XiangExchangeCouponBean>> getExchangeCoupons() {
        return RetrofitClient.getInstance().create(CouponService.class).getExchangeCoupons()
                .M2(a_2.c()).y4(c_2.f());
    }


    /**
     * 获取首页优惠券信息
     */
    public d_2<HomeCouponInfo> getHomeCouponInfo() {
        // Returns the same HomeCouponInfo type as getHomeCoupons, but through
        // PromotionApi.getHomepageCouponInfo with no user or location arguments.
        return RetrofitClient.getInstance().create(PromotionApi.class).getHomepageCouponInfo()
                .M2(a_2.c()).y4(c_2.f());
    }

}
