/*
 * Shows income-to-balance applications in pages of 30 inside a pull-to-refresh layout. Pulling
 * down resets to page 1 and clears the rows, while pulling up advances pageIndex; both then call
 * loadApplications, which appends the reply to items and tells the layout and the adapter whether
 * more pages remain. A failed load steps pageIndex back so the same page is requested again.
 */
package com.fenrovex.xxzc.activity.group;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenrovex.rental.BaseActivity;
import com.fenrovex.rental.R;
import com.fenrovex.xxzc.adapter.group.IncomeToBalanceAdapter;
import com.fenrovex.xxzc.bean.group.IncomeToBalanceInfo;
import com.fenrovex.xxzc.bean.group.IncomeToBalanceItem;
import com.fenrovex.xxzc.net2.ApiSubscriber;
import com.fenrovex.xxzc.api2.GroupApi;
import com.fenrovex.xxzc.view.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import java.util.ArrayList;
import java.util.List;

public class IncomeWithdrawApplicationListActivity extends BaseActivity implements OnRefreshLoadMoreListener {

	@BindView(R.id.refresh_layout)		SmartRefreshLayout mRefreshLayout;
	@BindView(R.id.rv_application_list)	RecyclerView mRvApplicationList;

	private static final int PAGE_SIZE = 30;

	private GroupApi apiService;
	private IncomeToBalanceAdapter adapter;
	private int pageIndex = 1;
	/**
	 * The adapter is built with this list; rows are added and cleared here, each time followed by
	 * notifyDataSetChanged.
	 */
	private List<IncomeToBalanceItem> items = new ArrayList<>();

	static {
		// The field is static, so once this class loads, this blanks the no-more-data footer text
		// for every ClassicsFooter in the app.
		ClassicsFooter.REFRESH_FOOTER_NOTHING = "";
	}

	public static void launch(Activity act) {
		Intent intent = new Intent(act, IncomeWithdrawApplicationListActivity.class);
		act.startActivity(intent);
	}

	private void loadApplications() {
		mRxManager.add(apiService.getIncomeToBalanceInfo(pageIndex, PAGE_SIZE).subscribe(new ApiSubscriber<IncomeToBalanceInfo>(this, false) {
			@Override
			protected void onSuccess(IncomeToBalanceInfo data) {
				mRefreshLayout.finishRefresh();
				if (data != null && data.list != null) {
					List<IncomeToBalanceItem> list = data.list;
					// A page shorter than PAGE_SIZE ends paging: 30 rows allow another load, while
					// 12 rows switch load more off.
					if (list.size() < PAGE_SIZE) {
						mRefreshLayout.finishLoadMoreWithNoMoreData();
						adapter.setNoMoreData(true);
					} else {
						mRefreshLayout.finishLoadMore();
					}
					items.addAll(list);
					adapter.notifyDataSetChanged();
				} else {
					mRefreshLayout.finishLoadMore();
				}
			}

			@Override
			protected void onError(int errCode, String errMsg, String showMsg) {
				ToastUtils.showShortToast(errMsg);
				// pageIndex never drops below 1, so a failed refresh retries page 1.
				if (pageIndex > 1) {
					pageIndex--;
				}
				mRefreshLayout.finishRefresh();
				mRefreshLayout.finishLoadMore();
			}
		}));
	}

	// Load the next page
	@Override
	public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
		pageIndex++;
		loadApplications();
	}

	// Reload from the first page
	@Override
	public void onRefresh(@NonNull RefreshLayout refreshlayout) {
		pageIndex = 1;
		// Rows are cleared before the request, so the list stays empty until the reply arrives.
		items.clear();
		adapter.notifyDataSetChanged();
		// Both the layout and the adapter have their end flag reset here, or load more would stay
		// off after an earlier short page.
		mRefreshLayout.setNoMoreData(false);
		adapter.setNoMoreData(false);
		loadApplications();
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_income_withdraw_application_list);
		initToolbar(true);
		ButterKnife.bind(this);

		mRefreshLayout.setOnRefreshLoadMoreListener(this);
		mRvApplicationList.setLayoutManager(new LinearLayoutManager(this));
		mRvApplicationList.setHasFixedSize(true);
		adapter = new IncomeToBalanceAdapter(items);
		mRvApplicationList.setAdapter(adapter);

		apiService = new GroupApi();
		loadApplications();
	}
}
