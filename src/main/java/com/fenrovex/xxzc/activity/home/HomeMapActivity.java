/*
 * Runs the home map screen: it gets a location fix, centers the Baidu map on it, and fills the map
 * or a list with data for the tab chosen in the title bar (shared cars, reservation parking, the
 * long-term rental list, or charging stations). Fixes flow through updateLocation and
 * showMyLocation, which store coordinates in shared fields and then start the current tab's load.
 * Map moves the user finishes come back through onMapStatusChangeFinish and reload by zoom band.
 * Parking, group and station data arrive through presenter callbacks or Rx chains kept in
 * requestManager and are drawn as markers whose Bundle carries a markerType, which onMarkerClick
 * dispatches on to the bottom sheet presenter. Server points pass through wgs84ToBd09 before
 * drawing, and map points pass through bd09ToWgs84 before they are sent.
 */
package com.fenrovex.xxzc.activity.home;

import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.Projection;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.WalkingRouteLine;
import com.bumptech.glide.Glide;
import com.fenrovex.common.lib.location.RxLocationClient;
import com.fenrovex.rental.R;
import com.fenrovex.xxzc.activity.CityListActivity;
import com.fenrovex.xxzc.activity.CustomerCenterActivity;
import com.fenrovex.xxzc.activity.HomeMapSearchActivity;
import com.fenrovex.xxzc.activity.NormalAndGroupCarListActivity;
import com.fenrovex.xxzc.activity.user.LoginActivityNew;
import com.fenrovex.xxzc.api2.ChargingApi;
import com.fenrovex.xxzc.api2.OutletApi;
import com.fenrovex.xxzc.bean.HomeCouponInfo;
import com.fenrovex.xxzc.bean.HomeFloatInfo;
import com.fenrovex.xxzc.bean.ListBean;
import com.fenrovex.xxzc.bean.StationInfo;
import com.fenrovex.xxzc.bean.carlist.JoinCityInfo;
import com.fenrovex.xxzc.bean.carlist.ParkingPoint;
import com.fenrovex.xxzc.bean.group.BaseGroupPoint;
import com.fenrovex.xxzc.bean.longshortrent.LongShortCar;
import com.fenrovex.xxzc.bean.order.IndexNoticeBean;
import com.fenrovex.xxzc.bean.promotion.PromotionBaseInfo;
import com.fenrovex.xxzc.diagnostics.Analytics;
import com.fenrovex.xxzc.dialog.CouponDialog;
import com.fenrovex.xxzc.homeoverlay.HomePresenter;
import com.fenrovex.xxzc.net2.ApiSubscriber;
import com.fenrovex.xxzc.net2.SubscriptionManager;
import com.fenrovex.xxzc.util.ClickThrottle;
import com.fenrovex.xxzc.util.CoordinateConverter;
import com.fenrovex.xxzc.util.DensityUtil;
import com.fenrovex.xxzc.util.DistanceUtil;
import com.fenrovex.xxzc.util.Logger2;
import com.fenrovex.xxzc.util.PreferenceUtil;
import com.fenrovex.xxzc.util.ScreenUtils;
import com.fenrovex.xxzc.util.UserPrefs;
import com.fenrovex.xxzc.view.HomePromotionDialog;
import com.fenrovex.xxzc.view.HomeTitleBar;
import com.fenrovex.xxzc.view.ToastUtils;

