/*
 * Drives the home screen's bottom sheet, which shows one of three contents over the map: a parking
 * outlet with its rental cars, nearby shared cars of a group, or a single charging pile. Each
 * public loader fires a request through an API class, stores the call in the inherited requests
 * list, and on success fills the views, sets the peek height and calls
 * PanelListener.updateMapPanel with a map offset in dp, a city string and a type code. The sheet
 * callback reacts to collapsed and expanded states by running arrow and drag-bar animations and
 * restyling backgrounds, using previousState to tell which way the sheet moved. setPanelListener
 * must be called before any sheet state change or load completes, since the callbacks dereference
 * panelListener without a check. The constructor registers on EventBus and clearRequests
 * unregisters it, so the two must stay paired.
 */
package com.fenrovex.xxzc.activity.home;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.Gson;
import com.fenrovex.rental.R;
import com.fenrovex.xxzc.activity.EnterpriseReservationOrderActivity;
import com.fenrovex.xxzc.activity.user.LoginActivityNew;
import com.fenrovex.xxzc.adapter.NearShareCarAdapter;
import com.fenrovex.xxzc.adapter.NormalRentAdapter;
import com.fenrovex.xxzc.bean.BaseResultBean;
import com.fenrovex.xxzc.bean.ListBean;
import com.fenrovex.xxzc.bean.SinglePileBean;
import com.fenrovex.xxzc.bean.car.NearShareCarInfo;
import com.fenrovex.xxzc.bean.car.ParkingCarInfo;
import com.fenrovex.xxzc.bean.carlist.CarListDataMapper;
import com.fenrovex.xxzc.bean.carlist.ParkingPoint;
import com.fenrovex.xxzc.bean.group.BaseGroupPoint;
import com.fenrovex.xxzc.event.EventMessage;
import com.fenrovex.xxzc.view.ChargingBottomView;
import com.fenrovex.xxzc.view.ConfirmDialog;
import com.fenrovex.xxzc.view.LayoutParamsHelper;
import com.fenrovex.xxzc.view.ToastUtils;
import com.fenrovex.xxzc.api2.ChargingApi;
import com.fenrovex.xxzc.api2.GroupApi;
import com.fenrovex.xxzc.api2.OutletApi;
import com.fenrovex.xxzc.decoration.ItemDividerDecoration;
import com.fenrovex.xxzc.dialog.MapNavDialog;
import com.fenrovex.xxzc.homeoverlay.HomeBottomBase;
import com.fenrovex.xxzc.net2.ApiSubscriber;
import com.fenrovex.xxzc.util.CoordinateConverter;
import com.fenrovex.xxzc.util.DensityUtil;
import com.fenrovex.xxzc.util.Logger2;
import com.fenrovex.xxzc.util.ScreenUtils;


