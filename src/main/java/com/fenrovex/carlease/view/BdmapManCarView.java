/*
 * Wraps a Baidu MapView in a LinearLayout and starts location updates as soon as the view is
 * built. Each location fix is stored in manLocation, and the first fix pans the map to it. Public
 * methods draw polygons, circles, car markers and start and end markers, focus a car marker by its
 * index, and show one reused info window. They also plan a walking route from the user's position
 * and reverse-geocode a point through a callback. The host must pass on onResume, onPause and
 * onDestroy; onDestroy unregisters the SDK broadcast receiver, stops location and destroys both
 * search objects.
 */
package com.fenrovex.carlease.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.CircleOptions;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolygonOptions;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.overlayutil.WalkingRouteOverlay;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRoutePlanOption;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.fenrovex.carlease.R;
import com.fenrovex.carlease.util.OnOverListener;
import com.fenrovex.carlease.util.UIUtil;

import java.util.ArrayList;
import java.util.List;

public class BdmapManCarView extends LinearLayout {

    private static final String LOGTAG = BdmapManCarView.class.getSimpleName();

    private Context mContext;

    private MapView bMapView;
    public BaiduMap mBaiduMap;

    private LocationClient mLocClient;
    private SDKReceiver mReceiver;
    /**
     * Cleared by the first location fix, so only that fix moves the camera; later fixes only move
     * the location dot.
     */
    private boolean isFirstLoc = true; // 是否首次定位

    /**
     * Stays null until the first location fix arrives; routePlanSearch uses it as the route's
     * start point.
     */
    private LatLng manLocation;

    private BDLocationListener manListener = new ManLocationListenner();
    /**
     * Holds only the markers added by showCarByMap, in the order they were added; setMinCarImg
     * picks from this list by that position.
     */
    public List<Marker> allOverlays = new ArrayList<Marker>();

    /**
     * Overwritten by showCarByMap, showStartByMap and showEndByMap, so it holds the position of
     * the last marker drawn by any of them.
     */
    private LatLng carLocation;

    /**
     * Replaced with a new InfoWindow on every updateInfowindowPosAndMessge call.
     */
    InfoWindow car_paopao;;
    /**
     * Inflated once and reused by every info window, so its text views keep the last values they
     * were given.
     */
    LinearLayout paopao_bg;
    TextView paopao_juli;
    TextView paopao_address;
    TextView paopao_carNum;

    LayoutInflater mInflater;

    private RoutePlanSearch mSearch;// 路线规划
    private GeoCoder geoCoderSearch;

