package com.fenrovex.xxzc.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ZoomControls;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.WalkingRouteLine;
import com.fenrovex.common.lib.util.IoUtils;
import com.fenrovex.rental.BaseActivity;
import com.fenrovex.xxzc.R;
import com.fenrovex.xxzc.bean.HomeCouponInfo;
import com.fenrovex.xxzc.bean.ListBean;
import com.fenrovex.xxzc.bean.carlist.ParkingPoint;
import com.fenrovex.xxzc.bean.group.BaseGroupPoint;
import com.fenrovex.xxzc.bean.promotion.PromotionBaseInfo;
import com.fenrovex.xxzc.home.HomeBottomSheetPresenter;
import com.fenrovex.xxzc.presenter.HomeMapPresenter;
import com.fenrovex.xxzc.presenter.HomeMapView;
import com.fenrovex.xxzc.map.MapViewHelper;
import com.fenrovex.xxzc.map.MapOverlayManager;
import com.fenrovex.xxzc.util.MapOverlayHelper;
import com.fenrovex.xxzc.util.ClickGuard;
import com.fenrovex.xxzc.view.HomeOrderView;
import com.fenrovex.xxzc.view.HomeTitleBar;
import com.fenrovex.xxzc.view.LongShortContainer;
import com.fenrovex.xxzc.view.ToastUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.List;

import org.hangar.xxzc.util.WindowHelper;

/**
 * 首页地图界面的基类
 */
