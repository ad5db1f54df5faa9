/*
 * Shows one category of the user's coupons, ten per page, with pull-to-refresh and pull-up
 * loading. newInstance stores the category in the arguments as state. initViews reads it, builds
 * the API and adapter, and hides the refresh layout until data arrives. Every request sends page,
 * a fixed size of 10 and state. A success with rows replaces or extends the adapter depending on
 * whether page is 1, every success advances page, and errors show a toast and end both refresh
 * animations without changing page.
 */
package com.fenrovex.xxzc.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.fenrovex.rental.R;
import com.fenrovex.xxzc.adapter.CouponListAdapter2;
import com.fenrovex.xxzc.bean.CouponListBean;
import com.fenrovex.xxzc.view.ToastUtils;
import com.fenrovex.xxzc.api2.CouponApi;
import com.fenrovex.xxzc.net2.ApiSubscriber;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class MyCouponFragment extends BaseFragment
    implements OnLoadMoreListener, OnRefreshListener {
  @BindView(R.id.lv_coupons)
  ListView mLvCoupons;
  @BindView(R.id.srl_coupon_refresh)
  SmartRefreshLayout mSrlCouponRefresh;
  @BindView(R.id.ll_no_coupons)
  LinearLayout mLlNoCoupons;

  private CouponApi couponApi;
  private CouponListAdapter2 adapter;
  /**
   * Category read from the arguments; it is sent with each request and pushed to the adapter.
   */
  private int state = 0;
  /**
   * Next page to request. It starts at 1, is reset by onRefresh and is raised only after a
   * successful response, so a failed request is retried on the same page.
   */
  private int page = 1;

  @Override
  public void onRefresh(@NonNull RefreshLayout refreshLayout) {
    // onRefresh resets to page 1, so onSuccess clears the adapter before adding the new results.
    page = 1;
    loadCoupons(false);
  }

  @Override
  public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
    // onLoadMore loads without a reset. page already points past the last loaded page because onSuccess
    // advances it.
    loadCoupons(false);
  }

  private void loadCoupons(boolean showLoading) {
    mRequestManager.add(
        couponApi
            .getCouponList("" + page, "10", "" + state)
            .subscribe(
                new ApiSubscriber<CouponListBean>(mContext, showLoading) {
                  @Override
                  protected void onSuccess(CouponListBean data) {
                    adapter.setState(state);
                    List<CouponListBean.CouponInfo> coupons = data.list;
                    if (null != coupons && coupons.size() > 0) {
                      updateEmptyState(true);
                      // On page 1 the old rows are dropped before adding, so a refresh replaces
                      // the list; later pages append.
                      if (page == 1) {
                        adapter.clearData();
                      }
                      adapter.addItems(data.list);
                    } else {
                      // An empty later page only shows a toast and keeps the existing rows, while
                      // an empty first page shows the empty view.
                      if (page > 1) {
                        ToastUtils.showShortToast("没有更多数据了");
                      } else {
                        updateEmptyState(false);
                      }
                    }
                    mSrlCouponRefresh.finishRefresh();
                    mSrlCouponRefresh.finishLoadMore();
                    // page advances even after an empty page, so the next load-more asks for the
                    // page after it.
                    page++;
                  }

                  @Override
                  protected void onError(int code, String msg, String desc) {
                    ToastUtils.showShortToast(msg);
                    mSrlCouponRefresh.finishRefresh();
                    mSrlCouponRefresh.finishLoadMore();
                  }
                }));
  }

  /**
   * hasData true shows the list and hides the empty view; false swaps them only when the empty
   * view is hidden, so repeated empty responses change nothing.
   */
  private void updateEmptyState(boolean hasData) {
    if (hasData) {
      mSrlCouponRefresh.setVisibility(View.VISIBLE);
      mLlNoCoupons.setVisibility(View.GONE);
    } else if (mLlNoCoupons.getVisibility() == View.GONE) {
      mSrlCouponRefresh.setVisibility(View.GONE);
      mLlNoCoupons.setVisibility(View.VISIBLE);
    }
  }

  public static MyCouponFragment newInstance(int state) {
    MyCouponFragment fragment = new MyCouponFragment();
    Bundle args = new Bundle();
    args.putInt("state", state);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  protected void initViews() {
    Bundle args = getArguments();
    // getArguments must be non-null, so the fragment has to be created through newInstance; a
    // missing key yields 0.
    state = args.getInt("state");
    couponApi = new CouponApi();
    page = 1;
    // Stays hidden until a non-empty response calls updateEmptyState(true).
    mSrlCouponRefresh.setVisibility(View.GONE);
    adapter = new CouponListAdapter2(mContext);
    adapter.setState(state);
    mLvCoupons.setAdapter(adapter);
    mSrlCouponRefresh.setOnRefreshListener(this);
    mSrlCouponRefresh.setOnLoadMoreListener(this);
  }

  @Override
  protected void loadData() {
    // The first load shows the loading indicator, while refresh and load-more do not.
    loadCoupons(true);
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_my_coupon;
  }

  @Override
  public void onDestroyView() {
    // Removes any callbacks still pending on the refresh layout's handler before the view is torn
    // down; the view and its handler can each be null at this point, which is why both are
    // checked.
    if(null != mSrlCouponRefresh) {
      if(null != mSrlCouponRefresh.getHandler()) {
        mSrlCouponRefresh.getHandler().removeCallbacksAndMessages(null);
      }
    }
    super.onDestroyView();
  }
}