    public BdmapManCarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(attrs, context, defStyle);
    }

    public BdmapManCarView(Context context) {
        super(context);
        initView(null, context, 0);
    }

    public BdmapManCarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs, context, 0);
    }

    private void initView(AttributeSet attrs, Context context, int defStyle) {

        mContext = context;

        // The layout must be inflated before findViewById can find the map view.
        View.inflate(context, R.layout.view_bdmap_man_car_layout, this);

        bMapView = (MapView) findViewById(R.id.bMapView);

        bMapView.showZoomControls(false);// 是否显示地图缩放控件
        bMapView.showScaleControl(false);// 是否显示比例尺控件

        /* 注册SDK广播监听者 */
        IntentFilter iFilter = new IntentFilter();
        // These action strings must match the ones SDKReceiver compares against.
        iFilter.addAction("permission check error"); // 指定接受分地图SDK发出的广播。
        iFilter.addAction("network error");
        mReceiver = new SDKReceiver();
        // Registered on mContext here; onDestroy unregisters it, so onDestroy should run once for
        // each view built.
        mContext.registerReceiver(mReceiver, iFilter);

        // mBaiduMap is set up before autoLocStart, because the location listener writes location
        // data into it.
        mBaiduMap = bMapView.getMap();
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        mBaiduMap.setMyLocationEnabled(true);

        autoLocStart();

        // 初始化搜索模块
        mSearch = RoutePlanSearch.newInstance();
        geoCoderSearch = GeoCoder.newInstance();

        mInflater = LayoutInflater.from(context);
        // Inflated with no parent, because it is used as info window content and not added to this
        // layout.
        paopao_bg = (LinearLayout) mInflater.inflate(R.layout.map_paopao, null);
        paopao_juli = (TextView) paopao_bg.findViewById(R.id.paopao_juli);
        paopao_address = (TextView) paopao_bg.findViewById(R.id.paopao_address);
        paopao_carNum = (TextView) paopao_bg.findViewById(R.id.paopao_carnum);

        // Tapping anywhere on the map hides the open info window; tapping a POI does nothing.
        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            public void onMapClick(LatLng point) {
                mBaiduMap.hideInfoWindow();
            }

            public void onMapPoiClick(MapPoi poi) {
            }
        });
    }

    /**
     * 画多边形
     */
    public void showPolygon(List<LatLng> lngLats){
        // Colors are ARGB ints with alpha 0xAA, so the shape is partly see-through; the overlay is
        // not stored, so it stays until the map is cleared.
        OverlayOptions polygonOption = new PolygonOptions()
                .points(lngLats)
                .stroke(new Stroke(5, 0xAA00FF00))
                .fillColor(0xAAFFFF00);
        mBaiduMap.addOverlay(polygonOption);
    }

    /**
     * 画圆
     */
    public void showCircular(LatLng latlng,int radius){
        OverlayOptions circleOption = new CircleOptions()
                .center(latlng)
                .radius(radius)
                .stroke(new Stroke(5, 0xAA00FF00))
                .fillColor(0xAAFFFF00);
        mBaiduMap.addOverlay(circleOption);
    }

    /**
     * 在地图上显示小车位置
     */
    public void showCarByMap(LatLng sourceLatLng,String title) {
        // Any exception while building or adding the marker shows a toast and is not thrown on;
        // the marker goes into allOverlays only if addOverlay returned without throwing.
        try {
            carLocation = sourceLatLng;
            BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.dzc_onmap_car);
            OverlayOptions option = new MarkerOptions().position(carLocation).icon(bitmap)
                    .title(title);
            Marker marker = (Marker) (mBaiduMap.addOverlay(option));
            allOverlays.add(marker);
        } catch (Exception e) {
            UIUtil.showToast(mContext, "展示车辆信息异常");
        }
    }

    /**
     * Does nothing when index is at or beyond the list size, but a negative index passes the check
     * and makes get throw. The camera is zoomed first and then centered on the marker; for
     * example, a max zoom level of 21 gives zoom 18.
     */
    public void setMinCarImg(int index){
        if (allOverlays.size() > index) {
            Marker marker = allOverlays.get(index);
            marker.setToTop();

            MapStatusUpdate msu = MapStatusUpdateFactory
                    .zoomTo(mBaiduMap.getMaxZoomLevel() - 3);
            mBaiduMap.setMapStatus(msu);
            mBaiduMap.setMapStatus(MapStatusUpdateFactory
                    .newLatLng(marker.getPosition()));
        }
    }

    public void updateInfowindowPosAndMessge(LatLng latlng,int juli,String addarss,String carno){
        car_paopao = new InfoWindow(paopao_bg, new LatLng(latlng.latitude,latlng.longitude), -125);
        // The distance is shown as a number followed by "米", so 350 gives "350米".
        paopao_juli.setText(juli + "米");
        // Shows the address without its first three characters, so "ABCdef" shows "def". A null
        // address, or one of three characters or fewer, leaves the previous address text in the
        // reused view.
        if(addarss != null && addarss.length() > 3){
            paopao_address.setText(addarss.substring(3));
        }
        paopao_carNum.setText(carno);

        mBaiduMap.showInfoWindow(car_paopao);
    }

    /**
     * 在地图上显示启动位置
     */
    public void showStartByMap(LatLng sourceLatLng) {
        // Start and end markers are not added to allOverlays, so setMinCarImg cannot select them.
        try {
            carLocation = sourceLatLng;
            BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.lease);
            OverlayOptions option = new MarkerOptions().position(carLocation).icon(bitmap);
            ;

            mBaiduMap.addOverlay(option);
        } catch (Exception e) {
            UIUtil.showToast(mContext, "展示车辆信息异常");
        }
    }

    /**
     * 在地图上显示终止位置
     */
    public void showEndByMap(LatLng sourceLatLng) {
        try {
            carLocation = sourceLatLng;
            BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.over);
            OverlayOptions option = new MarkerOptions().position(carLocation).icon(bitmap);
            ;

            mBaiduMap.addOverlay(option);
        } catch (Exception e) {
            UIUtil.showToast(mContext, "展示车辆信息异常");
        }
    }

    /**
     * 开启定位 
     */
    private void autoLocStart() {
        // The client is created only once, but the listener is registered on every call; initView
        // is the only caller.
        if (mLocClient == null) {
            mLocClient = new LocationClient(mContext);
        }

        mLocClient.registerLocationListener(manListener);
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy); //设置定位模式
        option.setOpenGps(true); // 打开gps
        option.setCoorType("bd09ll"); // 设置坐标类型
        option.setScanSpan(1000); // 设置发起定位请求的间隔时间为1000ms
        mLocClient.setLocOption(option); // 设置定位参数
        mLocClient.start(); // 启动地图SDK的定位服务
    }


    /**
     * 停止定位
     */
    private void autoLocStop() {
        if (mLocClient != null) {
            mLocClient.stop();
        }
    }

    /**
     * After this runs, bMapView is null, so onResume and onPause must not be called again. The
     * null check in the location listener stops it from handling fixes that arrive late.
     */
    public void onDestroy() {
        // 取消监听 SDK 广播
        if (mReceiver != null) {
            mContext.unregisterReceiver(mReceiver);
        }
        autoLocStop();
        if (mBaiduMap != null) {
            mBaiduMap.setMyLocationEnabled(false);
        }
        if (bMapView != null) {
            bMapView.onDestroy();
            bMapView = null;
        }
        if (mSearch != null) {
            mSearch.destroy();
        }
        if(geoCoderSearch != null) {
            geoCoderSearch.destroy();
        }
    }

    /**
     * Must be called from the host's own onResume, like onPause below, so the map view follows the
     * screen's lifecycle.
     */
    public void onResume() {
        bMapView.onResume();
    }

    public void onPause() {
        bMapView.onPause();
    }


    /**
     * The walking route starts from the last location fix; before any fix has arrived, manLocation
     * is still null. The result is drawn asynchronously by getRoutePlanResultListener.
     */
    public void routePlanSearch(LatLng toLatLng) {
        mSearch.setOnGetRoutePlanResultListener(getRoutePlanResultListener);

        // 设置起终点信息
        PlanNode stNode = PlanNode.withLocation(manLocation);// 起点
        PlanNode enNode = PlanNode.withLocation(toLatLng);// 终点
        mSearch.walkingSearch((new WalkingRoutePlanOption()).from(stNode).to(enNode));
    }

    /**
     * 获取坐标转地址
     *
     * @param findLatLng
     * @param overListenerByGeoCoder 返回监听
     */
    public void getReverseGeoCoder(final LatLng findLatLng,OnOverListener<String> overListenerByGeoCoder){

        try {
            // A missing point, or one with a latitude or longitude at or below zero, gets the
            // "地址未找到" reply straight away, with no search, when a listener is given.
            if((findLatLng == null || findLatLng.longitude <= 0 || findLatLng.latitude <= 0)
                    && overListenerByGeoCoder != null){
                overListenerByGeoCoder.onOver(new String[]{"地址未找到"});
                return;
            }

            geoCoderSearch.setOnGetGeoCodeResultListener(getGeoCoderResultListener);
            // Only one pending listener is kept, so if a second call comes before the first
            // result, both results go to the newer listener.
            overListenerReverseGeoCoder = overListenerByGeoCoder;
            geoCoderSearch.reverseGeoCode(new ReverseGeoCodeOption()
                   .location(findLatLng));
        }catch (Exception e){
            if(overListenerByGeoCoder != null){
                overListenerByGeoCoder.onOver(new String[]{"地址未找到"});
            }
        }
    }


    /**获取路线规划
     *
     */
    private OnGetRoutePlanResultListener getRoutePlanResultListener = new OnGetRoutePlanResultListener() {
        // Only walking results are handled; the other route types have empty callbacks.
        public void onGetWalkingRouteResult(WalkingRouteResult result) {

            // A null result shows a toast and returns; an error result shows the same toast and
            // then goes on to the checks below, where no further branch draws anything for it.
            if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                UIUtil.showToast(mContext, "抱歉，未找到结果");
                if (result == null) {
                    return;
                }
            }
            if (result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
                // 起终点或途经点地址有岐义
                return;
            }
            if (result.error == SearchResult.ERRORNO.NO_ERROR) {
                WalkingRouteOverlay overlay = new WalkingRouteOverlay(mBaiduMap);
                // The route overlay replaces any earlier marker-click listener on the map. Only
                // the first route line is drawn, and the camera is then fitted to it.
                mBaiduMap.setOnMarkerClickListener(overlay);
                overlay.setData(result.getRouteLines().get(0));
                overlay.addToMap();
                overlay.zoomToSpan();
                return;
            }
        }

        public void onGetTransitRouteResult(TransitRouteResult result) {
        }

        @Override
        public void onGetDrivingRouteResult(DrivingRouteResult drivingRouteResult) {

        }

        @Override
        public void onGetMassTransitRouteResult(MassTransitRouteResult massTransitRouteResult) {
        }

        @Override
        public void onGetIndoorRouteResult(IndoorRouteResult indoorRouteResult) {
        }

        @Override
        public void onGetBikingRouteResult(BikingRouteResult bikingRouteResult) {
        }
    };


    /**
     * 定位SDK监听函数
     */
    private class ManLocationListenner implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // map view 销毁后不在处理新接收的位置
            if (location == null || bMapView == null)
                return;

            manLocation = new LatLng(location.getLatitude(), location.getLongitude());

            // The SDK's accuracy radius and heading are passed on, so the location dot shows both.
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    // 此处设置开发者获取到的方向信息，顺时针0-360
                    .direction(location.getDirection()).latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            mBaiduMap.setMyLocationData(locData);
            if (isFirstLoc) {
                isFirstLoc = false;
                LatLng ll = new LatLng(location.getLatitude(), location.getLongitude());
                MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(ll);
                mBaiduMap.animateMapStatus(u);
            }
        }

    }

    /**
     * 构造广播监听类，监听 SDK key 验证以及网络异常广播
     */
    private class SDKReceiver extends BroadcastReceiver {
        /**
         * Shows a toast for the two actions registered in initView; no other actions are delivered
         * to it.
         */
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action
                    .equals("permission check error")) {
                UIUtil.showToast(mContext,"地图授权配置错误");
            } else if (action
                    .equals("network error")) {
                UIUtil.showToast(mContext,"网络错误");
            }
        }
    }


    /**
     * 地址检索事件
     */
    private OnOverListener<String> overListenerReverseGeoCoder = null;
    private OnGetGeoCoderResultListener getGeoCoderResultListener = new OnGetGeoCoderResultListener(){
        @Override
        public void onGetGeoCodeResult(GeoCodeResult result) {
            if (result != null && result.error != SearchResult.ERRORNO.NO_ERROR) {
            }
        }

        @Override
        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
            // On failure a log line is written and the caller's listener gets the not-found text.
            if (result != null && result.error == SearchResult.ERRORNO.NO_ERROR) {

                if(overListenerReverseGeoCoder != null){
                    // A successful result is passed back as a one-element array holding the full
                    // address.
                    overListenerReverseGeoCoder.onOver(new String[]{result.getAddress()});
                }
            }else {
                Log.d(LOGTAG,"没有找到检索到地址结果");
                if(overListenerReverseGeoCoder != null){
                    overListenerReverseGeoCoder.onOver(new String[]{"地址未找到"});
                }
            }
        }
    };

}
