/*
 * Shows the user's charging orders in a paged list that grows at the bottom, and sends a tapped
 * order to a detail or payment screen according to its status. initViews creates the adapter and
 * API and registers the fragment as click and load-more listener. loadData then fetches the
 * current page, and each load-more raises page before fetching again. A success appends the
 * results and a failure rolls the page back; both end the list's loading state and may swap in the
 * empty-info view. The page counter is the state shared between the request and its callbacks.
 */
package com.fenrovex.xxzc.fragments;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.fenrovex.rental.R;
import com.fenrovex.xxzc.activity.ChargingOrderDetailActivity;
import com.fenrovex.xxzc.activity.CostPayActivity;
import com.fenrovex.xxzc.bean.ListBean;
import com.fenrovex.xxzc.bean.charging.ChargingOrder;
import com.fenrovex.xxzc.view.LoadMoreListView;
import com.fenrovex.xxzc.view.ToastUtils;
import com.fenrovex.xxzc.api2.ChargingApi;
import com.fenrovex.xxzc.net2.ApiSubscriber;

import java.util.List;

/** @Describe 充电桩订单列表界面 */
public class ChargingOrderListFragment extends BaseFragment
    implements LoadMoreListView.OnLoadMoreListener {
  @BindView(R.id.listView)
  LoadMoreListView mListView;
  @BindView(R.id.ll_no_info)
  LinearLayout mEmptyInfo;

  /**
   * Receives each loaded page through addItems; nothing in this fragment clears it.
   */
  private ChargingOrderAdapter adapter;
  /**
   * 1-based number of the page last requested; onLoadMore raises it and a failed request lowers it
   * again, never below 1.
   */
  private int page = 1;
  ChargingApi orderApi;

  public static ChargingOrderListFragment newInstance() {
    ChargingOrderListFragment fragment = new ChargingOrderListFragment();
    return fragment;
  }

  @Override
  public void onLoadMore() {
    // The page is advanced before the request, so getChargingOrderList gets the new number.
    // Starting from 1, the first load-more asks for page 2.
    page++;
    loadOrders(false);
  }

  /**
   * Requests the page held in page and registers the subscription with mRequestManager; both
   * callers here pass false for showLoading.
   */
  private void loadOrders(boolean showLoading) {
    mRequestManager.add(
        orderApi
            .getChargingOrderList(page)
            .subscribe(
                new ApiSubscriber<ListBean<ChargingOrder>>(mActivity, showLoading) {
                  @Override
                  protected void onSuccess(ListBean<ChargingOrder> data) {
                    // A null body ends the loading state and rechecks the empty view without
                    // changing page or setting the no-more flag.
                    if (null == data) {
                      mListView.finishLoadMore();
                      updateEmptyState();
                      return;
                    }
                    List<ChargingOrder> orders = data.list;
                    // A non-empty page is appended, while an empty or missing list tells the list
                    // view there is nothing further to load.
                    if (null != orders && orders.size() > 0) {
                      adapter.addItems(orders);
                    } else {
                      mListView.setNoMore();
                    }
                    // finishLoadMore runs on both success and error so the list leaves its loading
                    // state either way.
                    mListView.finishLoadMore();
                    updateEmptyState();
                  }

                  @Override
                  protected void onError(int code, String msg, String desc) {
                    // Undoes onLoadMore's increment so the next load-more retries the same page;
                    // for example, a failed request for page 3 leaves page at 2, and the next
                    // scroll asks for 3 again. The guard keeps the first page at 1.
                    if (page > 1) {
                      page--;
                    }
                    updateEmptyState();
                    mListView.finishLoadMore();
                  }
                }));
  }

  private void updateEmptyState() {
    // Switches to the empty view only when the adapter holds no rows; no code here makes the list
    // visible again afterwards.
    if (null != adapter && adapter.getCount() <= 0) {
      mEmptyInfo.setVisibility(View.VISIBLE);
      mListView.setVisibility(View.GONE);
    }
  }

  @Override
  protected void initViews() {
    // The adapter must exist before the first response, because onSuccess calls addItems on it
    // without a null check.
    adapter = new ChargingOrderAdapter(mContext);
    mListView.setAdapter(adapter);
    orderApi = new ChargingApi();
    // The fragment itself is passed as the item-click listener, so taps reach onItemClick below.
    mListView.setOnItemClickListener(this);
    mListView.setOnLoadMoreListener(this);
  }

  @Override
  protected void loadData() {
    // The first load uses the current page value, which is 1 on a new instance, and shows no
    // loading indicator.
    loadOrders(false);
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    ChargingOrder item = adapter.getItem(position);
    Intent intent = new Intent();
    int status = item.StartChargeSeqStat;
    int payStatus = item.pay_status;
    // A sequence status of 2 opens the order detail; otherwise a pay_status of 0 or 1 opens the
    // payment screen, with isPay true only for 1. For example, status 1 with pay_status 1 opens
    // CostPayActivity with isPay true, and any other pay status shows a toast with both values and
    // starts nothing.
    if (status == 2) {
      intent.setClass(mContext, ChargingOrderDetailActivity.class);
      intent.putExtra("order_id", item.StartChargeSeq);
    } else if (payStatus == 0 || payStatus == 1) {
      intent.setClass(mContext, CostPayActivity.class);
      intent.putExtra("isPay", payStatus == 1);
      intent.putExtra("order_id", item.StartChargeSeq);
    } else {
      ToastUtils.showShortToast("订单状态异常...status..." + status + "...payStatus" + payStatus);
      return;
    }
    startActivity(intent);
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_common_order_list;
  }
}
