/*
 * Drives the bottom sheet on the home map screen, which shows one of three contents at a time: a
 * parking lot's cars (normal or enterprise rental), nearby shared cars, or a charging station.
 * Each public load method sends a request through rxManager, and its success callback fills the
 * views, picks a peek height, reports a map centre and top padding to PanelListener, and then
 * opens the sheet. The sheet's state changes come back through the BottomSheetCallback, which runs
 * the arrow and drag-bar animations and records the settled state in panelState. Join-group
 * requests can also arrive from EventBus, so the presenter registers in its constructor and
 * unregisters in onDestroy.
 */
package com.fenrovex.xxzc.home;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.fenrovex.common.lib.util.DistanceUtil;
import com.fenrovex.xxzc.R;
import com.fenrovex.xxzc.activity.EnterpriseReservationOrderActivity;
import com.fenrovex.xxzc.activity.HomeMapActivity;
import com.fenrovex.xxzc.activity.user.LoginActivityNew;
import com.fenrovex.xxzc.adapter.NormalRentAdapter;
import com.fenrovex.xxzc.adapter.ShareCarAdapter;
import com.fenrovex.xxzc.bean.BaseResultBean;
import com.fenrovex.xxzc.bean.ListBean;
import com.fenrovex.xxzc.bean.SinglePileBean;
import com.fenrovex.xxzc.bean.car.NearShareCarInfo;
import com.fenrovex.xxzc.bean.car.ParkingCarInfo;
import com.fenrovex.xxzc.bean.carlist.ParkingPoint;
import com.fenrovex.xxzc.bean.group.BaseGroupPoint;
import com.fenrovex.xxzc.decoration.SpaceItemDecoration;
import com.fenrovex.xxzc.dialog.NaviDialog;
import com.fenrovex.xxzc.event.EventMessage;
import com.fenrovex.xxzc.presenter.BasePresenter;
import com.fenrovex.xxzc.net.api.ChargingPileRequest;
import com.fenrovex.xxzc.net.api.JoinGroupRequest;
import com.fenrovex.xxzc.net.api.MapApiService;
import com.fenrovex.xxzc.net.ApiCallback;
import com.fenrovex.xxzc.util.CoordinateConverter;
import com.fenrovex.xxzc.util.LogUtil;
import com.fenrovex.xxzc.util.ScreenUtils;
import com.fenrovex.xxzc.view.ChargingBottomView;
import com.fenrovex.xxzc.view.ConfirmDialog;
import com.fenrovex.xxzc.view.CustomRecyclerView;
import com.fenrovex.xxzc.view.PanelMarginWrapper;
import com.fenrovex.xxzc.view.ToastUtils;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.fenrovex.xxzc.util.DensityUtil;

/**
 * The views are bound by ButterKnife in the constructor, so no view field may be used before that
 * bind call has run.
 */
public class HomeBottomSheetPresenter extends BasePresenter {

    @BindView(R.id.bottom_sheet_container)
    View mBottomContainer;
    @BindView(R.id.nav_header)
    View mNavHeader;
    @BindView(R.id.recyclerView)
    CustomRecyclerView mRecyclerView;
    @BindView(R.id.pick_car_layout)
    View mPickCarContainer;
    @BindView(R.id.charging_view)
    ChargingBottomView mChargingView;
    @BindView(R.id.panel_state)
    ImageView mPanelState;
    @BindView(R.id.car_info_container)
    View mCarInfoContainer;
    @BindView(R.id.enterprise_indicator)
    View mEnterpriseIndicator;
    @BindView(R.id.no_car_tips)
    View mNoCarTips;
    @BindView(R.id.set_car_tip)
    TextView mSetCarTips;
    @BindView(R.id.tv_header_left)
    TextView mTvHeaderLeft;
    @BindView(R.id.tv_header_right)
    TextView mTvHeaderRight;
    @BindView(R.id.tv_header_bottom)
    TextView mTvHeaderBottom;
    @BindView(R.id.layout_bg)
    View mLayoutBg;
    @BindView(R.id.drag_layout)
    View mDragLayout;
    @BindView(R.id.drag_content)
    View mDragContent;

    /**
     * One request service is shared by the nearby-share, parking-lot and set-car-reminder calls.
     */
    private MapApiService nearCarRequest;
    private SpaceItemDecoration itemDecoration;

    private ShareCarAdapter shareCarAdapter;
    private NormalRentAdapter rentAdapter;