import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeBottomSheetPresenter extends HomeBottomBase {
    @BindView(R.id.bottom_sheet_container)
    View mBottomContainer;

    @BindView(R.id.panel_state)
    ImageView mPanelState;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.no_car_tips)
    View mNoCarTips;
    @BindView(R.id.drag_layout)
    View mDragLayout;
    @BindView(R.id.layout_bg)
    View mLayoutBg;
    @BindView(R.id.enterprise_indicator)
    View mEnterpriseIndicator;

    @BindView(R.id.charging_view)
    ChargingBottomView mChargingView;

    @BindView(R.id.ll_header_all)
    LinearLayout mOutletHeader;
    @BindView(R.id.tv_outlet_name)
    TextView mTvOutletName;
    @BindView(R.id.tv_outlet_location)
    TextView mTvOutletLocation;
    @BindView(R.id.tv_nav)
    TextView mTvNav;

    @BindView(R.id.set_car_tip)
    TextView mSetCarTips;

    @BindView(R.id.car_info_container)
    View mCarInfoContainer;
    @BindView(R.id.pick_car_layout)
    View mPickCarContainer;
    @BindView(R.id.drag_content)
    View mDragContent;

    /**
     * Receives slide offsets and map-offset updates; every success path and the hidden-state
     * callback call it without a null check.
     */
    private PanelListener panelListener;
    private HomeBottomBehavior behavior;

    /**
     * Last settled state, recorded only for collapsed or expanded; the open and close animations
     * read it before it is overwritten, so they only run on a real collapsed-to-expanded or
     * expanded-to-collapsed move.
     */
    private int previousState;

    /**
     * Set in the public showParkingCar from the "parking_lot_id" key, then read by the set-car
     * reminder, the reservation click and loadChargingPile.
     */
    private String parkingLotId;

    /**
     * One shared divider instance; loaders remove it before restyling and re-adding it so the list
     * never carries it twice.
     */
    private ItemDividerDecoration itemDecoration;

    private OutletApi carApi;
    private NearShareCarAdapter nearShareAdapter;
    private NormalRentAdapter rentAdapter;
    /**
     * Last outlet response; refreshRentAdapterState reads its image list to decide whether drag
     * mode is allowed.
     */
    private ParkingCarInfo parkingCarInfo;
    /**
     * Outlet coordinates for the navigation dialog; stays null until the public showParkingCar
     * supplies it.
     */
    private ParkingPoint parkingPoint;

    public HomeBottomSheetPresenter(HomeMapActivity activity, View rootView) {
        super(activity);

        int offsetPixels = DensityUtil.dp2px(appContext, 2 * 21f);

        // Binding must come before any use of the annotated views below, which are null until
        // then.
        ButterKnife.bind(this, rootView);
        EventBus.getDefault().register(this);

        itemDecoration = new ItemDividerDecoration(baseContext, 0.5F);
        // Light gray divider of 0.5 for the rental list, which is the adapter installed first.
        itemDecoration.setDividerColorRes(0xFFDDDDDD);
        mRecyclerView.addItemDecoration(itemDecoration);

        carApi = new OutletApi();
        nearShareAdapter = new NearShareCarAdapter(this.activity);
        rentAdapter = new NormalRentAdapter(this.activity, false);
        mRecyclerView.setAdapter(rentAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this.activity, RecyclerView.VERTICAL, false));

        mOutletHeader.setBackgroundResource(R.drawable.shape_bg_outlet_header_top_round);

        behavior = HomeBottomBehavior.from(mBottomContainer);
        // The sheet starts hidden; loaders later move it to collapsed through hideOrToggle or
        // restorePeekState.
        behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        previousState = behavior.getState();
        // Initial peek of 292dp; every loader replaces it with its own height before showing the
        // sheet.
        behavior.setPeekHeight(DensityUtil.dp2px(this.activity.getApplicationContext(), 292));
        behavior.setBottomSheetCallback(new HomeBottomBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                Logger2.debug("sheet-behavior", "new state is " + newState);
                // Read once so both state branches test the same adapter that was installed when
                // the state settled.
                RecyclerView.Adapter adapter = mRecyclerView.getAdapter();
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    // Runs before previousState is updated below, so the close animation still
                    // sees the old state, such as expanded.
                    animateClosePanel();
                    refreshRentAdapterState(false, false);
                    mPanelState.setImageResource(R.drawable.ic_bottom_sheet_up_arrow);

                    // Outlet list styling by car count: zero or one car clears the container
                    // background, exactly one car gives that row the bottom-rounded shape, and two
                    // or more put the rounded shape on the container instead.
                    if (adapter instanceof NormalRentAdapter) {
                        String info = "onStateChanged: item count --> " + adapter.getItemCount();
                        if (adapter.getItemCount() <= 1) {
                            mCarInfoContainer.setBackgroundResource(0);

                            if (adapter.getItemCount() == 1) {
                                RecyclerView.LayoutManager manager = mRecyclerView.getLayoutManager();
                                // The row view may not be laid out yet, in which case no row
                                // background is set and the method returns here.
                                if (manager == null) {
                                    return;
                                }
                                View childView = manager.findViewByPosition(0);
                                if (childView == null) {
                                    return;
                                }
                                childView.setBackgroundResource(R.drawable.shape_bg_outlet_content_bottom_round);
                            }

                        } else {
                            mCarInfoContainer.setBackgroundResource(R.drawable.shape_bg_outlet_content_bottom_round);
                        }
                        // Collapsed no-car tips get 12dp side padding and no top padding; the
                        // expanded branch adds 30dp at the top.
                        mNoCarTips.setPadding(DensityUtil.dp2px(12), 0, DensityUtil.dp2px(12), 0);
                    }
                } else if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    animateOpenPanel(newState);
                    mPanelState.setImageResource(R.drawable.ic_bottom_sheet_down_arrow);
                    // Expanded state shows the banner in drag mode and open, but only when the
                    // outlet has images.
                    refreshRentAdapterState(true, true);

                    if (adapter instanceof NormalRentAdapter){
                        mCarInfoContainer.setBackgroundResource(R.drawable.shape_bg_outlet_content_bottom_round);
                    }


                    if (mNoCarTips.getVisibility() == View.VISIBLE){
                        mNoCarTips.setPadding(DensityUtil.dp2px(12), DensityUtil.dp2px(30), DensityUtil.dp2px(12), 0);
                    }
                }
                if (newState == BottomSheetBehavior.STATE_HIDDEN){
                    // Hidden state tells the map listener with no position, offset 34 and type 1.
                    panelListener.updateMapPanel(null, newState, 34, "", 1);
                }
                // Dragging and settling states are not recorded, so previousState always holds the
                // last collapsed or expanded state.
                if (newState == BottomSheetBehavior.STATE_COLLAPSED || newState == BottomSheetBehavior.STATE_EXPANDED ){
                    previousState = newState;
                    Logger2.info("LOH" , "preview state.." + previousState + "....newState...." + newState);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                // Slide offsets are passed straight through so the map side can follow the sheet
                // as it is dragged.
                panelListener.onSlide(bottomSheet, slideOffset);
            }
        });

        // Returning true consumes every touch on the sheet container, so taps on empty sheet areas
        // do not reach the map below.
        mBottomContainer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }

    /**
     * 网点信息打开
     * 从展开时一些列动画效果
     */
    private void animateOpenPanel(final int newState)
    {
        // Only animates when the sheet was collapsed before; expanding from hidden skips it. The
        // arrow goes to 24dp square with its top margin moving from 10dp to 42dp, while the drag
        // bar stays screen width and grows from 44dp to 72dp tall, all over 500 ms.
        if (previousState == BottomSheetBehavior.STATE_COLLAPSED) {
            int sizeSmall = DensityUtil.dp2px(appContext, 24);
            LayoutParamsHelper paramsHelper = new LayoutParamsHelper(mPanelState);
            // With a single value the animator starts from the helper's current width and ends at
            // that value.
            ObjectAnimator targetWidth = ObjectAnimator.ofInt(paramsHelper, "width", new int[]{sizeSmall});
            ObjectAnimator targetHeight = ObjectAnimator.ofInt(paramsHelper, "height", new int[]{sizeSmall});
            ObjectAnimator targetTopMargin = ObjectAnimator.ofInt(paramsHelper, "topMargin", new int[]{DensityUtil.dp2px(baseContext, 10), DensityUtil.dp2px(baseContext, 42)});
            AnimatorSet targetSet = new AnimatorSet();
            targetSet.setDuration(500);
            targetSet.playTogether(targetWidth, targetHeight,targetTopMargin);

            int screenWidth = ScreenUtils.getScreenWidth();
            LayoutParamsHelper outerLayoutHelper = new LayoutParamsHelper(mDragLayout);
            ObjectAnimator w = ObjectAnimator.ofInt(outerLayoutHelper, "width", new int[]{screenWidth,screenWidth});
            ObjectAnimator h = ObjectAnimator.ofInt(outerLayoutHelper, "height", new int[]{DensityUtil.dp2px(appContext, 44), DensityUtil.dp2px(appContext, 72)});
            AnimatorSet outerLayoutSet = new AnimatorSet();
            outerLayoutSet.setDuration(500);
            outerLayoutSet.playTogether(w, h);

            AnimatorSet globalSet = new AnimatorSet();
            globalSet.setDuration(500);
            globalSet.playTogether(outerLayoutSet, targetSet);
            globalSet.start();
        }
    }

    /**
     * Shows the outlet header, arrow and car area while hiding the charging view; the enterprise
     * indicator follows the flag.
     */
    private void showOutletPanel(boolean isEnterprise)
    {
        mChargingView.setVisibility(View.GONE);
        mEnterpriseIndicator.setVisibility(isEnterprise ? View.VISIBLE : View.GONE);

        mOutletHeader.setVisibility(View.VISIBLE);
        mPanelState.setVisibility(View.VISIBLE);
        // An outlet panel can be swiped away to hidden.
        behavior.setHideable(true);
        mCarInfoContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Switches the sheet to charging-pile content: charging view on, every car-related view off.
     */
    private void hideCarPanels()
    {
        if (mChargingView.getVisibility() == View.GONE)
        {
            mChargingView.setVisibility(View.VISIBLE);
        }

        mOutletHeader.setVisibility(View.GONE);
        mNoCarTips.setVisibility(View.GONE);
        mPanelState.setVisibility(View.GONE);
        mCarInfoContainer.setVisibility(View.GONE);
        mEnterpriseIndicator.setVisibility(View.GONE);

        // The charging panel cannot be hidden by dragging, and restorePeekState brings it from
        // hidden to collapsed.
        behavior.setHideable(false);
        restorePeekState();
    }

    /**
     * A user who is not logged in gets the sheet hidden and the login screen opened with code 1,
     * and no request is sent.
     */
    private void joinGroup(final NearShareCarInfo.CarListBean carItem) {
        if (!isLoggedIn())
        {
            hidePanel();
            LoginActivityNew.startLoginActivity(activity, 1);
            return;
        }

        GroupApi groupApi = new GroupApi();

        requests.add(groupApi.applyGroup(carItem.group_num).subscribe(new ApiSubscriber<BaseResultBean>(activity)
        {
            @Override
            protected void onError(int code, String msg, String rawString) {
                ToastUtils.showShortToast(msg);
            }

            @Override
            protected void onSuccess(BaseResultBean data) {
                // On success the sheet is hidden and location enabling is requested; auth_type 0
                // shows the server's message, any other value a fixed success toast.
                hidePanel();
                HomeMapPermissionHelper.requestLocationEnable(activity);
                if (carItem.auth_type == 0) {
                    ToastUtils.showShortToast(data.msg);
                } else {
                    ToastUtils.showSuccessToast("申请提交成功");
                }
            }
        }));
    }

    private void setPanelArrowVisible(boolean visible)
    {
        mPanelState.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Tip is enabled with the "not set" text in white when no reminder exists, and disabled with
     * the "has set" text in the unselectable color once one does; both paths also hide the
     * charging view and enterprise indicator.
     */
    private void setSetCarTipState(boolean isEnable) {

        mChargingView.setVisibility(View.GONE);
        mEnterpriseIndicator.setVisibility(View.GONE);

        if (!isEnable){
            mSetCarTips.setEnabled(false);
            mSetCarTips.setText(R.string.has_set_car_tips);
            mSetCarTips.setTextColor(baseContext.getResources().getColor(R.color.pack_cannot_select));
        } else {
            mSetCarTips.setEnabled(true);
            mSetCarTips.setText(R.string.not_set_car_tips);
            mSetCarTips.setTextColor(baseContext.getResources().getColor(R.color.white));
        }
    }

    /**
     * Login check comes first; a logged-out user is sent to login and the sheet hidden without a
     * request.
     */
    private void requestSetCar() {
        if (!isLoggedIn()){
            LoginActivityNew.startLoginActivity(activity, 1);
            hidePanel();
            return;
        }

        requests.add(carApi.addCarRemind(parkingLotId).subscribe(new ApiSubscriber<BaseResultBean>(activity) {
            @Override
            protected void onError(int code, String msg, String rawString) {
                ToastUtils.showShortToast(msg);
            }

            @Override
            protected void onSuccess(BaseResultBean data) {
                // A successful reminder locks the tip into its disabled state so it cannot be sent
                // twice from this view.
                setSetCarTipState(false);
            }
        }));
    }

    /**
     * 刷新网点界面的一些状态
     *
     * @param isModeDrag 有网点图片时是否按拖拽模式显示
     * @param open 面板是否展开
     */
    private void refreshRentAdapterState(boolean isModeDrag, boolean open) {
        // Does nothing while the shared-car adapter is showing; drag mode is forced off when the
        // outlet has no images, e.g. (true, true) with an empty list becomes (false, true).
        if (mRecyclerView.getAdapter() instanceof NormalRentAdapter) {
            List<String> img = parkingCarInfo == null ? null : parkingCarInfo.img;
            if (img != null && img.size() > 0)
                rentAdapter.setShowFlags(isModeDrag, open);
            else rentAdapter.setShowFlags(false, open);
        }
    }

    private void openNavigation()
    {
        // Without coordinates from the public showParkingCar, a toast asks the user to reopen the
        // outlet.
        if (parkingPoint == null){
            ToastUtils.showShortToast("未获取到网点坐标，请重新打开网点再试");
            return;
        }
        MapNavDialog dialog = new MapNavDialog(activity);
        // Latitude and longitude go to the dialog as strings.
        dialog.setLocation(String.valueOf(parkingPoint.latitude), String.valueOf(parkingPoint.longitude));
        dialog.show();
    }

    /**
     * 展开或恢复面板
     *
     * @param fromBtn 是否由箭头按钮触发
     */
    private void hideOrToggle(boolean fromBtn) {
        // Sheet container is made visible first in case it was gone.
        if (mBottomContainer.getVisibility() == View.GONE) {
            mBottomContainer.setVisibility(View.VISIBLE);
        }

        // Called by a loader while already collapsed: only the outlet backgrounds are restyled by
        // item count, as in the collapsed callback, and the state is left alone, since no state
        // change would fire that callback.
        if (behavior.getState() == BottomSheetBehavior.STATE_COLLAPSED && !fromBtn) {
            RecyclerView.Adapter adapter = mRecyclerView.getAdapter();
            if (adapter instanceof NormalRentAdapter) {
                String info = "onStateChanged: item count --> " + adapter.getItemCount();
                if (adapter.getItemCount() <= 1) {
                    mCarInfoContainer.setBackgroundResource(0);

                    if (adapter.getItemCount() == 1) {
                        RecyclerView.LayoutManager manager = mRecyclerView.getLayoutManager();
                        if (manager == null) {
                            return;
                        }
                        View childView = manager.findViewByPosition(0);
                        if (childView == null) {
                            return;
                        }
                        childView.setBackgroundResource(R.drawable.shape_bg_outlet_content_bottom_round);
                    }

                } else {
                    mCarInfoContainer.setBackgroundResource(R.drawable.shape_bg_outlet_content_bottom_round);
                }
                mNoCarTips.setPadding(DensityUtil.dp2px(12), 0, DensityUtil.dp2px(12), 0);
            }
            return;
        }

        // Arrow presses and loader calls step the state: collapsed opens to expanded, expanded
        // collapses, hidden collapses; dragging or settling states are left untouched.
        if (behavior.getState() == BottomSheetBehavior.STATE_COLLAPSED)
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        else if (behavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        } else if (behavior.getState() == BottomSheetBehavior.STATE_HIDDEN) {
            behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }


    private void animateClosePanel() {
        // Mirrors animateOpenPanel: only runs after an expanded state, shrinking the drag bar from
        // 72dp to 44dp and moving the arrow's top margin back to 10dp over 500 ms.
        if (previousState == BottomSheetBehavior.STATE_EXPANDED) {
            int sizeSmall = DensityUtil.dp2px(appContext, 24);
            LayoutParamsHelper paramsHelper = new LayoutParamsHelper(mPanelState);
            ObjectAnimator targetWidth = ObjectAnimator.ofInt(paramsHelper, "width", new int[]{sizeSmall});
            ObjectAnimator targetHeight = ObjectAnimator.ofInt(paramsHelper, "height", new int[]{sizeSmall});
            ObjectAnimator targetTopMargin = ObjectAnimator.ofInt(paramsHelper, "topMargin", new int[]{DensityUtil.dp2px(baseContext, 10)});
            AnimatorSet targetSet = new AnimatorSet();
            targetSet.setDuration(500);
            targetSet.playTogether(targetWidth, targetHeight,targetTopMargin);

            int screenWidth = ScreenUtils.getScreenWidth();
            LayoutParamsHelper outerParamHelper = new LayoutParamsHelper(mDragLayout);
            ObjectAnimator w = ObjectAnimator.ofInt(outerParamHelper, "width", new int[]{screenWidth, screenWidth});
            ObjectAnimator h = ObjectAnimator.ofInt(outerParamHelper, "height", new int[]{DensityUtil.dp2px(appContext, 72), DensityUtil.dp2px(appContext, 44)});
            AnimatorSet outerParamSet = new AnimatorSet();
            outerParamSet.setDuration(500);
            outerParamSet.playTogether(w, h);

            AnimatorSet globalSet = new AnimatorSet();
            globalSet.setDuration(500);
            globalSet.playTogether(targetSet, outerParamSet);
            globalSet.start();
        }
    }

    /**
     * 逐级收起面板：展开时折叠，折叠时隐藏
     *
     * @return 面板状态是否被改变
     */
    public boolean collapseOrHidePanel() {
        // Steps down one level per call, expanded to collapsed, then collapsed to hidden; returns
        // false when hidden or moving, so a caller can handle the event itself.
        if (behavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            return true;
        }
        if (behavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
            behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            return true;
        }
        return false;
    }


    private void showParkingCar(final Map<String, String> param,
                                final LatLng latLng,
                                final boolean isEnterprise) {
        // Header is shown before the request so it is already visible when the data arrives.
        mOutletHeader.setVisibility(View.VISIBLE);
        requests.add(carApi.getParkingCarInfo(param).subscribe(
                new ApiSubscriber<ParkingCarInfo>(activity) {
                    @Override
                    protected void onSuccess(ParkingCarInfo data) {
                        parkingCarInfo = data;
                        List<ParkingCarInfo.CarInfo> list = data.car_list;
                        // Falls back to the address when the outlet has no name.
                        mTvOutletName.setText(data.parking_lot_name == null? data.parking_lot_address: data.parking_lot_name);
                        mTvOutletLocation.setText(data.parking_lot_address);
                        mTvNav.setText(new CarListDataMapper().getFormattedDistance(data.distance));
                        int size = list == null ? 0 : list.size();
                        int drawerHeight = 0;
                        RecyclerView.Adapter adapter = mRecyclerView.getAdapter();
                        // Switches back to the rental adapter if the shared-car adapter was
                        // showing.
                        if (!(adapter instanceof NormalRentAdapter))
                            mRecyclerView.setAdapter(rentAdapter);

                        int mapOffsetDp = 34;
                        String cityName = "";

                        // No cars: peek 270dp and map offset 230dp, the no-car tips shown, and the
                        // banner list shown only when images exist; with no images the arrow is
                        // hidden and the sheet cannot be hidden by dragging.
                        if (size == 0) // no car
                        {
                            showOutletPanel(isEnterprise);
                            drawerHeight = 270;
                            mapOffsetDp = 230;
                            cityName= data.city;
                            mNoCarTips.setVisibility(View.VISIBLE);
                            rentAdapter.clearCars();
                            rentAdapter.setBannerImages(data.img);
                            // Passes the list as it came from the response, which may be null in
                            // this branch.
                            rentAdapter.setCars(list);
                            mCarInfoContainer.setBackgroundResource(0);
                            mCarInfoContainer.setVisibility(View.VISIBLE);
                            boolean hasImg = data.img != null && data.img.size() > 0;
                            setPanelArrowVisible(hasImg);
                            behavior.setHideable(hasImg);
                            mRecyclerView.setVisibility(hasImg ? View.VISIBLE : View.GONE);
                            // is_remind of 0 means no reminder yet, so the set-car tip stays
                            // enabled.
                            setSetCarTipState(data.is_remind == 0);
                        }
                        else // has car
                        {
                            // With cars the peek is 284dp for enterprise outlets and 264dp
                            // otherwise, and the map offset is 40dp less, e.g. 264 gives 224.
                            drawerHeight = isEnterprise ? 284 : 264;
                            mapOffsetDp = drawerHeight - 40;
                            cityName = data.city;

                            showOutletPanel(isEnterprise);

                            mNoCarTips.setVisibility(View.GONE);
                            // Removed then re-added so the restyled divider is attached once.
                            mRecyclerView.removeItemDecoration(itemDecoration);
                            itemDecoration.setDividerColorRes(0xFFDDDDDD);
                            itemDecoration.setDividerHeight(0.5f);
                            mRecyclerView.addItemDecoration(itemDecoration);

                            rentAdapter.setEnterprise(isEnterprise);
                            rentAdapter.setBannerImages(data.img);
                            rentAdapter.setCars(list);

                            // Hidden again after showOutletPanel may have shown it.
                            mEnterpriseIndicator.setVisibility(View.GONE);
                            mRecyclerView.setVisibility(View.VISIBLE);

                            // A single car keeps the container plain; the row itself gets the
                            // rounded background when the sheet settles collapsed.
                            if (list.size() == 1)
                                mCarInfoContainer.setBackgroundResource(0);
                            else
                                mCarInfoContainer.setBackgroundResource(R.drawable.shape_bg_outlet_content_bottom_round);
                        }
                        behavior.setPeekHeight(DensityUtil.dp2px(activity.getApplicationContext(), drawerHeight));
                        // Type code 3 is sent for enterprise outlets and 1 otherwise, with the
                        // outlet position and the offset chosen above.
                        panelListener.updateMapPanel(latLng, BottomSheetBehavior.STATE_COLLAPSED, mapOffsetDp,
                                cityName, isEnterprise ? 3 : 1);
                        // Called with false, so a hidden sheet collapses, an expanded one
                        // collapses, and a collapsed one only gets its backgrounds restyled.
                        hideOrToggle(false);
                    }

                    @Override
                    protected void onError(int code, String msg, String rawString) {
                        ToastUtils.showShortToast(msg);
                    }
                }));
    }
    /**
     * 显示共享车背板
     */
    public void loadNearbyCars(Map<String, Double> latLngMap, final String groupNum) {
        // A null map means no request is sent and the sheet is left as it is.
        if (latLngMap == null) return;

        mOutletHeader.setVisibility(View.GONE);
        // The converter takes longitude first and returns longitude at index 0 and latitude at
        // index 1, so the LatLng is built as (index 1, index 0).
        double[] latLng = CoordinateConverter.wgs84ToBd09(latLngMap.get("lng"), latLngMap.get("lat"));
        final LatLng l = new LatLng(latLng[1], latLng[0]);
        requests.add(carApi.getNearShareCars(groupNum, latLngMap).subscribe(new ApiSubscriber<ListBean<NearShareCarInfo>>(activity) {
            @Override
            protected void onSuccess(ListBean<NearShareCarInfo> carInfoListBean) {
                if (mRecyclerView.getVisibility() == View.GONE)
                    mRecyclerView.setVisibility(View.VISIBLE);

                RecyclerView.Adapter adapter = mRecyclerView.getAdapter();
                if (!(adapter instanceof NearShareCarAdapter))
                    mRecyclerView.setAdapter(nearShareAdapter);

                setPanelArrowVisible(true);
                // Divider is restyled to 8 high with color 0 and only re-added when more than one
                // car is shown, so single-car and empty lists have none.
                mRecyclerView.removeItemDecoration(itemDecoration);
                itemDecoration.setDividerHeight(8);
                itemDecoration.setDividerColorRes(0);
                String cityName = "";
                int peek = 0;
                int mapOffset = 0;

                List<NearShareCarInfo> carListBeans = carInfoListBean.list;
                int size = carListBeans == null ? 0 : carListBeans.size();
                mChargingView.setVisibility(View.GONE);
                mCarInfoContainer.setVisibility(View.VISIBLE);

                // Several cars: peek 340dp, map offset 318dp, arrow shown and hideable. One car:
                // same peek, offset 292dp, no arrow and not hideable by dragging.
                if (size > 0) {
                    peek = 340;
                    mapOffset = 318;
                    mCarInfoContainer.setBackgroundResource(0);
                    mNoCarTips.setVisibility(View.GONE);
                    mRecyclerView.setVisibility(View.VISIBLE);

                    nearShareAdapter.setCars(carInfoListBean.list);

                    if (size > 1) {
                        mRecyclerView.addItemDecoration(itemDecoration);
                        mPanelState.setVisibility(View.VISIBLE);
                        behavior.setHideable(true);
                    } else {
                        mapOffset = 292;
                        mPanelState.setVisibility(View.GONE);
                        behavior.setHideable(false);
                    }
                } else {
                    ToastUtils.showShortToast("数据异常");
                    mRecyclerView.setVisibility(View.GONE);
                    mNoCarTips.setVisibility(View.GONE);
                }

                mEnterpriseIndicator.setVisibility(View.GONE);
                behavior.setPeekHeight(DensityUtil.dp2px(appContext, peek));
                // City comes from the group point set by showGroupPoint, or empty when
                // loadNearbyCars is called directly; type code 2 marks shared cars.
                cityName = groupPoint == null ? "" : groupPoint.franchisee_city;
                panelListener.updateMapPanel(l, BottomSheetBehavior.STATE_COLLAPSED, mapOffset, cityName, 2);
                hideOrToggle(false);
            }

            @Override
            protected void onError(int code, String msg, String rawString) {
                ToastUtils.showShortToast(msg);
            }
        }));
    }

    /**
     * Skips the call when already hidden, so the hidden callback does not notify the map a second
     * time.
     */
    public void hidePanel() {
        if (behavior.getState() != BottomSheetBehavior.STATE_HIDDEN) {
            behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            Logger2.debug("sheet-behavior", behavior.getState() + "-----");
        }

    }

    /**
     * Dragging and settling count as not showing, so a sheet in motion returns false.
     */
    public boolean isPanelShowing() {
        Logger2.debug("sheet-behavior", "isShowPanel()" + behavior.getState());
        return behavior.getState() == BottomSheetBehavior.STATE_COLLAPSED || behavior.getState() == BottomSheetBehavior.STATE_EXPANDED;
    }

    /**
     * auth_type 0 joins without asking; any other value needs login first and then a confirmation
     * dialog whose title embeds the owner and a colored group name as HTML markup.
     */
    public void requestJoinGroup(final NearShareCarInfo.CarListBean carItem) {
        if (carItem.auth_type == 0) {
            joinGroup(carItem);
        } else {
            if (!isLoggedIn())
            {
                LoginActivityNew.startLoginActivity(activity, 1);
                return;
            }

            String title = "是否申请加入 " + carItem.owner_nickname + " 的 <font color = \"#4097FC\" >" + carItem.group_name + "</font> 团体？";
            final ConfirmDialog dialog = new ConfirmDialog(activity, title, "申请加入", "取消");
            dialog.show();
            dialog.setListener(new ConfirmDialog.OnDialogActionListener() {
                @Override
                public void onPositive() {
                    // The dialog is dismissed before joining so joinGroup's own toasts and login
                    // redirect are not covered by it.
                    dialog.dismiss();
                    joinGroup(carItem);
                }

                @Override
                public void onNegative() {
                    dialog.dismiss();
                }
            });
        }
    }

    /**
     * Stores the point before loading so the success handler can read its franchisee city; point
     * must be non-null because its car id is read here.
     */
    public void showGroupPoint(Map<String, Double> latLngMap, BaseGroupPoint point){
        this.groupPoint = point;
        loadNearbyCars(latLngMap, point.car_unique_id);
    }

    private BaseGroupPoint groupPoint;

    public interface PanelListener {
        void onSlide(@NonNull View bottomSheet, float slideOffset);
        void updateMapPanel(LatLng latLng, int state, int mapOffsetDp, String cityName, int type);
    }

    public void setPanelListener(PanelListener panelListener) {
        this.panelListener = panelListener;
    }

    /**
     * 恢复 peek 状态
     */
    public void restorePeekState() {
        // Only a hidden sheet moves to collapsed; expanded or moving sheets are left as they are.
        if (behavior.getState() == BottomSheetBehavior.STATE_HIDDEN) {
            behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    /**
     * Fetches one pile, binds it to the charging view with the given location, sets a 226dp peek
     * and a 204dp map offset, and passes type code 4 with parkingLotId as the string argument.
     */
    public void loadChargingPile(final String pileNum,final BDLocation location)
    {
        ChargingApi api = new ChargingApi();
        requests.add(api.getSinglePile(pileNum).subscribe(new ApiSubscriber<SinglePileBean>(activity) {
            @Override
            protected void onSuccess(SinglePileBean data) {

                mChargingView.bindPile(data, location);

                // Station longitude goes first, matching the converter's order used in
                // loadNearbyCars.
                double[] latLng = CoordinateConverter.wgs84ToBd09(
                        data.StationLng, data.StationLat);

                LatLng l = new LatLng(latLng[1], latLng[0]);

                int peek = 226;
                behavior.setPeekHeight(DensityUtil.dp2px(activity.getApplicationContext(), peek));
                int offset = 204;
                panelListener.updateMapPanel(l, BottomSheetBehavior.STATE_COLLAPSED, offset , parkingLotId, 4);
                // Called after the map update so the sheet switches to charging content and then
                // collapses from hidden.
                hideCarPanels();
            }

            @Override
            protected void onError(int code, String msg, String rawString) {
                ToastUtils.showShortToast(msg);
            }
        }));
    }

    /**
     * Keeps the outlet id and point before the request, so navigation and the set-car reminder use
     * this outlet even before the response arrives.
     */
    public void showParkingCar(Map<String, String> param, LatLng latLng,
                               ParkingPoint point,
                               boolean enterprise){
        parkingLotId = param.get("parking_lot_id");
        parkingPoint = point;
        String s = "showParkingCarById: param map --> " + new Gson().toJson(param);
        showParkingCar(param, latLng, enterprise);
    }

    @Override
    public void clearRequests() {
        // Pending calls are cleared by the base class, then the EventBus registration from the
        // constructor is removed so no further messages reach this presenter.
        super.clearRequests();
        EventBus.getDefault().unregister(this);
    }


    /**
     * ButterKnife routes clicks from these four views here; any other id falls through the switch
     * unhandled.
     */
    @OnClick({R.id.panel_state, R.id.reserve_use_car, R.id.tv_nav, R.id.set_car_tip})
    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {

            case R.id.panel_state:
                hideOrToggle(true);
                break;
            case R.id.reserve_use_car:
                // Uses the outlet id from the last public showParkingCar call, which is null if
                // none was made.
                EnterpriseReservationOrderActivity.start(activity, parkingLotId);
                break;
            case R.id.set_car_tip:
                requestSetCar();
                break;
            case R.id.tv_nav:
                openNavigation();
                break;
        }
    }

    /**
     * Delivered on the main thread, so the handler may show dialogs and touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageReceiver(EventMessage message) {
        int type = message.getType();
        // Only type 1006 is handled, and its data must be a CarListBean or the cast throws; every
        // other type is ignored.
        if (type == 1006) {
            NearShareCarInfo.CarListBean carItem = (NearShareCarInfo.CarListBean) message.getData();
            requestJoinGroup(carItem);
        }
    }

}
