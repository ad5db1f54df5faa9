/*
 * Shows the user's group cars in a paged list inside a pull-to-refresh container, fetching pages
 * of 20 from the group API and switching to an empty-state view when the first page comes back
 * empty. pageIndex is the shared cursor: onResume and onRefresh reset it to 1, and each successful
 * load advances it, so load-more requests the next page. First-page results replace the adapter's
 * items, while later pages append and end paging when a short page arrives. Row actions from the
 * adapter open the location, share-mode, charge-rule or renter screen for the tapped car.
 */
package com.fenrovex.xxzc.activity.group;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenrovex.rental.BaseActivity;
import com.fenrovex.rental.R;
import com.fenrovex.xxzc.activity.GroupChargeRuleEditActivity;
import com.fenrovex.xxzc.adapter.group.GroupMyCarsAdapter;
import com.fenrovex.xxzc.bean.group.GroupCarBean;
import com.fenrovex.xxzc.bean.group.GroupCarList;
import com.fenrovex.xxzc.net2.ApiSubscriber;
import com.fenrovex.xxzc.api2.GroupApi;
import com.fenrovex.xxzc.view.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class MyCarsActivity extends BaseActivity implements OnLoadMoreListener,
        OnRefreshListener, GroupMyCarsAdapter.CarActionListener {
    @BindView(R.id.lv_cars)
    ListView mLvCars;
    @BindView(R.id.srl_container)
    SmartRefreshLayout mSrlContainer;
    @BindView(R.id.ll_no_info)
    LinearLayout mLlNoInfo;

    private GroupMyCarsAdapter adapter;
    /**
     * Page size sent to the API and also the threshold for detecting the last page: a later page
     * with fewer than 20 items ends load-more.
     */
    private int pageSize = 20;
    /**
     * One-based page to request next; it is incremented only in onSuccess, so a failed request is
     * retried with the same page.
     */
    private int pageIndex = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_my_car);
        ButterKnife.bind(this);
        initToolbar(true);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resetting here reloads from the first page each time the screen returns to the
        // foreground, replacing the list rather than appending to it.
        pageIndex = 1;
        loadCars();
    }

    private void initView() {
        mSrlContainer.setOnRefreshListener(this);
        mSrlContainer.setOnLoadMoreListener(this);
        // Load-more runs only when the user pulls up, not automatically on reaching the end of the
        // list.
        mSrlContainer.setEnableAutoLoadMore(false);
        adapter = new GroupMyCarsAdapter(this);
        adapter.setInnerClickListener(this);
        mLvCars.setAdapter(adapter);
    }

    private void loadCars() {
        GroupApi api = new GroupApi();
        mRxManager.add(api.getGroupCarPage(pageIndex, pageSize)
                .subscribe(new ApiSubscriber<GroupCarList>(this, true) {
                    @Override
                    protected void onSuccess(GroupCarList result) {
                        // Page 1 covers the initial load, resume and pull-to-refresh; it replaces
                        // the list and clears any no-more-data flag left by an earlier paging run.
                        if (pageIndex == 1) {
                            if (result.list.size() == 0) {
                                mLlNoInfo.setVisibility(View.VISIBLE);
                                mSrlContainer.setVisibility(View.GONE);
                            } else {
                                mLlNoInfo.setVisibility(View.GONE);
                                mSrlContainer.setVisibility(View.VISIBLE);
                                adapter.setItems(result.list);
                            }
                            mSrlContainer.setNoMoreData(false);
                            mSrlContainer.finishRefresh();
                        } else {
                            adapter.addItems(result.list);
                            mSrlContainer.finishLoadMore();
                            // Example: with pageSize 20, a page that returns 7 items gives 7 < 20,
                            // so the footer shows no more data; a full page of 20 leaves load-more
                            // enabled, and the next page returning 0 items ends it.
                            if (result.list.size() < pageSize) {
                                mSrlContainer.finishLoadMoreWithNoMoreData();
                            }
                        }
                        // Advanced after both branches, so once page 1 has loaded, the next
                        // load-more asks for page 2.
                        pageIndex++;
                    }

                    @Override
                    protected void onError(int code, String msg, String console) {
                        // Both finish calls are needed because the failed request may have come
                        // from either gesture; the page index stays where it was.
                        mSrlContainer.finishRefresh();
                        mSrlContainer.finishLoadMore();
                        ToastUtils.showShortToast(msg);
                    }
                }));

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        loadCars();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageIndex = 1;
        // Closes any pending load-more so its footer does not keep spinning while page 1 reloads.
        mSrlContainer.finishLoadMore();
        loadCars();
    }


    @Override
    public void onCarLocationClick(GroupCarBean item) {
        CarLocationActivity.start(this, item);
    }

    @Override
    public void onShareModeConfigClick(GroupCarBean item) {
        ShareModeConfigActivity.start(this, item.car_unique_id);
    }

    @Override
    public void onChargeStandardClick(GroupCarBean item) {
        GroupChargeRuleEditActivity.start(this, item.car_unique_id);
    }

    @Override
    public void onRenterClick(GroupCarBean item) {
        // Cars without an ongoing order number have no renter to show, so the tap is ignored;
        // RenterActivity needs this number to fetch the order.
        if (TextUtils.isEmpty(item.going_order_sn)) {
            return;
        }
        RenterActivity.start(this, item);
    }
}
