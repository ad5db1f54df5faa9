/*
 * Lists the user's withdrawals in pages of PAGE_SIZE with pull-to-refresh and load-more. Tapping a
 * row opens WithdrawResultActivity for that item's order number. Page 1 is fetched in onResume
 * rather than onCreate, so returning from a detail screen (for example after cancelling) reloads
 * the list. On success, load records the page, clears the rows for page 1 and appends the new
 * ones. Both success and error end the refresh indicators.
 */
package com.fenrovex.xxzc.activity.wallet;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenrovex.rental.BaseActivity;
import com.fenrovex.xxzc.adapter.wallet.WithdrawLogAdapter;
import com.fenrovex.xxzc.api2.UserAccountApi;
import com.fenrovex.xxzc.bean.wallet.WithdrawLog;
import com.fenrovex.xxzc.bean.wallet.WithdrawLogItem;
import com.fenrovex.xxzc.binding.ActivityWithdrawLogBinding;
import com.fenrovex.xxzc.net2.ApiSubscriber;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's withdrawals, newest first; one opens its detail.
 */
public class WithdrawLogActivity extends BaseActivity {

    private static final int PAGE_SIZE = 20;

    private ActivityWithdrawLogBinding binding;
    /**
     * The same instance is shared with the adapter and the row click listener. Click positions
     * index straight into it, so it must match what the adapter shows.
     */
    private final List<WithdrawLogItem> items = new ArrayList<>();
    private WithdrawLogAdapter adapter;
    /**
     * Last page loaded successfully; it is updated only on success, so a failed load-more retries
     * the same page next time.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWithdrawLogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initToolbar(true);
        setCustomTitle("提现记录");
        adapter = new WithdrawLogAdapter(items);
        adapter.setOnItemClickListener((itemView, position) ->
                WithdrawResultActivity.start(this, items.get(position).order_sn));
        binding.logsList.setLayoutManager(new LinearLayoutManager(this));
        binding.logsList.setAdapter(adapter);
        binding.refreshLayout.setOnRefreshListener(layout -> load(1));
        binding.refreshLayout.setOnLoadMoreListener(layout -> load(page + 1));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after onCreate, so the list starts again
        // from page 1 each time the screen returns.
        load(1);
    }

    private void load(int pageNum) {
        mRxManager.add(new UserAccountApi().getWithdrawLogs(pageNum, PAGE_SIZE).subscribe(new ApiSubscriber<WithdrawLog>(mContext, pageNum == 1) {
            @Override
            protected void onSuccess(WithdrawLog log) {
                page = pageNum;
                if (pageNum == 1) {
                    items.clear();
                }
                if (log.list != null) {
                    items.addAll(log.list);
                }
                adapter.notifyDataSetChanged();
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishLoadMore();
            }

            @Override
            protected void onError(int code, String msg, String data) {
                super.onError(code, msg, data);
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishLoadMore();
            }
        }));
    }
}
