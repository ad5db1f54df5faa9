/*
 * Base activity for the home map screen. onCreate copies the map style asset into app storage and
 * registers it, inflates the layout bindings and creates a HomePresenter. It then finds the views
 * and sends their clicks to onClick. initMap, which onCreate does not call, configures the Baidu
 * map, its gestures, zoom limits and listeners. Map, marker, tab, refresh and presenter callbacks
 * are mostly empty here, and a few forward presenter results to the title bar.
 * bottomSheetPresenter is read by map taps, the back key and onDestroy, so it has to be set before
 * any of them run.
 */
package com.fenrovex.xxzc.activity.home;

import android.content.Context;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ZoomControls;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.WalkingRouteLine;
import com.fenrovex.rental.BaseActivity;
import com.fenrovex.rental.R;
import com.fenrovex.xxzc.bean.HomeCouponInfo;
import com.fenrovex.xxzc.bean.ListBean;
import com.fenrovex.xxzc.bean.carlist.ParkingPoint;
import com.fenrovex.xxzc.bean.group.BaseGroupPoint;
import com.fenrovex.xxzc.bean.promotion.PromotionBaseInfo;
import com.fenrovex.xxzc.binding.ActivityHomeMapBinding;
import com.fenrovex.xxzc.binding.LayoutHomeContentBinding;
import com.fenrovex.xxzc.homeoverlay.HomePresenter;
import com.fenrovex.xxzc.homeoverlay.HomeView;
import com.fenrovex.xxzc.marker.MarkerIconFactory;
import com.fenrovex.xxzc.marker.TextBubbleMarker;
import com.fenrovex.xxzc.util.TransparentRouteOverlayAlt;
import com.fenrovex.xxzc.util.ClickThrottle;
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

/**
 * 首页地图界面的基类
 */
