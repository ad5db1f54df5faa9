/*
 * Shows charging stations on a Baidu map around the user's position or the map centre, and lets
 * the user open a station's popup, its detail or navigation screen, or an open charging order.
 * onCreate binds the views, creates the API client, reads the screen height, sets up the map and
 * asks for location permission. On a location fix the map is centred and searchNearbyStations is
 * called. It turns the visible area into a radius and fetches stations, which replace all markers;
 * each marker carries its index into the stations field, and marker clicks use that index. Each
 * finished pan to a new centre repeats the search, and each resume reloads the unpaid-order tip.
 */
package com.fenrovex.xxzc.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.LogoPosition;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.Projection;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.fenrovex.rental.BaseActivity;
import com.fenrovex.rental.R;
import com.fenrovex.xxzc.bean.ListBean;
import com.fenrovex.xxzc.bean.StationInfo;
import com.fenrovex.xxzc.bean.charging.ChargingNotPayInfo;
import com.fenrovex.xxzc.net2.ApiSubscriber;
import com.fenrovex.xxzc.scannner.ScannerActivity;
import com.fenrovex.xxzc.api2.ChargingApi;
import com.fenrovex.xxzc.util.CoordinateConverter;
import com.fenrovex.xxzc.util.DistanceUtil;
import com.fenrovex.xxzc.util.LocationHelper;
import com.fenrovex.xxzc.util.Logger2;
import com.fenrovex.xxzc.view.ToastUtils;

import java.text.DecimalFormat;
import java.util.List;