    /**
     * Built from mBottomContainer in the constructor; every show, hide, toggle and back-press
     * decision reads its current state.
     */
    private HomeBottomBehavior bottomBehavior;
    /**
     * Must be set before the sheet changes state or any load succeeds, because the callbacks call
     * it without a null check.
     */
    private PanelListener panelListener;

    /**
     * Last settled state: it starts as the initial hidden state and is later only ever COLLAPSED
     * or EXPANDED, so drag and settle states never overwrite it; both animation methods compare
     * against it.
     */
    private int panelState;
    private String parkingLotId;

    /**
     * Saved by showNearShareCars so that the async success callback can read franchisee_city for
     * the map listener.
     */
    private BaseGroupPoint groupPoint;
    /**
     * Last parking-lot response; refreshRentAdapter checks its image list to decide whether the
     * list may show its extra expanded content.
     */
    private ParkingCarInfo parkingCarInfo;
    /**
     * Destination for the navigation dialog; openNavigation reads its latitude and longitude, so a
     * parking lot must have been loaded first.
     */
    private ParkingPoint parkingPoint;

    public void setPanelListener(PanelListener panelListener) {
        this.panelListener = panelListener;
    }

    /**
     * Lets the host map react to the sheet: onPanelChanged reports a new centre, state, top
     * padding, id and business kind; onSlide passes drag progress through unchanged.
     */
    public interface PanelListener {
        /**
         * @param location    地图中心点
         * @param state       底部弹窗状态
         * @param paddingTop  地图 padding 值
         * @param id          城市或停车场 id
         * @param businessNum 当前展示的业务 id<br>
         *                    1 普通租车<br>
         *                    2 附近分享车<br>
         *                    3 企业<br>
         *                    4 充电站
         */
        void onPanelChanged(final LatLng location, int state, int paddingTop, String id, int businessNum);

        /**
         * Called from every onSlide of the behaviour, with the same sheet view and offset.
         */
        void onSlide(@NonNull View bottomSheet, float slideOffset);
    }

    /**
     * Sets up the list, adapters and sheet behaviour, and starts the sheet hidden so that nothing
     * shows until a load method succeeds.
     */
    public HomeBottomSheetPresenter(HomeMapActivity mHomeMapActivity, View layout) {
        super(mHomeMapActivity);
        DensityUtil.dp2px(appContext, 42);
        // Binding has to come before the lines below, because they all touch bound views.
        ButterKnife.bind(this, layout);
        // Registration is needed for onMessageReceiver to get join events; onDestroy undoes it.
        EventBus.getDefault().register(this);

        // The same decoration object is reused and restyled later: 0.5 with a grey colour for
        // rental lists, 8 with colour 0 for shared cars.
        itemDecoration = new SpaceItemDecoration(context, 0.5f);
        itemDecoration.setDividerColor(0xffdddddd);
        mRecyclerView.addItemDecoration(itemDecoration);
        nearCarRequest = new MapApiService();

        // 拼车
        shareCarAdapter = new ShareCarAdapter(activity);
        // 普通租车
        rentAdapter = new NormalRentAdapter(activity, false);
        // Normal rental is the starting adapter; the load callbacks swap adapters only when the
        // current one is of the other type.
        mRecyclerView.setAdapter(rentAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));

