/*
 * Lists the user's trips in a load-more list through the BaseFragment hooks. initViews creates the
 * API and adapter, bindListeners attaches load-more and item clicks, and loadData fetches the
 * first page with a progress indicator, while load-more pages show none. Any successful response,
 * empty or not, advances mPage; an error leaves it, so the next load-more asks for the same page.
 * Clicks are routed by order type and customized status either to a detail screen or to
 * RentOrderHandler.loadIndexNotice.
 */
package com.fenrovex.xxzc.fragments;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;

import com.fenrovex.rental.R;
import com.fenrovex.xxzc.activity.TripItemDetailActivity;
import com.fenrovex.xxzc.activity.longShortRent.LongRentOrderDetailActivity;
import com.fenrovex.xxzc.adapter.TripInfoAdapter;
import com.fenrovex.xxzc.bean.TripInfo;
import com.fenrovex.xxzc.carcontrol.RentOrderHandler;
import com.fenrovex.xxzc.constant.OrderTypes2;
import com.fenrovex.xxzc.net2.ApiSubscriber;
import com.fenrovex.xxzc.api2.RentCarApi;
import com.fenrovex.xxzc.view.LoadMoreListView;
import com.fenrovex.xxzc.view.ToastUtils;

import java.util.List;

public class MyTripOrderFragment extends BaseFragment implements LoadMoreListView.OnLoadMoreListener {
    @BindView(R.id.ll_no_info)
    View mEmptyInfo;
    @BindView(R.id.lv_strokes)
    LoadMoreListView mLvStrokes;
    private RentCarApi mTripApi;
    private TripInfoAdapter mAdapter;
    private int mPage = 1;

    /**
     * Only ever switches to the empty view; nothing here shows the list again, and rows are only
     * appended.
     */
    private void updateEmptyState() {
        if (mAdapter != null && mAdapter.getCount() <= 0) {
            mEmptyInfo.setVisibility(View.VISIBLE);
            mLvStrokes.setVisibility(View.GONE);
        }
    }

    private void loadTrips(boolean isShow) {
        mRequestManager.add(mTripApi.getTripList("0", mPage + "").subscribe(new ApiSubscriber<List<TripInfo>>(mContext, isShow) {
            @Override
            protected void onSuccess(List<TripInfo> tripInfos) {
                if (tripInfos != null && tripInfos.size() > 0) {
                    mAdapter.addItems(tripInfos);
                } else {
                    // An empty or null page stops further load-more requests.
                    mLvStrokes.setNoMore();
                }
                mLvStrokes.finishLoadMore();
                mPage++;
                updateEmptyState();
            }

            @Override
            protected void onError(int code, String message, String rawJson) {
                ToastUtils.showShortToast(message);
                mLvStrokes.finishLoadMore();
                updateEmptyState();
            }
        }));
    }

    public static MyTripOrderFragment newInstance() {
        return new MyTripOrderFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mytrip_order;
    }

    @Override
    public void onLoadMore() {
        loadTrips(false);
    }

    @Override
    protected void initViews() {
        mTripApi = new RentCarApi();
        mAdapter = new TripInfoAdapter(mContext);
        mLvStrokes.setAdapter(mAdapter);
    }

    @Override
    protected void bindListeners() {
        mLvStrokes.setOnLoadMoreListener(this);
        mLvStrokes.setOnItemClickListener(this);
    }

    @Override
    protected void loadData() {
        loadTrips(true);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        TripInfo info = mAdapter.getItem(position);
        // Status -2 shows an order-error toast and opens nothing.
        if (info.order_status_customize == -2) {
            ToastUtils.showShortToast("订单异常");
            return;
        }
        if (OrderTypes2.isShortOrder(info.order_type)) {
            // Short orders go to the notice for any status other than -1 and 3, and also for 3
            // when cancel_need_show is 1. For example, status 3 with cancel_need_show 0 opens
            // LongRentOrderDetailActivity with the order number and, as source, this activity's
            // simple class name.
            if (info.order_status_customize != -1 && (info.order_status_customize != 3 || info.cancel_need_show == 1)) {
                new RentOrderHandler(mActivity).loadIndexNotice(info.order_type);
            } else {
                Intent intent = new Intent(mContext, LongRentOrderDetailActivity.class);
                intent.putExtra("orderSn", info.order_sn);
                intent.putExtra("source", mActivity.getClass().getSimpleName());
                startActivity(intent);
            }
        } else {
            // Other orders with status -1 or 3 open TripItemDetailActivity; the rest go to the
            // notice.
            if (info.order_status_customize == -1 || info.order_status_customize == 3) {
                TripItemDetailActivity.start(mActivity, info.order_sn);
            } else {
                new RentOrderHandler(mActivity).loadIndexNotice(info.order_type);
            }
        }
    }
}
