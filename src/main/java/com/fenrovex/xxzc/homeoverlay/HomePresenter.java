/*
 * Supplies the data behind the home map screen: each load method starts a network or map request
 * and hands the result to HomeView callbacks, often skipping the request or reporting error code
 * 1001 when no user is logged in. Requests sit in two subscription groups, so parking-point loads
 * can be cancelled on their own while cancelAllRequests stops both. Paired requests are combined
 * with a zip whose sources turn a failure, or a source that is not wanted, into null, so the
 * combining function still runs. Small state lives in preferences (user id, launch flag, service
 * phone, dialog flag) and in the cached float info that openFloatWebPage reads.
 */
package com.fenrovex.xxzc.homeoverlay;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.core.app.NotificationManagerCompat;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteLine;
import com.baidu.mapapi.search.route.WalkingRoutePlanOption;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.fenrovex.rental.R;
import com.fenrovex.xxzc.activity.WebViewNewActivity;
import com.fenrovex.xxzc.activity.home.HomeMapActivity;
import com.fenrovex.xxzc.api2.ChatApi;
import com.fenrovex.xxzc.api2.CouponApi;
import com.fenrovex.xxzc.api2.InviteApi;
import com.fenrovex.xxzc.api2.OrderApi;
import com.fenrovex.xxzc.api2.OutletApi;
import com.fenrovex.xxzc.api2.PromotionApi;
import com.fenrovex.xxzc.api2.UserAccountApi;
import com.fenrovex.xxzc.bean.BaseUserInfo;
import com.fenrovex.xxzc.bean.HomeCouponInfo;
import com.fenrovex.xxzc.bean.HomeFloatInfo;
import com.fenrovex.xxzc.bean.ListBean;
import com.fenrovex.xxzc.bean.PhoneInfo;
import com.fenrovex.xxzc.bean.UserCenterNotice;
import com.fenrovex.xxzc.bean.carlist.ParkingPoint;
import com.fenrovex.xxzc.bean.chat.MsgCount;
import com.fenrovex.xxzc.bean.chat.PushConfig;
import com.fenrovex.xxzc.bean.group.BaseGroupPoint;
import com.fenrovex.xxzc.bean.order.IndexNoticeBean;
import com.fenrovex.xxzc.bean.promotion.PromotionBaseInfo;
import com.fenrovex.xxzc.bean.promotion.PromotionDialogInfo;
import com.fenrovex.xxzc.net2.ApiSubscriber;
import com.fenrovex.xxzc.net2.SubscriptionManager;
import com.fenrovex.xxzc.thirdparty.PushHelper;
import com.fenrovex.xxzc.util.Logger2;
import com.fenrovex.xxzc.util.PermissionUtil;
import com.fenrovex.xxzc.util.PhoneUtils;
import com.fenrovex.xxzc.util.UserPrefs;
import com.fenrovex.xxzc.view.ConfirmDialog;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;

import java.util.List;
import java.util.Map;

import rx.functions.Func1;
import rx.internal.operators.OperatorZip;