public class BaseHomeMapActivity extends BaseActivity implements BaiduMap.OnMapClickListener,
        BaiduMap.OnMapStatusChangeListener,
        BaiduMap.OnMarkerClickListener,
        HomeMapView,
        HomeTitleBar.TitleBarListener,
        OnRefreshListener {

    /**
     * Fields from titleBar to bottomSheetContainer are assigned in findViews, so they are null
     * until onCreate has called it.
     */
    protected HomeTitleBar titleBar;
    protected MapView mapView;
    protected BaiduMap baiduMap;

    protected RelativeLayout mapAreaLayout;
    protected HomeOrderView orderView;
    protected ImageView myLocationButton;
    protected ImageView carListButton;
    protected View mapArea;
    protected TextView fastUseCarView;
    protected LongShortContainer longShortContainer;
    protected View bottomSheetContainer;

    /**
     * previousZoomLevel and zoomLevel both start at the map's zoom when initMap runs.
     */
    protected float previousZoomLevel;
    protected float zoomLevel;
    protected MapOverlayHelper mapOverlayHelper;
    protected MapViewHelper mapViewHelper;
    /**
     * 百度定位SDK
     */
    protected LocationClient locationClient;

    protected HomeBottomSheetPresenter bottomSheetPresenter;
    protected MapOverlayManager mapOverlayManager;
    protected HomeMapPresenter mapPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView so the static style path is set before the MapView in the
        // layout is created.
        copyMapStyleFile(this, "map_config.json");

        setContentView(R.layout.activity_home_map);
        mapPresenter = new HomeMapPresenter(this, this);
        mapPresenter.start();
        // The location client requests coordinates in "bd09ll".
        initLocation();

        findViews();
        bindClickListeners();
    }

    private void initLocation() {
        initBase();
        locationClient = new LocationClient(appContext);
        locationClient.setLocOption(LocationOptions.createOption("bd09ll"));
    }

    private void findViews() {
        fastUseCarView = (TextView) findViewById(R.id.fast_usecar);
        mapArea = findViewById(R.id.map_area);
        titleBar = (HomeTitleBar) findViewById(R.id.ll_header);
        mapView = (MapView) findViewById(R.id.map_view);
        mapAreaLayout = (RelativeLayout) findViewById(R.id.rl_map_area);
        orderView = (HomeOrderView) findViewById(R.id.home_order);
        myLocationButton = (ImageView) findViewById(R.id.ib_my_location);
        carListButton = (ImageView) findViewById(R.id.car_list);
        longShortContainer = (LongShortContainer) findViewById(R.id.long_short_container);
        bottomSheetContainer = findViewById(R.id.bottom_sheet_container);
        // This activity is passed as the refresh listener of the long/short container.
        longShortContainer.setOnRefreshListener(this);
    }

    /**
     * Set up the map after findViews has assigned mapView; later listeners and helpers depend on
     * baiduMap from here.
     */
    protected void initMap() {
        // 显示比例尺控件
        mapView.showScaleControl(true);
        // 缩放按钮
        mapView.showZoomControls(false);
        // Child 1 is hidden only if it is an ImageView or ZoomControls, so a different child
        // layout leaves other views alone.
        View zoomView = mapView.getChildAt(1);
        if (zoomView != null && (zoomView instanceof ImageView || zoomView instanceof ZoomControls)) {
            zoomView.setVisibility(View.INVISIBLE);
        }
        baiduMap = mapView.getMap();
        baiduMap.setMyLocationEnabled(true);
        baiduMap.setOnMarkerClickListener(this);
        baiduMap.setOnMapClickListener(this);
        // Zoom is limited to 3 (farthest) up to 21 (closest).
        baiduMap.setMaxAndMinZoomLevel(21.0F, 3.0F);
        // 设置俯视手势不可用
        UiSettings uiSettings = baiduMap.getUiSettings();
        uiSettings.setOverlookingGesturesEnabled(false);
        // 设置旋转手势不可用
        uiSettings.setRotateGesturesEnabled(false);
        baiduMap.setOnMapStatusChangeListener(this);
        previousZoomLevel = baiduMap.getMapStatus().zoom;
        zoomLevel = previousZoomLevel;
        mapOverlayManager = new MapOverlayManager(activity);

        // 点击地图时需要关闭底部卡片
        baiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                // 点空白处 收起BottomSheet
                bottomSheetPresenter.hidePanel();
            }

            @Override
            public void onMapPoiClick(MapPoi mapPoi) {
                // 点POI时,收起BottomSheet
                bottomSheetPresenter.hidePanel();
            }
        });

        // The helper is created only once, so it stays bound to the first baiduMap if initMap runs
        // again.
        if (mapOverlayHelper == null) {
            mapOverlayHelper = new MapOverlayHelper(baiduMap);
        }
    }

    /**
     * 给一些view设置点击事件
     */
    private void bindClickListeners() {
        fastUseCarView.setOnClickListener(this);
        carListButton.setOnClickListener(this);
        myLocationButton.setOnClickListener(this);
        findViewById(R.id.task_icon).setOnClickListener(this);
        findViewById(R.id.left_icon).setOnClickListener(this);
        findViewById(R.id.current_addr).setOnClickListener(this);
        findViewById(R.id.service_phone).setOnClickListener(this);
    }

    protected void dismissMapOverlay() {
        if (mapOverlayHelper != null) {
            mapOverlayHelper.dismiss();
        }
    }

    @Override
    protected void initWindowStyle() {
        defaultWindowStyle = false;
        WindowHelper.setStyle(this, 0);
    }

    /**
     * 把assets/map下的地图样式文件拷贝到应用目录(已存在且非空时不再拷贝),并设为自定义地图样式
     *
     * @param context  上下文
     * @param fileName 拷贝的文件名
     */
    protected void copyMapStyleFile(Context context, String fileName) {
        // For "map_config.json" the asset "map/map_config.json" is copied to
        // "<filesDir>/map_config.json".
        String dirPath = getFilesDir().getAbsolutePath();
        File targetFile = new File(dirPath + "/" + fileName);
        InputStream inputStream = null;
        FileOutputStream fileOutputStream = null;
        try {
            if (!targetFile.exists() || targetFile.length() == 0) {
                inputStream = context.getAssets().open("map/" + fileName);
                int len = inputStream.available();
                byte[] buffer = new byte[len];
                inputStream.read(buffer);
                targetFile.createNewFile();
                fileOutputStream = new FileOutputStream(targetFile);
                fileOutputStream.write(buffer);
            }
            // Reached only if the copy did not throw; any failure skips setting the style path and
            // is swallowed.
            MapView.setCustomMapStylePath(targetFile.getAbsolutePath());
        } catch (Throwable ignore) {

        } finally {
            IoUtils.closeQuietly(inputStream);
            IoUtils.closeQuietly(fileOutputStream);
        }
    }

    @Override
    public void onMapClick(LatLng latLng) {
        // mapOverlayHelper is created only in initMap, so it can still be null here.
        if (mapOverlayHelper != null) {
            mapOverlayHelper.dismiss();
        }
    }

    @Override
    public void onMapPoiClick(MapPoi mapPoi) {
        if (mapOverlayHelper != null) {
            mapOverlayHelper.dismiss();
        }
    }

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus) {

    }

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

    }

    @Override
    public void onMapStatusChange(MapStatus mapStatus) {

    }

    @Override
    public void onMapStatusChangeFinish(MapStatus mapStatus) {

    }

    @Override
    public void onTabSelected(View view, int position) {

    }

    @Override
    public void onDataChanged(int type, Object o) {
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        return false;
    }


    @Override
    public void showGroupPoints(List<BaseGroupPoint> points, String endLng) {

    }

    @Override
    public void showCoupons(List<HomeCouponInfo.Coupon> coupons) {

    }

    @Override
    public void showPromotions(List<PromotionBaseInfo> promotions) {

    }

    @Override
    public void showParkingPoints(ListBean<ParkingPoint> parkingPoints) {

    }

    @Override
    public void onRouteError(int type, int errorNo, String title, String desc) {

    }

    @Override
    public void showWalkingRoute(WalkingRouteLine walkingRouteLine) {

    }

    @Override
    public void setLoading(boolean isLoading) {

    }

    /**
     * 物理按键被点击时回调
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // If the bottom sheet handles back, the press is consumed and the activity stays.
            if (bottomSheetPresenter.onBackPressed()) {
                return true;
            } else if (!ClickGuard.isRepeatedWithin(2000)) {
                ToastUtils.showShortToast("再按一次退出");
                return false;
            } else {
                // After finish() the key event still falls through to super.onKeyDown.
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // The map view is handed to the presenter for release before super.onDestroy, and baiduMap
        // is cleared only afterwards.
        orderView.release();
        mapPresenter.stop();
        mapPresenter.release(mapView);
        super.onDestroy();
        baiduMap = null;
    }
}
