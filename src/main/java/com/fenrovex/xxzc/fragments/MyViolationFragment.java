/*
 * Shows the user's violations for one state, given in the arguments, in a list inside a
 * SmartRefreshLayout with pull-to-refresh and load-more. Each request sends mState and mPage; page
 * 1 replaces the adapter's rows, later pages append, and mPage advances only when a page has rows.
 * After every response updateListState switches between list and empty view and ends both the
 * refresh and load-more animations. Tapping a row opens that violation's detail screen.
 */
package com.fenrovex.xxzc.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.fenrovex.rental.R;
import com.fenrovex.xxzc.activity.ViolationsDetailActivity;
import com.fenrovex.xxzc.adapter.MyViolationsAdapter;
import com.fenrovex.xxzc.bean.ListBean;
import com.fenrovex.xxzc.bean.ViolationInfo;
import com.fenrovex.xxzc.net2.ApiSubscriber;
import com.fenrovex.xxzc.api2.UserAccountApi;
import com.fenrovex.xxzc.view.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的违章
 */
public class MyViolationFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.lv_my_violations)
    ListView mListView;
    @BindView(R.id.ll_no_info)
    LinearLayout mEmptyInfo;
    @BindView(R.id.srl_container)
    SmartRefreshLayout mSrlContainer;
    /**
     * Next page to request; refresh resets it to 1.
     */
    int mPage = 1;
    private MyViolationsAdapter mAdapter;
    private UserAccountApi mViolationApi;
    private int mState;

    private void loadViolations(boolean isShow) {
        mRequestManager.add(mViolationApi.getViolations(mState, mPage).subscribe(new ApiSubscriber<ListBean<ViolationInfo>>(mContext, isShow) {
            @Override
            protected void onSuccess(ListBean<ViolationInfo> violationInfoListBean) {
                List<ViolationInfo> list = violationInfoListBean.list;
                if (list != null && list.size() > 0) {
                    // Page 1 replaces instead of appending, so a refresh swaps the old rows out in
                    // one step without clearing them first.
                    if (mPage == 1) {
                        mAdapter.setItems(violationInfoListBean.list);
                    } else {
                        mAdapter.addItems(violationInfoListBean.list);
                    }
                    // Only a non-empty page advances: after rows arrive on page 2 mPage is 3, and
                    // an empty page 3 leaves it at 3, so the next load-more asks for 3 again.
                    mPage++;
                } else if (mPage == 1) {
                    mAdapter.setItems(new ArrayList<ViolationInfo>());
                }
                updateListState();
            }

            @Override
            protected void onError(int code, String message, String rawJson) {
                // The page is left as it was, so a retry asks for the same page.
                updateListState();
                ToastUtils.showShortToast(message);
            }
        }));
    }

    public static MyViolationFragment newInstance(int state) {
        MyViolationFragment fragment = new MyViolationFragment();
        Bundle bundle = new Bundle();
        // Kept in the arguments so that a recreated fragment reads the same state in initViews.
        bundle.putInt("state", state);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_violations;
    }

    private void updateListState() {
        // When the adapter is empty the list is hidden and the empty view shown; otherwise the
        // list is shown and the empty view hidden.
        if (mAdapter.getCount() <= 0) {
            mListView.setVisibility(View.GONE);
            mEmptyInfo.setVisibility(View.VISIBLE);
        } else {
            mListView.setVisibility(View.VISIBLE);
            mEmptyInfo.setVisibility(View.GONE);
        }
        mSrlContainer.finishRefresh();
        mSrlContainer.finishLoadMore();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        loadViolations(false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // Refresh restarts at page 1, which onSuccess then treats as a replacement.
        mPage = 1;
        loadViolations(false);
    }

    @Override
    protected void initViews() {
        mViolationApi = new UserAccountApi();
        // Needs the arguments set by newInstance; without them getArguments returns null.
        mState = getArguments().getInt("state");
        mAdapter = new MyViolationsAdapter(mContext);
        mListView.setOnItemClickListener(this);
        //下拉刷新，上拉加载更多
        mSrlContainer.setOnRefreshListener(this);
        mSrlContainer.setOnLoadMoreListener(this);
        mListView.setAdapter(mAdapter);
    }


    @Override
    protected void loadData() {
        loadViolations(true);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ViolationsDetailActivity.start(mContext, mAdapter.getItem(position));
    }
}
