/*
 * Shows nearby cars grouped by outlet in a pull-to-refresh list, and turns taps on cars into
 * booking, group-join, rule-dialog and navigation actions. Once location permission is granted, a
 * location fix (or the cached one) is turned into an outlet-list request, mapped to CarGroupBean
 * groups off the main thread, and either replaces or appends to the adapter. The two server page
 * cursors and mIsRefreshing are shared between the refresh/load-more listeners and the request
 * subscriber. Each cursor is reset on refresh and advanced from every response. View holders call
 * back into this activity through CarItemCallback.
 */
package com.fenrovex.xxzc.activity;

import com.fenrovex.xxzc.util.PreferenceUtil;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.location.BDLocation;
import com.fenrovex.common.lib.location.RxLocationClient;
import com.fenrovex.rental.BaseActivity;
import com.fenrovex.rental.R;
import com.fenrovex.xxzc.activity.user.LoginActivityNew;
import com.fenrovex.xxzc.adapter.decoration.DividerDecoration;
import com.fenrovex.xxzc.adapter.decoration.GroupAdapter;
import com.fenrovex.xxzc.bean.BaseResultBean;
import com.fenrovex.xxzc.bean.carlist.CarGroupBean;
import com.fenrovex.xxzc.bean.carlist.CarItemBean;
import com.fenrovex.xxzc.bean.carlist.CarListDataMapper;
import com.fenrovex.xxzc.bean.location.Wgs84Location;
import com.fenrovex.xxzc.bean.outlet.CarBean;
import com.fenrovex.xxzc.bean.outlet.OutletList;
import com.fenrovex.xxzc.bean.usecarrule.UseCarRuleInfo;
import com.fenrovex.xxzc.carcontrol.CarItemCallback;
import com.fenrovex.xxzc.constant.OrderTypes2;
import com.fenrovex.xxzc.dialog.GroupUseCarRuleDialog;
import com.fenrovex.xxzc.dialog.MapNavDialog;
import com.fenrovex.xxzc.holder.NearCarListHolder;
import com.fenrovex.xxzc.holder.OutletViewHolderNew;
import com.fenrovex.xxzc.net2.ApiSubscriber;
import com.fenrovex.xxzc.api2.GroupApi;
import com.fenrovex.xxzc.api2.OutletApi;
import com.fenrovex.xxzc.diagnostics.Analytics;
import com.fenrovex.xxzc.util.LocationHelper;
import com.fenrovex.xxzc.util.Logger2;
import com.fenrovex.xxzc.view.ConfirmDialog;
import com.fenrovex.xxzc.view.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.schedulers.Schedulers;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class NormalAndGroupCarListActivity extends BaseActivity
        implements OnRefreshLoadMoreListener, CarItemCallback {
    /**
     * Intent extra holding the launching tab; the value 4 switches both the request
     * (is_enterprise) and the car-selection flow.
     */
    private static final String CURRENT_TAB_KEY = "currentTab";

    /**
     * Sent as page_size on every outlet-list request.
     */
    private static final int PAGE_SIZE = 10;

    @BindView(R.id.rv_car_list)
    RecyclerView mRvCarList;
    @BindView(R.id.srl_car_list)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.ll_no_car_nearby)
    LinearLayout mLlNoCarNearBy;

    /**
     * Issues the outlet-list request built in buildCarListRequest.
     */
    private OutletApi mCarListService = new OutletApi();
    private RxLocationClient mLocationHelper;
    /**
     * First location used for loading. Once set, later loads reuse it instead of requesting a new
     * fix, and refresh and load-more do nothing without it.
     */
    private BDLocation mCurrentLocation;

    private List<CarGroupBean> mCarGroups = new ArrayList<>();
    private GroupAdapter<CarGroupBean, OutletViewHolderNew, NearCarListHolder> mCarListAdapter;
    /**
     * True only while a pull-to-refresh request is in flight. It decides whether a response
     * replaces the list or is appended to it.
     */
    private boolean mIsRefreshing;
    /**
     * Server-side cursor for the share part of the list: sent with each request and overwritten
     * from each response in convertCarList. For example, the request sends 0, the response returns
     * 1, and the next load-more sends 1.
     */
    private int mSharePageNum = 0;
    /**
     * Cursor for the parking-lot part, kept in the same way as mSharePageNum; both are reset to 0
     * on refresh.
     */
    private int mParkingLotPageNum = 0;
    private MapNavDialog mMapDialog;

    /**
     * Starts this screen, passing the tab that controls enterprise filtering and selection
     * behaviour.
     */
    public static void launch(Activity activity, int currentTab) {
        Intent intent = new Intent(activity, NormalAndGroupCarListActivity.class);
        intent.putExtra(CURRENT_TAB_KEY, currentTab);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_normal_group_list);
        // Views must be bound before initViews touches the RecyclerView and refresh layout.
        ButterKnife.bind(this);

        initViews();
        // The location client must exist before the permission request, because the granted
        // handler calls loadCarList, which asks it for a fix when no location is cached.
        initLocationHelper();

        NormalAndGroupCarListPermissions
                .requestLocation(this);
    }

    @Override
    protected void onDestroy() {
        // Drops callbacks still queued on the refresh layout's handler so none run after the
        // activity is gone.
        if (mRefreshLayout != null && mRefreshLayout.getHandler() != null) {
            mRefreshLayout.getHandler().removeCallbacksAndMessages(null);
        }
        if (mLocationHelper != null) {
            // Stops location updates so the client no longer holds the app context once the screen
            // closes.
            mLocationHelper.stop();
        }
        super.onDestroy();
    }

    @NeedsPermission("android.permission.ACCESS_FINE_LOCATION")
    void onLocationPermissionGranted() {
        loadCarList(true);
    }

    private void initLocationHelper() {
        mLocationHelper = new RxLocationClient(mAppContext);
    }

    private void initViews() {
        initToolbar(true);
        mActionBar.setElevation(2.0f);

        mMapDialog = new MapNavDialog(mContext);

        LayoutInflater inflater = LayoutInflater.from(this);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRvCarList.setLayoutManager(manager);
        // The adapter wraps mCarGroups directly. Groups become outlet header rows, and each car in
        // a group becomes a child row.
        mCarListAdapter = new GroupAdapter<CarGroupBean, OutletViewHolderNew, NearCarListHolder>(mCarGroups) {
            @Override
            public void addGroups(List<CarGroupBean> lst) {
                // Skips null groups and groups with no cars, so outlets without cars never get a
                // header row.
                for (CarGroupBean entity : lst) {
                    if (entity != null && entity.carItemList.size() != 0) {
                        addGroup(entity);
                    }
                }
            }

            @Override
            protected OutletViewHolderNew onCreateGroupViewHolder(ViewGroup parent) {
                OutletViewHolderNew holder = new OutletViewHolderNew(inflater.inflate(R.layout.outlet_header_new, parent, false));
                // Header holders report clicks to this activity through CarItemCallback, and also
                // receive the adapter.
                holder.setListeners(NormalAndGroupCarListActivity.this, mCarListAdapter);
                return holder;
            }

            @Override
            protected NearCarListHolder onCreateChildViewHolder(ViewGroup parent) {
                NearCarListHolder holder = new NearCarListHolder(inflater.inflate(R.layout.outlet_car_main, parent, false));
                holder.setListeners(NormalAndGroupCarListActivity.this, mCarListAdapter);
                return holder;
            }

            @Override
            protected int getChildCount(CarGroupBean carGroupBean) {
                // A group with a null car list counts as having no child rows.
                return carGroupBean.carItemList == null ? 0 : carGroupBean.carItemList.size();
            }

            @Override
            protected void onBindChildViewHolder(NearCarListHolder holder, int groupPosition,
                              int childPosition) {
                holder.bindCarItem(getGroup(groupPosition).carItemList.get(childPosition));
            }

            @Override
            protected void onBindGroupViewHolder(OutletViewHolderNew holder,
                                  int groupPosition) {
                holder.bindOutlet(getGroup(groupPosition));
            }
        };
        mRvCarList.setAdapter(mCarListAdapter);
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        // Load-more only runs when the user pulls up, not automatically on reaching the end of the
        // list.
        mRefreshLayout.setEnableAutoLoadMore(false);

        DividerDecoration decoration = new DividerDecoration(mCarListAdapter);
        // The group drawable separates outlet groups. The second drawable is a 1px line drawn
        // above every child except the first in its group.
        decoration.setGroupTitleDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.car_list_group_divider, null));
        decoration.setNotFirstChildDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.divider_height_1_px, null));
        mRvCarList.addItemDecoration(decoration);
    }

    @Override
    public void onGetLocation(BDLocation location) {
        // Only the first fix is cached. The list is reloaded, with the loading indicator shown,
        // every time a location arrives.
        if (mCurrentLocation == null) {
            mCurrentLocation = location;
        }
        loadCarList(true);
    }

    private void loadCarList(final boolean isShowLoading) {
        // Uses the cached fix when there is one; otherwise it requests a new fix from the location
        // client.
        Observable<BDLocation> locationObservable =
                mCurrentLocation == null ?
                        mLocationHelper.requestLocation() : Observable.just(mCurrentLocation);

        // Location, then the outlet request, then mapping to groups. The result is delivered on
        // the main thread to a subscriber registered with mRxManager.
        mRxManager.add(
                locationObservable
                        .flatMap(location -> buildCarListRequest(location))
                        .flatMap(list -> convertCarList(list))
                        .subscribeOn(Schedulers.io())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new ApiSubscriber<List<CarGroupBean>>(mContext, isShowLoading) {
                            @Override
                            protected void onSuccess(List<CarGroupBean> lst) {
                                // Every path below handles the loading UI explicitly. A null list
                                // leaves the list and the refresh indicators as they were.
                                dismissLoading();
                                if (lst == null) {
                                    return;
                                }
                                // Refresh replaces the whole list and shows the empty view when
                                // nothing came back. Load-more appends, or shows a "no more data"
                                // toast when the page is empty.
                                if (mIsRefreshing) {
                                    if (lst.size() == 0) {
                                        mLlNoCarNearBy.setVisibility(View.VISIBLE);
                                    } else {
                                        mLlNoCarNearBy.setVisibility(View.GONE);
                                    }
                                    mCarListAdapter.replaceData(lst);
                                    mRefreshLayout.finishRefresh();
                                } else {
                                    if (lst.size() > 0) {
                                        mLlNoCarNearBy.setVisibility(View.GONE);
                                        mCarListAdapter.appendData(lst);
                                    } else {
                                        ToastUtils.showShortToast(R.string.no_more_data);
                                    }
                                    mRefreshLayout.finishLoadMore();
                                }

                                if (mIsRefreshing) {
                                    mIsRefreshing = false;
                                }
                            }

                            @Override
                            protected void onError(int code, String message, String realMessage) {
                                // On failure the error message is shown, the refresh flag is
                                // cleared and both indicators are stopped, because the caller
                                // could have been either refresh or load-more.
                                ToastUtils.showShortToast(message);

                                if (mIsRefreshing) {
                                    mIsRefreshing = false;
                                }
                                mRefreshLayout.finishRefresh();
                                mRefreshLayout.finishLoadMore();
                            }
                        })
        );
    }

    private Observable<OutletList> buildCarListRequest(BDLocation location) {
        // Caches the fix, so every later load, refresh or load-more reuses this location.
        mCurrentLocation = location;
        // The location is converted to WGS84 before lng/lat are sent to the server.
        Wgs84Location wgs84Location = LocationHelper.toWgs84(location);

        Map<String, Object> map = new HashMap<>();
        map.put("lng", wgs84Location.longitude);
        map.put("lat", wgs84Location.latitude);
        int tab = getIntent().getIntExtra(CURRENT_TAB_KEY, 0);
        // Tab 4 adds is_enterprise=1 to the request.
        if (tab == 4) {
            map.put("is_enterprise", 1);
        }
        map.put("page_size", PAGE_SIZE);
        // Both cursors go out as they stand; convertCarList replaces them from the response before
        // mapping.
        map.put("share_page_num", mSharePageNum);
        map.put("parking_lot_page_num", mParkingLotPageNum);

        return mCarListService
                .getOutletListByMap(map)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    private Observable<List<CarGroupBean>> convertCarList(final OutletList list) {
        // Stores the cursors the server returned, so the next load-more continues from where this
        // page ended.
        mSharePageNum = list.share_page_num;
        mParkingLotPageNum = list.parking_lot_page_num;

        // Mapping OutletList to groups runs on the io scheduler.
        return Observable.<List<CarGroupBean>>create(subscriber -> {
            CarListDataMapper mapper = new CarListDataMapper();
            subscriber.onNext(mapper.convert(list));
        }).subscribeOn(Schedulers.io());
    }

    @permissions.dispatcher.OnPermissionDenied("android.permission.ACCESS_FINE_LOCATION")
    void onLocationPermissionDenied() {
        ToastUtils.showShortToast("无定位权限，无法获取附近车辆信息");
    }

    @Override
    public void onLocateFail(int errorCode) {
        handleLocateFail(errorCode);
    }

    @permissions.dispatcher.OnShowRationale("android.permission.ACCESS_FINE_LOCATION")
    void onLocationPermissionRationale() {
        showPermissionDialog(R.string.location_permission_request_msg);
    }

    // 加载更多
    @Override
    public void onLoadMore(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout layout) {
        // Without a location there is nothing to page, so the pull gesture is simply ended.
        if (mCurrentLocation == null) {
            if (mIsRefreshing) {
                mIsRefreshing = false;
            }
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
        } else {
            loadCarList(false);
        }
    }

    // 下拉刷新
    @Override
    public void onRefresh(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        if (mCurrentLocation == null) {
            if (mIsRefreshing) {
                mIsRefreshing = false;
            }
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
        } else {
            // Refresh restarts both cursors at 0 and sets mIsRefreshing, so the response replaces
            // the current list.
            mSharePageNum = 0;
            mParkingLotPageNum = 0;
            mIsRefreshing = true;
            loadCarList(false);
        }

    }

    @Override
    public void onCarBook(CarItemBean groupList) {
        handleJoinGroupClick(groupList);
    }

    @Override
    public void onCarDetail(CarItemBean item) {
        ReservationInfoActivity.start(this, item.car_unique_id);
    }

    private void handleJoinGroupClick(final CarItemBean car) {
        // An auth_type of "0" joins the group straight away. Any other value needs a login and a
        // confirmation dialog first.
        if ("0".equals(car.auth_type)) { //无需审核
            applyToJoinGroup(car);
        } else {//需要审核
            // A stored userId equal to "0" (also the default when none is stored) sends the user
            // to login instead of applying.
            if ("0".equals((String) PreferenceUtil.get(mAppContext, "userId", "0"))) {
                LoginActivityNew.startLoginActivity(this, 1);
                return;
            }
            // The dialog text is HTML, so the group name is shown in the given colour.
            String content = "是否申请加入 " + car.owner_nickname + " 的 <font color = \"#4097FC\" >" + car.groupName + "";
            final ConfirmDialog dialog = new ConfirmDialog(this, content, "", "");
            dialog.show();
            dialog.setListener(new ConfirmDialog.OnDialogActionListener() {
                @Override
                public void onPositive() {
                    dialog.dismiss();
                    applyToJoinGroup(car);
                }

                @Override
                public void onNegative() {
                    dialog.dismiss();
                }
            });
        }
    }

    private void applyToJoinGroup(final CarItemBean car) {
        // Without a group there is no group_num to apply with.
        if (car.group == null) {
            ToastUtils.showShortToast("");
            return;
        }
        GroupApi service = new GroupApi();
        service.applyGroup(car.group.group_num)
                .subscribe(new ApiSubscriber<BaseResultBean>(this) {
                    @Override
                    protected void onSuccess(BaseResultBean resultBean) {
                        // The car item is updated first, then a toast is shown: the server message
                        // when auth_type is "0", otherwise a fixed success text.
                        markApplied(car);
                        if ("0".equals(car.auth_type)) {
                            ToastUtils.showShortToast(resultBean.msg);
                        } else {
                            ToastUtils.showSuccessToast("申请提交成功");
                        }
                    }

                    @Override
                    protected void onError(int code, String message, String realMessage) {
                        ToastUtils.showShortToast(message);
                    }
                });


    }

    private void markApplied(CarItemBean car) {
        // The footer button is hidden in both cases. auth_type "0" makes the middle area
        // clickable, and other values mark the car as having a pending application.
        car.showFooterButton = false;
        if ("0".equals(car.auth_type)) {
            car.middleClickable = true;
            car.footerMsg = "";
        } else {
            car.is_applying_group = true;
            car.footerMsg = "";
        }

        // Redraws the whole list, because the adapter has no way to find this car's row.
        mCarListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCarLock(CarItemBean carItem) {
        // Type 1 is the rule dialog reached from the lock action; onCarSelected uses type 2.
        showUseCarRule(carItem, 1);

        Logger2.debug("fffffffff",  carItem.use_end_time);
    }

    private void showUseCarRule(CarItemBean carItem, int useCarType) {
        UseCarRuleInfo info = new UseCarRuleInfo();
        info.ownerNickName = carItem.owner_nickname;
        info.groupName = carItem.groupName;
        info.shareEndTime = carItem.use_end_time;
        info.penaltyPrice = carItem.penalty_price;
        // return_address is read without a null check, unlike group below.
        info.returnTip = carItem.return_address.return_note;
        info.use_coupon = carItem.use_coupon;
        info.share_type = carItem.share_type;
        CarBean.Group group = carItem.group;
        if (group != null) {
            // owner_id is set only when the car belongs to a group.
            info.owner_id = group.owner_id;
        }

        // Both branches build the same dialog; useCarType is only passed through to showRuleInfo.
        if (useCarType == 1) {
            GroupUseCarRuleDialog dialog = new GroupUseCarRuleDialog(mContext);
            dialog.showRuleInfo(info, 1, carItem.car_unique_id);
            dialog.show();
        } else {
            GroupUseCarRuleDialog dialog = new GroupUseCarRuleDialog(mContext);
            dialog.showRuleInfo(info, useCarType, carItem.car_unique_id);
            dialog.show();

        }

    }

    @Override
    public void onCarUnlock(CarItemBean carItem) {
        if (carItem == null) {
            return;
        }

        // Only shared cars that are in a group open the return-outlet screen; every other car is
        // ignored.
        if (OrderTypes2.isShareUse(carItem.share_type) && carItem.is_in_group) {
            ReturnOutletsActivity.launch(this, carItem.car_unique_id, 2);
        }
    }

    @Override
    public void onCarSelected(CarGroupBean group, final CarItemBean car) {
        Analytics.trackEvent("");
        // Cars with blackuser "1" cannot be booked, and nothing is opened.
        if ("1".equals(car.blackuser)) {// 黑名单用户不能预定车辆
            ToastUtils.showShortToast(R.string.sorry_you_have_been_blocked);
            return;
        }
        // Cars with showHeader go to package selection when self-use, and to the type-2 rule
        // dialog otherwise.
        if (car.showHeader) {
            if (OrderTypes2.isSelfUse(car.share_type)) {
                PackSelectActivityNew.start(mContext, car.car_unique_id);
            } else {
                showUseCarRule(car, 2);
            }
        } else {

            int tab = getIntent().getIntExtra(CURRENT_TAB_KEY, 0);
            // On tab 4 a conflicting car opens its reservation info. Otherwise the enterprise
            // apply screen starts for a result, with 1 and two zero times.
            if (tab == 4) {
                if (car.enUseConflict) {
                    ReservationInfoActivity.start(this, car.car_unique_id);
                } else {
                    EnApplyUseCarActivity.startForResult(
                            this, car.car_unique_id, 1, 0L, 0L);
                }
            } else {
                PackSelectActivityNew.start(this, car.car_unique_id);
            }
        }
    }

    @Override
    public void onGroupClicked(CarGroupBean group) {
        // Opens the navigation dialog at the tapped outlet's coordinates.
        mMapDialog.setLocation(group.latitude, group.longitude);
        mMapDialog.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result to the permissions helper, which then runs the granted, denied or
        // rationale handler annotated above.
        NormalAndGroupCarListPermissions
                .onLocationPermissionResult(this, requestCode, grantResults);
    }
}