import rx.functions.Func1;
import rx.functions.Func2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class HomeMapActivity extends BaseHomeMapActivity implements HomeBottomSheetPresenter.PanelListener {

    /**
     * Request code for screens that hand back SHOULD_REFRESH_KEY; onActivityResult copies that
     * flag into shouldRefresh.
     */
    public static final int REQUEST_REFRESH = 0x3e9;

    /**
     * Request code for CityListActivity; its result carries the chosen JoinCityInfo under "city".
     */
    public static final short REQUEST_CITY_LIST = 0x3ea;
    /**
     * Extra that tells the next onResume whether to relocate; it is read in onNewIntent and from
     * REQUEST_REFRESH results.
     */
    public static final String SHOULD_REFRESH_KEY = "should_refresh";
    private String logTag = "HomeMap";
    /**
     * Static flag, true from onResume until onStop; onCouponsLoaded shows its dialog only while it
     * is true.
     */
    public static boolean isActive;

    /**
     * Current tab. Most load methods and their callbacks check it and do nothing on other tabs, so
     * it must be set before a tab's load starts.
     */
    private int tabMode = HomeTitleBar.TAB_SHARE;
    private OutletApi mapApiService;
    private ChargingApi stationApiService;
    /**
     * Holds the Rx subscriptions started here so that onDestroy can cancel all of them at once.
     */
    private SubscriptionManager requestManager = new SubscriptionManager();
    /**
     * Query center sent to the servers as lng/lat: a map point passed through bd09ToWgs84. It is
     * rewritten on each fix, finished user move, city choice and parking tap.
     */
    private double cityLng;
    private double cityLat;
    /**
     * Map center in map coordinates; getMapRadius measures from here.
     */
    private double mapCenterLat;
    private double mapCenterLng;
    /**
     * Most recent fix; the charging and rental tabs reuse it instead of asking for a new one.
     */
    private BDLocation lastLocation;
    /**
     * Marker types stored under "markerType" in each marker's Bundle; onMarkerClick dispatches on
     * them, so the values must stay distinct.
     */
    private int markerTypeGroup = 3;
    private int markerTypeParking = 4;
    private int markerTypeReservation = 7;
    private int markerTypeCity = 5;
    private int markerTypeCharging = 6;
    /**
     * User position in map coordinates; walking routes in moveToPoint and group-car requests start
     * from it.
     */
    private double myLat, myLng;
    /**
     * Screen height; the map point under screen position (0, mapHeight) is projected to measure
     * the visible radius.
     */
    private int mapHeight;
    /**
     * Zoom bands: at or above zoomDetailLevel parking lots are drawn one by one, from zoomMidLevel
     * up to it they are grouped at zoom 11, and below zoomMidLevel they are grouped at zoom 8.
     * defaultZoom is used when centering on a fix.
     */
    private int zoomDetailLevel = 12, zoomMidLevel = 11, defaultZoom = 15;
    /**
     * Zoom of the last parking request; onParkingPointsLoaded uses it to choose between single
     * markers (12 or more) and grouped ones.
     */
    private int requestZoom = 15;
    private LatLng lastTarget;
    /**
     * Set just before the code moves the map itself, so the next finished status change is skipped
     * once instead of triggering a reload.
     */
    private boolean ignoreStatusChange;
    private RxLocationClient locationManager;
    /**
     * Last located position in map coordinates; showParkingInfo converts it back into the query
     * center.
     */
    private double locationLat;
    private double locationLng;
    /**
     * When false, the next onResume skips relocating; onResume then sets it back to true.
     */
    private boolean shouldRefresh = true;
    /**
     * City picked in CityListActivity; locateCity moves the map only when this city's name matches
     * and it has gps.
     */
    private JoinCityInfo chosenCity;
    public String lastActivityName;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initLocation runs first, so bottomSheetPresenter and locationManager exist before
        // anything else uses them.
        initLocation();
        initMap();
        // A new start of the home is a new launch: the promotion pop-up is asked for once.
        PreferenceUtil.put(mAppContext, "isNewLaunch", savedInstanceState == null);
        mapPresenter.loadCustomerServicePhone(true, false);
        // Push alias and tags are set only for a logged-in user.
        if (mapPresenter.isLoggedIn()) {
            mapPresenter.setPushAlias();
            mapPresenter.loadPushTags();
        }
    }

    /**
     * Builds the two API wrappers, the bottom sheet presenter with this activity as its panel
     * listener, and the location client. It starts no location request itself.
     */
    private void initLocation() {
        mapHeight = ScreenUtils.getScreenHeight();
        mapApiService = new OutletApi();
        stationApiService = new ChargingApi();
        bottomSheetPresenter = new HomeBottomSheetPresenter(this, bottomSheetContainer);
        bottomSheetPresenter.setPanelListener(this);
        locationManager = new RxLocationClient(mAppContext);
    }

    @Override
    protected void onResume() {
        mapView.onResume();
        isActive = true;
        // Header data (notice, unread count, invite dot, user info, float icon) is reloaded on
        // every resume.
        mapPresenter.loadNotice();
        mapPresenter.loadUnreadMessageCount();
        mapPresenter.loadInviteDot();
        mapPresenter.loadBaseUserInfo();
        mapPresenter.loadFloatInfo();
        mapPresenter.showNotificationPermissionDialog();
        bottomSheetPresenter.hidePanel();
        // The name of the screen just left is read before it is cleared below, so the skip applies
        // to this resume only.
        lastActivityName = (String) PreferenceUtil.get(mAppContext, "home_to_act", "");
        // The rental tab always reloads its list. Other tabs relocate only when both shouldRefresh
        // and the stored preference allow it, and the screen just left is none of the three named
        // here.
        if (tabMode == HomeTitleBar.TAB_RENT) {
            loadLongRentCars(titleBar.getCurrentAddr(), false);
        } else if (shouldRefresh && UserPrefs.shouldRefreshHome()) {
            if (!"ChargeStandardActivity".equals(lastActivityName)&&!"GroupUseCarRuleDialog".equals(lastActivityName)
                    &&!"EnterpriseUseCarCertificate".equals(lastActivityName)) {
                requestLocation(true, true);
            }
        }
        // Clearing the name and resetting both flags makes any skip last for a single resume.
        PreferenceUtil.put(mAppContext, "home_to_act", "");
        UserPrefs.saveHomeShouldRefresh(true);
        shouldRefresh = true;
        super.onResume();
    }


    @Override
    public void onCouponsLoaded(List<HomeCouponInfo.Coupon> couponList) {

        // Coupons that arrive after onStop are dropped instead of opening a dialog on a hidden
        // screen.
        if (isActive) {
            CouponDialog couponDialog = new CouponDialog(this);
            couponDialog.show();
            couponDialog.setCoupons(couponList);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
        // Reads the same preference as onResume. Returning from the two screens named here keeps
        // the overlay and buttons as they are; any other pause calls restoreMapState.
        lastActivityName = (String) PreferenceUtil.get(mAppContext, "home_to_act", "");
        if (!"ChargeStandardActivity".equals(lastActivityName)&&!"EnApplyUseCarActivity".equals(lastActivityName)) {
            restoreMapState();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cleared in onStop rather than onPause, so results that arrive while a partly covering
        // screen is on top can still show their dialogs.
        isActive = false;
    }

    @Override
    public void onTabChanged(int tabIndex) {
        // The panel is closed and pending route requests are cancelled before any tab loads, so
        // the old tab's panel and route do not carry over.
        bottomSheetPresenter.hidePanel();
        mapPresenter.cancelRouteRequests();
        // Each branch stores the new tab before starting its load, because the load methods and
        // their callbacks read tabMode.
        switch (tabIndex) {
            //随时用车
            case HomeTitleBar.TAB_SHARE:
                tabMode = tabIndex;
                bindClickListeners();
                break;
            case HomeTitleBar.TAB_ENTERPRISE://预约用车
                tabMode = tabIndex;
                // The reservation tab asks for a fresh fix (a null location) and draws reservation
                // parking around it.
                requestNearbyByLocation(true, null);
                break;
            case HomeTitleBar.TAB_RENT://长租
                tabMode = tabIndex;
                // A null city makes loadLongRentCars fall back to the last fix's city or to a new
                // fix.
                loadLongRentCars(null, true);
                break;
            case HomeTitleBar.TAB_CHARGE://充电
                tabMode = tabIndex;
                // Reuses lastLocation when there is one.
                loadChargingStations(true);
                break;
            default:
                tabMode = tabIndex;
                break;
        }
    }


    @Override
    public void onClick(View view) {
        // A second click inside the throttle window of 500 is ignored for every button below.
        if (ClickThrottle.isRepeatedClick(500)) return;
        switch (view.getId()) {
            case R.id.left_icon://左侧按钮
                if (mapPresenter.isLoggedIn()) {
                    CustomerCenterActivity.start(this);
                } else {
                    LoginActivityNew.startLoginActivity(this, 1);
                }
                break;
            case R.id.current_addr://城市选择
                // The result comes back to onActivityResult under REQUEST_CITY_LIST.
                startActivityForResult(new Intent(this, CityListActivity.class), REQUEST_CITY_LIST);
                break;
            case R.id.ib_my_location://回到定位
                requestLocation(true, true);
                break;
            case R.id.iv_help://服务电话
                mapPresenter.loadCustomerServicePhone(false, true);
                break;
            case R.id.iv_search://搜索地点
                HomeMapSearchActivity.start(this, titleBar.getCurrentAddr());
                break;
            case R.id.float_icon://悬浮活动
                mapPresenter.openFloatWebPage();
                break;
            case R.id.fast_use_car://随时用车立即用车按钮
                // Quick-use button: finds the nearest parking lot that has cars and opens it in
                // the bottom sheet.
                findViews();
                break;
            case R.id.car_list:
                Analytics.trackEvent("");
                // The list screen is told the current tab.
                NormalAndGroupCarListActivity.launch(this, tabMode);
                break;
        }
    }

    /**
     * Picks a car for the quick-use button. A location fix followed by a parking query with
     * distance 5000 is zipped with a group-point query, so both finish before the first lot whose
     * car_list_count is not 0 is chosen.
     */
    private void findViews() {
        rx.Observable<ListBean<BaseGroupPoint>> groupObICon;
        // Group points are requested only on the share tab, and the request uses the query center
        // held before this new fix.
        if (tabMode == HomeTitleBar.TAB_SHARE) {
            groupObICon = mapPresenter.loadNearbyGroupPoints(cityLat, cityLng, getMapRadius());
        } else {
            // Other tabs get an observable that emits a single null, so zipWith still has a value
            // to pair with and group drawing is skipped.
            groupObICon = rx.Observable.<ListBean<BaseGroupPoint>>error(new NullPointerException("Not Use")).onErrorReturn(new Func1<Throwable, ListBean<BaseGroupPoint>>() {
                @Override
                public ListBean<BaseGroupPoint> call(Throwable throwable) {
                    return null;
                }
            });
        }
        // The fix updates my position and the query center without notifying the presenter. It
        // then recenters the map without starting a tab load, and only after that is the parking
        // request sent.
        requestManager.add(locationManager.requestLocation().flatMap(new Func1<BDLocation, rx.Observable<ListBean<ParkingPoint>>>() {
                    @Override
                    public rx.Observable<ListBean<ParkingPoint>> call(BDLocation location) {
                        myLat = location.getLatitude();
                        myLng = location.getLongitude();
                        updateLocation(location, false);
                        moveToLocation(location, false);
                        Map<String, String> params = buildParams(null, defaultZoom);
                        // A fixed distance of 5000 is used here instead of the visible radius.
                        params.put("distance", "5000");
                        // A failed parking request becomes null, so zip still emits, nothing is
                        // drawn, and the toast below is shown.
                        return mapApiService.getParkingPointList(params).onErrorReturn(new Func1<Throwable, ListBean<ParkingPoint>>() {
                            @Override
                            public ListBean<ParkingPoint> call(Throwable throwable) {
                                return null;
                            }
                        });
                    }
                })
                        .zipWith(groupObICon, new Func2<ListBean<ParkingPoint>, ListBean<BaseGroupPoint>, ParkingPoint>() {
                            @Override
                            public ParkingPoint call(ListBean<ParkingPoint> carResultBean, ListBean<BaseGroupPoint> urls) {
                                Logger2.debug(logTag, "zip with thread..." + Thread.currentThread());
                                if (urls != null) {
                                    // Group markers are drawn before the parking markers.
                                    onGroupPointsLoaded(urls.list, null);
                                }
                                drawParkingList(carResultBean);
                                ParkingPoint usePark = null;
                                if (carResultBean != null) {
                                    if (carResultBean.list != null && carResultBean.list.size() > 0) {
                                        // The first lot in server order with a non-zero
                                        // car_list_count wins; for example, counts 0, 3, 5 pick
                                        // the second lot.
                                        for (ParkingPoint pPoint : carResultBean.list) {
                                            if (pPoint.car_list_count != 0) {
                                                usePark = pPoint;
                                                break;
                                            }
                                        }
                                    }
                                }
                                if (usePark == null) {
                                    ToastUtils.showShortToast("周边暂无可用车辆");
                                }
                                return usePark;
                            }
                        })
                        .subscribe(new ApiSubscriber<ParkingPoint>(this) {
                            @Override
                            protected void onSuccess(ParkingPoint usePark) {
                                // Null means no lot had cars, and the toast has already been shown
                                // in the zip step.
                                if (usePark == null) {
                                    return;
                                }
                                // The server coordinates are converted for the map. The result is
                                // read as [lng, lat], hence index 1 for the latitude.
                                double[] latLng = CoordinateConverter.wgs84ToBd09(usePark.longitude, usePark.latitude);
                                LatLng targetPoint = new LatLng(latLng[1], latLng[0]);
                                // Passing the parking id switches need_car_list to "1", so the
                                // sheet receives this lot's cars.
                                Map<String, String> carListParams = buildParams(usePark.parking_id, 15);
                                bottomSheetPresenter.showParkingCar(carListParams, targetPoint, usePark, tabMode == HomeTitleBar.TAB_ENTERPRISE);
                            }

                        }));
    }

    /**
     * 底部面板滑动
     */
    @Override
    public void onSlide(@NonNull View panel, float slideOffset) {
        // Any opening of the sheet disables and hides the location and list buttons. The alpha
        // check keeps the four setImageAlpha calls from repeating on every slide frame.
        if (slideOffset > 0) {
            //禁用按钮
            carListButton.setEnabled(false);
            myLocationButton.setEnabled(false);
            if (myLocationButton.getImageAlpha()!=0){
                myLocationButton.setImageAlpha(0);
                carListButton.setImageAlpha(0);
                // under the sheet, they would show through its transparent drag bar
                searchButton.setImageAlpha(0);
                floatIcon.setImageAlpha(0);
            }
        } else if (slideOffset <= 0) { // collapsed, or going to hidden (an opened sheet hidden at once)
            carListButton.setEnabled(true);
            myLocationButton.setEnabled(true);
            if (myLocationButton.getImageAlpha()!=255){
                myLocationButton.setImageAlpha(255);
                carListButton.setImageAlpha(255);
                searchButton.setImageAlpha(255);
                floatIcon.setImageAlpha(255);
            }
        }
    }

    /**
     * 底部面板状态
     */
    @Override
    public void updateMapPanel(LatLng latLng, int bottomHeight, int lastMargin, String code, int action) {
        // Button margins are updated on every call. bottomHeight also serves as a panel state: 4
        // moves to the point and shows the buttons, 5 restores the map, and action 4 overrides
        // both and only animates to the point.
        setBottomMargin(bottomHeight, lastMargin);
        if (action == 4){
            animateToPoint(latLng);
        }else {
            if (bottomHeight == 4) {
                // Within 3000 of my position this plans a walking route instead of animating.
                moveToPoint(latLng);
                showBottomOverlay();
                // code becomes the city name only when it is non-empty.
                if (!TextUtils.isEmpty(code)) {
                    titleBar.setCityName(code);
                }
            } else if (bottomHeight == 5) {
                restoreMapState();
            }
        }
    }

    /**
     * 面板收起时恢复地图按钮和步行路线
     */
    private void restoreMapState() {
        // Removes the walking-route overlay and shows the two map buttons again; it is called from
        // onPause and from panel state 5.
        dismissMapOverlay();
        myLocationButton.setVisibility(View.VISIBLE);
        carListButton.setVisibility(View.VISIBLE);
    }

    /**
     * 底部弹出高度回调
     */
    private void setBottomMargin(int bottomHeight, int lastMargin) {
        // Leaves the margins unchanged when the location button's params carry no margins.
        if (!(myLocationButton.getLayoutParams() instanceof android.view.ViewGroup.MarginLayoutParams)) {
            return;
        }
        android.view.ViewGroup.MarginLayoutParams locationParams = (android.view.ViewGroup.MarginLayoutParams) myLocationButton.getLayoutParams();
        android.view.ViewGroup.MarginLayoutParams carParams = (android.view.ViewGroup.MarginLayoutParams) carListButton.getLayoutParams();
        // Any bottomHeight other than 4 or 5 uses lastMargin as pixels, unchanged. State 5 uses a
        // fixed 40 dp, and state 4 passes lastMargin through dp2px.
        int maginBottom = lastMargin;
        if (bottomHeight == 5) {
            maginBottom = DensityUtil.dp2px(mAppContext, (40));
        } else if (bottomHeight == 4) {
            maginBottom = DensityUtil.dp2px(mAppContext, lastMargin);
        }
        locationParams.bottomMargin = maginBottom;
        carParams.bottomMargin = maginBottom;
        // setLayoutParams is called again so that the changed margins take effect.
        myLocationButton.setLayoutParams(locationParams);
        carListButton.setLayoutParams(carParams);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this new intent.
        setIntent(intent);
        int tab = intent.getIntExtra("TAB", 0);
        if (intent.hasExtra(SHOULD_REFRESH_KEY)) {
            // shouldRefresh changes only when the extra is present; otherwise it keeps its value.
            shouldRefresh = intent.getBooleanExtra(SHOULD_REFRESH_KEY, true);
        }
        // Only the reservation tab is switched from an intent; other TAB values are ignored.
        if (tab == HomeTitleBar.TAB_ENTERPRISE) {
            titleBar.setCurrentTab(tab);
        }
    }

    /**
     * Restores the share-tab layout: map and buttons visible, rental list hidden, notice shown,
     * overlays and routes cleared. It then relocates, which reloads cars around the fix.
     */
    private void bindClickListeners() {
        fastUseCarView.setVisibility(View.VISIBLE);
        myLocationButton.setVisibility(View.VISIBLE);
        carListButton.setVisibility(View.VISIBLE);
        longShortContainer.setVisibility(View.GONE);
        orderView.setNoticeVisible(true);
        clearOverlays();
        mapPresenter.cancelRouteRequests();
        requestLocation(true, true);
    }

    public void requestLocation(boolean isAnimation, boolean haveQuery) {
        // Every relocation (my-location button, share tab, resume, enableLocation) goes through
        // HomeMapPermissionHelper.requestZoom with false.
        Logger2.debug("", "baidu request location.." + System.currentTimeMillis());
        HomeMapPermissionHelper.requestZoom(this, false);
    }

    /**
     * 定位并移到我的位置；keepCurrentZoom 时保留地图当前缩放级别
     */
    void zoomToMyLocation(boolean keepCurrentZoom) {
        // Turns on the my-location layer before asking for a fix.
        baiduMap.setMyLocationEnabled(true);
        startLocate(this);
    }

    @Override
    public void onGetLocation(BDLocation location) {
        // Each fix reaches the shared handling in onLocationReceived.
        onLocationReceived(location);
    }

    /**
     * 定位权限被永久拒绝
     */
    void onLocationPermissionNeverAskAgain() {
        ToastUtils.showShortToast("请在系统设置中开启定位权限");
    }

    /**
     * 加入团体后重新加载我附近的点
     */
    void enableLocation() {
        // Reuses the normal relocation path.
        requestLocation(true, true);
    }

    /**
     * 移到所选城市
     */
    void locateCity(String city, boolean zoomIn) {
        // The address is set first on every tab; the rental tab then only reloads its list for
        // that city.
        titleBar.setCurrentAddr(city);
        if (tabMode == HomeTitleBar.TAB_RENT) {
            loadLongRentCars(city, true);
            return;
        }
        // On other tabs, chosenCity must match the requested name and have gps; otherwise the map
        // stays where it is.
        if (chosenCity == null || chosenCity.gps == null || !TextUtils.equals(city, chosenCity.city)) {
            return;
        }
        // gps holds server coordinates. The query center takes them as they are, while the map
        // target uses the converted pair.
        double[] cityPos = CoordinateConverter.wgs84ToBd09(chosenCity.gps.lng, chosenCity.gps.lat);
        cityLng = chosenCity.gps.lng;
        cityLat = chosenCity.gps.lat;
        // The next finished status change is skipped, so the explicit loads below are the only
        // requests.
        ignoreStatusChange = true;
        // zoomIn gives zoomMidLevel 11, otherwise 8; both fall in the grouped-marker bands.
        MapStatus status = new MapStatus.Builder().target(new LatLng(cityPos[1], cityPos[0])).zoom(zoomIn ? zoomMidLevel : 8).build();
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(status));
        titleBar.setCityName(city);
        bottomSheetPresenter.hidePanel();
        if (tabMode == HomeTitleBar.TAB_CHARGE) {
            // The charging tab loads stations around the city. Other tabs ask for grouped parking
            // at zoom 11, which loadCarsByZoom ignores outside the share and reservation tabs.
            loadStationsAtCenter(new LatLng(cityPos[1], cityPos[0]), false);
        } else {
            loadCarsByZoom(zoomMidLevel);
        }
    }

    /**
     * 取附近的团体车辆并画到地图上
     */
    void loadGroupPoints(rx.Observable<ListBean<BaseGroupPoint>> res) {
        requestManager.add(res.subscribe(new ApiSubscriber<ListBean<BaseGroupPoint>>(this, false) {
            @Override
            protected void onSuccess(ListBean<BaseGroupPoint> data) {
                // Null data is ignored; drawing happens through onGroupPointsLoaded, which draws
                // only on the share tab.
                if (data != null) {
                    onGroupPointsLoaded(data.list, null);
                }
            }
        }));
    }

    public void onLocationReceived(BDLocation location) {
        // Stores the fix, notifies the presenter through updateLocation, then centers on the fix
        // at defaultZoom and starts the current tab's load.
        lastLocation = location;
        Logger2.debug("", "end   request location.." + System.currentTimeMillis());
        Log.i(logTag, "onReceiveBdLocation: " + location.getLatitude() + ":" + location.getLongitude());
        updateLocation(location, true);
        Log.i(logTag, "onReceiveBdLocation: " + cityLat + "::" + cityLng);
        Log.i(logTag, "onReceiveBdLocation: " + tabMode);
        moveToLocation(location, true);
    }

    /**
     * 以给定的位置（如搜索结果）为中心显示附近的点
     */
    void updateLocation(boolean marker, BDLocation point) {
        // Used for a searched place. The point also becomes my position, so walking routes then
        // start from it. The arguments come in the opposite order from the private overload, and
        // the marker flag decides whether the presenter is notified.
        myLat = point.getLatitude();
        myLng = point.getLongitude();
        updateLocation(point, marker);
        moveToLocation(point, true);
    }

    private void updateLocation(BDLocation location, boolean needBack) {
        // The fix becomes both the located position and the map center, in map coordinates.
        locationLat = mapCenterLat = location.getLatitude();
        locationLng = mapCenterLng = location.getLongitude();
        //经纬度转换
        double[] gc02Pos = CoordinateConverter.bd09ToWgs84(mapCenterLng, mapCenterLat);
        // The query center is the same point after bd09ToWgs84, read as [lng, lat].
        cityLng = gc02Pos[0];
        cityLat = gc02Pos[1];
        // zoomLevel records the map's zoom before the recenter that callers usually perform next.
        zoomLevel = baiduMap.getMapStatus().zoom;
        // onLocationReceived passes true. The quick-use and reservation chains pass false and so
        // update without notifying the presenter.
        if (needBack) {
            mapPresenter.onLocationUpdated(location);
        }
        String city = location.getCity();
        // The title changes only if the location carries a city.
        if (!TextUtils.isEmpty(city)) {
            titleBar.setCurrentAddr(city);
        }
    }

    @Override
    public void onPromotionsLoaded(List<PromotionBaseInfo> promotionBaseInfos) {
        HomePromotionDialog homePromotionDialog = new HomePromotionDialog(this);
        // The dialog receives the query center as {lat, lng}.
        homePromotionDialog.setLocation(new double[]{cityLat, cityLng});
        homePromotionDialog.show();
        homePromotionDialog.setPromotions(promotionBaseInfos);
        // Resets the launch flag that onCreate set, once the dialog has been shown.
        PreferenceUtil.put(mAppContext, "isNewLaunch", false);
    }

    /**
     * Each group point gets a marker whose icon depends on is_in_group (1 or 0). Its Bundle keeps
     * the index and the point itself for onMarkerClick.
     */
    private void drawGroupMarkers(List<BaseGroupPoint> groupCarList) {
        for (int i = 0; i < groupCarList.size(); i++) {
            BaseGroupPoint parkinPoint = groupCarList.get(i);
            double[] gc02LatLng = CoordinateConverter.wgs84ToBd09(parkinPoint.longitude, parkinPoint.latitude);
            BDLocation bdLocation = new BDLocation();
            bdLocation.setLongitude(gc02LatLng[0]);
            bdLocation.setLatitude(gc02LatLng[1]);
            BitmapDescriptor descriptor = mapOverlayManager.getGroupMarker(true, parkinPoint.is_in_group ? 1 : 0);
            Bundle args = new Bundle();
            args.putInt("markerType", markerTypeGroup);
            args.putInt("markerIndex", i);
            args.putSerializable("groupCar", parkinPoint);
            addMarkerAtLocation(bdLocation, descriptor, args);
        }
    }

    private void loadNearbyCars() {
        // Skipped while the bottom sheet is open and on tabs other than share and reservation.
        // requestZoom is set to defaultZoom so that the reply is drawn as single lots.
        if (!bottomSheetPresenter.isPanelShowing() && (tabMode == HomeTitleBar.TAB_SHARE || tabMode == HomeTitleBar.TAB_ENTERPRISE)) {
            requestZoom = defaultZoom;
            Map<String, String> params = buildParams(null, defaultZoom);
            // distance is the visible radius measured from the stored map center.
            params.put("distance", "" + getMapRadius());
            // 两个请求合并后一起绘制
            mapPresenter.loadParkingPoints(params, new String[]{"" + cityLat, "" + cityLng}, getMapRadius(),
                    tabMode != HomeTitleBar.TAB_SHARE);
        }
    }

    /**
     * Reservation tab loader. With no location it requests a new fix; otherwise it uses the given
     * one. My position and the query center are updated without notifying the presenter, and
     * parking is then requested at defaultZoom with the visible radius.
     */
    private void requestNearbyByLocation(boolean isAnimation, BDLocation location1) {
        Analytics.trackEvent("");
        // Clears the map now and again on success, so markers from the previous tab are gone while
        // the request runs.
        clearOverlays();
        rx.Observable<BDLocation> bLocationOb = location1 == null ?
                locationManager.requestLocation() : rx.Observable.just(location1);
        requestManager.add(bLocationOb.flatMap(new Func1<BDLocation, rx.Observable<ListBean<ParkingPoint>>>() {
                    @Override
                    public rx.Observable<ListBean<ParkingPoint>> call(BDLocation location) {
                        Logger2.debug("", "baidu location manager...");
                        myLat = location.getLatitude();
                        myLng = location.getLongitude();
                        updateLocation(location, false);
                        return requestNearbyParkings(defaultZoom);
                    }
                })
                .subscribe(new ApiSubscriber<ListBean<ParkingPoint>>(this, isAnimation) {
                    @Override
                    protected void onSuccess(ListBean<ParkingPoint> carResultBean) {
                        clearOverlays();
                        showMapOnly();
                        drawParkingList(carResultBean);
                    }

                    @Override
                    protected void onError(int status, String message, String data) {
                        // A failed request may carry JSON with an "imgs" array; its strings and
                        // the status go to the enterprise list view, which replaces the map. Any
                        // other data, such as non-JSON text or a missing array, lands in the catch
                        // and shows the message as a toast.
                        try {
                            JSONObject jsonObject = new JSONObject(data);
                            JSONArray imgs = jsonObject.optJSONArray("imgs");
                            List<String> urlList = new ArrayList<String>();
                            for (int i = 0; i < imgs.length(); i++) {
                                urlList.add(imgs.optString(i));
                            }
                            longShortContainer.showEnterpriseList(urlList, status);
                            showListAndRefresh();
                        } catch (Exception e) {
                            ToastUtils.showShortToast(message);
                        }
                    }
                }));
    }

    @Override
    public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshlayout) {
        // Pull-to-refresh reloads the rental list for the city in the title bar.
        loadLongRentCars(titleBar.getCurrentAddr(), false);
    }

    /**
     * Finds the city in this order: the argument, then the last fix's city, then a new fix's city.
     * Whichever is found is written to the title before getLongShortCars is called with it.
     */
    private void loadLongRentCars(String params, boolean show) {
        rx.Observable<String> cityOb;
        //没有城市code 查一下地理位置
        if (TextUtils.isEmpty(params)) {
            if (lastLocation != null) {
                params = lastLocation.getCity();
            }
            if (!TextUtils.isEmpty(params)) {
                cityOb = rx.Observable.just(params);
            } else {
                cityOb = locationManager.requestLocation()
                        .flatMap(new Func1<BDLocation, rx.Observable<String>>() {
                            @Override
                            public rx.Observable<String> call(BDLocation location) {
                                return rx.Observable.just(location.getCity());
                            }
                        });
            }
        } else {
            cityOb = rx.Observable.just(params);
        }
        requestManager.add(cityOb.flatMap(new Func1<String, rx.Observable<ListBean<LongShortCar>>>() {
                    @Override
                    public rx.Observable<ListBean<LongShortCar>> call(String cityCode) {
                        titleBar.setCurrentAddr(cityCode);
                        return mapApiService.getLongShortCars(cityCode);
                    }
                })
                .subscribe(new ApiSubscriber<ListBean<LongShortCar>>(this, show) {
                    @Override
                    protected void onSuccess(ListBean<LongShortCar> data) {
                        // finishRefresh runs on both success and error, so the pull indicator
                        // stops either way.
                        showListOnly();
                        longShortContainer.finishRefresh();
                        // Type 1 marks a normal list.
                        longShortContainer.showCarList(data.list, 1);
                    }

                    @Override
                    protected void onError(int status, String message, String data) {
                        HomeMapActivity.this.showListOnly();
                        longShortContainer.finishRefresh();
                        // Status 701 shows the list in state -1 and 1001 in state 0, instead of
                        // the type 1 used on success; any other status only shows a toast.
                        if (status == 701) {
                            longShortContainer.showCarList(null, -1);
                        } else if (status == 1001) {
                            //长租无数据
                            longShortContainer.showCarList(null, 0);
                        } else {
                            ToastUtils.showShortToast(message);
                        }
                    }
                }));
    }

    private void loadChargingStations(boolean isAnimation) {
        // Shows the map layout with the list button hidden, then uses lastLocation when it is set
        // and asks for a fix otherwise.
        showMapLayout();
        rx.Observable<BDLocation> locationOb = (lastLocation == null) ? locationManager.requestLocation() : rx.Observable.just(lastLocation);
        requestManager.add(locationOb
                .flatMap(new Func1<BDLocation, rx.Observable<ListBean<StationInfo>>>() {
                    @Override
                    public rx.Observable<ListBean<StationInfo>> call(BDLocation location) {
                        lastLocation = location;
                        titleBar.setCurrentAddr(location.getCity());
                        LatLng latlng = new LatLng(location.getLatitude(), location.getLongitude());
                        //移动到定位的位置并清除地图上的覆盖物
                        MapStatusUpdate center = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(latlng).zoom(15).build());
                        if (baiduMap != null) {
                            // setMapStatus applies the center and zoom 15 at once, before the
                            // radius is measured from the new view.
                            baiduMap.setMapStatus(center);
                        }
                        clearOverlays();
                        //获取wgs84坐标
                        double[] g02Pos = CoordinateConverter.bd09ToWgs84(location.getLongitude(), location.getLatitude());
                        // Radius from the fix to the projected screen point, or 5000 if the
                        // projection yields nothing.
                        double radius = getRadiusFromLocation(location);
                        // The wrapper sends its first value as lat and its second as lng.
                        return stationApiService.getNearbyStations(g02Pos[1], g02Pos[0], radius / 1000);
                    }
                }).subscribe(new ApiSubscriber<ListBean<StationInfo>>(this, isAnimation) {
                    @Override
                    protected void onSuccess(ListBean<StationInfo> data) {
                        List<StationInfo> stationInfos = data.list;
                        // Only a non-empty list is drawn. drawChargingMarkers clears the whole map
                        // first, and any exception while drawing is swallowed.
                        if (stationInfos != null && stationInfos.size() > 0) {
                            try {
                                HomeMapActivity.this.drawChargingMarkers(stationInfos);
                            } catch (Exception e) {
                            }
                        }
                    }

                    @Override
                    protected void onError(int status, String message, String data) {
                        ToastUtils.showShortToast(message);
                    }
                }));
    }

    private void loadStationsAtCenter(LatLng mapStatus, boolean isAnimation) {
        // Called after user map moves and city choices, and acts only on the charging tab. The
        // radius defaults to 5000 and is measured from the given center only when both the map and
        // a fix exist.
        if (tabMode == HomeTitleBar.TAB_CHARGE) {
            double radius = 5000;
            if (baiduMap != null && lastLocation != null) {
                LatLng m = baiduMap.getProjection().fromScreenLocation(new Point(0, mapHeight));
                radius = DistanceUtil.getDistance(mapStatus.longitude, mapStatus.latitude,
                        m.longitude, m.latitude);
            }
            double[] g02Pos = CoordinateConverter.bd09ToWgs84(mapStatus.longitude, mapStatus.latitude);
            // Latitude comes first, matching the order of loadStationsInRadius.
            loadStationsInRadius(g02Pos[1], g02Pos[0], radius, isAnimation);
        }
    }

    private void loadStationsInRadius(double lat, double lng, double radius,
                                      boolean isAnimation) {
        // Checks the tab itself because showMyLocation calls it directly.
        if (tabMode == HomeTitleBar.TAB_CHARGE) {
            // Uses the same radius / 1000 scaling as loadChargingStations.
            requestManager.add(stationApiService.getNearbyStations(lat, lng, radius / 1000)
                    .subscribe(new ApiSubscriber<ListBean<StationInfo>>(this, isAnimation) {
                        @Override
                        protected void onSuccess(ListBean<StationInfo> data) {
                            List<StationInfo> stationInfos = data.list;
                            if (stationInfos != null && stationInfos.size() > 0) {
                                try {
                                    HomeMapActivity.this.drawChargingMarkers(stationInfos);
                                } catch (Exception e) {
                                }
                            }
                        }

                        @Override
                        protected void onError(int status, String message, String data) {
                            ToastUtils.showShortToast(message);
                        }
                    }));
        }
    }

    private void drawChargingMarkers(@NonNull List<StationInfo> data) {
        if (baiduMap != null) {
            // clear() removes every overlay, not only older stations, so the station set replaces
            // all markers on the map.
            baiduMap.clear();
        }
        StationInfo stationInfo;
        for (int i = 0; i < data.size(); i++) {
            stationInfo = data.get(i);
            BitmapDescriptor descriptor = mapOverlayManager.getChargingPileMarker();
            // Station coordinates go in longitude first and come back as [lng, lat].
            double[] stationPos = CoordinateConverter.wgs84ToBd09(stationInfo.StationLng, stationInfo.StationLat);
            LatLng stationLatlng = new LatLng(stationPos[1], stationPos[0]);
            Bundle bundle = new Bundle();
            bundle.putSerializable("chargingInfo", stationInfo);
            bundle.putInt("markerType", markerTypeCharging);
            addMarkerAtLatLng(stationLatlng, descriptor, bundle);
        }

    }

    /**
     * Adds one marker whose Bundle travels with it to onMarkerClick through getExtraInfo.
     */
    private void addMarkerAtLatLng(LatLng latLng, BitmapDescriptor descriptor, Bundle bundle) {
        final MarkerOptions markerOptions = new MarkerOptions().position(latLng)
                .extraInfo(bundle)
                .icon(descriptor);
        baiduMap.addOverlay(markerOptions);
    }

    /**
     * Used when the reservation request fails with image data: hides the map controls, shows the
     * list container and closes the bottom sheet.
     */
    private void showListAndRefresh() {
        fastUseCarView.setVisibility(View.GONE);
        myLocationButton.setVisibility(View.GONE);
        carListButton.setVisibility(View.GONE);
        longShortContainer.setVisibility(View.VISIBLE);
        bottomSheetPresenter.hidePanel();
    }

    /**
     * Like showListAndRefresh, but leaves the bottom sheet as it is; the rental tab uses it.
     */
    private void showListOnly() {
        fastUseCarView.setVisibility(View.GONE);
        carListButton.setVisibility(View.GONE);
        myLocationButton.setVisibility(View.GONE);
        longShortContainer.setVisibility(View.VISIBLE);
    }


    /**
     * Charging-tab layout: the map controls return except the car list button.
     */
    private void showMapLayout() {
        fastUseCarView.setVisibility(View.VISIBLE);
        carListButton.setVisibility(View.GONE);
        longShortContainer.setVisibility(View.GONE);
        myLocationButton.setVisibility(View.VISIBLE);
    }

    /**
     * Share and reservation layout, with all three map controls visible.
     */
    private void showMapOnly() {
        fastUseCarView.setVisibility(View.VISIBLE);
        myLocationButton.setVisibility(View.VISIBLE);
        carListButton.setVisibility(View.VISIBLE);
        longShortContainer.setVisibility(View.GONE);
    }

    /**
     * Builds a parking request at the given zoom with the visible radius as distance; the caller
     * subscribes.
     */
    private rx.Observable<ListBean<ParkingPoint>> requestNearbyParkings(int zoom) {
        Map<String, String> params = buildParams(null, zoom);
        params.put("distance", "" + getMapRadius());
        return mapApiService.getParkingPointList(params);
    }

    /**
     * 地图半径
     */
    private double getMapRadius() {
        // Distance from the stored map center to the map point under screen position (0,
        // mapHeight), or 5000 when the map, the projection or that point is missing. The center
        // fields must be current, which updateLocation and onMapStatusChangeFinish keep them.
        double radius = 5000;
        if (baiduMap != null) {
            Projection projection = baiduMap.getProjection();
            if (projection != null) {
                LatLng m = projection.fromScreenLocation(new Point(0, mapHeight));
                if (m != null) {
                    radius = DistanceUtil.getDistance(mapCenterLng, mapCenterLat, m.longitude, m.latitude);
                }
            }
        }
        return radius;
    }

    private void loadCarsByZoom(int zoom) {
        // Acts only on the share and reservation tabs. requestZoom is stored before the request so
        // onParkingPointsLoaded knows how to draw the reply; 11 and 8 both lie below
        // zoomDetailLevel 12, so the reply becomes grouped markers.
        if (tabMode == HomeTitleBar.TAB_ENTERPRISE || tabMode == HomeTitleBar.TAB_SHARE) {
            double mapRadius = getMapRadius();
            boolean isReservation = tabMode == HomeTitleBar.TAB_ENTERPRISE;
            requestZoom = zoom;
            // No distance goes into params here; the radius is passed to the presenter separately.
            mapPresenter.loadParkingPoints(buildParams(null, zoom), new String[]{"" + cityLat, "" + cityLng}, mapRadius, isReservation);
        }

    }

    private Map<String, String> buildParams(String parkingId, int zoom) {
        Map<String, String> params = new HashMap<>();
        // The enterprise flags follow the title bar's tab, not tabMode. For example,
        // buildParams("p1", 15) on the share tab gives lng, lat, zoom "15", parking_lot_id "p1"
        // and need_car_list "1"; with a null or empty id, need_car_list stays "0".
        if (titleBar.getCurrentTab() == HomeTitleBar.TAB_ENTERPRISE) {
            params.put("is_enterprise", "1");
            params.put("reservation_type", "1");
        }
        params.put("lng", "" + cityLng);
        params.put("lat", "" + cityLat);
        params.put("need_car_list", "0");
        params.put("zoom", "" + zoom);
        if (!TextUtils.isEmpty(parkingId)) {
            params.put("parking_lot_id", parkingId);
            params.put("need_car_list", "1");
        }
        return params;
    }

    @Override
    public void onDataLoaded(int type, Object data) {
        // data is cast according to type, so each type must arrive with its matching bean; other
        // types are ignored.
        if (type == HomePresenter.TYPE_NOTICE) {
            IndexNoticeBean noticeBean = (IndexNoticeBean) data;
            orderView.setOrderNoticeTip(noticeBean);
        } else if (type == HomePresenter.TYPE_FLOAT) {
            HomeFloatInfo floatInfo = (HomeFloatInfo) data;
            // The icon is shown only when there is a url to open, and an image is loaded only when
            // img is set.
            floatIcon.setVisibility(TextUtils.isEmpty(floatInfo.url) ? View.GONE : View.VISIBLE);
            if (!TextUtils.isEmpty(floatInfo.img)) {
                Glide.with(this).load(floatInfo.img).into(floatIcon);
            }
        }
    }

    @Override
    public void onLoadError(int type, int status, String message, String data) {
        // Each failing load hides its own element; other types do nothing.
        if (type == HomePresenter.TYPE_NOTICE) {
            orderView.setNoticeShown(false);
        } else if (type == HomePresenter.TYPE_FLOAT) {
            floatIcon.setVisibility(View.GONE);
        } else if (type == HomePresenter.TYPE_INVITE) {
            titleBar.setRedDotVisible(false);
        }
    }

    @Override
    public void onGroupPointsLoaded(List<BaseGroupPoint> groupList, String
            zoom) {
        // Draws only on the share tab and only for a non-empty list. It does not clear the map, so
        // it adds to what is already drawn.
        if (groupList != null && groupList.size() != 0 && tabMode == HomeTitleBar.TAB_SHARE) {
            drawGroupMarkers(groupList);
        }
    }

    private void drawParkingList(ListBean<ParkingPoint> data) {
        int tab = titleBar.getCurrentTab();
        // Null data or a null list draws nothing, so callers may pass the null from a failed
        // request.
        if (data != null && data.list != null) {
            drawParkingMarkers(tab, data.list);
        }
    }

    @Override
    public void onParkingPointsLoaded(ListBean<ParkingPoint> parkingData) {
        // Clears the map, then picks the style by requestZoom. At 12 or above each lot is drawn;
        // below 12 each entry becomes a labelled marker showing its district (or its city when
        // district is empty) and car_num. For example, after loadCarsByZoom(11) the reply is
        // grouped.
        clearOverlays();
        if (requestZoom >= zoomDetailLevel) {
            drawParkingList(parkingData);
            return;
        }
        double[] latLng;
        List<ParkingPoint> parkingPoints = parkingData.list;
        ParkingPoint parkingPoint;
        if (parkingPoints != null && parkingPoints.size() > 0) {
            for (int i = 0; i < parkingPoints.size(); i++) {
                BDLocation bdLocation = new BDLocation();
                parkingPoint = parkingPoints.get(i);
                //经纬度转换
                latLng = CoordinateConverter.wgs84ToBd09(parkingPoint.longitude, parkingPoint.latitude);
                bdLocation.setLatitude(latLng[1]);
                bdLocation.setLongitude(latLng[0]);
                String city = TextUtils.isEmpty(parkingPoint.district) ? parkingPoint.city : parkingPoint.district;
                BitmapDescriptor descriptor = mapViewHelper.createDescriptor(city, parkingPoint.car_num);
                Bundle args = new Bundle();
                // Grouped markers store their map coordinates and city so that a tap can zoom in
                // on them.
                args.putInt("markerType", markerTypeCity);
                args.putDouble("latitude", latLng[1]);
                args.putDouble("longitude", latLng[0]);
                args.putString("city", parkingPoint.city);
                addMarkerAtLocation(bdLocation, descriptor, args);
            }
        }
    }

    private void drawParkingMarkers(int tab, List<ParkingPoint> data) {
        double[] gc02LatLng;
        // On the enterprise tab markers get the reservation type, otherwise the parking type; a
        // tap on either opens showParkingInfo.
        boolean blue = tab == HomeTitleBar.TAB_ENTERPRISE;
        for (ParkingPoint parkinPoint : data) {
            BDLocation bdLocation = new BDLocation();
            gc02LatLng = CoordinateConverter.wgs84ToBd09(parkinPoint.longitude, parkinPoint.latitude);
            bdLocation.setLongitude(gc02LatLng[0]);
            bdLocation.setLatitude(gc02LatLng[1]);
            BitmapDescriptor descriptor = mapOverlayManager.getMarker(parkinPoint.car_list_count, false, parkinPoint.is_red_package_park, parkinPoint.activity_icon, parkinPoint.activity_icon_color);
            // Lots for which getMarker returns null are left off the map.
            if (descriptor != null) {
                Bundle args = new Bundle();
                args.putInt("markerType", blue ? markerTypeReservation : markerTypeParking);
                args.putString("parkingId", parkinPoint.parking_id);
                args.putSerializable("parkinfo", parkinPoint);
                addMarkerAtLocation(bdLocation, descriptor, args);
            }
        }
    }

    /**
     * Same as addMarkerAtLatLng, but takes the point as a BDLocation.
     */
    private void addMarkerAtLocation(BDLocation bdLocation, BitmapDescriptor descriptor, Bundle bundle) {
        final LatLng latlng = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
        final MarkerOptions markerOptions = new MarkerOptions().position(latlng)
                .extraInfo(bundle)
                .icon(descriptor);
        final Marker marker = (Marker) baiduMap.addOverlay(markerOptions);
    }

    /**
     * Jumps to the fix at the given zoom without animation and sets the my-location data and icon.
     * If moveToCenter is set, it starts the tab's load. At defaultZoom 15, reservation requests
     * parking for this fix, share calls loadNearbyCars, and charging loads stations around the
     * fix. At zoomMidLevel 11 the query center is taken from the fix and grouped parking is
     * requested. The rental tab starts nothing here.
     */
    private void showMyLocation(BDLocation location, BitmapDescriptor descriptor, boolean moveToCenter, float
            zoom) {
        LatLng latlng = new LatLng(location.getLatitude(), location.getLongitude());
        MapStatusUpdate center = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(latlng).zoom(zoom).build());
        baiduMap.setMapStatus(center);
        Log.d(logTag, "showMyLocation: 显示我的位置");
        // My position is overwritten here as well.
        myLat = location.getLatitude();
        myLng = location.getLongitude();
        MyLocationData locData = new MyLocationData.Builder()
                .direction(location.getDirection())
                .accuracy(0) //取消范围效果
                .latitude(location.getLatitude())
                .longitude(location.getLongitude())
                .build();
        baiduMap.setMyLocationData(locData);
        MyLocationConfiguration config = new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true, descriptor);
        baiduMap.setMyLocationConfiguration(config);
        if (moveToCenter) {
            if (zoom == defaultZoom) {
                if (tabMode == HomeTitleBar.TAB_ENTERPRISE) {
                    requestNearbyByLocation(false, location);
                } else if (tabMode == HomeTitleBar.TAB_SHARE) {
                    loadNearbyCars();
                } else if (tabMode == HomeTitleBar.TAB_CHARGE) {
                    double[] g02Pos = CoordinateConverter.bd09ToWgs84(location.getLongitude(), location.getLatitude());
                    loadStationsInRadius(g02Pos[1], g02Pos[0], getRadiusFromLocation(location), false);
                }
            } else if (zoom == zoomMidLevel) {
                double[] g02Pos = CoordinateConverter.bd09ToWgs84(location.getLongitude(), location.getLatitude());
                cityLng = g02Pos[0];
                cityLat = g02Pos[1];
                loadCarsByZoom(zoomMidLevel);
            }
        }
    }

    /**
     * Like getMapRadius, but measured from the given fix instead of the stored map center.
     */
    private double getRadiusFromLocation(BDLocation location) {
        double radius = 5000;
        if (baiduMap != null && baiduMap.getProjection() != null) {
            LatLng m = baiduMap.getProjection().fromScreenLocation(new Point(0, mapHeight));
            if (m != null) {
                radius = DistanceUtil.getDistance(location.getLongitude(), location.getLatitude(), m.longitude, m.latitude);
            }
        }
        return radius;
    }

    private void moveToLocation(BDLocation location, boolean moveToCenter) {
        // Always uses defaultZoom and passes a null descriptor.
        showMyLocation(location, null, moveToCenter, defaultZoom);
    }


    /**
     * 地图点marker 事件
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        // Dispatches on the Bundle's markerType and returns true for every tap.
        if (marker.getExtraInfo() != null) {
            Bundle bundle = marker.getExtraInfo();
            bundle.getInt("markerIndex");
            int markerType = bundle.getInt("markerType");
            if (markerType == markerTypeCity) {
                double markerLat = bundle.getDouble("latitude");
                double markerLng = bundle.getDouble("longitude");
                String city = bundle.getString("city");
                titleBar.setCityName(city);
                LatLng latlng = new LatLng(markerLat, markerLng);
                float currentZoom = baiduMap.getMapStatus().zoom;
                MapStatus status;
                // City markers zoom in by band. From 11 up to 12 the map jumps to 15 and is
                // cleared; below 11 it goes to 11.5; at 12 or above the zoom is kept. For example,
                // a tap at zoom 9 goes to 11.5, and the finished move then reloads grouped parking
                // at 11.
                if (currentZoom >= zoomMidLevel && currentZoom < zoomDetailLevel) {
                    currentZoom = defaultZoom;
                    clearOverlays();
                } else if (currentZoom < zoomMidLevel) {
                    currentZoom = 11.5f;
                }
                status = new MapStatus.Builder().target(latlng).zoom(currentZoom).build();
                baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(status));
            } else if (markerType == markerTypeGroup) {
                BaseGroupPoint groupCar = (BaseGroupPoint) bundle.getSerializable("groupCar");
                HomeMapActivity.this.showGroupCarInfo(groupCar);
            } else if (markerType == markerTypeCharging) {
                StationInfo stationInfo = (StationInfo) bundle.getSerializable("chargingInfo");
                // Charging markers open their station by StationID together with the last fix.
                bottomSheetPresenter.loadChargingPile(stationInfo.StationID, lastLocation);
            } else if (markerType == markerTypeParking || markerType == markerTypeReservation) {
                ParkingPoint parkinpoint = (ParkingPoint) bundle.getSerializable("parkinfo");
                HomeMapActivity.this.showParkingInfo(parkinpoint, marker.getPosition(), markerType);
                // Tapping a lot removes the current walking-route overlay.
                dismissMapOverlay();
            }

        }
        return true;
    }

    private void showGroupCarInfo(BaseGroupPoint car) {
        // My position is converted for the server, while the car's coordinates are sent as they
        // came from the server.
        double[] myPoint = CoordinateConverter.bd09ToWgs84(myLng, myLat);
        Map<String, Double> groupParams = new HashMap<>();
        groupParams.put("lng", car.longitude);
        groupParams.put("lat", car.latitude);
        groupParams.put("myLat", myPoint[1]);
        groupParams.put("myLng", myPoint[0]);
        bottomSheetPresenter.showGroupPoint(groupParams, car);
    }

    /**
     * 地图移动到某个点
     */
    private void moveToPoint(LatLng latLng) {
        // Within 3000 of my position a walking route is planned, and farther points are only
        // animated to; for example, a lot 1200 away gets a route, while one 5000 away does not.
        if (DistanceUtil.getDistance(latLng.longitude, latLng.latitude, myLng, myLat) <= 3000) {
            mapPresenter.planWalkingRoute(new LatLng(myLat, myLng), latLng);
        } else {
            animateToPoint(latLng);
        }
    }

    private void animateToPoint(LatLng latLng) {
        // Flags the next status change so that the move to zoom 15 reloads nothing.
        ignoreStatusChange = true;
        LatLng latlng = new LatLng(latLng.latitude, latLng.longitude);
        MapStatus status = new MapStatus.Builder().target(latlng).zoom(15).build();
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(status));
    }

    @Override
    public void onWalkingRouteReady(WalkingRouteLine route) {
        // Removes the old route before setting the new one. Any error while adding the route or
        // zooming is caught and printed.
        mapOverlayHelper.removeFromMap();
        mapOverlayHelper.setData(route);
        try {
            mapOverlayHelper.addToMap();
            mapOverlayHelper.zoomToSpan();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * 显示停车点
     */
    private void showParkingInfo(ParkingPoint parkingPoint, LatLng latLng, int markerType) {
        boolean isReservation = tabMode == HomeTitleBar.TAB_ENTERPRISE;
        // Resets the query center to the located position rather than the map center, then builds
        // the car list request for this lot at zoom 15.
        double[] g02Pos = CoordinateConverter.bd09ToWgs84(locationLng, locationLat);
        cityLng = g02Pos[0];
        cityLat = g02Pos[1];
        Map<String, String> params = buildParams(parkingPoint.parking_id, 15);
        bottomSheetPresenter.showParkingCar(params, latLng, parkingPoint, isReservation);

    }

    private void showBottomOverlay() {
        myLocationButton.setVisibility(View.VISIBLE);
        carListButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus) {
        //地图开始移动的时候 做一些准备处理
        if (!ignoreStatusChange) {
            // lastTarget records where a user move started; moves started by the code are skipped.
            lastTarget = mapStatus.target;
        }
    }

    @Override
    public void onMapStatusChangeFinish(MapStatus mapStatus) {
        //地图状态改变，更新车辆信息
        if (ignoreStatusChange) {
            ignoreStatusChange = false;
        } else {
            // For user moves, the center becomes both the map center and the query center, and
            // data reloads by zoom: 12 or more reloads single lots, 11 up to 12 loads grouped at
            // 11, and below 11 loads grouped at 8. For example, zooming out to 10.4 calls
            // loadCarsByZoom(8).
            Logger2.debug("", "map status change finish...");
            float currentZoom = mapStatus.zoom;
            LatLng mapCenter = mapStatus.target;
            mapCenterLat = mapCenter.latitude;
            mapCenterLng = mapCenter.longitude;
            double[] g02Pos = CoordinateConverter.bd09ToWgs84(mapStatus.target.longitude, mapStatus.target.latitude);
            cityLng = g02Pos[0];
            cityLat = g02Pos[1];
            if (currentZoom >= zoomDetailLevel) {
                if (tabMode == HomeTitleBar.TAB_ENTERPRISE || tabMode == HomeTitleBar.TAB_SHARE) {
                    loadNearbyCars();
                }
            } else if (currentZoom >= zoomMidLevel && currentZoom < zoomDetailLevel) {
                loadCarsByZoom(11);
            } else if (currentZoom < zoomMidLevel) {
                loadCarsByZoom(8);
            }
            // Runs after every user move but does nothing outside the charging tab.
            loadStationsAtCenter(mapCenter, false);
            zoomLevel = mapStatus.zoom;
        }
    }


    /**
     * 清除地图上所有的覆盖物
     */
    private void clearOverlays() {
        // Clearing is delegated to the presenter, which receives the map.
        mapPresenter.clearMap(baiduMap);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled.
        if (resultCode == RESULT_OK) {

            switch (requestCode) {
                case REQUEST_CITY_LIST:
                    // Set first so that the onResume that follows does not relocate and undo the
                    // city move.
                    shouldRefresh = false;
                    JoinCityInfo cityInfo = data == null ? null : (JoinCityInfo) data.getSerializableExtra("city");
                    if (cityInfo != null) {
                        // chosenCity is stored before the helper call; locateCity compares the
                        // city name against it.
                        chosenCity = cityInfo;
                        HomeMapPermissionHelper.requestCity(this, cityInfo.city, true);
                    }
                    break;
                case HomeMapSearchActivity.REQUEST_LOCATION_SEARCH:
                    if (data != null) {
                        // Missing extras default to 0 for lat and lng. The point goes to the
                        // helper with marker false, and the onResume that follows skips
                        // relocating.
                        shouldRefresh = false;
                        BDLocation point = new BDLocation();
                        point.setLatitude(data.getDoubleExtra(HomeMapSearchActivity.EXTRA_LAT, 0));
                        point.setLongitude(data.getDoubleExtra(HomeMapSearchActivity.EXTRA_LNG, 0));
                        HomeMapPermissionHelper.requestLocationUpdate(this, false, point);
                    }
                    break;
                case REQUEST_REFRESH:
                    if (data != null) {
                        // The returning screen decides whether the next onResume relocates.
                        shouldRefresh = data.getBooleanExtra(SHOULD_REFRESH_KEY, true);
                        data.getIntExtra("TAB", 0);
                    }
                    break;
            }

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results are forwarded to HomeMapPermissionHelper.
        HomeMapPermissionHelper.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    protected void onDestroy() {
        // Cancels every subscription added to requestManager before the activity goes, so their
        // callbacks no longer reach its views.
        requestManager.unsubscribe();
        // The location client is stopped only if initLocation created it.
        if(locationManager!=null){
            locationManager.stop();
        }
        super.onDestroy();
    }
}
