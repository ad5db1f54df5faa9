/*
 * Callbacks through which HomePresenter hands results to the home screen: onDataLoaded and
 * onLoadError carry one of the presenter's type keys, while each other method carries one specific
 * result, such as counts, coupons, map points or a walking route.
 */
package com.fenrovex.xxzc.homeoverlay;

import com.baidu.mapapi.search.route.WalkingRouteLine;
import com.fenrovex.xxzc.bean.HomeCouponInfo;
import com.fenrovex.xxzc.bean.ListBean;
import com.fenrovex.xxzc.bean.carlist.ParkingPoint;
import com.fenrovex.xxzc.bean.group.BaseGroupPoint;
import com.fenrovex.xxzc.bean.promotion.PromotionBaseInfo;

import java.util.List;

public interface HomeView {

    void onLoadError(int type, int errorCode, String msg, String rawMsg);

    void onDataLoaded(int type, Object object);

    void onUnreadCount(int count);

    void onInviteDotChanged(boolean isShowDot);

    void onGradeLoaded(String grade);

    void onCarBound(int requestCode);

    void onCouponsLoaded(List<HomeCouponInfo.Coupon> couponList);

    void onPromotionsLoaded(List<PromotionBaseInfo> promoList);

    void onParkingPointsLoaded(ListBean<ParkingPoint> pointBean);

    /**
     * The presenter passes null for pointText.
     */
    void onGroupPointsLoaded(List<BaseGroupPoint> pointList, String pointText);

    void onWalkingRouteReady(WalkingRouteLine routeLine);

}
