/*
 * Shows a group car and the user on a Baidu map, with the car's address and, when the two are
 * close, a walking route. onCreate sets up the map, location helper and geocoder, then calls
 * CarLocationPermissionHelper for location permission. locateCar, marked as needing fine location,
 * reads the car from the "info" extra and converts its WGS84 position to BD09. It then places a
 * marker, starts a reverse geocode and requests the user's location. The geocode result fills the
 * address line. onGetLocation draws the user's position, fits both points on screen and plans a
 * walking route when the distance is under 3000. carLocation is set in locateCar and read by those
 * later callbacks, so they depend on it having run first.
 */
package com.fenrovex.xxzc.activity.group;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.LogoPosition;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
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
import com.baidu.mapapi.search.route.WalkingRouteLine;
import com.baidu.mapapi.search.route.WalkingRoutePlanOption;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.fenrovex.rental.BaseActivity;
import com.fenrovex.rental.R;
import com.fenrovex.xxzc.activity.PackSelectActivityNew;
import com.fenrovex.xxzc.bean.group.GroupCarBean;
import com.fenrovex.xxzc.bean.location.Bd09Location;
import com.fenrovex.xxzc.bean.location.Wgs84Location;
import com.fenrovex.xxzc.marker.MarkerIconFactory;
import com.fenrovex.xxzc.util.DistanceUtil;
import com.fenrovex.xxzc.util.LocationHelper;
import com.fenrovex.xxzc.util.TransparentRouteOverlayAlt;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.RuntimePermissions;
import permissions.dispatcher.OnShowRationale;

/**
 * Car location map screen
 */
@RuntimePermissions
public class CarLocationActivity extends BaseActivity implements OnGetGeoCoderResultListener {

    @BindView(R.id.map_view)
    MapView mMapView;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    private BaiduMap baiduMap;
    private GeoCoder geoCoder;
    private TransparentRouteOverlayAlt routeOverlay;
    private LocationHelper locationHelper;
    private GroupCarBean carInfo;
    /**
     * The car position after conversion to BD09; every map call here (marker, reverse geocode,
     * zoom and route) is given this point, not the raw WGS84 values.
     */
    private Bd09Location carLocation;

    public static void start(Activity activity, GroupCarBean carInfo) {
        Intent intent = new Intent(activity, CarLocationActivity.class);
        intent.putExtra("info", carInfo);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_car_location);
        ButterKnife.bind(this);

        initToolbar(true);

        initMap();

