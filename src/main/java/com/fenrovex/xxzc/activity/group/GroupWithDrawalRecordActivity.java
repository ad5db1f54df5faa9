/*
 * Pages through withdrawal records. onCreate finds the views, makes the adapter and loads page 1,
 * and reaching the list's end calls onLoadMore, which loads another page only while fewer rows are
 * shown than the total the server reported. Each reply appends its rows, advances pageNum and
 * calls finishLoadMore, and if the adapter is still empty the list is swapped for emptyView.
 */
package com.fenrovex.xxzc.activity.group;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.fenrovex.rental.BaseActivity;
import com.fenrovex.rental.R;
import com.fenrovex.xxzc.adapter.WithdrawsRecordAdapter;
import com.fenrovex.xxzc.bean.ListBean;
import com.fenrovex.xxzc.bean.group.WithDrawalRecordInfo;
import com.fenrovex.xxzc.net2.ApiSubscriber;
import com.fenrovex.xxzc.api2.GroupApi;
import com.fenrovex.xxzc.view.LoadMoreListView;
import com.fenrovex.xxzc.view.ToastUtils;

public class GroupWithDrawalRecordActivity extends BaseActivity implements LoadMoreListView.OnLoadMoreListener {

	private LoadMoreListView listView;
	private View emptyView;
	private WithdrawsRecordAdapter adapter;

	/**
	 * The next page to request; it grows only when a reply brings rows, so an empty or failed page
	 * is requested again on the next load.
	 */
	private int pageNum = 1;
	private int totalCount;

	/**
	 * 提现记录请求
	 */
	private void loadRecords(boolean isShow) {
		GroupApi api = new GroupApi();
		mRxManager.add(api.getWithdrawalRecords(pageNum).subscribe(new ApiSubscriber<ListBean<WithDrawalRecordInfo>>(mContext, isShow) {
			@Override
			protected void onSuccess(ListBean<WithDrawalRecordInfo> data) {
				// The total is taken from the first reply with a non-zero count and then kept.
				if (totalCount == 0) {
					totalCount = data.count;
				}

				if (null != data.list && data.list.size() > 0) {
					pageNum++;
					adapter.addItems(data.list);
				}
				listView.finishLoadMore();
				updateEmptyState();
			}

			@Override
			protected void onError(int errCode, String errMsg, String showMsg) {
				updateEmptyState();
				ToastUtils.showShortToast(errMsg);
				listView.finishLoadMore();
			}
		}));
	}

	private void updateEmptyState() {
		if (adapter.getCount() <= 0) {
			listView.setVisibility(View.GONE);
			emptyView.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 加载更多
	 */
	@Override
	public void onLoadMore() {
		// For example, with totalCount 25, 20 rows lead to another request, while 25 rows end the
		// load at once.
		if (adapter.getCount() < totalCount) {
			loadRecords(false);
		} else {
			listView.finishLoadMore();
		}
	}


	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_group_withdrawal_record);

		initToolbar(true);
		emptyView = findViewById(R.id.no_info);
		listView = (LoadMoreListView) findViewById(R.id.lv_withdraws);
		listView.setOnLoadMoreListener(this);

		adapter = new WithdrawsRecordAdapter(mContext);
		listView.setAdapter(adapter);

		loadRecords(true);
	}

}