public class BaseHomeMapActivity extends BaseActivity implements BaiduMap.OnMapClickListener,
        BaiduMap.OnMapStatusChangeListener,
        BaiduMap.OnMarkerClickListener,
        HomeView,
        HomeTitleBar.TabChangeListener,
        View.OnClickListener,
        OnRefreshListener {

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
    protected ImageView floatIcon;
    protected ImageView searchButton;
    protected ActivityHomeMapBinding binding;
    protected LayoutHomeContentBinding contentBinding;

    /**
     * Both start at the map's current zoom when initMap runs, and nothing in this class changes
     * them afterwards.
     */
    protected float previousZoomLevel;
    protected float zoomLevel;
    /**
     * Created lazily in initMap and removed from the map by dismissMapOverlay.
     */
    protected TransparentRouteOverlayAlt mapOverlayHelper;
    protected TextBubbleMarker mapViewHelper;

    protected HomeBottomSheetPresenter bottomSheetPresenter;
    protected MarkerIconFactory mapOverlayManager;
    protected HomePresenter mapPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the layout is inflated, so the custom style path is already registered when
        // the MapView inside the layout is created.
        copyMapStyleFile(this, "map_config.json");

        binding = ActivityHomeMapBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The presenter gets this activity as its view; onDestroy later uses it to cancel requests
        // and tear down the map view.
        mapPresenter = new HomePresenter(this, this);

        findViews();
        bindClickListeners();
    }

    private void findViews() {
        // The content views come from a nested layout under R.id.content_root, while the floating
        // buttons come from the outer binding.
        contentBinding = LayoutHomeContentBinding.bind(findViewById(R.id.content_root));
        fastUseCarView = contentBinding.fastUseCar;
        mapArea = contentBinding.mapArea;
        titleBar = contentBinding.header;
        mapView = contentBinding.mapView;
        mapAreaLayout = contentBinding.mapArea;
        orderView = contentBinding.homeOrder;
        myLocationButton = binding.ibMyLocation;
        carListButton = binding.ivCarList;
        floatIcon = binding.ivFloatIcon;
        searchButton = binding.ivSearch;
        longShortContainer = contentBinding.longShortContainer;
        bottomSheetContainer = findViewById(R.id.bottom_sheet_container);
        // Tab switches and pull-to-refresh reach onTabChanged and onRefresh, which are empty here.
        titleBar.setTabChangeListener(this);
        longShortContainer.setOnRefreshListener(this);
    }

    protected void initMap() {
        // 显示比例尺控件
        mapView.showScaleControl(true);
        // 缩放按钮
        mapView.showZoomControls(false);
        // The zoom control is taken to be the map view's second child. It is hidden only when that
        // child exists and is an ImageView or ZoomControls, so any other child is left alone.
        View zoomView = mapView.getChildAt(1);
        if (zoomView != null && (zoomView instanceof ImageView || zoomView instanceof ZoomControls)) {
            zoomView.setVisibility(View.INVISIBLE);
        }
        baiduMap = mapView.getMap();
        baiduMap.setMyLocationEnabled(true);
        baiduMap.setOnMarkerClickListener(this);
        baiduMap.setOnMapClickListener(this);
        baiduMap.setMaxAndMinZoomLevel(21.0F, 3.0F);
        // 设置俯视手势不可用
        UiSettings uiSettings = baiduMap.getUiSettings();
        uiSettings.setOverlookingGesturesEnabled(false);
        // 设置旋转手势不可用
        uiSettings.setRotateGesturesEnabled(false);
        baiduMap.setOnMapStatusChangeListener(this);
        // Read from the map's current status after the listeners are registered.
        previousZoomLevel = baiduMap.getMapStatus().zoom;
        zoomLevel = previousZoomLevel;
        mapOverlayManager = new MarkerIconFactory(this);
        mapViewHelper = new TextBubbleMarker(this);

        // 点击地图时需要关闭底部卡片
        baiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                // 点空白处 收起BottomSheet
                bottomSheetPresenter.hidePanel();
                BaseHomeMapActivity.this.onMapClick(latLng);
            }

            @Override
            public void onMapPoiClick(MapPoi mapPoi) {
                // 点POI时,收起BottomSheet
                bottomSheetPresenter.hidePanel();
                BaseHomeMapActivity.this.onMapPoiClick(mapPoi);
            }
        });

        // The null check means a repeated initMap keeps the existing overlay helper rather than
        // creating a second one.
        if (mapOverlayHelper == null) {
            mapOverlayHelper = new TransparentRouteOverlayAlt(baiduMap);
        }
    }

    /**
     * 给一些view设置点击事件
     */
    private void bindClickListeners() {
        fastUseCarView.setOnClickListener(this);
        carListButton.setOnClickListener(this);
        myLocationButton.setOnClickListener(this);
        floatIcon.setOnClickListener(this);
        searchButton.setOnClickListener(this);
        findViewById(R.id.left_icon).setOnClickListener(this);
        findViewById(R.id.current_addr).setOnClickListener(this);
        findViewById(R.id.iv_help).setOnClickListener(this);
    }

    /**
     * Does nothing when initMap has not yet created the helper.
     */
    protected void dismissMapOverlay() {
        if (mapOverlayHelper != null) {
            mapOverlayHelper.removeFromMap();
        }
    }

    /**
     * 把assets/map下的地图样式文件拷贝到应用目录(已存在且非空时不再拷贝),并设为自定义地图样式
     *
     * @param context  上下文
     * @param fileName 拷贝的文件名
     */
    protected void copyMapStyleFile(Context context, String fileName) {
        // Files go to the app's internal files directory. For example, fileName "map_config.json"
        // is copied from assets/map/map_config.json to <filesDir>/map_config.json.
        String dirPath = getFilesDir().getAbsolutePath();
        File targetFile = new File(dirPath + "/" + fileName);
        InputStream inputStream = null;
        FileOutputStream fileOutputStream = null;
        try {
            // Copies only when the target is missing or empty. On later launches the existing
            // non-empty file is reused, but the style path is still set below.
            if (!targetFile.exists() || targetFile.length() == 0) {
                inputStream = context.getAssets().open("map/" + fileName);
                // The whole asset is read into one buffer sized by available() and written out in
                // a single call.
                int len = inputStream.available();
                byte[] buffer = new byte[len];
                inputStream.read(buffer);
                targetFile.createNewFile();
                fileOutputStream = new FileOutputStream(targetFile);
                fileOutputStream.write(buffer);
            }
            // Any error is swallowed. If it happens before this line, no custom style is set and
            // the map keeps its default look.
            MapView.setCustomMapStylePath(targetFile.getAbsolutePath());
        } catch (Throwable ignore) {

        } finally {
            // Both streams are closed whether or not the copy ran; streams that were never opened
            // are null and closeQuietly skips them.
            closeQuietly(inputStream);
            closeQuietly(fileOutputStream);
        }
    }

    /**
     * Null-tolerant close that ignores failures, so cleanup in a finally block cannot throw.
     */
    private static void closeQuietly(java.io.Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (Exception ignore) {
        }
    }

    @Override
    public void onMapClick(LatLng latLng) {
        // Reached through the initMap listener after the bottom sheet has been hidden.
        dismissMapOverlay();
    }

    @Override
    public void onMapPoiClick(MapPoi mapPoi) {
        dismissMapOverlay();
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
    public void onTabChanged(int position) {

    }

    /**
     * Every view wired in bindClickListeners lands here. This base version does nothing, so click
     * behaviour comes from an override.
     */
    @Override
    public void onClick(View view) {

    }

    @Override
    public void onLoadError(int type, int errorCode, String msg, String rawMsg) {
    }

    @Override
    public void onDataLoaded(int type, Object o) {
    }

    @Override
    public void onUnreadCount(int count) {
        // The presenter's count goes straight to the title bar badge.
        titleBar.setBadgeNum(count);
    }

    @Override
    public void onInviteDotChanged(boolean isShowDot) {
        titleBar.setRedDotVisible(isShowDot);
    }

    @Override
    public void onGradeLoaded(String grade) {
        titleBar.setUserGrade(grade);
    }

    @Override
    public void onCarBound(int requestCode) {
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returns false, so this base class leaves marker clicks unhandled.
        return false;
    }


    @Override
    public void onGroupPointsLoaded(List<BaseGroupPoint> points, String endLng) {

    }

    @Override
    public void onCouponsLoaded(List<HomeCouponInfo.Coupon> coupons) {

    }

    @Override
    public void onPromotionsLoaded(List<PromotionBaseInfo> promotions) {

    }

    @Override
    public void onParkingPointsLoaded(ListBean<ParkingPoint> parkingPoints) {

    }

    @Override
    public void onWalkingRouteReady(WalkingRouteLine walkingRouteLine) {

    }

    /**
     * 物理按键被点击时回调
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A back press is handled in order. If collapsing or hiding the bottom sheet did
        // something, the key is consumed. Otherwise, when ClickThrottle.isRepeatedClick(2000)
        // reports false, the press-again hint is shown and false is returned without calling
        // super. When it reports true, the activity finishes and the event falls through to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (bottomSheetPresenter.collapseOrHidePanel()) {
                return true;
            } else if (!ClickThrottle.isRepeatedClick(2000)) {
                ToastUtils.showShortToast("再按一次退出");
                return false;
            } else {
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // The order view and both presenters are released before super.onDestroy, while the views
        // are still in place; baiduMap is dropped only afterwards.
        orderView.release();
        bottomSheetPresenter.clearRequests();
        mapPresenter.cancelAllRequests();
        mapPresenter.destroyMapView(mapView);
        super.onDestroy();
        baiduMap = null;
    }
}