        // The permission request and the result forwarding in onRequestPermissionsResult both go
        // through CarLocationPermissionHelper.
        CarLocationPermissionHelper.requestLocationPermission(this);
    }

    private void initMap() {
        baiduMap = mMapView.getMap();

        mMapView.showScaleControl(false);
        mMapView.showZoomControls(false);
        mMapView.setLogoPosition(LogoPosition.logoPostionleftTop);

        // Enable user location layer.
        baiduMap.setMyLocationEnabled(true);

        routeOverlay = new TransparentRouteOverlayAlt(baiduMap);

        locationHelper = new LocationHelper(this);
        geoCoder = GeoCoder.newInstance();
        // This activity is the geocoder listener, so reverse-geocode results arrive in
        // onGetReverseGeoCodeResult.
        geoCoder.setOnGetGeoCodeResultListener(this);
    }

    private void addCarMarker(Bd09Location location) {
        BitmapDescriptor bd = new MarkerIconFactory(mAppContext).getGroupMarker(true, 0);

        Bundle extraInfo = new Bundle();
        // The empty extraInfo Bundle means the marker carries no extra data.
        MarkerOptions option = new MarkerOptions()
                .position(new LatLng(location.latitude, location.longitude))
                .extraInfo(extraInfo)
                .icon(bd);
        baiduMap.addOverlay(option);
    }

    private void planWalkingRoute(BDLocation location) {
        PlanNode stNode = PlanNode.withLocation(new LatLng(location.getLatitude(), location.getLongitude()));
        PlanNode enNode = PlanNode.withLocation(new LatLng(carLocation.latitude, carLocation.longitude));

        // A fresh search object is created for each call and destroyed in its own walking
        // callback, so each instance serves one search; it is final so the anonymous listener can
        // reach it.
        final RoutePlanSearch routePlanSearch = RoutePlanSearch.newInstance();
        routePlanSearch.setOnGetRoutePlanResultListener(new OnGetRoutePlanResultListener() {
            @Override
            public void onGetWalkingRouteResult(WalkingRouteResult walkingRouteResult) {
                if (walkingRouteResult.error == SearchResult.ERRORNO.NO_ERROR) {
                    // Only the first route line is drawn. zoomToSpan then refits the map to that
                    // route after the zoomToFit view that onGetLocation set earlier.
                    WalkingRouteLine walkingRouteLine = walkingRouteResult.getRouteLines().get(0);
                    routeOverlay.setData(walkingRouteLine);
                    routeOverlay.addToMap();
                    routeOverlay.zoomToSpan();
                }
                // Runs on the error path too, so a failed search still releases its instance.
                routePlanSearch.destroy();
            }

            // Only walking searches are issued, so this and the other non-walking result callbacks
            // stay empty.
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
        WalkingRoutePlanOption walkingRoutePlanOption = new WalkingRoutePlanOption().from(stNode).to(enNode);
        routePlanSearch.walkingSearch(walkingRoutePlanOption);
    }

    private void zoomToFit(BDLocation location) {
        // Calculate the region to show both location, repositioning and zooming.
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        builder.include(new LatLng(carLocation.latitude, carLocation.longitude));
        builder.include(new LatLng(location.getLatitude(), location.getLongitude()));

        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLngBounds(
                builder.build(), mMapView.getWidth(), mMapView.getHeight());
        baiduMap.setMapStatus(mapStatusUpdate);

        // Zoom out to avoid exact fit.
        MapStatusUpdate mapStatusUpdateFactory = MapStatusUpdateFactory.newMapStatus(
                new MapStatus.Builder().zoom(baiduMap.getMapStatus().zoom - 0.3f).build());
        // Reads the current zoom and animates to 0.3 below it; for example, a fitted zoom of 16
        // becomes 15.7.
        baiduMap.animateMapStatus(mapStatusUpdateFactory);
    }

    @NeedsPermission({Manifest.permission.ACCESS_FINE_LOCATION})
    void locateCar() {
        // carInfo is assigned only here, and onViewClicked checks it before starting package
        // selection.
        carInfo = (GroupCarBean) getIntent().getSerializableExtra("info");
        Wgs84Location wgs84Location = new Wgs84Location();
        wgs84Location.latitude = carInfo.car_latitude;
        wgs84Location.longitude = carInfo.car_longitude;
        carLocation = LocationHelper.toBd09(wgs84Location);
        addCarMarker(carLocation);

        ReverseGeoCodeOption reverseGeoCodeOption = new ReverseGeoCodeOption()
                .location(new LatLng(carLocation.latitude, carLocation.longitude));
        geoCoder.reverseGeoCode(reverseGeoCodeOption);

        // Requested last, after carLocation is set, because onGetLocation reads carLocation for
        // the zoom, distance and route.
        locationHelper.requestLocation(this);
    }

    @OnShowRationale({Manifest.permission.ACCESS_FINE_LOCATION})
    void showLocationPermissionDialog() {
        showPermissionDialog(R.string.location_permission_request_msg);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Releases the map view, location helper and geocoder created in initMap.
        mMapView.onDestroy();
        locationHelper.stop();
        geoCoder.destroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        CarLocationPermissionHelper.onLocationPermissionResult(this, requestCode, grantResults);
    }

    @Override
    public void onGetLocation(BDLocation location) {
        // Accuracy is fixed at 0 rather than taken from the fix, while direction, latitude and
        // longitude come from the location.
        MyLocationData locationData = new MyLocationData.Builder()
                .direction(location.getDirection())
                .accuracy(0f)
                .latitude(location.getLatitude())
                .longitude(location.getLongitude())
                .build();
        baiduMap.setMyLocationData(locationData);

        // NORMAL mode with direction enabled; null passes no custom icon.
        MyLocationConfiguration config = new MyLocationConfiguration(
                MyLocationConfiguration.LocationMode.NORMAL, true, null);
        baiduMap.setMyLocationConfiguration(config);

        zoomToFit(location);

        // DistanceUtil takes longitude before latitude for each point. A result of 2500 plans a
        // walking route; 3000 or more leaves only the fitted view.
        double distance = DistanceUtil.getDistance(location.getLongitude(), location.getLatitude(),
                carLocation.longitude, carLocation.latitude);
        if (distance < 3000) {
            planWalkingRoute(location);
        }
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        // A null result or any search error leaves the address text unchanged.
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            return;
        }
        mTvAddress.setText(result.getAddress());
    }

    @Override
    public void onLocateFail(int reason) {
        // The failure reason is passed on unchanged to handleLocateFail.
        handleLocateFail(reason);
    }

    /**
     * Opens package selection for this car's unique id; taps are ignored until locateCar has
     * filled carInfo.
     */
    @OnClick(R.id.bt_user_car)
    public void onViewClicked() {
        if (carInfo == null) return;
        PackSelectActivityNew.start(this, carInfo.car_unique_id);
    }
}
