package com.fenrovex.xxzc.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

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
import com.fenrovex.common.lib.location.LocationManager;
import com.fenrovex.xxzc.R;
import com.fenrovex.xxzc.diagnostics.Analytics;
import com.fenrovex.xxzc.activity.user.LoginActivityNew;
import com.fenrovex.xxzc.bean.HomeCouponInfo;
import com.fenrovex.xxzc.bean.ListBean;
import com.fenrovex.xxzc.bean.LocationInfo;
import com.fenrovex.xxzc.bean.StationInfo;
import com.fenrovex.xxzc.bean.carlist.JoinCityInfo;
import com.fenrovex.xxzc.bean.carlist.ParkingPoint;
import com.fenrovex.xxzc.bean.group.BaseGroupPoint;
import com.fenrovex.xxzc.bean.longshortrent.LongShortCar;
import com.fenrovex.xxzc.bean.order.IndexNoticeBean;
import com.fenrovex.xxzc.bean.promotion.PromotionBaseInfo;
import com.fenrovex.xxzc.constant.RequestType;
import com.fenrovex.xxzc.dialog.CouponDialog;
import com.fenrovex.xxzc.dialog.HomeDialog;
import com.fenrovex.xxzc.home.HomeBottomSheetPresenter;
import com.fenrovex.xxzc.map.MapViewHelper;
import com.fenrovex.xxzc.net.ApiCallback;
import com.fenrovex.xxzc.net.api.ChargingPileRequest;
import com.fenrovex.xxzc.net.api.MapApiService;
import com.fenrovex.xxzc.scannner.ScannerActivity;
import com.fenrovex.xxzc.util.ClickGuard;
import com.fenrovex.xxzc.util.CoordinateConverter;
import com.fenrovex.xxzc.util.DensityUtil;
import com.fenrovex.xxzc.util.DistanceCalculator;
import com.fenrovex.xxzc.util.LogUtil;
import com.fenrovex.xxzc.util.ScreenUtils;
import com.fenrovex.xxzc.util.UserManager;
import com.fenrovex.xxzc.view.HomePromotionDialog;
import com.fenrovex.xxzc.view.ToastUtils;

import rx.functions.Func1;
import rx.functions.Func2;
import rx.internal.operators.OnSubscribeThrow;
import rx.internal.operators.OperatorZip;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.hangar.xxzc.util.SpUtils;
import org.json.JSONArray;
import org.json.JSONObject;

public class HomeMapActivity extends BaseHomeMapActivity implements HomeBottomSheetPresenter.PanelListener {

    public static final int REQUEST_REFRESH = 0x3e9;

    public static final short REQUEST_CITY_LIST = 0x3ea;
    public static final String SHOULD_REFRESH_KEY = "should_refresh";
    private String logTag = "HomeMap";
    public static boolean isForeground;

