/*
 * Lists the tasks for one tab type in a list inside a SmartRefreshLayout, and sends requests only
 * once a location is known. onLocationReceived stores the location in WGS-84 form and calls
 * loadData. For type 1 that asks for tasks near the location; for other types it asks by a status
 * code derived from the type. Pages of PAGE_SIZE rows are appended, and refresh clears the rows
 * and restarts at page 1. The last location and the claimed task and car ids are saved with the
 * instance state and restored in onCreate.
 */
package com.fenrovex.xxzc.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.location.BDLocation;
import com.fenrovex.rental.R;
import com.fenrovex.xxzc.activity.TaskDetailActivity;
import com.fenrovex.xxzc.activity.TaskOpenDoorActivity;
import com.fenrovex.xxzc.bean.ReceiverTaskResult;
import com.fenrovex.xxzc.adapter.MyTaskStatusAdapter;
import com.fenrovex.xxzc.bean.ListBean;
import com.fenrovex.xxzc.bean.location.Wgs84Location;
import com.fenrovex.xxzc.bean.task.TaskInfo;
import com.fenrovex.xxzc.net2.ApiSubscriber;
import com.fenrovex.xxzc.api2.TaskApi;
import com.fenrovex.xxzc.util.LocationHelper;
import com.fenrovex.xxzc.util.Logger2;
import com.fenrovex.xxzc.view.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class TaskStatusFragment extends BaseFragment implements MyTaskStatusAdapter.OnTaskActionListener {

    private static final int PAGE_SIZE = 10;
    private MyTaskStatusAdapter mAdapter;
    /**
     * Last known location in WGS-84; while it is null, loadData sends nothing.
     */
    private Wgs84Location mLocation;
    private int mPage = 1;
    private ListView mListView;
    private int mType;
    private TaskApi mTaskApi;
    private SmartRefreshLayout mRefreshLayout;
    private LinearLayout mEmptyLayout;
    private String mTaskId;
    private String mCarId;

    /**
     * Stops both the refresh and load-more animations; the null check covers calls made before
     * bindListeners has found the layout.
     */
    private void resetRefresh() {
        if (null != mRefreshLayout) {
            mRefreshLayout.finishRefresh();
        }
        if (null != mRefreshLayout) {
            mRefreshLayout.finishLoadMore();
        }
    }

    private void loadByLocation() {

        // Page and size go as strings, together with the last location's latitude and longitude.
        mRequestManager.add(mTaskApi.getTaskList(mPage + "", PAGE_SIZE + "", mLocation.latitude, mLocation.longitude).subscribe(new
                ApiSubscriber<ListBean<TaskInfo>>(mContext, false) {
                    @Override
                    protected void onSuccess(ListBean<TaskInfo> taskInfoListBean) {
                        handleResult(taskInfoListBean);
                        resetRefresh();
                    }

                    @Override
                    protected void onError(int code, String message, String rawJson) {
                        ToastUtils.showShortToast(message);
                        updateEmptyState();
                        resetRefresh();
                    }
                }));
    }

    private void loadByType() {
        String type = "";
        // Tab types 2, 3, 4 and 5 map to the status strings "1", "0", "2" and "3"; any other type
        // sends an empty string.
        switch (mType) {
            case 2:
                type = "1";
                break;
            case 3:
                type = "0";
                break;
            case 4:
                type = "2";
                break;
            case 5:
                type = "3";
                break;
        }
        mRequestManager.add(mTaskApi.getTaskListByStatus(mPage + "", PAGE_SIZE + "", type).subscribe(new ApiSubscriber<ListBean<TaskInfo>>(mContext, false) {
            @Override
            protected void onSuccess(ListBean<TaskInfo> taskInfoListBean) {
                handleResult(taskInfoListBean);
                resetRefresh();
            }

            @Override
            protected void onError(int code, String message, String rawJson) {
                ToastUtils.showShortToast(message);
                updateEmptyState();
                resetRefresh();
            }
        }));
    }

    public static TaskStatusFragment newInstance(int type) {
        TaskStatusFragment fragment = new TaskStatusFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mytask_status;
    }

    private void handleResult(ListBean<TaskInfo> taskInfoListBean) {
        // Rows are appended and advance the page. An empty page after the first shows a
        // no-more-data toast, while an empty first page only leaves the empty view; for example,
        // if page 3 is empty, mPage stays 3.
        if (taskInfoListBean.list != null && taskInfoListBean.list.size() > 0) {
            mAdapter.addItems(taskInfoListBean.list);
            mPage++;
        } else if (mPage != 1) {
            ToastUtils.showShortToast(R.string.no_more_data);
        }
        updateEmptyState();
    }

    private void updateEmptyState() {
        // With rows, the refresh container is shown and the empty layout hidden; with none, the
        // empty layout replaces the whole refresh container, list included.
        if (mAdapter != null && mAdapter.getCount() != 0) {
            mEmptyLayout.setVisibility(View.GONE);
            if (mRefreshLayout.getVisibility() == View.GONE) {
                mRefreshLayout.setVisibility(View.VISIBLE);
            }
        } else {
            mEmptyLayout.setVisibility(View.VISIBLE);
            mRefreshLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initViews() {
        // No views are bound here: bindListeners, which BaseFragment calls next, looks them up by
        // id.
        mTaskApi = new TaskApi();
    }

    @Override
    protected void bindListeners() {
        mType = getArguments().getInt("type");
        // The adapter survives view recreation, so it is created and configured only once, but it
        // is cleared and paged from 1 each time the view is built.
        if (mAdapter == null) {
            mAdapter = new MyTaskStatusAdapter(mContext);
            mAdapter.setOnItemListener(this);
            mAdapter.setDisplayMode(mType);
        }
        mPage = 1;
        mAdapter.clearData();
        mListView = (ListView) mRootView.findViewById(R.id.listView);
        mEmptyLayout = (LinearLayout) mRootView.findViewById(R.id.ll_no_info);
        mRefreshLayout = (SmartRefreshLayout) mRootView.findViewById(R.id.refresh_container);
        //下拉刷新，上拉加载更多
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Rows are cleared before the request, so the list stays empty until the response
                // arrives.
                mPage = 1;
                mAdapter.clearData();
                loadData();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadData();
            }
        });
        mListView.setOnItemClickListener(this);
        mListView.setAdapter(mAdapter);
    }

    @Override
    protected void loadData() {
        // Without a location, only the animations are stopped; the load happens when
        // onLocationReceived supplies one.
        if (mLocation == null) {
            resetRefresh();
            return;
        }
        // No request is sent while the fragment is not added to its host.
        if (isAdded()) {
            if (mType == 1) {
                loadByLocation();
            } else {
                loadByType();
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Logger2.debug("LOH", "onActivityCreated.." + this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger2.debug("LOH", "onCreate.." + this);
        // Restores the saved location and ids; empty or null strings are skipped, so the fields
        // keep their current values.
        if (null != savedInstanceState) {
            if (savedInstanceState.get("loc") != null) {
                mLocation = (Wgs84Location) savedInstanceState.get("loc");
            }
            if (!TextUtils.isEmpty(savedInstanceState.getString("taskId"))) {
                mTaskId = savedInstanceState.getString("taskId");
            }
            if (!TextUtils.isEmpty(savedInstanceState.getString("carId"))) {
                mCarId = savedInstanceState.getString("carId");
            }
            Logger2.debug("LOH", "onCreate.." + mTaskId + "..carId.." + mCarId + "...id.." + this);
        }
    }

    @Override
    public void onDestroyView() {
        // getHandler is null when the view is not attached to a window; otherwise every pending
        // callback and message on that handler is dropped before the view goes away.
        if (null != mRefreshLayout && null != mRefreshLayout.getHandler()) {
            mRefreshLayout.getHandler().removeCallbacksAndMessages(null);
        }
        super.onDestroyView();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Display mode is 1 for type 2 and 0 for every other type; it goes to the detail screen
        // along with the task id, the tab type and the task's own type.
        int displayMode = 0;
        if (mType == 2) {
            displayMode = 1;
        }
        TaskDetailActivity.startTaskDetail(mContext, ((TaskInfo) mAdapter.getItem(position)).id, mType, displayMode, ((TaskInfo) mAdapter.getItem(position)).type);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saved even when null; onCreate only restores non-null values.
        outState.putSerializable("loc", mLocation);
        outState.putString("taskId", mTaskId);
        outState.putString("carId", mCarId);
        super.onSaveInstanceState(outState);
    }

    public void onLocationReceived(BDLocation bdLocation) {
        // A null location keeps the previous one, and loadData still runs. Each call requests the
        // current mPage, so after a non-empty page a later location update fetches the next page
        // rather than page 1.
        if (null != bdLocation) {
            mLocation = LocationHelper.toWgs84(bdLocation);
        }
        loadData();
    }

    /**
     * The claim button of a row: claims the task where the driver stands (the last location) and
     * goes on to open its car's door.
     */
    @Override
    public void onTaskAction(int content, TaskInfo info) {
        // No claim without a location; the tap is ignored.
        if (mLocation == null) {
            return;
        }
        // The ids are kept in fields so that they are saved with the instance state.
        mTaskId = info.id;
        mCarId = info.car_unique_id;
        mRequestManager.add(mTaskApi.receiveTask(mTaskId, mLocation.latitude, mLocation.longitude)
                .subscribe(new ApiSubscriber<ReceiverTaskResult>(mContext) {
                    @Override
                    protected void onSuccess(ReceiverTaskResult claim) {
                        ToastUtils.showSuccessToast("领取成功");
                        // On success the claim result, the car id and the task's type go to the
                        // door-opening screen; no error handler is overridden here.
                        TaskOpenDoorActivity.startClaimed(mActivity, claim, mCarId, info.type);
                    }
                }));
    }
}