import me.grantland.widget.AutofitTextView;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class ChargingPilesMapActivity extends BaseActivity implements BaiduMap.OnMarkerClickListener, BaiduMap.OnMapClickListener,
        BaiduMap.OnMapStatusChangeListener {
    private String tag = getClass().getSimpleName();
    private ChargingApi chargingApi;
    private InfoWindow infoWindow;
    /**
     * Empty means no station popup is selected. A marker click sets it and a map click clears it;
     * showStationMarkers re-shows infoWindow only while it is non-empty.
     */
    private String selectedStationId = "";
    /**
     * Full display height in pixels, used as the y of the bottom-left screen point when working
     * out the search radius.
     */
    private int screenHeight;
    /**
     * Last non-empty station list; each marker's "chargingPilesIndex" indexes into it, so it is
     * assigned together with redrawing the markers.
     */
    private List<StationInfo> stations;
    /**
     * Last located position, treated as BD-09 because onMarkerClick converts it with bd09ToWgs84
     * before measuring distances.
     */
    private double currentLongitude, currentLatitude;
    /**
     * False until the first fix; while false the popup distance text is blanked.
     */
    private boolean hasLocation;
    /**
     * Map centre at the start of a gesture; onMapStatusChangeFinish compares it with currentTarget
     * to skip searches when the centre did not move.
     */
    LatLng lastStatusTarget;
    LatLng currentTarget;
    private BaiduMap baiduMap;
    /**
     * Formatted distance of the last clicked station, for example "2.3km" or "850m", or empty
     * without a location fix.
     */
    private String distanceText = "";

    @BindView(R.id.mv_charging_piles)
    MapView mMvChargingPiles;
    @BindView(R.id.order_tip)
    LinearLayout mOrderTip;
    @BindView(R.id.tv_has_order_notice)
    TextView mPayOrderTip;

    /**
     * First order from loadNotPayOrder; while null, openOrderDetail does nothing.
     */
    private ChargingNotPayInfo notPayInfo;

    /**
     * Radius is the distance, as DistanceUtil computes it, from the given point to the map
     * position under screen point (0, screenHeight). For example, if that corner lies 2,000 m
     * away, stations within 2,000 are requested. It does nothing if the map or its projection is
     * not yet available.
     */
    private void searchNearbyStations(double latitude, double longitude) {
        if (baiduMap != null) {
            Projection projection = baiduMap.getProjection();
            if (projection != null) {
                LatLng leftBottom = projection.fromScreenLocation(new Point(0, screenHeight));
                double radius = DistanceUtil.getDistance(longitude, latitude, leftBottom.longitude, leftBottom.latitude);
                // Coordinates go on as strings and fetchNearbyStations parses them back to
                // doubles.
                fetchNearbyStations("" + longitude, "" + latitude, radius);
            }
        }
    }

    private void initDependencies() {
        chargingApi = new ChargingApi();

        // Display metrics are read once here, so screenHeight must be set before any search runs.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenHeight = dm.heightPixels;
    }

    private void initMap() {
        mMvChargingPiles.showScaleControl(false);
        mMvChargingPiles.showZoomControls(false);
        mMvChargingPiles.setLogoPosition(LogoPosition.logoPostionleftTop);
        baiduMap = mMvChargingPiles.getMap();
        // The my-location layer must be on for setMyLocationData in updateMyLocation to draw the
        // position.
        baiduMap.setMyLocationEnabled(true);
        // This activity handles marker clicks, map clicks and status changes, which drive popups
        // and repeated searches.
        baiduMap.setOnMarkerClickListener(this);
        baiduMap.setOnMapClickListener(this);
        baiduMap.setOnMapStatusChangeListener(this);
        UiSettings uiSettings = baiduMap.getUiSettings();
        // 设置是否允许俯视手势
        uiSettings.setOverlookingGesturesEnabled(false);
        // 设置是否允许旋转手势
        uiSettings.setRotateGesturesEnabled(false);
    }

    /**
     * ButterKnife routes the three bound ids here; super.onClick runs first so BaseActivity's
     * handling is kept for every view.
     */
    @Override
    @OnClick({R.id.ib_charging_piles_my_location, R.id.scan, R.id.order_detail})
    public void onClick(View view) {
        super.onClick(view);
        int id = view.getId();
        switch (id) {
            case R.id.ib_charging_piles_my_location:
                // Goes through ChargingPilesMapPermissions rather than calling requestLocation
                // directly, so the permission check comes first.
                ChargingPilesMapPermissions.requestLocation(this);
                break;
            case R.id.scan:
                startNextPager(ScannerActivity.class);
                break;
            case R.id.order_detail:
                openOrderDetail();
                break;
            default:
                break;
        }
    }

    /**
     * Chooses the target by StartChargeSeqStat: 2 opens ChargingOrderDetailActivity, 3 or 4 opens
     * CostPayActivity, both with "order_id". For example, status 3 opens the pay screen, while any
     * other status only shows a toast such as "status..5" and starts nothing.
     */
    private void openOrderDetail() {
        if (notPayInfo == null) {
            return;
        }
        int orderStatus = notPayInfo.StartChargeSeqStat;
        Intent intent = new Intent();
        switch (orderStatus) {
            case 2:
                //充电中
                intent.setClass(mContext, ChargingOrderDetailActivity.class);
                intent.putExtra("order_id", notPayInfo.StartChargeSeq);
                break;
            case 3:
            case 4:
                // 已完成，未支付完成
                intent.putExtra("order_id", notPayInfo.StartChargeSeq);
                intent.setClass(mContext, CostPayActivity.class);
                break;
            default:
                ToastUtils.showShortToast("status.." + orderStatus);
                return;
        }
        startActivity(intent);
    }

    /**
     * Order matters: views must be bound before initMap uses the MapView, and initDependencies
     * must run before the location request can lead to a search needing chargingApi and
     * screenHeight.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charging_piles_map);
        ButterKnife.bind(this);

        initDependencies();
        initToolbar(false);
        initMap();
        ChargingPilesMapPermissions.requestLocation(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The MapView lifecycle calls are forwarded here and in onResume and onPause.
        mMvChargingPiles.onDestroy();
    }

    /**
     * Only the first order is used. A null or empty list throws inside the try and hides the tip,
     * as does any status other than 4 with pay_status 0 (pay tip) or 2 (charging tip).
     */
    private void loadNotPayOrder() {
        mRxManager.add(chargingApi.getNotPayOrders()
                .subscribe(new ApiSubscriber<List<ChargingNotPayInfo>>(mContext, false) {
                    @Override
                    protected void onSuccess(List<ChargingNotPayInfo> bean) {
                        try {
                            notPayInfo = bean.get(0);
                            int orderStatus = notPayInfo.StartChargeSeqStat;
                            int payStatus = notPayInfo.pay_status;
                            mOrderTip.setVisibility(View.VISIBLE);
                            if (orderStatus == 4 && payStatus == 0) {
                                // 如果已完成，但未支付
                                mPayOrderTip.setText(R.string.not_pay_tips);
                            } else if (orderStatus == 2) {
                                // 如果充电中
                                mPayOrderTip.setText(R.string.not_finish_tips);
                            } else {
                                // 其他状态，隐藏底部提示
                                mOrderTip.setVisibility(View.GONE);
                            }
                        } catch (Exception ignore) {
                            mOrderTip.setVisibility(View.GONE);
                        }
                    }
                }));

    }

    @Override
    protected void onResume() {
        super.onResume();
        mMvChargingPiles.onResume();
        // Runs on every resume, so the tip is refreshed after returning from the order or pay
        // screens.
        loadNotPayOrder();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMvChargingPiles.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result to the permission helper so a grant can continue into requestLocation.
        ChargingPilesMapPermissions.onLocationPermissionResult(this, requestCode, grantResults);
    }

    /**
     * Sets the centre at zoom 15 and then searches around the given coordinates, with the radius
     * read from the map's current projection.
     */
    private void moveMapTo(double latitude, double longitude) {

        LatLng latLng = new LatLng(latitude, longitude);
        MapStatus mapStatus = new MapStatus.Builder()
                .target(latLng)
                .zoom(15)
                .build();
        MapStatusUpdate statusUpdate = MapStatusUpdateFactory.newMapStatus(mapStatus);
        if (baiduMap != null) {
            baiduMap.setMapStatus(statusUpdate);
        }

        searchNearbyStations(latitude, longitude);

    }
    /**
     * The map works in BD-09, so the centre is converted to WGS-84 first. The converter returns
     * [longitude, latitude], so index 1 goes in the latitude slot. A null or empty result keeps
     * the old markers and stations list, and an error only shows its message.
     */
    private void fetchNearbyStations(String longitude, String latitude, double radius) {

        double[] wgs84 = CoordinateConverter.bd09ToWgs84(Double.parseDouble(longitude), Double.parseDouble(latitude));

        mRxManager.add(chargingApi.getNearbyStations(wgs84[1], wgs84[0], radius)
                .subscribe(new ApiSubscriber<ListBean<StationInfo>>(mContext, false) {
                    @Override
                    protected void onSuccess(ListBean<StationInfo> bean) {
                        List<StationInfo> list = bean.list;
                        if (list != null && list.size() > 0) {
                            try {
                                // Assigned before drawing so the marker indexes match the list
                                // used in onMarkerClick.
                                stations = list;
                                showStationMarkers(list);
                            } catch (Exception ignore) {
                            }
                        }
                    }

                    @Override
                    protected void onError(int code, String msg, String prompt) {
                        ToastUtils.showShortToast(msg);
                    }
                }));

    }

    /**
     * 显示充电站图标
     */
    private void showStationMarkers(@NonNull List<StationInfo> list) {
        // clear also drops the shown info window, which is why it may be re-shown at the end.
        if (baiduMap != null) {
            baiduMap.clear();// 清除之前的覆盖物
        }
        // 自定义标记视图
        View markerView = View.inflate(getApplicationContext(), R.layout.marker_location, null);
        ImageView ivMarker = (ImageView) markerView.findViewById(R.id.iv_marker_outlets);
        ivMarker.setImageResource(R.drawable.ic_charging_pile_marker);
        markerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // One bitmap built from the inflated view is shared by every marker.
        BitmapDescriptor bdp = BitmapDescriptorFactory.fromView(markerView);
        for (int i = 0; i < list.size(); i++) {
            final double stationLat = list.get(i).StationLat;
            final double stationLng = list.get(i).StationLng;
            // Stations come in WGS-84; the converter returns BD-09 as [longitude, latitude], so
            // LatLng takes element 1 first.
            double[] doubles = CoordinateConverter.wgs84ToBd09(stationLng, stationLat);
            final LatLng marker = new LatLng(doubles[1], doubles[0]);
            Bundle bundle = new Bundle();
            // The list index is stored on the marker so a click can find its StationInfo.
            bundle.putInt("chargingPilesIndex", i);
            addStationMarker(marker, bdp, bundle);
        }

        // Restores the selected popup after clear; it is the InfoWindow built at the last marker
        // click.
        if (baiduMap != null && infoWindow != null && !"".equals(selectedStationId)) {
            baiduMap.showInfoWindow(infoWindow);
        }
    }

    /**
     * 为地图添加 Marker 覆盖物
     */
    private void addStationMarker(LatLng marker, BitmapDescriptor bdp, Bundle bundle) {
        MarkerOptions options = new MarkerOptions()
                .position(marker)
                .extraInfo(bundle)
                .icon(bdp);
        baiduMap.addOverlay(options);
    }

    /**
     * Accuracy 0 hides the accuracy circle. The map is then centred on the fix at zoom 15, and any
     * exception from the configuration or move is printed and ignored.
     */
    private void updateMyLocation(BDLocation bdLocation) {
        MyLocationData locationData = new MyLocationData.Builder()
                .accuracy(0)// 设置精度圈 0，不显示
                .latitude(bdLocation.getLatitude())
                .longitude(bdLocation.getLongitude())
                .build();
        baiduMap.setMyLocationData(locationData);

        MyLocationConfiguration configuration=new MyLocationConfiguration(
                MyLocationConfiguration.LocationMode.NORMAL,//定位模式
                false,//是否允许显示方向信息
                null);//用户自定义定位图标
        try {
            baiduMap.setMyLocationConfiguration(configuration);
            MapStatus mapStatus = new MapStatus.Builder()
                    .target(new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude()))// 显示的中心位置
                    .zoom(15)// 缩放级别
                    .build();
            MapStatusUpdate statusUpdate = MapStatusUpdateFactory.newMapStatus(mapStatus);
            baiduMap.setMapStatus(statusUpdate);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Reached after the permission helper confirms ACCESS_FINE_LOCATION. A fix stores the
     * position, sets hasLocation, draws the position, then moveMapTo centres again and searches. A
     * failure only logs for error code 2 and is ignored otherwise.
     */
    @NeedsPermission(Manifest.permission.ACCESS_FINE_LOCATION)
    void requestLocation() {
        startLocate(new LocationHelper.LocateCallback() {

            @Override
            public void onGetLocation(BDLocation bdLocation) {

                currentLongitude = bdLocation.getLongitude();
                currentLatitude = bdLocation.getLatitude();
                hasLocation = true;
                updateMyLocation(bdLocation);
                moveMapTo(currentLatitude, currentLongitude);
            }

            @Override
            public void onLocateFail(int errorCode) {
                if (errorCode == 2) {
                    Logger2.info("LOH", "定位失败，请重试");
                }
            }
        });
    }

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

    }

    @Override
    public void onMapStatusChange(MapStatus mapStatus) {

    }

    /**
     * The centres are compared exactly, so a zoom that keeps the centre starts no search even
     * though the visible area changes.
     */
    @Override
    public void onMapStatusChangeFinish(MapStatus mapStatus) {
        currentTarget = mapStatus.target;
        if (lastStatusTarget != null && lastStatusTarget.latitude == currentTarget.latitude
                && lastStatusTarget.longitude == currentTarget.longitude) {
            return;
        }

        searchNearbyStations(currentTarget.latitude, currentTarget.longitude);
    }

    /**
     * Only this one-argument variant records lastStatusTarget; the two-argument variant above
     * leaves it unchanged.
     */
    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus) {
        lastStatusTarget = mapStatus.target;
    }

    /**
     * Clearing the selection stops showStationMarkers from bringing the popup back after the next
     * search. latLng is not read, so onMapPoiClick can pass null.
     */
    @Override
    public void onMapClick(LatLng latLng) {
        if (baiduMap != null) {
            baiduMap.hideInfoWindow();
            selectedStationId = "";
        }
    }

    @Override
    public void onMapPoiClick(MapPoi mapPoi) {
        onMapClick(null);
    }

    /**
     * Pans to the marker keeping the zoom, then builds and shows a popup for its station. Markers
     * without extra info are only centred. Returns true so the click counts as handled.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        // 操作点击后，移动地图到点击点
        LatLng latLng = new LatLng(marker.getPosition().latitude, marker.getPosition().longitude);
        MapStatusUpdate msUpdate = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(latLng).build());
        baiduMap.setMapStatus(msUpdate);

        if (marker.getExtraInfo() != null) {
            int chargingPilesIndex = marker.getExtraInfo().getInt("chargingPilesIndex");
            String logMessage = "onMarkerClick: " + chargingPilesIndex;
            // Converts the BD-09 user position to WGS-84 so both ends of the distance use the
            // station's coordinate system.
            double[] bd09 = CoordinateConverter.bd09ToWgs84(currentLongitude, currentLatitude);
            double fromLongitude = bd09[0], fromLatitude =bd09[1];

            StationInfo stationInfo = stations.get(chargingPilesIndex);
            double itemLongitude = stationInfo.StationLng, itemLatitude = stationInfo.StationLat;
            selectedStationId = stationInfo.StationID;
            double distance = DistanceUtil.getDistance(fromLongitude, fromLatitude,
                    itemLongitude, itemLatitude);
            // For example, 2,345 m gives 2.345 km, shown as "2.3km"; 850 m gives 0.85 km, below 1,
            // so it is shown as "850m".
            double km = distance / 1000;
            // km 保留一位小数
            distanceText = new DecimalFormat("0.#").format(km) + "km";
            if (km < 1) {
                distanceText = new DecimalFormat("0").format(km * 1000) + "m";
            }
            if (!hasLocation) {
                distanceText = "";
            }
            LinearLayout popupView = (LinearLayout) View.inflate(getApplicationContext(), R.layout.charge_points_map_popup, null);
            LinearLayout popupNavi = (LinearLayout) popupView.findViewById(R.id.ll_popup_navi);
            AutofitTextView atvDistance = (AutofitTextView) popupView.findViewById(R.id.atv_distance);
            TextView tvOutletName = (TextView) popupView.findViewById(R.id.tv_outlet_name);
            TextView tvFastNum = (TextView) popupView.findViewById(R.id.tv_fast_num);
            TextView tvSlowNum = (TextView) popupView.findViewById(R.id.tv_slow_num);
            LinearLayout linearLayout = (LinearLayout) popupView.findViewById(R.id.ll_popup_detail);
            // A final copy fixes this click's text for the detail screen, even if distanceText
            // changes later.
            final String distanceLabel = distanceText;
            linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ChargingStationDetailActivity.start(mContext, stationInfo.StationID, distanceLabel, stationInfo.OperatorID);
                }
            });
            popupNavi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ChooseNaviMethodActivity.start(mContext, stationInfo.StationLng + "", stationInfo.StationLat + "");
                }
            });
            atvDistance.setText(distanceText);
            tvOutletName.setText(stationInfo.StationName);
            tvFastNum.setText("空闲" + stationInfo.FastTerminalIdleNum);
            tvSlowNum.setText("空闲" + stationInfo.SlowTerminalIdleNum);

            // Kept in the field so showStationMarkers can re-show it after a reload; the popup
            // sits at a vertical offset of -120 from the marker position.
            infoWindow = new InfoWindow(
                    popupView,
                    marker.getPosition(),
                    -120
            );
            baiduMap.showInfoWindow(infoWindow);

        }

        return true;
    }
}