    private int tabMode = 0;
    private MapApiService mapApiService;
    private ChargingPileRequest stationApiService;
    private double cityLng;
    private double cityLat;
    private double mapCenterLat;
    private double mapCenterLng;
    private HomeDialog homeDialog;
    private BDLocation lastLocation;
    private int markerTypeGroup = 3;
    private int markerTypeParking = 4;
    private int markerTypeReservation = 7;
    private int markerTypeCity = 5;
    private int markerTypeCharging = 6;
    private double myLat, myLng;
    private int mapHeight;
    private int zoomDetailLevel = 12, zoomMidLevel = 11, defaultZoom = 15;
    private LatLng lastTarget;
    private boolean ignoreStatusChange;
    private LocationManager locationManager;
    private double locationLat;
    private double locationLng;
    private boolean shouldRefresh = true;
    public String lastActivityName;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initLocation();
        initMap();
        mapPresenter.init();
        mapPresenter.loadServicePhone(true, false);
    }

    private void initLocation() {
        mapHeight = ScreenUtils.getScreenHeight();
        titleBar.setTabChangeListener(this);
        mapViewHelper = new MapViewHelper(this);
        mapApiService = new MapApiService();
        stationApiService = new ChargingPileRequest();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        }
        homeDialog = new HomeDialog(context);
        bottomSheetPresenter = new HomeBottomSheetPresenter(this, bottomSheetContainer);
        bottomSheetPresenter.setPanelListener(this);
        locationManager = new LocationManager(locationClient);
        mapPresenter.start();
        homeDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (lastLocation != null) {
                    mapPresenter.onLocationChanged(lastLocation);
                }
            }
        });

        homeDialog.loadContent();
    }

    @Override
    protected void onResume() {
        mapView.onResume();
        mapPresenter.resume();
        isForeground = true;
        mapPresenter.refresh();
        mapPresenter.reset();
        bottomSheetPresenter.hide();
        lastActivityName = (String) SpUtils.get(appContext, "home_to_act", "");
        if (tabMode == 2) {
            loadLongRentCars(titleBar.getCurrentAddr(), false);
        } else if (shouldRefresh) {
            if (!"ChargeStandardActivity".equals(lastActivityName)&&!"GroupUseCarRuleDialog".equals(lastActivityName)
                    &&!"EnterpriseUseCarCertificate".equals(lastActivityName)) {
                requestLocation(true, true);
            }
        }
        SpUtils.put(appContext, "home_to_act", "");
        shouldRefresh = true;
        super.onResume();
    }


    @Override
    public void showCoupons(List<HomeCouponInfo.Coupon> couponList) {

        if (isForeground) {
            CouponDialog couponDialog = new CouponDialog(context);
            couponDialog.show();
            couponDialog.setCoupons(couponList);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
        lastActivityName = (String) SpUtils.get(appContext, "home_to_act", "");
        if (!"ChargeStandardActivity".equals(lastActivityName)&&!"EnApplyUseCarActivity".equals(lastActivityName)) {
            restoreMapState();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        isForeground = false;
    }

    @Override
    public void onTabSelected(View tabView, int tabIndex) {
        tabMode = titleBar.getCurrentTab();
        bottomSheetPresenter.hide();
        mapPresenter.reset();
        switch (tabIndex) {
            //随时用车
            case 0:
                bindClickListeners();
                break;
            case 1://预约用车
                requestNearbyByLocation(true, null);
                break;
            case 2://长租
                loadLongRentCars(null, true);
                break;
            case 3://充电
                loadChargingStations(true);
                break;
        }
    }


    @Override
    public void onClick(View view) {
        mapPresenter.onUserClick();
        if (ClickGuard.isFastClick(500)) return;
        switch (view.getId()) {
            case R.id.task_icon://任务
                if (mapPresenter.isLogin()) {
                    openActivity(MyTaskActivity.class);
                } else {
                    LoginActivityNew.start(context, 1);
                }
                break;
            case R.id.left_icon://左侧按钮
                if (mapPresenter.isLogin()) {
                    openActivity(CustomerCenterActivity.class);
                } else {
                    LoginActivityNew.start(this, 1);
                }
                break;
            case R.id.current_addr://城市选择
                openActivityForResult(CityListActivity.class, REQUEST_CITY_LIST);
                break;
            case R.id.ib_my_location://回到定位
                requestLocation(true, true);
                break;
            case R.id.service_phone://服务电话
                mapPresenter.loadServicePhone(false, true);
                break;
            case R.id.fast_usecar://随时用车立即用车按钮
                findViews();
                break;
            case R.id.car_list:
                Analytics.trackEvent("");
                NormalAndGroupCarListActivity.start(this, tabMode);
                break;
        }
    }

    private void findViews() {
        if (tabMode == 3) {
            openActivity(ScannerActivity.class);
        } else {
            rx.Observable<ListBean<BaseGroupPoint>> groupObICon;
            if (tabMode == 0) {
                groupObICon = mapPresenter.getGroupPoints(cityLat, cityLng, getMapRadius());
            } else {
                groupObICon = rx.Observable.create(new OnSubscribeThrow<ListBean<BaseGroupPoint>>(new NullPointerException("Not Use"))).onErrorReturn(new Func1<Throwable, ListBean<BaseGroupPoint>>() {
                    @Override
                    public ListBean<BaseGroupPoint> call(Throwable throwable) {
                        return null;
                    }
                });
            }
            requestManager.a(locationManager.locate().flatMap(new Func1<BDLocation, rx.Observable<ListBean<ParkingPoint>>>() {
                        @Override
                        public rx.Observable<ListBean<ParkingPoint>> call(BDLocation location) {
                            myLat = location.getLatitude();
                            myLng = location.getLongitude();
                            updateLocation(location, false);
                            moveToLocation(location, false);
                            Map<String, String> params = buildParams(null, defaultZoom);
                            params.put("distance", "5000");
                            return mapApiService.getParkingPoints(params).onErrorReturn(new Func1<Throwable, ListBean<ParkingPoint>>() {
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
                                    LogUtil.log(logTag, "zip with thread..." + Thread.currentThread());
                                    if (urls != null) {
                                        showGroupPoints(urls.list, null);
                                    }
                                    drawParkingList(carResultBean);
                                    ParkingPoint usePark = null;
                                    if (carResultBean != null) {
                                        if (carResultBean.list != null && carResultBean.list.size() > 0) {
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
                            .subscribe(new ApiCallback<ParkingPoint>(context) {
                                @Override
                                protected void onSuccess(ParkingPoint usePark) {
                                    LatLng myPoint = new LatLng(myLat, myLng);
                                    double[] latLng = CoordinateConverter.gcjToBd(usePark.longitude, usePark.latitude);
                                    LatLng targetPoint = new LatLng(latLng[1], latLng[0]);
                                    Map<String, String> carListParams = buildParams(usePark.parking_id, 15);
                                    LatLng parkingPoint = new LatLng(usePark.latitude, usePark.longitude);
                                    if (tabMode == 1) {
                                        carListParams.put("reservation_type", "1");
                                    }
                                    bottomSheetPresenter.showParking(carListParams, targetPoint, usePark, tabMode == 1);
                                }

                                @Override
                                protected void onError(int status, String message, String data) {
                                    dismissLoading();
                                }
                            }));
        }
    }

    /**
     * 底部面板滑动
     */
    @Override
    public void onPanelSlide(@NonNull View panel, float slideOffset) {
        if (slideOffset > 0) {
            //禁用按钮
            carListButton.setEnabled(false);
            myLocationButton.setClickable(false);
            if (myLocationButton.getImageAlpha()!=0){
                myLocationButton.setImageAlpha(0);
                carListButton.setImageAlpha(0);
            }
        } else if (slideOffset == 0) {
            carListButton.setEnabled(true);
            myLocationButton.setEnabled(true);
            if (myLocationButton.getImageAlpha()!=255){
                myLocationButton.setImageAlpha(255);
                carListButton.setImageAlpha(255);
            }
        }
    }

    /**
     * 底部面板状态
     */
    @Override
    public void onPanelAction(LatLng latLng, int bottomHeight, int lastMargin, String code, int action) {
        setBottomMargin(bottomHeight, lastMargin);
        if (action == 4){
            animateToPoint(latLng);
        }else {
            if (bottomHeight == 4) {
                moveToPoint(latLng);
                showBottomOverlay();
                titleBar.setCityInfo(code);
            } else if (bottomHeight == 5) {
                restoreMapState();
            }
        }
    }

    /**
     * 底部弹出高度回调
     */
    private void setBottomMargin(int bottomHeight, int lastMargin) {
        RelativeLayout.LayoutParams locationParams = (RelativeLayout.LayoutParams) myLocationButton.getLayoutParams();
        RelativeLayout.LayoutParams carParams = (RelativeLayout.LayoutParams) carListButton.getLayoutParams();
        int maginBottom = lastMargin;
        if (bottomHeight == 5) {
            maginBottom = DensityUtil.dp2px(appContext, (40));
        } else if (bottomHeight == 4) {
            maginBottom = DensityUtil.dp2px(appContext, lastMargin);
        }
        locationParams.bottomMargin = maginBottom;
        carParams.bottomMargin = maginBottom;
        myLocationButton.setLayoutParams(locationParams);
        carListButton.setLayoutParams(carParams);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        int tab = intent.getIntExtra("TAB", 0);
        if (tab == 1) {
            shouldRefresh = false;
        }
    }

    private void bindClickListeners() {
        fastUseCarView.setText("");
        fastUseCarView.setVisibility(View.VISIBLE);
        myLocationButton.setVisibility(View.VISIBLE);
        carListButton.setVisibility(View.VISIBLE);
        longShortContainer.setVisibility(View.GONE);
        orderView.reset();
        clearOverlays();
        mapPresenter.reset();
        requestLocation(true, true);
    }

    public void requestLocation(boolean isAnimation, boolean haveQuery) {
        LogUtil.log("", "baidu request location.." + System.currentTimeMillis());
        mapPresenter.requestLocation(baiduMap, haveQuery);
        startLocate(HomeMapActivity.this);
    }

    @Override
    public void onLocationReceived(BDLocation location) {
        lastLocation = location;
        LogUtil.log("", "end   request location.." + System.currentTimeMillis());
        Log.i(logTag, "onReceiveBdLocation: " + location.getLatitude() + ":" + location.getLongitude());
        updateLocation(location, true);
        Log.i(logTag, "onReceiveBdLocation: " + cityLat + "::" + cityLng);
        Log.i(logTag, "onReceiveBdLocation: " + tabMode);
        moveToLocation(location, true);
    }

    @Override
    public void onSheetStateChanged(int bottomType) {
        setSheetState(bottomType);
    }

    private void updateLocation(BDLocation location, boolean needBack) {
        locationLat = mapCenterLat = location.getLatitude();
        locationLng = mapCenterLng = location.getLongitude();
        //经纬度转换
        double[] gc02Pos = CoordinateConverter.bdToGcj(mapCenterLng, mapCenterLat);
        cityLng = gc02Pos[0];
        cityLat = gc02Pos[1];
        zoomLevel = baiduMap.getMapStatus().zoom;
        if (homeDialog == null || !homeDialog.isShowing()) {
            if (needBack) {
                mapPresenter.onLocationChanged(location);
            }
        }
        String city = location.getCity();
        titleBar.setCurrentAddr(city);
        LocationInfo locationInfo = new LocationInfo();
        locationInfo.longitude = location.getLongitude();
        locationInfo.latitude = location.getLatitude();
        locationInfo.province = location.getProvince();
        locationInfo.city = location.getCity();
        locationInfo.district = location.getDistrict();
        UserManager.saveLocation(locationInfo);
    }

    @Override
    public void showPromotions(List<PromotionBaseInfo> promotionBaseInfos) {
        HomePromotionDialog homePromotionDialog = new HomePromotionDialog(this);
        homePromotionDialog.setLocation(new double[]{cityLat, cityLng});
        homePromotionDialog.show();
        homePromotionDialog.setPromotions(promotionBaseInfos);
        SpUtils.put(appContext, "isNewLaunch", false);
    }

    private void drawGroupMarkers(List<BaseGroupPoint> groupCarList) {
        for (int i = 0; i < groupCarList.size(); i++) {
            BaseGroupPoint parkinPoint = groupCarList.get(i);
            double[] gc02LatLng = CoordinateConverter.gcjToBd(parkinPoint.longitude, parkinPoint.latitude);
            BDLocation bdLocation = new BDLocation();
            bdLocation.setLongitude(gc02LatLng[0]);
            bdLocation.setLatitude(gc02LatLng[1]);
            BitmapDescriptor descriptor = mapOverlayManager.getGroupIcon(parkinPoint.is_in_group, parkinPoint.use_status);
            Bundle args = new Bundle();
            args.putInt("markerType", markerTypeGroup);
            args.putInt("markerIndex", i);
            args.putSerializable("groupCar", parkinPoint);
            addMarkerAtLocation(bdLocation, descriptor, args);
        }
    }

    private void loadNearbyCars() {
        if (!bottomSheetPresenter.isShowing() && (tabMode == 0 || tabMode == 1)) {
            rx.Observable<ListBean<BaseGroupPoint>> groupOb;
            rx.Observable<ListBean<ParkingPoint>> parkingOb;
            parkingOb = requestNearbyParkings(defaultZoom).onErrorReturn(new Func1<Throwable, ListBean<ParkingPoint>>() {
                @Override
                public ListBean<ParkingPoint> call(Throwable throwable) {
                    return null;
                }
            });
            if (tabMode == 0) {
                groupOb = mapPresenter.getGroupPoints(cityLat, cityLng, getMapRadius());
            } else {
                groupOb = rx.Observable.<ListBean<BaseGroupPoint>>error(new NullPointerException("Not use")).onErrorReturn(new Func1<Throwable, ListBean<BaseGroupPoint>>() {
                    @Override
                    public ListBean<BaseGroupPoint> call(Throwable throwable) {
                        return null;
                    }
                });
            }
            // 两个请求合并后一起绘制
            requestManager.a(rx.Observable.just((Object) new rx.Observable[]{groupOb, parkingOb})
                    .lift(new OperatorZip(new Func2<ListBean<BaseGroupPoint>, ListBean<ParkingPoint>, Integer>() {
                        @Override
                        public Integer call(ListBean<BaseGroupPoint> groupList, ListBean<ParkingPoint> parkingList) {
                            clearOverlays();
                            drawParkingList(parkingList);
                            if (groupList != null) {
                                showGroupPoints(groupList.list, null);
                            }
                            return 1;
                        }
                    })).subscribe(new ApiCallback<Integer>(context, false) {
                @Override
                protected void onSuccess(Integer integer) {
                }
            }));
        }
    }

    private void requestNearbyByLocation(boolean isAnimation, BDLocation location1) {
        Analytics.trackEvent("");
        clearOverlays();
        rx.Observable<BDLocation> bLocationOb = location1 == null ?
                locationManager.locate() : rx.Observable.just(location1);
        requestManager.a(bLocationOb.flatMap(new Func1<BDLocation, rx.Observable<ListBean<ParkingPoint>>>() {
                    @Override
                    public rx.Observable<ListBean<ParkingPoint>> call(BDLocation location) {
                        LogUtil.log("", "baidu location manager...");
                        myLat = location.getLatitude();
                        myLng = location.getLongitude();
                        updateLocation(location, false);
                        return requestNearbyParkings(defaultZoom);
                    }
                })
                .subscribe(new ApiCallback<ListBean<ParkingPoint>>(context, isAnimation) {
                    @Override
                    protected void onSuccess(ListBean<ParkingPoint> carResultBean) {
                        dismissLoading();
                        clearOverlays();
                        showMapOnly();
                        drawParkingList(carResultBean);
                    }

                    @Override
                    protected void onError(int status, String message, String data) {
                        try {
                            dismissLoading();
                            JSONObject jsonObject = new JSONObject(data);
                            JSONArray imgs = jsonObject.optJSONArray("imgs");
                            List<String> urlList = new ArrayList<String>();
                            for (int i = 0; i < imgs.length(); i++) {
                                urlList.add(imgs.optString(i));
                            }
                            longShortContainer.showImages(urlList, status);
                            showListAndRefresh();
                        } catch (Exception e) {
                            ToastUtils.showShortToast(message);
                        }
                    }
                }));
    }

    @Override
    public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshlayout) {
        loadLongRentCars(titleBar.getCurrentAddr(), false);
    }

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
                cityOb = locationManager.locate()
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
        requestManager.a(cityOb.flatMap(new Func1<String, rx.Observable<ListBean<LongShortCar>>>() {
                    @Override
                    public rx.Observable<ListBean<LongShortCar>> call(String cityCode) {
                        titleBar.setCurrentAddr(cityCode);
                        return mapApiService.getLongShortCars(cityCode);
                    }
                })
                .subscribe(new ApiCallback<ListBean<LongShortCar>>(context, show) {
                    @Override
                    protected void onSuccess(ListBean<LongShortCar> data) {
                        dismissLoading();
                        showListOnly();
                        longShortContainer.finishRefresh();
                        longShortContainer.setData(data.list, 1);
                    }

                    @Override
                    protected void onError(int status, String message, String data) {
                        HomeMapActivity.this.showListOnly();
                        longShortContainer.finishRefresh();
                        if (status == 701) {
                            longShortContainer.setData(null, -1);
                        } else if (status == 1001) {
                            //长租无数据
                            longShortContainer.setData(null, 0);
                        } else {
                            ToastUtils.showShortToast(message);
                        }
                        dismissLoading();
                    }
                }));
    }

    private void loadChargingStations(boolean isAnimation) {
        showMapLayout();
        lastLocation = locationOptions.getLastLocation();
        rx.Observable<BDLocation> locationOb = (lastLocation == null) ? locationManager.locate() : rx.Observable.just(lastLocation);
        requestManager.a(locationOb
                .flatMap(new Func1<BDLocation, rx.Observable<ListBean<StationInfo>>>() {
                    @Override
                    public rx.Observable<ListBean<StationInfo>> call(BDLocation location) {
                        titleBar.setCurrentAddr(location.getCity());
                        LatLng latlng = new LatLng(location.getLatitude(), location.getLongitude());
                        //移动到定位的位置并清除地图上的覆盖物
                        MapStatusUpdate center = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(latlng).zoom(15).build());
                        if (baiduMap != null) {
                            baiduMap.setMapStatus(center);
                        }
                        clearOverlays();
                        Projection projection = baiduMap.getProjection();
                        //获取g02坐标
                        double[] g02Pos = CoordinateConverter.bdToGcj(location.getLongitude(), location.getLatitude());
                        LatLng m = projection.fromScreenLocation(new Point(0, mapHeight));
                        double radius = DistanceCalculator.getDistance(location.getLongitude(), location.getLatitude(), m.longitude, m.latitude);
                        return stationApiService.getStations(g02Pos[1], g02Pos[0], radius / 1000);
                    }
                }).subscribe(new ApiCallback<ListBean<StationInfo>>(context, isAnimation) {
                    @Override
                    protected void onSuccess(ListBean<StationInfo> data) {
                        dismissLoading();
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
                        dismissLoading();
                        ToastUtils.showShortToast(message);
                    }
                }));
    }

    private void loadStationsAtCenter(LatLng mapStatus, boolean isAnimation) {
        if (tabMode == 3) {
            double radius = 5000;
            if (baiduMap != null) {
                LatLng m = baiduMap.getProjection().fromScreenLocation(new Point(0, mapHeight));
                radius = DistanceCalculator.getDistance(lastLocation.getLongitude(), lastLocation.getLatitude(),
                        m.longitude, m.latitude);
            }
            double[] g02Pos = CoordinateConverter.bdToGcj(mapStatus.longitude, mapStatus.latitude);
            loadStationsInRadius(g02Pos[1], g02Pos[0], radius, isAnimation);
        }
    }

    private void loadStationsInRadius(double lat, double lng, double radius,
                                      boolean isAnimation) {
        if (tabMode == 3) {
            requestManager.a(stationApiService.getStations(lat, lng, radius / 1000)
                    .subscribe(new ApiCallback<ListBean<StationInfo>>(context, isAnimation) {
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
            baiduMap.clear();
        }
        StationInfo stationInfo;
        for (int i = 0; i < data.size(); i++) {
            stationInfo = data.get(i);
            BitmapDescriptor descriptor = mapOverlayManager.getChargingIcon();
            double[] stationPos = CoordinateConverter.gcjToBd(stationInfo.StationLng, stationInfo.StationLat);
            LatLng stationLatlng = new LatLng(stationPos[1], stationPos[0]);
            Bundle bundle = new Bundle();
            bundle.putSerializable("chargingInfo", stationInfo);
            bundle.putInt("markerType", markerTypeCharging);
            addMarkerAtLatLng(stationLatlng, descriptor, bundle);
        }

    }

    private void addMarkerAtLatLng(LatLng latLng, BitmapDescriptor descriptor, Bundle bundle) {
        final MarkerOptions markerOptions = new MarkerOptions().position(latLng)
                .extraInfo(bundle)
                .icon(descriptor);
        baiduMap.addOverlay(markerOptions);
    }

    @Override
    public void setLoading(boolean loading) {
        titleBar.setLoading(loading);
    }

    private void showListAndRefresh() {
        fastUseCarView.setVisibility(View.GONE);
        myLocationButton.setVisibility(View.GONE);
        carListButton.setVisibility(View.GONE);
        longShortContainer.setVisibility(View.VISIBLE);
        if (!mapPresenter.isLogin()) {
            longShortContainer.showLogin();
        }
        bottomSheetPresenter.hide();
    }

    private void showListOnly() {
        fastUseCarView.setVisibility(View.GONE);
        carListButton.setVisibility(View.GONE);
        myLocationButton.setVisibility(View.GONE);
        longShortContainer.setVisibility(View.VISIBLE);
    }


    private void showMapLayout() {
        fastUseCarView.setVisibility(View.VISIBLE);
        carListButton.setVisibility(View.GONE);
        longShortContainer.setVisibility(View.GONE);
        myLocationButton.setVisibility(View.VISIBLE);
        fastUseCarView.setText("");
    }

    private void showMapOnly() {
        fastUseCarView.setText("");
        fastUseCarView.setVisibility(View.VISIBLE);
        myLocationButton.setVisibility(View.VISIBLE);
        carListButton.setVisibility(View.VISIBLE);
        longShortContainer.setVisibility(View.GONE);
    }

    private rx.Observable<ListBean<ParkingPoint>> requestNearbyParkings(int zoom) {
        Map<String, String> params = buildParams(null, zoom);
        params.put("distance", "" + getMapRadius());
        return mapApiService.getParkingPoints(params);
    }

    /**
     * 地图半径
     */
    private double getMapRadius() {
        double radius = 5000;
        if (baiduMap != null) {
            Projection projection = baiduMap.getProjection();
            if (projection != null) {
                LatLng m = projection.fromScreenLocation(new Point(0, mapHeight));
                radius = DistanceCalculator.getDistance(mapCenterLng, mapCenterLat, m.longitude, m.latitude);
            }
        }
        return radius;
    }

    private void loadCarsByZoom(int zoom) {
        if (tabMode == 1 || tabMode == 0) {
            double mapRadius = getMapRadius();
            boolean isReservation = tabMode == 1;
            mapPresenter.loadCityPoints(buildParams(null, zoom), new String[]{"" + cityLat, "" + cityLng}, mapRadius, isReservation);
        }

    }

    private Map<String, String> buildParams(String parkingId, int zoom) {
        Map<String, String> params = new HashMap<>();
        if (titleBar.getCurrentTab() == 1) {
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
        if (type == 9) {
            IndexNoticeBean noticeBean = (IndexNoticeBean) data;
            orderView.setOrderNoticeTip(noticeBean);
        } else if (type == 10) {
            titleBar.setNearTask(true);
        }
    }

    @Override
    public void onDataError(int type, int status, String message, String data) {
        if (type != RequestType.SILENT) {
            if (type == 9) {
                orderView.showNotice(false);
            } else if (type == 11) {
                titleBar.setLoading(false);
            }
        }
    }

    @Override
    public void showGroupPoints(List<BaseGroupPoint> groupList, String
            zoom) {
        if (groupList != null && groupList.size() != 0 && tabMode == 0) {
            drawGroupMarkers(groupList);
        }
    }

    private void drawParkingList(ListBean<ParkingPoint> data) {
        int tab = titleBar.getCurrentTab();
        if (data != null && data.list != null) {
            drawParkingMarkers(tab, data.list);
        }
    }

    @Override
    public void showParkingPoints(ListBean<ParkingPoint> parkingData) {
        double[] latLng;
        List<ParkingPoint> parkingPoints = parkingData.list;
        ParkingPoint parkingPoint;
        clearOverlays();
        if (parkingPoints != null && parkingPoints.size() > 0) {
            for (int i = 0; i < parkingPoints.size(); i++) {
                BDLocation bdLocation = new BDLocation();
                parkingPoint = parkingPoints.get(i);
                //经纬度转换
                latLng = CoordinateConverter.gcjToBd(parkingPoint.longitude, parkingPoint.latitude);
                bdLocation.setLatitude(latLng[1]);
                bdLocation.setLongitude(latLng[0]);
                String city = TextUtils.isEmpty(parkingPoint.district) ? parkingPoint.city : parkingPoint.district;
                BitmapDescriptor descriptor = mapViewHelper.getCityIcon(city, parkingPoint.car_num);
                Bundle args = new Bundle();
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
        BDLocation bdLocation = new BDLocation();
        boolean blue = tab == 1;
        for (ParkingPoint parkinPoint : data) {
            gc02LatLng = CoordinateConverter.gcjToBd(parkinPoint.longitude, parkinPoint.latitude);
            bdLocation.setLongitude(gc02LatLng[0]);
            bdLocation.setLatitude(gc02LatLng[1]);
            BitmapDescriptor descriptor = mapOverlayManager.getParkingIcon(parkinPoint.car_list_count, blue, parkinPoint.red_packet_car,parkinPoint.activity_icon);
            if (descriptor != null) {
                Bundle args = new Bundle();
                args.putInt("markerType", blue ? markerTypeReservation : markerTypeParking);
                args.putString("parkingId", parkinPoint.parking_id);
                args.putSerializable("parkinfo", parkinPoint);
                addMarkerAtLocation(bdLocation, descriptor, args);
            }
        }
    }

    private void addMarkerAtLocation(BDLocation bdLocation, BitmapDescriptor descriptor, Bundle bundle) {
        final LatLng latlng = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
        final MarkerOptions markerOptions = new MarkerOptions().position(latlng)
                .extraInfo(bundle)
                .icon(descriptor);
        final Marker marker = (Marker) baiduMap.addOverlay(markerOptions);
    }

    private void showMyLocation(BDLocation location, BitmapDescriptor descriptor, boolean moveToCenter, float
            zoom) {
        LatLng latlng = new LatLng(location.getLatitude(), location.getLongitude());
        MapStatusUpdate center = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(latlng).zoom(zoom).build());
        baiduMap.setMapStatus(center);
        Log.d(logTag, "showMyLocation: 显示我的位置");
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
                if (tabMode == 1) {
                    requestNearbyByLocation(false, location);
                } else if (tabMode == 0) {
                    loadNearbyCars();
                } else if (tabMode == 3) {
                    double[] g02Pos = CoordinateConverter.bdToGcj(location.getLongitude(), location.getLatitude());
                    loadStationsInRadius(g02Pos[1], g02Pos[0], getRadiusFromLocation(location), false);
                }
            } else if (zoom == zoomMidLevel) {
                double[] g02Pos = CoordinateConverter.bdToGcj(location.getLongitude(), location.getLatitude());
                cityLng = g02Pos[0];
                cityLat = g02Pos[1];
                loadCarsByZoom(zoomMidLevel);
            }
        }
    }

    private double getRadiusFromLocation(BDLocation location) {
        double radius = 5000;
        if (baiduMap != null) {
            LatLng m = baiduMap.getProjection().fromScreenLocation(new Point(0, mapHeight));
            radius = DistanceCalculator.getDistance(location.getLongitude(), location.getLatitude(), m.longitude, m.latitude);
        }
        return radius;
    }

    private void moveToLocation(BDLocation location, boolean moveToCenter) {
        showMyLocation(location, null, moveToCenter, defaultZoom);
    }


    /**
     * 地图点marker 事件
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        if (marker.getExtraInfo() != null) {
            Bundle bundle = marker.getExtraInfo();
            bundle.getInt("markerIndex");
            int markerType = bundle.getInt("markerType");
            if (markerType == markerTypeCity) {
                double markerLat = bundle.getDouble("latitude");
                double markerLng = bundle.getDouble("longitude");
                String city = bundle.getString("city");
                titleBar.setCityInfo(city);
                LatLng latlng = new LatLng(markerLat, markerLng);
                float currentZoom = baiduMap.getMapStatus().zoom;
                MapStatus status;
                if (currentZoom >= zoomMidLevel && currentZoom < zoomDetailLevel) {
                    currentZoom = defaultZoom;
                    clearOverlays();
                } else if (currentZoom < zoomMidLevel) {
                    currentZoom = 11.5f;
                }
                status = new MapStatus.Builder().target(latlng).zoom(currentZoom).build();
                baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(status));
            } else if (markerType == markerTypeGroup) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mapAreaLayout.getLayoutParams();
                layoutParams.bottomMargin = 0;
                mapAreaLayout.setLayoutParams(layoutParams);
                BaseGroupPoint groupCar = (BaseGroupPoint) bundle.getSerializable("groupCar");
                HomeMapActivity.this.showGroupCarInfo(groupCar);
            } else if (markerType == markerTypeCharging) {
                StationInfo stationInfo = (StationInfo) bundle.getSerializable("chargingInfo");
                bottomSheetPresenter.showStation(stationInfo.StationID, lastLocation);
            } else if (markerType == markerTypeParking || markerType == markerTypeReservation) {
                try {
                    ParkingPoint parkinpoint = (ParkingPoint) bundle.getSerializable("parkinfo");
                    HomeMapActivity.this.showParkingInfo(parkinpoint, marker.getPosition(), markerType);
                    mapOverlayHelper.removeFromMap();
                } catch (Throwable e) {
                }
            }

        }
        return true;
    }

    private void showGroupCarInfo(BaseGroupPoint car) {
        double[] myPoint = CoordinateConverter.bdToGcj(myLng, myLat);
        Map<String, Double> groupParams = new HashMap<>();
        groupParams.put("lng", car.longitude);
        groupParams.put("lat", car.latitude);
        groupParams.put("myLat", myPoint[1]);
        groupParams.put("myLng", myPoint[0]);
        bottomSheetPresenter.showGroupCar(groupParams, car);
    }

    /**
     * 地图移动到某个点
     */
    private void moveToPoint(LatLng latLng) {
        if (DistanceCalculator.getDistance(latLng.longitude, latLng.latitude, myLng, myLat) <= 3000) {
            mapPresenter.searchWalkingRoute(new LatLng(myLat, myLng), latLng);
        } else {
            animateToPoint(latLng);
        }
    }

    private void animateToPoint(LatLng latLng) {
        ignoreStatusChange = true;
        LatLng latlng = new LatLng(latLng.latitude, latLng.longitude);
        MapStatus status = new MapStatus.Builder().target(latlng).zoom(15).build();
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(status));
    }

    @Override
    public void showWalkingRoute(WalkingRouteLine route) {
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
        boolean isReservation = tabMode == 1;
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mapAreaLayout.getLayoutParams();
        layoutParams.bottomMargin = 0;
        mapAreaLayout.setLayoutParams(layoutParams);
        double[] g02Pos = CoordinateConverter.bdToGcj(locationLng, locationLat);
        cityLng = g02Pos[0];
        cityLat = g02Pos[1];
        Map<String, String> params = buildParams(parkingPoint.parking_id, 15);
        bottomSheetPresenter.showParking(params, latLng, parkingPoint, isReservation);

    }

    private void showBottomOverlay() {
        myLocationButton.setVisibility(View.VISIBLE);
        carListButton.setVisibility(View.VISIBLE);
        //移除步行路线
        if (mapOverlayHelper != null) {
            mapOverlayHelper.removeFromMap();
        }
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mapAreaLayout.getLayoutParams();
        layoutParams.bottomMargin = DensityUtil.dp2px(appContext, 0);
        mapAreaLayout.setLayoutParams(layoutParams);
    }

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus) {
        //地图开始移动的时候 做一些准备处理
        if (!ignoreStatusChange) {
            lastTarget = mapStatus.target;
        }
    }

    @Override
    public void onMapStatusChangeFinish(MapStatus mapStatus) {
        //地图状态改变，更新车辆信息
        if (ignoreStatusChange) {
            ignoreStatusChange = false;
        } else {
            LogUtil.log("", "map status change finish...");
            float currentZoom = mapStatus.zoom;
            LatLng mapCenter = mapStatus.target;
            mapCenterLat = mapCenter.latitude;
            mapCenterLng = mapCenter.longitude;
            double[] g02Pos = CoordinateConverter.bdToGcj(mapStatus.target.longitude, mapStatus.target.latitude);
            cityLng = g02Pos[0];
            cityLat = g02Pos[1];
            if (currentZoom >= zoomDetailLevel) {
                if (tabMode == 1 || tabMode == 0) {
                    loadNearbyCars();
                }
            } else if (currentZoom >= zoomMidLevel && currentZoom < zoomDetailLevel) {
                loadCarsByZoom(11);
            } else if (currentZoom < zoomMidLevel) {
                loadCarsByZoom(8);
            }
            loadStationsAtCenter(mapCenter, false);
            zoomLevel = mapStatus.zoom;
        }
    }


    /**
     * 清除地图上所有的覆盖物
     */
    private void clearOverlays() {
        mapPresenter.clearMap(baiduMap);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {

            switch (requestCode) {
                case REQUEST_CITY_LIST:
                    shouldRefresh = false;
                    JoinCityInfo cityInfo = (JoinCityInfo) data.getSerializableExtra("city");
                    if (cityInfo != null) {
                        cityLat = data.getDoubleExtra("lat", 0);
                        cityLng = data.getDoubleExtra("lng", 0);
                        titleBar.setCurrentAddr(cityInfo.city);
                        if (tabMode != 2) {
                            ignoreStatusChange = true;
                            MapStatus status = new MapStatus.Builder().target(new LatLng(cityInfo.gps.lat, cityInfo.gps.lng)).zoom(11).build();
                            baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(status));
                            titleBar.setCityInfo(cityInfo.city);
                            bottomSheetPresenter.hide();
                            SystemClock.sleep(400);
                        }
                        if (tabMode == 2) {
                            loadLongRentCars(cityInfo.city, true);
                        } else if (tabMode == 3) {
                            loadStationsAtCenter(new LatLng(cityLat, cityLng), false);
                        } else {
                            loadCarsByZoom(zoomMidLevel);
                        }
                    }
                    break;
                case REQUEST_REFRESH:
                    if (data != null) {
                        shouldRefresh = data.getExtras().getBoolean(SHOULD_REFRESH_KEY);
                        data.getExtras().getInt("TAB", 0);
                    }
                    break;
            }

        }
    }

    @Override
    protected void onDestroy() {
        if(locationManager!=null){
            locationManager.destroy();
        }
        super.onDestroy();
    }
}
