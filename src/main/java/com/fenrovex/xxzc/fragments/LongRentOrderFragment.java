/*
 * Shows long-rent orders in a load-more list through view binding, appending each page fetched
 * from OrderApi to the adapter. onCreateView builds a new adapter, resets to page 1 and requests
 * it. Each load-more raises the page before requesting, and a failed request lowers it again.
 * Tapping a row opens that order's detail screen by its orderSn, and requests are collected in a
 * SubscriptionManager created at attach time, before the first load.
 */
package com.fenrovex.xxzc.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.fenrovex.xxzc.activity.longShortRent.LongRentOrderDetailActivity;
import com.fenrovex.xxzc.adapter.LongRentOrderAdapter;
import com.fenrovex.xxzc.bean.longshortrent.LongRentOrderNew;
import com.fenrovex.xxzc.bean.longshortrent.LongrentOrderListBean;
import com.fenrovex.xxzc.binding.OrderListBinding;
import com.fenrovex.xxzc.net2.ApiSubscriber;
import com.fenrovex.xxzc.net2.SubscriptionManager;
import com.fenrovex.xxzc.api2.OrderApi;
import com.fenrovex.xxzc.view.LoadMoreListView;
import com.fenrovex.xxzc.view.ToastUtils;

public class LongRentOrderFragment extends Fragment implements LoadMoreListView.OnLoadMoreListener, AdapterView.OnItemClickListener {
    private OrderListBinding mBinding;
    private OrderApi mApi;
    private LongRentOrderAdapter mAdapter;
    private SubscriptionManager mRequestManager;
    /**
     * 1-based number of the last page requested.
     */
    private int mPage = 1;

    /**
     * Must run before loadData, whose callbacks use mAdapter, mApi and mBinding; setEmptyView
     * makes the list show llNoInfo while the adapter holds no rows.
     */
    private void initAdapter() {
        mAdapter = new LongRentOrderAdapter(getContext());
        mBinding.listView.setAdapter(mAdapter);
        mBinding.listView.setEmptyView(mBinding.llNoInfo);
        mApi = new OrderApi();

        mBinding.listView.setOnItemClickListener(this);
        mBinding.listView.setOnLoadMoreListener(this);
    }

    private void loadData() {
        // Every response is appended; onCreateView starts again from page 1.
        mRequestManager.add(mApi.getLongOrderList(mPage).subscribe(new ApiSubscriber<LongrentOrderListBean>(getActivity()) {
            @Override
            protected void onSuccess(LongrentOrderListBean bean) {
                // A null or empty list ends paging through setNoMore; finishLoadMore runs on this
                // path, the other success path and the error path, so the loading footer stops in
                // each case.
                if (bean.list != null && bean.list.size() > 0) {
                    mAdapter.addItems(bean.list);
                } else {
                    mBinding.listView.setNoMore();
                }
                mBinding.listView.finishLoadMore();
            }

            @Override
            protected void onError(int code, String message, String rawJson) {
                ToastUtils.showShortToast(message);
                // Undoes the increment from onLoadMore: if page 3 fails, mPage returns to 2 and
                // the next load-more asks for 3 again; page 1 is never lowered.
                if (mPage > 1) {
                    --mPage;
                }
                mBinding.listView.finishLoadMore();
            }
        }));
    }

    public static LongRentOrderFragment newInstance() {
        LongRentOrderFragment fragment = new LongRentOrderFragment();

        return fragment;
    }

    @Override
    public void onLoadMore() {
        // The page is raised before the request is sent, and an error lowers it again.
        ++mPage;
        loadData();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mRequestManager = new SubscriptionManager();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = OrderListBinding.inflate(inflater, container, false);
        initAdapter();
        // Together with the new adapter from initAdapter, a recreated view starts empty at page 1.
        mPage = 1;
        loadData();
        return mBinding.getRoot();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The cast assumes every adapter item is a LongRentOrderNew.
        LongRentOrderNew order = (LongRentOrderNew) mAdapter.getItem(position);
        //跳转orderDetail
        LongRentOrderDetailActivity.start(requireActivity(), order.orderSn);
    }
}