        // 初始化 底部界面
        bottomBehavior = HomeBottomBehavior.from(mBottomContainer);
        // Hidden first, so showPanel and togglePanel later move it to COLLAPSED.
        bottomBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        // Captures the hidden state, so the first collapse after startup runs no collapse
        // animation (that needs panelState to be EXPANDED).
        panelState = bottomBehavior.getState();
        // A default peek of 292dp; every load callback replaces it with a height that fits its
        // content.
        bottomBehavior.setPeekHeight(DensityUtil.dp2px(activity.getApplicationContext(), 292));
        // Reacts to each sheet state change from the behaviour, whether it comes from dragging or
        // from the setState calls in this class.
        bottomBehavior.setBottomSheetCallback(new HomeBottomBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, @BottomSheetBehavior.State int newState) {
                // The animation runs before panelState is updated below, so it still sees the
                // previous settled state; for example, collapsed to expanded animates, but hidden
                // to collapsed does not.
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    animatePanelCollapsed(newState);
                    refreshRentAdapter(false, false);
                    mPanelState.setImageResource(R.drawable.ic_bottom_sheet_up_arrow);
                } else if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    animatePanelExpanded(newState);
                    mPanelState.setImageResource(R.drawable.ic_bottom_sheet_down_arrow);
                    refreshRentAdapter(true, true);
                }
                // Hiding resets the map with a null centre, padding 40, an empty id and business
                // kind 1.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    panelListener.onPanelChanged(null, newState, 40, "", 1);
                }
                // Only the two resting visible states are stored, so intermediate states such as
                // dragging or settling leave panelState at the last real position.
                if (newState == BottomSheetBehavior.STATE_COLLAPSED || newState == BottomSheetBehavior.STATE_EXPANDED) {
                    panelState = newState;
                    LogUtil.log("LOH", "preview state.." + panelState + "....newState...." + newState);
                }

            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                // Passes drag progress straight to the host, which can move map controls along
                // with the sheet.
                panelListener.onSlide(bottomSheet, slideOffset);

            }
        });
        // Returning true consumes every touch that reaches the sheet container, so those touches
        // do not fall through to the map view under it.
        mBottomContainer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }


    /**
     * Grows the drag area from 44dp to 72dp high and moves the arrow's top margin from 10dp to
     * 42dp, all over 500 ms; this runs only when the previous settled state was COLLAPSED.
     */
    private void animatePanelExpanded(int newState) {
        // panelState is still the old state here because the callback updates it after calling
        // this method.
        if (panelState == BottomSheetBehavior.STATE_COLLAPSED) {

            //展开动画
            int sizeDefault = DensityUtil.dp2px(appContext, 24);
            PanelMarginWrapper margin = new PanelMarginWrapper(mPanelState);
            ObjectAnimator leftAnim = ObjectAnimator.ofInt(margin, "width", sizeDefault);
            ObjectAnimator rightAnim = ObjectAnimator.ofInt(margin, "height", sizeDefault);
            // Explicit start and end values are given for the top margin, so it always animates
            // from 10dp to 42dp whatever the current margin is.
            ObjectAnimator topAnim = ObjectAnimator.ofInt(margin, "topMargin",
                    DensityUtil.dp2px(context, 10), DensityUtil.dp2px(context, 42));
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.setDuration(500);
            animatorSet.playTogether(leftAnim, rightAnim, topAnim);

            // PanelMarginWrapper exposes width, height and topMargin as properties, which
            // ObjectAnimator sets by name on the wrapped view.
            int screenWidth = ScreenUtils.getScreenWidth();
            PanelMarginWrapper margin2 = new PanelMarginWrapper(mDragLayout);
            ObjectAnimator leftAnim2 = ObjectAnimator.ofInt(margin2, "width", screenWidth,
                    screenWidth);
            ObjectAnimator rightAnim2 = ObjectAnimator.ofInt(margin2, "height",
                    DensityUtil.dp2px(appContext, 44), DensityUtil.dp2px(appContext, 72));
            AnimatorSet animatorSet2 = new AnimatorSet();
            animatorSet2.setDuration(500);
            animatorSet2.playTogether(leftAnim2, rightAnim2);

            // Both child sets run in parallel inside one 500 ms set, so the arrow and the drag bar
            // move in step.
            AnimatorSet animatorSetAll = new AnimatorSet();
            animatorSetAll.setDuration(500);
            animatorSetAll.playTogether(animatorSet2, animatorSet);
            animatorSetAll.start();
        }
    }

    /**
     * Mirror of the expand animation: the drag area goes from 72dp to 44dp and the arrow margin
     * goes to 10dp; this runs only when leaving EXPANDED.
     */
    private void animatePanelCollapsed(int newState) {
        // Collapsing from a hidden sheet, as on the first showPanel, skips the animation because
        // panelState is not EXPANDED.
        if (panelState == BottomSheetBehavior.STATE_EXPANDED) {
            //收回动画
            int defaultSize = DensityUtil.dp2px(appContext, 24);
            PanelMarginWrapper margin = new PanelMarginWrapper(mPanelState);
            ObjectAnimator leftAnim = ObjectAnimator.ofInt(margin, "width", defaultSize);
            ObjectAnimator rightAnim = ObjectAnimator.ofInt(margin, "height", defaultSize);
            // Only an end value is given here, so the margin animates from its current value down
            // to 10dp.
            ObjectAnimator topAnim = ObjectAnimator.ofInt(margin, "topMargin", DensityUtil.dp2px(context, 10));
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.setDuration(500);
            animatorSet.playTogether(leftAnim, rightAnim, topAnim);

            int screenWith = ScreenUtils.getScreenWidth();
            PanelMarginWrapper margin2 = new PanelMarginWrapper(mDragLayout);
            ObjectAnimator leftAnim2 = ObjectAnimator.ofInt(margin2, "width", screenWith,
                    screenWith);
            ObjectAnimator rightAnim2 = ObjectAnimator.ofInt(margin2, "height",
                    DensityUtil.dp2px(appContext, 72), DensityUtil.dp2px(appContext, 44));
            AnimatorSet animatorSet2 = new AnimatorSet();
            animatorSet2.setDuration(500);
            animatorSet2.playTogether(leftAnim2, rightAnim2);

            AnimatorSet animatorSetAll = new AnimatorSet();
            animatorSetAll.setDuration(500);
            animatorSetAll.playTogether(animatorSet, animatorSet2);
            animatorSetAll.start();
        }
    }

    /**
     * Passes the expand state to the rental adapter, and only while that adapter is attached; the
     * share-car adapter gets no such call.
     */
    private void refreshRentAdapter(boolean hasBother, boolean isUp) {
        if (mRecyclerView.getAdapter() instanceof NormalRentAdapter) {
            // Without images from the last parking response, the first flag is forced to false;
            // for example, expanding with an empty img list calls setExpandState(false, true).
            if (parkingCarInfo != null && parkingCarInfo.img != null && parkingCarInfo.img.size() > 0) {
                rentAdapter.setExpandState(hasBother, isUp);
            } else {
                rentAdapter.setExpandState(false, isUp);
            }
        }
    }

    /**
     * Only moves a hidden sheet to COLLAPSED; an already visible sheet keeps its state.
     */
    public void showPanel() {
        if (bottomBehavior.getState() == BottomSheetBehavior.STATE_HIDDEN) {
            bottomBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    /**
     * Only a visible sheet is hidden, so no HIDDEN callback fires when the sheet is already
     * hidden.
     */
    public void hidePanel() {
        if (bottomBehavior.getState() != BottomSheetBehavior.STATE_HIDDEN) {
            bottomBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        }
    }

    /**
     * Steps the sheet down one level per back press: expanded to collapsed, then collapsed to
     * hidden.
     */
    public boolean onBackPressed() {
        if (bottomBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            bottomBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            return true;
        } else if (bottomBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
            bottomBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            return true;
        }
        // Any other state, including hidden or mid-drag, returns false so the caller can do its
        // own back handling.
        return false;
    }


    /**
     * ButterKnife routes taps on the four listed ids to this method.
     */
    @Override
    @OnClick({R.id.panel_state, R.id.set_car_tip, R.id.ll_navi, R.id.reserve_use_car})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.panel_state:
                togglePanel(true);
                break;
            case R.id.set_car_tip:
                requestSetCar();
                break;
            case R.id.ll_navi:
                openNavigation();
                break;
            case R.id.reserve_use_car:
                // Uses parkingLotId from the most recent loadParkingCars call, not from the
                // response.
                EnterpriseReservationOrderActivity.start(activity, parkingLotId);
                break;
        }
    }

    // 打开导航
    private void openNavigation() {
        // A null parkingPoint here would fail, so the ll_navi button only works after
        // loadParkingCars has stored a point.
        NaviDialog naviDialog = new NaviDialog(activity);
        naviDialog.setDestination(parkingPoint.latitude, parkingPoint.longitude);
        naviDialog.show();
    }


    /************************* 请求附近分享车 ***********************/

    public void showNearShareCars(Map<String, Double> pointparams, BaseGroupPoint currentGroupPoint) {
        // Stored before the request because the success callback reads franchisee_city from it
        // later.
        groupPoint = currentGroupPoint;
        loadNearShareCars(pointparams, currentGroupPoint.car_unique_id);
    }


    /**
     * Loads nearby shared cars around a centre and switches the sheet to shared-car mode, with no
     * nav header and the share-car adapter.
     */
    private void loadNearShareCars(Map<String, Double> centerMap, String car_unique_id) {
        mNavHeader.setVisibility(View.GONE);

        // The converted array is read as [lng, lat], so index 1 becomes the latitude of the
        // LatLng.
        double[] center = CoordinateConverter.convert(centerMap.get("lng"), centerMap.get("lat"));
        final LatLng centerLocation = new LatLng(center[1], center[0]);

        // Adding the subscription to rxManager ties it to the presenter's lifecycle.
        rxManager.add(nearCarRequest.getNearShareCars(car_unique_id, centerMap)
                .subscribe(new ApiCallback<ListBean<NearShareCarInfo>>(activity) {
                    @Override
                    protected void onSuccess(final ListBean<NearShareCarInfo> bean) {
                        if (mRecyclerView.getVisibility() == View.GONE) {
                            mRecyclerView.setVisibility(View.VISIBLE);
                        }

                        // The adapter is swapped only when needed, so repeated loads keep the same
                        // adapter and only its data changes.
                        if (!(mRecyclerView.getAdapter() instanceof ShareCarAdapter)) {
                            mRecyclerView.setAdapter(shareCarAdapter);
                        }
                        int panelHeight = 0, carCount = 0, paddingTop = 0;

                        setPanelIndicator(true);

                        // Removing the decoration before restyling keeps it from being attached
                        // twice; it is added back only when there are several cars.
                        mRecyclerView.removeItemDecoration(itemDecoration);
                        itemDecoration.setDividerHeight(8);
                        itemDecoration.setDividerColor(0);

                        // A null list counts as zero cars and takes the error branch below.
                        if (bean.list == null) {
                            carCount = 0;
                        } else {
                            carCount = bean.list.size();
                        }
                        mChargingView.setVisibility(View.GONE);

                        if (carCount > 0) {
                            mCarInfoContainer.setBackgroundResource(0);
                            mNoCarTips.setVisibility(View.GONE);
                            mRecyclerView.setVisibility(View.VISIBLE);
                            shareCarAdapter.setData(bean.list);
                            // Several cars get a draggable 318dp sheet with dividers and map
                            // padding 296; a single car gets a fixed 297dp sheet, padding 272, and
                            // no arrow.
                            if (carCount > 1) {
                                //如果有多条车
                                paddingTop = 296;
                                panelHeight = 318;
                                mRecyclerView.addItemDecoration(itemDecoration);
                                mPanelState.setVisibility(View.VISIBLE);
                                bottomBehavior.setDragEnabled(true);
                            } else {
                                paddingTop = 272;
                                panelHeight = 297;

                                mPanelState.setVisibility(View.GONE);
                                bottomBehavior.setDragEnabled(false);
                            }

                        } else {
                            // With no cars, panelHeight and paddingTop stay 0, so the peek height
                            // becomes 0dp and the map gets no top padding.
                            ToastUtils.showShortToast("数据异常");
                            mRecyclerView.setVisibility(View.GONE);
                            mNoCarTips.setVisibility(View.GONE);
                        }
                        mEnterpriseIndicator.setVisibility(View.GONE);
                        // Peek heights are in dp and converted to pixels here; the map padding is
                        // passed on without conversion.
                        bottomBehavior.setPeekHeight(DensityUtil.dp2px(appContext, panelHeight));
                        // Business kind 2 marks nearby shared cars; the id sent is the group
                        // point's franchisee city.
                        panelListener.onPanelChanged(centerLocation, BottomSheetBehavior.STATE_COLLAPSED, paddingTop,
                                groupPoint.franchisee_city, 2);
                        // With toggle false, an already collapsed sheet stays as it is, an
                        // expanded one collapses, and a hidden one becomes collapsed.
                        togglePanel(false);

                    }

                    @Override
                    protected void onFailure(int code, String msg, String detail) {
                        ToastUtils.showShortToast(msg);
                    }
                }));
    }

    /**************************
     * 获取停车场车辆信息
     ***********************/

    public void loadParkingCars(Map<String, String> parkingparams, final LatLng parkingLocation, ParkingPoint parkingPoint, final boolean isEnterprise) {
        // Parking-lot mode shows the header with name, address and distance, unlike the shared-car
        // and charging modes.
        mNavHeader.setVisibility(View.VISIBLE);

        // parkingLotId is kept from the request params before the response arrives. The reserve
        // button and the set-car reminder read this last value.
        parkingLotId = parkingparams.get("parking_lot_id");

        // Stored right away, so the navigation button uses the point for this lot even while the
        // request is still pending.
        this.parkingPoint = parkingPoint;

        this.rxManager.add(nearCarRequest.getParkingCarInfo(parkingparams)
                .subscribe(new ApiCallback<ParkingCarInfo>(activity) {
                    @Override
                    protected void onSuccess(final ParkingCarInfo info) {
                        // Saved for refreshRentAdapter, which checks its images on later expand
                        // and collapse changes.
                        parkingCarInfo = info;
                        List<ParkingCarInfo.CarInfo> cars = info.car_list;
                        // With no name, the address moves to the left slot, the distance goes to
                        // the bottom, and the right slot is cleared.
                        if (info.parking_lot_name == null) {
                            // 照顾特殊情况，没有停车场名称
                            mTvHeaderLeft.setText(info.parking_lot_address);
                            mTvHeaderBottom.setText("距您" + DistanceUtil.formatDistance(info.distance));
                            mTvHeaderRight.setText("");
                        } else {
                            mTvHeaderLeft.setText(info.parking_lot_name);
                            mTvHeaderRight.setText("距您" + DistanceUtil.formatDistance(info.distance));
                            mTvHeaderBottom.setText(info.parking_lot_address);
                        }
                        mTvHeaderLeft.requestLayout();
                        int carCount;
                        // A null car list counts as zero and shows the empty-lot tips.
                        if (cars == null) {
                            carCount = 0;
                        } else {
                            carCount = cars.size();
                        }
                        /* 设置地图的边距和bottomsheet 的高度 */
                        int mapPaddingTop, bottomSheetPeekHeight;
                        // An empty lot hides the list and the charging view, shows the no-car
                        // tips, and locks dragging; both reminder branches give padding 230 and a
                        // 270dp peek.
                        if (carCount == 0) {
                            mChargingView.setVisibility(View.GONE);
                            mCarInfoContainer.setVisibility(View.VISIBLE);
                            mNoCarTips.setVisibility(View.VISIBLE);
                            mRecyclerView.setVisibility(View.GONE);
                            mCarInfoContainer.setBackgroundResource(0);
                            setPanelIndicator(false);
                            bottomBehavior.setDragEnabled(false);
                            // is_remind 0 enables the reminder button; any other value shows it as
                            // already set and disabled.
                            if (info != null && info.is_remind == 0) {
                                // 还没有订阅推送，可以订阅
                                updateSetCarTip(true);
                                mapPaddingTop = 230;
                                bottomSheetPeekHeight = 270;
                            } else {
                                updateSetCarTip(false);
                                mapPaddingTop = 230;
                                bottomSheetPeekHeight = 270;
                            }

                        } else {
                            //如果有车 把车的列表 展示到bottom
                            showCarList(isEnterprise);
                            mNoCarTips.setVisibility(View.GONE);

                            // The decoration is re-added with grey 0.5 dividers, which undoes the
                            // 8-height transparent style that the shared-car mode may have left.
                            mRecyclerView.removeItemDecoration(itemDecoration);
                            itemDecoration.setDividerColor(0xffdddddd);
                            itemDecoration.setDividerHeight(0.5f);
                            mRecyclerView.addItemDecoration(itemDecoration);

                            // Enterprise flag and images are set before the data, so the adapter
                            // has both when it binds rows.
                            rentAdapter.setEnterprise(isEnterprise);
                            rentAdapter.setImages(info.img);
                            rentAdapter.setData(cars);

                            mEnterpriseIndicator.setVisibility(isEnterprise ? View.VISIBLE : View.GONE);
                            // Switches back from the share-car adapter only if that one is
                            // attached, so rentAdapter is never set twice.
                            if (!(mRecyclerView.getAdapter() instanceof NormalRentAdapter)) {
                                mRecyclerView.setAdapter(rentAdapter);
                            }
                            mRecyclerView.setVisibility(View.VISIBLE);
                            mCarInfoContainer.setBackgroundResource(R.drawable.shape_home_bottom_list_bg);
                            // Heights depend on count and kind: one normal car gives padding 206
                            // and peek 230; three enterprise cars give padding 272 and peek 294.
                            if (carCount == 1) {
                                mapPaddingTop = isEnterprise ? 252 : 206;
                                bottomSheetPeekHeight = isEnterprise ? 274 : 230;
                            } else {
                                mapPaddingTop = isEnterprise ? 272 : 228;
                                bottomSheetPeekHeight = isEnterprise ? 294 : 250;
                            }
                        }
                        // As in the other loads, only the peek height is converted from dp here.
                        bottomBehavior.setPeekHeight(DensityUtil.dp2px(activity.getApplicationContext(), bottomSheetPeekHeight));
                        // The lot's own location and city are reported; the business kind is 3 for
                        // enterprise and 1 otherwise.
                        panelListener.onPanelChanged(parkingLocation, BottomSheetBehavior.STATE_COLLAPSED,
                                mapPaddingTop, info.city,
                                isEnterprise ? 3 : 1);
                        // Opens a hidden sheet to COLLAPSED, or brings an expanded one back to
                        // COLLAPSED, so each new lot starts at the peek height.
                        togglePanel(false);
                    }

                    @Override
                    protected void onFailure(int code, String msg, String detail) {
                        ToastUtils.showShortToast(msg);
                    }
                }));
    }

    //加载充电桩信息
    public void loadChargingPile(String ParkingLot_id, final BDLocation location) {
        // A fresh request object is built per call instead of reusing nearCarRequest.
        ChargingPileRequest request = new ChargingPileRequest();

        rxManager.add(request.getSinglePile(ParkingLot_id).subscribe(new ApiCallback<SinglePileBean>(activity) {
            @Override
            protected void onSuccess(SinglePileBean bean) {
                //初始化充电站界面数据
                mChargingView.bindData(bean, location);
                // The station's coordinates go through the same converter as the share-car centre,
                // with index 1 used as latitude.
                double[] center = CoordinateConverter.convert(bean.StationLng, bean.StationLat);
                LatLng centerLocation = new LatLng(center[1], center[0]);
                // The charging layout has a fixed size: a 226dp peek and map padding 204, whatever
                // the station data.
                int bottomHeight = 226;
                int paddingtop = 204;
                bottomBehavior.setPeekHeight(DensityUtil.dp2px(activity.getApplicationContext(), bottomHeight));
                // The charging view reports the requested lot id and business kind 4.
                panelListener.onPanelChanged(centerLocation, BottomSheetBehavior.STATE_COLLAPSED, paddingtop, ParkingLot_id, 4);
                // Unlike the other loads, this uses showPanel, so an expanded sheet stays expanded
                // here.
                showChargingView();
            }

            @Override
            protected void onFailure(int code, String msg, String detail) {
                ToastUtils.showShortToast(msg);
            }
        }));
    }

    /**************************
     * 修改界面显示
     *****************************/

    /**
     * 展示充电
     */
    private void showChargingView() {
        // The view is made visible first because bindData above has already filled it.
        if (mChargingView.getVisibility() == View.GONE) {
            mChargingView.setVisibility(View.VISIBLE);
        }

        // Hides every part that belongs to the car modes so that only the charging view stays on
        // the sheet.
        mNavHeader.setVisibility(View.GONE);
        mNoCarTips.setVisibility(View.GONE);
        mPanelState.setVisibility(View.GONE);
        mCarInfoContainer.setVisibility(View.GONE);
        mEnterpriseIndicator.setVisibility(View.GONE);
        // Dragging is locked and the arrow hidden, so the charging sheet stays at its peek height.
        bottomBehavior.setDragEnabled(false);
        // Shows the sheet only if it was hidden.
        showPanel();
    }

    /**
     * 展示车辆列表
     */
    private void showCarList(boolean isEnterprise) {
        // Puts the sheet back in list mode after a charging view: the charging view is hidden, and
        // the header, arrow, drag and car container are restored.
        mChargingView.setVisibility(View.GONE);
        mEnterpriseIndicator.setVisibility(isEnterprise ? View.VISIBLE : View.GONE);
        mNavHeader.setVisibility(View.VISIBLE);
        mPanelState.setVisibility(View.VISIBLE);
        bottomBehavior.setDragEnabled(true);
        mCarInfoContainer.setVisibility(View.VISIBLE);

    }

    /**
     * 显示或隐藏面板的展开箭头
     *
     * @param canBeShow
     */
    private void setPanelIndicator(boolean canBeShow) {
        // Only toggles visibility; whether the sheet can be dragged is set separately through
        // setDragEnabled.
        mPanelState.setVisibility(canBeShow ? View.VISIBLE : View.GONE);

    }

    /**
     * Asks to be reminded when a car is available at the last loaded lot, and sends the user to
     * login first if needed.
     */
    private void requestSetCar() {
        if (!isLoggedIn()) {
            // The sheet is hidden while the login screen opens, so the user reloads the lot on
            // return.
            LoginActivityNew.start(activity, 1);
            hidePanel();
        } else {
            // The reminder is tied to the parkingLotId from the last loadParkingCars call.
            rxManager.add(nearCarRequest.setCarRemind(parkingLotId)
                    .subscribe(new ApiCallback<BaseResultBean>(activity) {
                        @Override
                        protected void onSuccess(BaseResultBean bean) {
                            updateSetCarTip(false);
                        }

                        @Override
                        protected void onFailure(int code, String msg, String detail) {
                            ToastUtils.showShortToast(msg);
                        }
                    }));
        }
    }


    /**
     * true shows an enabled button with white text; false shows the "already set" text in a
     * disabled colour and blocks more taps.
     */
    private void updateSetCarTip(boolean canSetCar) {
        // Also hides the enterprise badge in both cases, because the reminder only appears for
        // empty lots.
        mEnterpriseIndicator.setVisibility(View.GONE);
        if (!canSetCar) {
            mSetCarTips.setEnabled(false);
            mSetCarTips.setText(R.string.has_set_car_tips);
            mSetCarTips.setTextColor(context.getResources().getColor(R.color.pack_cannot_select));
        } else {
            mSetCarTips.setEnabled(true);
            mSetCarTips.setText(R.string.not_set_car_tips);
            mSetCarTips.setTextColor(context.getResources().getColor(R.color.white));
        }
    }


    /**
     * Only EXPANDED counts, so a sheet that is dragging or settling reports false.
     */
    public boolean isPanelExpanded() {
        return bottomBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED;
    }


    /**
     * 在Expanded 和 Collapsed 中间切换展开布局
     */
    private void togglePanel(boolean toggle) {
        // The container is made visible first, because the behaviour's state changes have no
        // visible effect on a GONE view.
        if (mBottomContainer.getVisibility() == View.GONE) {
            mBottomContainer.setVisibility(View.VISIBLE);
        }

        // With toggle false, an already collapsed sheet is left as it is, so a content refresh
        // does not expand it.
        if (bottomBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED && !toggle) {
            return;
        }

        // States other than the three checked here, such as dragging or settling, leave the sheet
        // unchanged.
        if (bottomBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
            bottomBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        } else if (bottomBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            bottomBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        } else if (bottomBehavior.getState() == BottomSheetBehavior.STATE_HIDDEN) {
            // A hidden sheet always goes to COLLAPSED, even when toggle is true.
            bottomBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    /**************************
     * 申请加入团体
     *******************************/

    public void applyJoinGroup(final NearShareCarInfo.CarListBean carInfo) {
        // auth_type 0 joins at once; joinGroup itself sends a logged-out user to login.
        if (carInfo.auth_type == 0) {
            joinGroup(carInfo);
        } else {
            // For groups that need approval, login is checked before the dialog, so a logged-out
            // user sees no prompt.
            if (!isLoggedIn()) {
                LoginActivityNew.start(activity, 1);
            } else {
                // The message uses font markup so that ConfirmDialog can show the group name in
                // colour.
                String msg = "是否申请加入 " + carInfo.owner_nickname + " 的 <font color = \"#4097FC\" >"
                        + carInfo.group_name + "</font> 团体？";
                final ConfirmDialog dialog = new ConfirmDialog(activity, msg, "申请加入", "取消");
                dialog.show();
                // The listener is attached after show(); the dialog cannot be confirmed before
                // that, because both calls run on the same thread.
                dialog.setConfirmListener(new ConfirmDialog.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        dialog.dismiss();
                        joinGroup(carInfo);
                    }

                    @Override
                    public void onCancel() {
                        dialog.dismiss();
                    }
                });
            }
        }
    }

    /**
     * Sends the join request for the car's group number, or hides the sheet and opens login when
     * the user is logged out.
     */
    private void joinGroup(final NearShareCarInfo.CarListBean carInfo) {
        // Checked again here because the auth_type 0 path reaches this method without the earlier
        // login check.
        if (!isLoggedIn()) {
            hidePanel();
            LoginActivityNew.start(activity, 1);
        } else {
            rxManager.add(new JoinGroupRequest()
                    .applyJoinGroup(carInfo.group_num)
                    .subscribe(new ApiCallback<BaseResultBean>(activity) {
                        @Override
                        protected void onSuccess(BaseResultBean bean) {
                            // The sheet is hidden before the refresh, so stale share-car data is
                            // not left on screen.
                            hidePanel();
                            // Asks the activity to reload its map data after joining; the flags
                            // are passed through without being read here.
                            activity.refreshData(true, true);
                            // Direct joins show the server's message; approval requests show a
                            // fixed "submitted" success toast.
                            if (carInfo.auth_type == 0) {
                                ToastUtils.showShortToast(bean.msg);
                            } else {
                                ToastUtils.showSuccessToast("申请提交成功");
                            }
                        }

                        @Override
                        protected void onFailure(int code, String msg, String detail) {
                            ToastUtils.showShortToast(msg);
                        }
                    }));

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageReceiver(EventMessage event) {
        // 1006: HomeGroupHolder's join button, with the car as data.
        if (event.getType() == 1006) {
            // The cast needs the event data to be a NearShareCarInfo.CarListBean; any other type
            // throws ClassCastException.
            applyJoinGroup(((NearShareCarInfo.CarListBean) event.getData()));
        }
    }


    /**
     * Releases the presenter's subscriptions through the base class and removes it from the event
     * bus.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without unregistering, the EventBus would keep this presenter and its views reachable
        // after the screen is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