import com.fenrovex.xxzc.util.PreferenceUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class HomePresenter {

    public static int TYPE_NONE = 0;
    public static int TYPE_ALERT = 4;
    public static int TYPE_BANNER = 5;

    /**
     * Type keys passed to onDataLoaded and onLoadError so the view can tell which load a result
     * belongs to; notice, invite and float are the ones this presenter sends.
     */
    public static final int TYPE_NOTICE = 9;
    public static final int TYPE_PROMOTION = 10;
    public static final int TYPE_INVITE = 11;
    public static final int TYPE_FLOAT = 12;

    private Activity activity;
    private Context context;
    private Context appContext;

    private HomeView view;

    private UserAccountApi apiService;
    private CouponApi couponRepo;
    private OutletApi parkingRepo;

    /**
     * Float info from the last successful load; loadFloatInfo reuses it and openFloatWebPage opens
     * its url, so it stays null until a load succeeds.
     */
    private HomeFloatInfo floatInfo;
    /**
     * Kept in a field so the dialog's own listener can dismiss it.
     */
    private ConfirmDialog notificationDialog;
    private PromotionApi promotionRepo;

    /**
     * Holds most load requests; only cancelAllRequests cancels it.
     */
    private SubscriptionManager subscriptions;
    /**
     * Holds the zipped parking-point loads, so cancelRouteRequests can drop them without touching
     * the other loads.
     */
    private SubscriptionManager resultSubscriptions;

    /**
     * Only the account, parking and promotion APIs are created here; the coupon API is created on
     * the first location update.
     */
    public HomePresenter(Activity activity, HomeView view) {
        this.view = view;
        subscriptions = new SubscriptionManager();
        apiService = new UserAccountApi();
        resultSubscriptions = new SubscriptionManager();
        parkingRepo = new OutletApi();
        promotionRepo = new PromotionApi();
        this.activity = activity;
        context = activity;
        appContext = activity.getApplicationContext();
    }

    /**
     * Runs an asynchronous walking search between the two points and reports the first route line
     * to the view; a failed search reports nothing.
     */
    public void planWalkingRoute(LatLng startLatLng, LatLng endLatLng) {
        PlanNode startPN = PlanNode.withLocation(startLatLng);
        PlanNode endPN = PlanNode.withLocation(endLatLng);
        RoutePlanSearch search = RoutePlanSearch.newInstance();

        search.setOnGetRoutePlanResultListener(new OnGetRoutePlanResultListener() {
            @Override
            public void onGetWalkingRouteResult(WalkingRouteResult walkingRouteResult) {
                // The search object is released as soon as its walking result arrives, before the
                // result is checked.
                search.destroy();
                if (walkingRouteResult.error == SearchResult.ERRORNO.NO_ERROR) {
                    WalkingRouteLine ins = walkingRouteResult.getRouteLines().get(0);
                    view.onWalkingRouteReady(ins);
                }
            }

            // Only walking searches are started here, so the other result callbacks stay empty.
            @Override
            public void onGetTransitRouteResult(TransitRouteResult transitRouteResult) {
            }

            @Override
            public void onGetMassTransitRouteResult(MassTransitRouteResult massTransitRouteResult) {
            }

            @Override
            public void onGetDrivingRouteResult(DrivingRouteResult drivingRouteResult) {
            }

            @Override
            public void onGetIndoorRouteResult(IndoorRouteResult indoorRouteResult) {
            }

            @Override
            public void onGetBikingRouteResult(BikingRouteResult bikingRouteResult) {
            }
        });

        search.walkingSearch(new WalkingRoutePlanOption().from(startPN).to(endPN));
    }

    /**
     * Does nothing until loadFloatInfo has succeeded once, since floatInfo is only set there.
     */
    public void openFloatWebPage() {
        if (floatInfo != null) {
            WebViewNewActivity.startFromContext(context, floatInfo.url);
        }
    }

    public void cancelRouteRequests() {
        if (resultSubscriptions != null) {
            resultSubscriptions.unsubscribe();
        }
    }

    /**
     * Shows the dialog only when notifications are off, the home activity is active and the stored
     * checked flag is unset.
     */
    public void showNotificationPermissionDialog() {
        boolean isNotificationPermissionShown = (boolean) PreferenceUtil.get(appContext, "isNotificationPermissionChecked", false);
        if (!NotificationManagerCompat.from(appContext).areNotificationsEnabled() && HomeMapActivity.isActive && !isNotificationPermissionShown) {
            notificationDialog = new ConfirmDialog(activity,
                    R.drawable.balance_not_enough,
                    "您已关闭应用通知",
                    "您将无法收到优惠信息等通知",
                    "去开启", "取消");
            notificationDialog.show();

            // The flag is written as soon as the dialog appears, not when the user answers, so a
            // dismissed dialog is not shown again while the flag stays set.
            PreferenceUtil.put(appContext, "isNotificationPermissionChecked", true);
            notificationDialog.setListener(new ConfirmDialog.OnDialogActionListener() {
                @Override
                public void onPositive() {
                    notificationDialog.dismiss();
                    PermissionUtil.openNotificationSettings(context);
                }

                @Override
                public void onNegative() {
                    notificationDialog.dismiss();

                }
            });
        }
    }

    /**
     * Tolerates a null map and swallows any exception from clear().
     */
    public void clearMap(BaiduMap baiduMap) {
        if (baiduMap != null) {
            try {
                baiduMap.clear();
            } catch (Exception ignored) {

            }
        }
    }

    /**
     * Logged-out users get no request. On success the name, public phone and avatar url go to
     * preferences, the grade goes to UserPrefs, and the view is told the grade.
     */
    public void loadBaseUserInfo() {
        if (!isLoggedIn()) {
            return;
        }
        subscriptions.add(
                apiService.getUserInfo()
                        .subscribe(new ApiSubscriber<BaseUserInfo>(context, false) {

                            @Override
                            protected void onSuccess(BaseUserInfo baseUserInfo) {
                                PreferenceUtil.put(appContext, "real_name", baseUserInfo.name);
                                PreferenceUtil.put(appContext, "person_phone", baseUserInfo.pub_mobile);
                                PreferenceUtil.put(appContext, "user_avatar_url", baseUserInfo.headimgurl);
                                UserPrefs.saveUserGrade(baseUserInfo.grade);
                                Logger2.debug("user-grade", "got base info, grade is " + UserPrefs.getUserGrade());
                                view.onGradeLoaded(baseUserInfo.grade);
                            }

                        })
        );
    }

    /**
     * Loads parking points and, unless notUseGroupPoint is set, group points around locationArr,
     * with index 0 sent as latitude and 1 as longitude, so it needs two entries in that case; both
     * results reach the view through one zipped callback.
     */
    public void loadParkingPoints(Map<String, String> requestMapObject, String[] locationArr, double radius, boolean notUseGroupPoint) {
        // A failed point request becomes null, so the zip still runs and group points can still be
        // shown.
        rx.Observable<ListBean<ParkingPoint>> pointsObs = parkingRepo.getParkingPointList(requestMapObject).onErrorReturn(new Func1<Throwable, ListBean<ParkingPoint>>() {
            @Override
            public ListBean<ParkingPoint> call(Throwable throwable) {
                return null;
            }
        });

        rx.Observable<ListBean<BaseGroupPoint>> groupObs;
        if (!notUseGroupPoint) {
            groupObs = queryGroupPoints(locationArr[0], locationArr[1], radius);
        } else {
            // Placeholder source that yields null at once; the zip needs two sources, and a null
            // here means the view gets no group-point callback.
            groupObs = rx.Observable.<ListBean<BaseGroupPoint>>error(new NullPointerException("Not use"))
                    .onErrorReturn(new Func1<Throwable, ListBean<BaseGroupPoint>>() {
                        @Override
                        public ListBean<BaseGroupPoint> call(Throwable throwable) {
                            return null;
                        }
                    });
        }

        // OperatorZip over this two-element array calls the function once both sources have
        // emitted, passing their values in array order: points first, then groups.
        resultSubscriptions.add(rx.Observable.just(new rx.Observable<?>[]{pointsObs, groupObs})
                .lift(new OperatorZip<Integer>(new rx.functions.Func2<ListBean<ParkingPoint>, ListBean<BaseGroupPoint>, Integer>() {
                    @Override
                    public Integer call(ListBean<ParkingPoint> pointBean, ListBean<BaseGroupPoint> list) {
                        // Parking points reach the view only when the list is non-empty; group
                        // points are passed whenever the bean exists, even if its list is null or
                        // empty, with no label text.
                        if (pointBean != null && pointBean.list != null && pointBean.list.size() > 0) {
                            view.onParkingPointsLoaded(pointBean);
                        }
                        if (list != null) {
                            view.onGroupPointsLoaded(list.list, null);
                        }
                        // The returned value only completes the zip; the subscriber ignores it.
                        return 1;
                    }
                }))
                .subscribe(new ApiSubscriber<Integer>(context, false) {
                    @Override
                    protected void onSuccess(Integer integer) {
                        // 没有东西
                    }

                }));
    }

    /**
     * Uses the location only for its province and city: asks for the promotion dialog on a new
     * launch and for home coupons when logged in, and reports whichever come back non-empty.
     */
    public void onLocationUpdated(BDLocation location) {
        if (couponRepo == null) {
            couponRepo = new CouponApi();
        }
        if (promotionRepo == null) {
            promotionRepo = new PromotionApi();
        }
        // Null or empty province and city are sent as empty strings.
        String province = TextUtils.isEmpty(location.getProvince()) ? "" : location.getProvince();
        String city = TextUtils.isEmpty(location.getCity()) ? "" : location.getCity();
        rx.Observable<PromotionDialogInfo> promotionObs;
        rx.Observable<HomeCouponInfo> couponsObs;
        if (isNewLaunch()) {
            promotionObs = promotionRepo.getPromotionDialog(province, city)
                    .onErrorReturn(new Func1<Throwable, PromotionDialogInfo>() {
                        @Override
                        public PromotionDialogInfo call(Throwable throwable) {
                            return null;
                        }
                    });
        } else {
            // 给入一个非空的obs即可
            promotionObs = rx.Observable.<PromotionDialogInfo>error(new NullPointerException("Not use"))
                    .onErrorReturn(new Func1<Throwable, PromotionDialogInfo>() {
                        @Override
                        public PromotionDialogInfo call(Throwable throwable) {
                            return null;
                        }
                    });
        }

        if (isLoggedIn()) {
            couponsObs = couponRepo.getHomeCouponInfo()
                    .onErrorReturn(new Func1<Throwable, HomeCouponInfo>() {
                        @Override
                        public HomeCouponInfo call(Throwable throwable) {
                            return null;
                        }
                    });
        } else {
            // 给入一个非空的obs即可
            couponsObs = rx.Observable.<HomeCouponInfo>error(new NullPointerException("Not use"))
                    .onErrorReturn(new Func1<Throwable, HomeCouponInfo>() {
                        @Override
                        public HomeCouponInfo call(Throwable throwable) {
                            return null;
                        }
                    });
        }
        // Coupons come first and promotions second, matching the parameter order of the zip
        // function below; the two view callbacks are independent, so either, both or neither may
        // fire.
        subscriptions.add(rx.Observable.just(new rx.Observable<?>[]{couponsObs, promotionObs})
                .lift(new OperatorZip<String>(new rx.functions.Func2<HomeCouponInfo, PromotionDialogInfo, String>() {
                    @Override
                    public String call(HomeCouponInfo couponInfo, PromotionDialogInfo promotionDialogInfo) {
                        if (couponInfo != null && couponInfo.list != null && couponInfo.list.size() > 0) {
                            view.onCouponsLoaded(couponInfo.list);
                        }
                        if (promotionDialogInfo != null && promotionDialogInfo.activity_list != null && promotionDialogInfo.activity_list.size() > 0) {
                            view.onPromotionsLoaded(promotionDialogInfo.activity_list);
                        }
                        // A null result is accepted by this zip; the subscriber ignores the value.
                        return null;
                    }
                }))
                .subscribe(new ApiSubscriber<String>(context, false) {
                    @Override
                    protected void onSuccess(String s) {
                    }

                }));
    }

    /**
     * Logged-out users get a count of 0 at once and no request is sent.
     */
    public void loadUnreadMessageCount() {
        if (!isLoggedIn()) {
            // 未登录用户的消息数量默认为0，不发送请求了
            view.onUnreadCount(0);
            return;
        }
        subscriptions.add(new InviteApi().getMsgCount()
                .subscribe(new ApiSubscriber<MsgCount>(context, false) {

                    @Override
                    protected void onSuccess(MsgCount msgCount) {
                        view.onUnreadCount(msgCount.count);
                    }

                }));
    }

    /**
     * Stored launch flag, false when absent; onLocationUpdated requests the promotion dialog only
     * while it is true.
     */
    public boolean isNewLaunch() {
        return (boolean) PreferenceUtil.get(appContext, "isNewLaunch", false);
    }

    /**
     * Asks for member status as a raw JSON string and reports a bound car with request code 0; an
     * unbound car, a missing data object or unparseable text reports nothing.
     */
    public void loadBindCarStatus() {
        subscriptions.add(new UserAccountApi().getMemberStatus(UserPrefs.getUserId())
                .subscribe(new ApiSubscriber<String>(context, false) {

                    @Override
                    protected void onSuccess(String s) {
                        Logger2.debug("rawStringResult", s);
                        try {
                            JSONObject json = new JSONObject(s);
                            JSONObject dataJson = (JSONObject) json.opt("data");
                            if (dataJson == null) {
                                return;
                            }
                            boolean isBindCar = dataJson.optBoolean("is_bind_car");
                            if (isBindCar) {
                                view.onCarBound(0);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                }));
    }

    /**
     * Registers the stored userId as the push alias of type USER_ID, which is "0" when logged out.
     * The callback only logs the outcome.
     */
    public void setPushAlias() {
        String userId = (String) PreferenceUtil.get(appContext, "userId", "0");

        PushAgent.getInstance(appContext).setAlias(userId, "USER_ID", new UTrack.ICallBack() {
            @Override
            public void onMessage(boolean isSuccess, String message) {
                Logger2.info("LOH", "home set alias..state.." + isSuccess);
            }
        });

    }

    /**
     * Same test as in HomeBottomBase, read through the activity context; a missing userId defaults
     * to "0" and counts as logged out.
     */
    public boolean isLoggedIn() {
        return !"0".equals(PreferenceUtil.get(context, "userId", "0"));
    }

    /**
     * After the first success, calls are answered from the cache without a request; errors are not
     * cached, so the next call tries again.
     */
    public void loadFloatInfo() {
        if (floatInfo != null) {
            view.onDataLoaded(TYPE_FLOAT, floatInfo);
            return;
        }
        subscriptions.add(promotionRepo.getHomeFloatInfo()
                .subscribe(new ApiSubscriber<HomeFloatInfo>(context, false) {

                    @Override
                    protected void onSuccess(HomeFloatInfo homeFloatInfo) {
                        floatInfo = homeFloatInfo;
                        view.onDataLoaded(TYPE_FLOAT, homeFloatInfo);
                    }

                    @Override
                    protected void onError(int errorCode, String msg, String rawMsg) {
                        view.onLoadError(TYPE_FLOAT, errorCode, msg, rawMsg);
                    }

                }));
    }

    /**
     * Turns the coordinates into strings by concatenation, e.g. 31.23 becomes "31.23", and
     * delegates to queryGroupPoints.
     */
    public rx.Observable<ListBean<BaseGroupPoint>> loadNearbyGroupPoints(double latitude, double longitude, double radius) {
        return queryGroupPoints(latitude + "", longitude + "", radius);
    }

    /**
     * Radius is sent as a string too, e.g. 500.0 becomes "500.0". Any error becomes a null bean,
     * so a zip using this source keeps running.
     */
    public rx.Observable<ListBean<BaseGroupPoint>> queryGroupPoints(String latitude, String longitude, double radius) {
        return parkingRepo.getGroupPointList(latitude, longitude, radius + "")
                .onErrorReturn(new Func1<Throwable, ListBean<BaseGroupPoint>>() {
                    @Override
                    public ListBean<BaseGroupPoint> call(Throwable throwable) {
                        return null;
                    }
                });
    }

    /**
     * Logged-out users and a null response both report error code 1001 with empty messages;
     * request failures pass on the API's own code and messages.
     */
    public void loadNotice() {
        if (!isLoggedIn()) {
            view.onLoadError(TYPE_NOTICE, 1001, "", "");
            return;
        }
        OrderApi orderApi = new OrderApi();
        subscriptions.add(orderApi.getIndexNotice()
                .subscribe(new ApiSubscriber<IndexNoticeBean>(context, false) {

                    @Override
                    protected void onSuccess(IndexNoticeBean indexNoticeBean) {
                        if (indexNoticeBean != null) {
                            view.onDataLoaded(TYPE_NOTICE, indexNoticeBean);
                        } else {
                            view.onLoadError(TYPE_NOTICE, 1001, "", "");
                        }
                    }

                    @Override
                    protected void onError(int errorCode, String msg, String rawMsg) {
                        view.onLoadError(TYPE_NOTICE, errorCode, msg, rawMsg);
                    }

                }));
    }

    /**
     * Fetches the user's push config and, when both whitelist and blacklist are present, reads the
     * agent's current tags and passes the whitelist together with them to PushHelper.updateTags.
     */
    public void loadPushTags() {
        if (!isLoggedIn()) {
            return;
        }
        ChatApi chatApi = new ChatApi();
        String userId = UserPrefs.getUserId();
        subscriptions.add(chatApi.getPushConfig(userId)
                .subscribe(new ApiSubscriber<PushConfig>(context, false) {

                    private void applyTags(List tagList, boolean isDeleteAll, List allTagList) {
                        PushHelper.updateTags(mContext, tagList, allTagList);
                    }

                    @Override
                    protected void onSuccess(PushConfig pushConfig) {
                        if (pushConfig != null) {
                            List whiteList = pushConfig.whitelist;
                            List blackList = pushConfig.blacklist;

                            if (whiteList != null && blackList != null) {
                                // The tag lookup answers asynchronously, so applyTags runs later
                                // in its callback, after onSuccess has returned.
                                PushAgent.getInstance(mContext)
                                        .getTagManager()
                                        .getTags((isSuccess, result) -> applyTags(whiteList, isSuccess, result));
                            }
                        }
                    }

                }));
    }

    /**
     * The service number is cached in preferences as csPhoneNum. With forceRefresh false and a
     * number cached, no request is made and dial calls it at once; otherwise the number is
     * fetched, and dialling waits for the answer or the error.
     */
    public void loadCustomerServicePhone(boolean forceRefresh, boolean dial) {
        String customerServicePhone = (String) PreferenceUtil.get(context, "csPhoneNum", "");
        if (forceRefresh || TextUtils.isEmpty(customerServicePhone)) {
            subscriptions.add(apiService.getPhoneInfo()
                    .subscribe(new ApiSubscriber<PhoneInfo>(context, false) {

                        @Override
                        protected void onSuccess(PhoneInfo phoneInfo) {
                            // Starts from the cached number, so an empty phone_list keeps it;
                            // otherwise the first listed number replaces it and is cached.
                            // Example: nothing cached and a list of A then B stores A and, with
                            // dial set, calls A.
                            String phone = customerServicePhone;
                            if (phoneInfo != null &&
                                    phoneInfo.phone_list.size() > 0) {
                                phone = phoneInfo.phone_list.get(0);
                                PreferenceUtil.put(mContext, "csPhoneNum", phone);
                            }
                            if (dial) {
                                PhoneUtils.dial(phone, mContext);
                            }
                        }

                        @Override
                        protected void onError(int errorCode, String msg, String rawMsg) {
                            // On failure only a non-empty cached number is dialled; with nothing
                            // cached nothing happens.
                            if (dial) {
                                if (!TextUtils.isEmpty(customerServicePhone)) {
                                    PhoneUtils.dial(customerServicePhone, mContext);
                                }
                            }
                        }

                    }));
        } else {
            if (dial) {
                PhoneUtils.dial(customerServicePhone, context);
            }
        }
    }

    /**
     * Logged out reports error 1001. Otherwise the dot shows when the server's main count is
     * positive or the local isShowInviteDot flag, default true, is set; e.g. main 0 with the flag
     * false hides it.
     */
    public void loadInviteDot() {
        if (!isLoggedIn()) {
            view.onLoadError(TYPE_INVITE, 1001, "", "");
            return;
        }
        InviteApi inviteApi = new InviteApi();
        subscriptions.add(inviteApi.getUserCenterNotice()
                .subscribe(new ApiSubscriber<UserCenterNotice>(context, false) {

                    @Override
                    protected void onSuccess(UserCenterNotice userCenterNotice) {
                        boolean showInviteDot = (boolean) PreferenceUtil.get(appContext, "isShowInviteDot", true);
                        view.onInviteDotChanged(userCenterNotice.main > 0 || showInviteDot);
                    }

                }));
    }

    /**
     * Stops both subscription groups, including the parking-point loads kept apart.
     */
    public void cancelAllRequests() {
        subscriptions.unsubscribe();
        resultSubscriptions.unsubscribe();
    }

    /**
     * Does nothing unless justZoom is set; otherwise animates to zoom level 15 and only prints a
     * failure.
     */
    public void zoomMapIn(BaiduMap baiduMap, boolean justZoom) {
        if (justZoom) {
            try {
                baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().zoom(15).build()));
            } catch (Throwable ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Forwards the destroy call to the map view and swallows anything it throws.
     */
    public void destroyMapView(MapView mapView) {
        try {
            mapView.onDestroy();
        } catch (Throwable e) {

        }
    }
}
