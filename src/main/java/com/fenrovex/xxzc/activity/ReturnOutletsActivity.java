/*
 * Shows outlets on a Baidu map so the user can choose where to return a rented car or, when opened
 * from MakeReservationActivity, where to pick one up; in that pickup mode it hands the chosen
 * outlet back to the caller. onCreate binds the views and reads the launch extras to pick the
 * mode. It then sets up the map and the location permission and fetches the outlets, converting
 * each outlet's WGS-84 coordinates to BD-09 and collecting them in pointLatLngs. The outlet load
 * and a location fix can arrive in either order, and refreshPlan fits the camera to all points
 * only once both are in. Tapping a marker clears the previous selection, then centres on the new
 * one, may draw its area polygon and parking-limit window, opens the bottom dialog and plans a
 * driving route whose distance feeds that dialog. Tapping the map clears all of it.
 */
package com.fenrovex.xxzc.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.CircleOptions;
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
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolygonOptions;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.fenrovex.common.lib.util.GsonUtil;
import com.fenrovex.rental.BaseActivity;
import com.fenrovex.rental.R;
import com.fenrovex.xxzc.api2.LongShortApi;
import com.fenrovex.xxzc.api2.OutletApi;
import com.fenrovex.xxzc.bean.OutletInfo;
import com.fenrovex.xxzc.bean.Outlets;
import com.fenrovex.xxzc.bean.Wgs84LatLng;
import com.fenrovex.xxzc.bean.longshortrent.LongShortOutletBean;
import com.fenrovex.xxzc.bean.outlet.ReturnLimitBean;
import com.fenrovex.xxzc.net2.ApiSubscriber;
import com.fenrovex.xxzc.newcode.longshortrent.MakeReservationActivity;
import com.fenrovex.xxzc.util.CoordinateConverter;
import com.fenrovex.xxzc.util.DensityUtil;
import com.fenrovex.xxzc.util.LocationHelper;
import com.fenrovex.xxzc.util.TransparentRouteOverlay;
import com.fenrovex.xxzc.view.ReturnOutletBottomDialog;
import com.fenrovex.xxzc.view.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class ReturnOutletsActivity extends BaseActivity implements BaiduMap.OnMarkerClickListener,
        BaiduMap.OnMapClickListener {

    /**
     * Result extras set by returnResult in pickup mode: the chosen outlet's parking_id and, under
     * the address key, its parking_lot_name.
     */
    public static final String EXTRA_PARKING_ID = "parking_id";
    public static final String EXTRA_PARKING_LOT_ADDRESS = "parking_lot_address";

    /**
     * Set only by launchForResult. EXTRA_SOURCE_ACTIVITY holds the caller's simple class name, and
     * only MakeReservationActivity's name switches on pickup mode.
     */
    private static final String EXTRA_FRANCHISEE_ID = "franchisee_id";
    private static final String EXTRA_SOURCE_ACTIVITY = "source_activity";
    /**
     * Bundle key under which each marker carries its OutletInfo; isSameMarker and onMarkerClick
     * read it back from there.
     */
    private static final String EXTRA_MARKER_INFO = "markerInfo";
    private static final String TAG = "ReturnOutletsActivity";

    @BindView(R.id.mapview)
    MapView mMapView;
    @BindView(R.id.ll_group_return_tip)
    LinearLayout mLlGroupReturnTip;
    @BindView(R.id.tv_share_return_tip)
    TextView mTvShareReturnTip;

    private BaiduMap baiduMap;
    private TransparentRouteOverlay routeDrawer;

    /**
     * True only when launched from MakeReservationActivity; then the bottom dialog's click returns
     * the outlet to the caller.
     */
    private boolean fromReservation;
    private String sourceActivity;

    private ReturnOutletBottomDialog bottomDialog;
    /**
     * Holds the BD-09 position of every outlet, appended during conversion, plus the current
     * location that refreshPlan adds. The camera is fitted to this set of points.
     */
    private List<LatLng> pointLatLngs;

    private BDLocation currentLocation;
    /**
     * Read from the simpleOrderType extra with a default of 1, and left at 0 in pickup mode
     * because initData skips reading it there. A value of 2 shows the group-return tip and the
     * circles; a value of 1 enables the parking-limit window.
     */
    private int orderType;
    private boolean limitInfoEnabled;

    /**
     * Marker of the current selection; clearSelection resets it and onMarkerClick sets it as its
     * last step.
     */
    private Marker selectedMarker;
    private Overlay outletPolygon;
    /**
     * Only the newest route search is kept here; the route listener compares against this
     * reference to drop older replies.
     */
    private RoutePlanSearch routeSearch;

    /**
     * Both flags, plus a non-null currentLocation, are needed before refreshPlan fits the camera,
     * because outlets and location arrive independently.
     */
    private boolean outletsLoaded;
    private boolean locationReady;

    private OutletApi outletSource;
    private LocationHelper locationHelper;
    /**
     * tips and groupReturnDistance come from the return-outlets response in convertOutlets; in
     * pickup mode they stay null and 0.
     */
    private String tips;
    private int groupReturnDistance;

    /**
     * Compares the two markers by the parking_id in their OutletInfo rather than by Marker
     * identity. A missing selection, bundle, info or previous id yields false. A
     * ClassCastException from a foreign bundle value is caught and also yields false.
     */
    private boolean isSameMarker(Marker marker) {
        try {
            if (selectedMarker == null) return false;
            Bundle extraInfo = selectedMarker.getExtraInfo();
            if (extraInfo == null) return false;
            OutletInfo lastInfo = (OutletInfo) extraInfo.getSerializable(EXTRA_MARKER_INFO);
            Bundle currentExtraInfo = marker.getExtraInfo();
            if (currentExtraInfo == null) return false;
            OutletInfo currentInfo = (OutletInfo) currentExtraInfo.getSerializable(EXTRA_MARKER_INFO);
            if (lastInfo != null && currentInfo != null) {
                String lastParkingId = lastInfo.parking_id;
                String currentParkingId = currentInfo.parking_id;
                if (lastParkingId != null)
                    return lastParkingId.equals(currentParkingId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Must run after ButterKnife.bind, since it touches mLlGroupReturnTip. The dialog type is 3
     * for pickup mode, 2 for order type 2 and 1 for any other order type. For example,
     * simpleOrderType 2 gives the short title, shows the tip row, disables the limit window and
     * builds a type-2 dialog.
     */
    private void initData() {
        pointLatLngs = new ArrayList<>();
        sourceActivity = getIntent().getStringExtra(EXTRA_SOURCE_ACTIVITY);
        int type;
        if (MakeReservationActivity.class.getSimpleName().equals(sourceActivity)) {
            type = 3;
            fromReservation = true;
            setCustomTitle("选择取车网点");
        } else {
            orderType = getIntent().getIntExtra("simpleOrderType", 1);
            String toolbarTitle = (orderType == 2) ? "还车点" : "还车网点";
            setCustomTitle(toolbarTitle);

            mLlGroupReturnTip.setVisibility(orderType == 2 ? View.VISIBLE : View.GONE);

            limitInfoEnabled = (orderType == 1);

            type = (orderType == 2) ? 2 : 1;
        }

        bottomDialog = new ReturnOutletBottomDialog(mContext, type);
    }

    /**
     * Expects info.points to be present. Each point's string lng/lat is parsed and converted, with
     * the converter taking longitude first and returning [lng, lat]. The overlay is kept in
     * outletPolygon so clearSelection can remove it; the fill is the stroke's blue at low alpha,
     * and the stroke is 2dp.
     */
    private void drawOutletPolygon(@androidx.annotation.NonNull OutletInfo info) {
        List<Wgs84LatLng> points = info.points;
        List<LatLng> latLngs = new ArrayList<>();
        for (Wgs84LatLng point : points) {
            double[] doubles = CoordinateConverter.wgs84ToBd09(Double.parseDouble(point.lng), Double.parseDouble(point.lat));
            double latitude = doubles[1];
            double longitude = doubles[0];
            LatLng bdLatLng = new LatLng(latitude, longitude);
            latLngs.add(bdLatLng);
        }
        OverlayOptions polygonOption = new PolygonOptions()
                .points(latLngs)
                .fillColor(0x1A4697FC)
                .stroke(new Stroke(DensityUtil.dp2px(2f), 0xFF4697FC));

        outletPolygon = baiduMap.addOverlay(polygonOption);
    }

    /**
     * Listeners, the route overlay and locationHelper are set up before the permission request,
     * because a granted permission leads to startLocating, which uses locationHelper and then
     * writes to baiduMap.
     */
    private void initMap() {
        configureMapControls();

        baiduMap = mMapView.getMap();
        baiduMap.setMyLocationEnabled(true);

        baiduMap.setOnMarkerClickListener(this);
        baiduMap.setOnMapClickListener(this);

        routeDrawer = new TransparentRouteOverlay(baiduMap);

        locationHelper = new LocationHelper(this);
        ReturnOutletsPermissions.requestLocation(this);
    }

    private void configureMapControls() {
        mMapView.showScaleControl(false);
        mMapView.showZoomControls(false);
        mMapView.setLogoPosition(LogoPosition.logoPostionleftTop);
    }

    /**
     * Runs after each outlet load and each location fix, but fits the camera only once both have
     * arrived. Each qualifying call appends the current location to pointLatLngs before fitting,
     * so the view covers the outlets and the user. The tip text is updated outside that gate.
     */
    private void refreshPlan() {
        if (outletsLoaded && locationReady && currentLocation != null) {
            LatLng locationLatLng = new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude());
            pointLatLngs.add(locationLatLng);
            zoomToFitPoints(pointLatLngs);
        }
        if (!TextUtils.isEmpty(tips)) {
            mTvShareReturnTip.setText(tips);
        }
    }

    /**
     * Without a location fix no route is planned and the dialog gets no distance. Any previous
     * search is destroyed and replaced, so only one search stays referenced.
     */
    private void planDrivingRoute(LatLng destination) {
        if (currentLocation == null) {
            return;
        }
        PlanNode startNode = PlanNode.withLocation(new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude()));
        PlanNode endNode = PlanNode.withLocation(destination);
        if (routeSearch != null) {
            routeSearch.destroy();
        }
        RoutePlanSearch routePlanSearch = RoutePlanSearch.newInstance();
        routeSearch = routePlanSearch;

        routePlanSearch.setOnGetRoutePlanResultListener(new OnGetRoutePlanResultListener() {
            @Override
            public void onGetWalkingRouteResult(WalkingRouteResult walkingRouteResult) {

            }

            @Override
            public void onGetTransitRouteResult(TransitRouteResult transitRouteResult) {

            }

            @Override
            public void onGetMassTransitRouteResult(MassTransitRouteResult massTransitRouteResult) {

            }

            @Override
            public void onGetDrivingRouteResult(DrivingRouteResult drivingRouteResult) {
                // A stale reply, either because a newer search replaced routeSearch or because
                // clearSelection set it to null; it belongs to an abandoned selection.
                if (routePlanSearch != routeSearch) {
                    return;
                }
                if (drivingRouteResult.error == SearchResult.ERRORNO.NO_ERROR) {
                    // Only the first route line is used: its distance goes to the dialog, and
                    // routeDrawer draws the line.
                    DrivingRouteLine routeLine = drivingRouteResult.getRouteLines().get(0);

                    int distance = routeLine.getDistance();
                    if (bottomDialog != null) {
                        bottomDialog.bindOutletInfo(distance);
                    }
                    routeDrawer.setRouteLine((DrivingRouteLine) routeLine);
                    routeDrawer.addToMap();

                }
            }

            @Override
            public void onGetIndoorRouteResult(IndoorRouteResult indoorRouteResult) {

            }

            @Override
            public void onGetBikingRouteResult(BikingRouteResult bikingRouteResult) {

            }
        });

        routePlanSearch.drivingSearch(new DrivingRoutePlanOption()
                .from(startNode)
                .to(endNode));
    }

    /**
     * Fits the camera to the bounds of all points at the map view's current size. It then zooms
     * out by 0.3 levels and caps the result at 16.5. For example, a fitted zoom of 18.0 becomes
     * 17.7 and is capped to 16.5, while 14.0 becomes 13.7.
     */
    private void zoomToFitPoints(List<LatLng> points) {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (LatLng point : points) {
            builder.include(point);
        }
        MapStatusUpdate u = MapStatusUpdateFactory.newLatLngBounds(
                builder.build(), mMapView.getWidth(), mMapView.getHeight());
        baiduMap.setMapStatus(u);

        float zoom = baiduMap.getMapStatus().zoom - 0.3f;
        float limitZoom = 16.5f;
        if (zoom > limitZoom) {
            zoom = limitZoom;
        }

        baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(
                new MapStatus.Builder()
                        .zoom(zoom)
                        .build()));
    }

    /**
     * Return mode: no source extra is set, so initData reads simpleOrderType and loadReturnOutlets
     * uses carUniqueId.
     */
    public static void launch(Context context, String carUniqueId, int simpleOrderType) {
        Intent intent = new Intent(context, ReturnOutletsActivity.class);
        intent.putExtra("simpleOrderType", simpleOrderType);
        intent.putExtra("carUniqueId", carUniqueId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_return_outlets_new);
        ButterKnife.bind(this);
        initToolbar(true);

        // initData must come before loadOutlets, which relies on the sourceActivity and
        // pointLatLngs that initData sets.
        outletSource = new OutletApi();
        initData();
        initMap();

        loadOutlets();
    }

    private void loadOutlets() {
        if (MakeReservationActivity.class.getSimpleName().equals(sourceActivity)) {
            loadLongShortOutlets();
        } else {
            loadReturnOutlets();
        }
    }

    /**
     * Pickup mode when the caller is MakeReservationActivity, with the result coming back through
     * returnResult. Any other caller falls into return mode with order type 1 and no car id, since
     * neither extra is set here.
     */
    public static void launchForResult(Activity activity, String franchiseeId, int requestCode) {
        Intent intent = new Intent(activity, ReturnOutletsActivity.class);
        String simpleName = activity.getClass().getSimpleName();
        intent.putExtra(EXTRA_SOURCE_ACTIVITY, simpleName);
        intent.putExtra(EXTRA_FRANCHISEE_ID, franchiseeId);
        activity.startActivityForResult(intent, requestCode);

    }

    /**
     * Wraps the conversion in an Observable so it can be flatMapped into the API stream; the same
     * list is emitted, with its bd fields filled in.
     */
    private Observable buildLongShortObservable(LongShortOutletBean bean) {
        return Observable.create(subscriber -> convertLongShortOutlets(bean, subscriber));
    }

    /**
     * Stores each outlet's converted coordinates back as strings in bdLon/bdLat for
     * addOutletMarkers and records each point in pointLatLngs. A non-numeric coordinate throws
     * NumberFormatException.
     */
    private void convertLongShortOutlets(LongShortOutletBean bean, Subscriber subscriber) {
        List<OutletInfo> parking_lot_list = bean.parking_lot_list;
        for (OutletInfo info : parking_lot_list) {
            double[] doubles = CoordinateConverter.wgs84ToBd09(Double.parseDouble(info.longitude), Double.parseDouble(info.latitude));
            info.bdLon = doubles[0] + "";
            info.bdLat = doubles[1] + "";

            LatLng latLng = new LatLng(doubles[1], doubles[0]);
            pointLatLngs.add(latLng);
        }
        subscriber.onNext(bean.parking_lot_list);
    }


    /**
     * Pickup mode: fetches outlets for the franchisee given at launch. refreshPlan runs before the
     * markers are added; its camera fit needs only pointLatLngs, which the conversion has already
     * filled.
     */
    private void loadLongShortOutlets() {
        String franchiseeId = getIntent().getStringExtra(EXTRA_FRANCHISEE_ID);
        LongShortApi api = new LongShortApi();

        mRxManager.add(api.getLongShortOutlet(franchiseeId)
                .flatMap(this::buildLongShortObservable)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<List<OutletInfo>>(mContext) {
                    @Override
                    protected void onSuccess(List<OutletInfo> dataList) {
                        dismissLoading();

                        outletsLoaded = true;
                        refreshPlan();
                        addOutletMarkers(dataList);
                    }

                    @Override
                    protected void onError(int errorCode, String msg, String detailMsg) {
                        dismissLoading();
                        ToastUtils.showShortToast(msg);
                    }
                }));
    }


    private Observable buildOutletsObservable(Outlets outlets) {
        return Observable.create(subscriber -> convertOutlets(outlets, subscriber));
    }

    /**
     * Returns without emitting when the response or its list is null. group_return_car_distance
     * must be a numeric string because it is parsed before the loop; it later sets the circle
     * radius.
     */
    private void convertOutlets(Outlets outlets, Subscriber subscriber) {
        if (outlets == null || outlets.list == null) {
            return;
        }
        List<OutletInfo> list = outlets.list;
        groupReturnDistance = Integer.parseInt(outlets.group_return_car_distance);
        tips = outlets.tips;
        for (OutletInfo info : list) {
            double[] doubles = CoordinateConverter.wgs84ToBd09(Double.parseDouble(info.longitude), Double.parseDouble(info.latitude));
            info.bdLon = doubles[0] + "";
            info.bdLat = doubles[1] + "";

            LatLng latLng = new LatLng(doubles[1], doubles[0]);
            pointLatLngs.add(latLng);
        }
        subscriber.onNext(list);
    }

    private void loadReturnOutlets() {
        String carUniqueId = getIntent().getStringExtra("carUniqueId");
        mRxManager.add(outletSource.getOutlets(carUniqueId, "0")
                .flatMap(this::buildOutletsObservable)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<List<OutletInfo>>(mContext) {
                    @Override
                    protected void onSuccess(List<OutletInfo> data) {
                        dismissLoading();
                        addOutletMarkers(data);
                        outletsLoaded = true;
                        refreshPlan();
                    }

                    @Override
                    protected void onError(int code, String message, String detail) {
                        dismissLoading();
                        ToastUtils.showShortToast(message);
                    }
                }));
    }

    /**
     * One inflated marker layout is reused for every outlet: each pass sets the icon and snapshots
     * the view into a BitmapDescriptor, so any change to the layout carries into later markers. In
     * order type 2, each outlet also gets a translucent circle of radius groupReturnDistance in
     * meters, skipped when that distance is 0 or less.
     */
    private void addOutletMarkers(List<OutletInfo> markerOutletList) {

        View icLayout = View.inflate(mAppContext, R.layout.marker_location, null);
        TextView tvOutletCarNum = (TextView) icLayout.findViewById(R.id.tv_marker_outlets_car_num);
        ImageView ivMarkerOutlets = (ImageView) icLayout.findViewById(R.id.iv_marker_outlets);

        if (orderType == 2) {
            for (OutletInfo outletInfo : markerOutletList) {
                if (groupReturnDistance > 0) {
                    LatLng center = new LatLng(Double.parseDouble(outletInfo.bdLat), Double.parseDouble(outletInfo.bdLon));
                    OverlayOptions overlay = new CircleOptions().fillColor(0x4D4097FC)
                            .center(center)
                            .radius(groupReturnDistance);
                    baiduMap.addOverlay(overlay);
                }
            }
        }

        for (OutletInfo outletInfo : markerOutletList) {
            tvOutletCarNum.setVisibility(View.GONE);
            if (MakeReservationActivity.class.getSimpleName().equals(sourceActivity)) {
                ivMarkerOutlets.setImageResource(R.drawable.ic_point_not_empty);
            } else {
                ivMarkerOutlets.setImageResource(R.drawable.common_icon_location_return);
            }

            BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromView(icLayout);
            Bundle bundle = new Bundle();
            bundle.putSerializable(EXTRA_MARKER_INFO, outletInfo);
            LatLng latLng = new LatLng(Double.parseDouble(outletInfo.bdLat), Double.parseDouble(outletInfo.bdLon));
            addMarker(latLng, bitmapDescriptor, bundle);
        }
    }

    /**
     * A null image list becomes an empty list, so showPictures always gets a list. The select
     * callback is set only in pickup mode.
     */
    private void showOutletDetail(OutletInfo info) {
        bottomDialog.show();

        bottomDialog.setOutletInfo(info);

        List<String> images = new ArrayList<>();
        if (info.img != null) {
            images.addAll(info.img);
        }
        bottomDialog.showPictures(images);

        if (fromReservation) {
            bottomDialog.setOnclickListener(() -> returnResult(info));
        }
    }

    /**
     * Destroying and nulling routeSearch here makes any later route reply fail the listener's
     * identity check, so no route is drawn over a cleared map.
     */
    private void clearSelection() {
        selectedMarker = null;
        if (routeSearch != null) {
            routeSearch.destroy();
            routeSearch = null;
        }
        if (routeDrawer != null) {
            routeDrawer.removeFromMap();
        }
        if (outletPolygon != null) {
            outletPolygon.remove();
        }
        dismissDialog(bottomDialog);
        baiduMap.hideInfoWindow();
    }

    /**
     * Centres 0.01 degrees south of the marker at zoom 15, which places the marker above the
     * screen centre; for example, a marker at latitude 30.50 targets 30.49.
     */
    private void focusOnMarker(Marker marker) {
        double latitude = marker.getPosition().latitude;
        latitude = latitude - 0.01;
        double longitude = marker.getPosition().longitude;

        MapStatusUpdate u = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder()
                .target(new LatLng(latitude, longitude))
                .zoom(15)
                .build());
        baiduMap.animateMapStatus(u);
    }

    /**
     * Fetches the outlet's parking limits on each call. When limit_parking is "1", both the
     * remaining free count and the paid count with its fee are shown. Any other value shows the
     * no-limit text and hides the paid line. The window is offset by -45dp vertically from the
     * marker.
     */
    private void showLimitInfoWindow(LatLng latLng, OutletInfo markerInfo) {
        String parkingId = markerInfo.parking_id;
        mRxManager.add(outletSource.getReturnLimit(parkingId).subscribe(new ApiSubscriber<ReturnLimitBean>(this) {
            @Override
            protected void onSuccess(ReturnLimitBean data) {
                LinearLayout view = (LinearLayout) View.inflate(getApplicationContext(), R.layout.info_window_return_outlets, null);
                TextView tvFreeCount = (TextView) view.findViewById(R.id.tv_free_count);
                TextView tvPayCount = (TextView) view.findViewById(R.id.tv_pay_count);

                if ("1".equals(data.limit_parking)) {
                    tvFreeCount.setText(getString(R.string.free_parking_space_count, data.remain_free_parking_num));

                    tvPayCount.setText(getString(R.string.paid_parking_space_count, data.remain_charge_parking_num,
                            data.parking_money));
                    tvPayCount.setVisibility(View.VISIBLE);
                } else {
                    tvFreeCount.setText(R.string.free_parking_no_limit);

                    tvPayCount.setVisibility(View.GONE);
                }


                InfoWindow window = new InfoWindow(view, latLng, DensityUtil.dp2px(-45));
                baiduMap.showInfoWindow(window);
            }

            @Override
            protected void onError(int errorCode, String msg, String detailMsg) {
                ToastUtils.showShortToast(msg);
            }
        }));
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before super.onDestroy. Then location updates are stopped and
        // the route search is destroyed, and errors from MapView.onDestroy are swallowed.
        dismissDialog(bottomDialog);
        super.onDestroy();
        if (locationHelper != null) {
            locationHelper.stop();
            locationHelper = null;
        }
        if (routeSearch != null) {
            routeSearch.destroy();
            routeSearch = null;
        }
        try {
            mMapView.onDestroy();
        } catch (Throwable ignore) {

        }
    }

    /**
     * Tapping empty map, like tapping a map POI below, clears the current selection.
     */
    @Override
    public void onMapClick(LatLng latLng) {
        String gsonString = "onMapClick: " + GsonUtil.getGson().toJson(latLng);
        clearSelection();
    }

    @Override
    public void onMapPoiClick(MapPoi mapPoi) {
        String gsonString = "onMapPoiClick: " + GsonUtil.getGson().toJson(mapPoi);
        clearSelection();
    }

    /**
     * Returns true on every path, consuming the tap. Tapping the already-selected outlet keeps the
     * current state. Otherwise the old selection is cleared before the new one is built. The route
     * is planned even when the bundle holds no OutletInfo, and selectedMarker is set last.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        if (isSameMarker(marker)) return true;
        clearSelection();

        Bundle extraInfo = marker.getExtraInfo();
        if (extraInfo == null) {
            ToastUtils.showShortToast("网点数据异常");
            return true;
        }
        OutletInfo markerInfo = (OutletInfo) extraInfo.getSerializable(EXTRA_MARKER_INFO);
        focusOnMarker(marker);

        if (markerInfo != null) {
            if (limitInfoEnabled) {
                showLimitInfoWindow(marker.getPosition(), markerInfo);
            }
            // In pickup mode orderType is 0, so pickup outlets get no polygon.
            if (orderType == 1 || orderType == 3) {
                drawOutletPolygon(markerInfo);
            }
            showOutletDetail(markerInfo);
        }
        planDrivingRoute(marker.getPosition());

        selectedMarker = marker;
        return true;
    }

    /**
     * The MapView must receive the activity's pause and resume, as onResume below does too.
     */
    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @androidx.annotation.NonNull String[] permissions,
            @androidx.annotation.NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to ReturnOutletsPermissions, which by the PermissionsDispatcher
        // annotations calls startLocating when granted and onLocationDenied when denied.
        ReturnOutletsPermissions.onLocationPermissionResult(this, requestCode, grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @permissions.dispatcher.OnPermissionDenied(Manifest.permission.ACCESS_FINE_LOCATION)
    void onLocationDenied() {
        ToastUtils.showShortToast("无定位权限，定位失败");
    }

    @OnShowRationale(Manifest.permission.ACCESS_FINE_LOCATION)
    void showLocationRationale() {
        showPermissionDialog(R.string.location_permission_request_msg);
    }

    /**
     * Sends the outlet's parking_id, and its parking_lot_name under EXTRA_PARKING_LOT_ADDRESS,
     * back with RESULT_OK, then closes the screen.
     */
    private void returnResult(OutletInfo info) {
        Intent intent = new Intent();

        intent.putExtra(EXTRA_PARKING_ID, info.parking_id);
        intent.putExtra(EXTRA_PARKING_LOT_ADDRESS, info.parking_lot_name);
        setResult(RESULT_OK, intent);


        finish();
    }

    @permissions.dispatcher.NeedsPermission(Manifest.permission.ACCESS_FINE_LOCATION)
    void startLocating() {
        locationHelper.requestLocation(new LocationHelper.LocateCallback() {
            @Override
            public void onGetLocation(BDLocation location) {
                currentLocation = location;
                onLocationReceived(location);
            }

            @Override
            public void onLocateFail(int code) {
                handleLocateFail(code);
            }
        });
    }

    /**
     * Shows the fix as the map's own-location marker in NORMAL mode, with accuracy fixed at 0 and
     * direction taken from the fix, then opens the location half of refreshPlan's gate.
     */
    private void onLocationReceived(BDLocation location) {
        MyLocationData locData = new MyLocationData.Builder()
                .direction(location.getDirection())
                .accuracy(0)
                .latitude(location.getLatitude())
                .longitude(location.getLongitude()).build();

        baiduMap.setMyLocationData(locData);

        MyLocationConfiguration configuration = new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true, null);
        baiduMap.setMyLocationConfiguration(configuration);

        locationReady = true;
        refreshPlan();
    }

    /**
     * The bundle travels with the marker, and onMarkerClick reads it back.
     */
    private void addMarker(LatLng latLng, BitmapDescriptor bitmapDescriptor, Bundle bundle) {
        OverlayOptions option = new MarkerOptions()
                .position(latLng)
                .extraInfo(bundle)
                .icon(bitmapDescriptor);
        baiduMap.addOverlay(option);
    }
}
