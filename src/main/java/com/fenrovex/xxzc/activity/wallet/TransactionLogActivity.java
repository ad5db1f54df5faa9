/*
 * Shows the user's balance transactions as a paged list with pull-to-refresh and load-more.
 * onCreate binds the adapter to the transactions list, points both refresh gestures at load, and
 * fetches page 1. load requests one page of PAGE_SIZE rows. On success it records the page,
 * replaces the rows for page 1 or appends them for later pages, and tells the adapter whether the
 * end has been reached. Both success and error close the refresh and load-more indicators, so the
 * gestures can fire again.
 */
package com.fenrovex.xxzc.activity.wallet;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenrovex.rental.BaseActivity;
import com.fenrovex.xxzc.adapter.TransactionLogAdapter;
import com.fenrovex.xxzc.api2.OrderApi;
import com.fenrovex.xxzc.bean.ListBean;
import com.fenrovex.xxzc.bean.Transaction;
import com.fenrovex.xxzc.binding.TransactionLogBinding;
import com.fenrovex.xxzc.net2.ApiSubscriber;

import java.util.ArrayList;
import java.util.List;

/**
 * Every balance transaction, newest first, a page at a time.
 */
public class TransactionLogActivity extends BaseActivity {

    /**
     * Rows per request. A page that comes back with fewer rows than this is treated as the last
     * one.
     */
    private static final int PAGE_SIZE = 20;

    private TransactionLogBinding binding;
    /**
     * The same list instance is given to the adapter in onCreate and is only cleared and appended
     * to, never replaced, so each change must be followed by a notify.
     */
    private final List<Transaction> transactions = new ArrayList<>();
    private TransactionLogAdapter adapter;
    /**
     * Last page loaded successfully; load-more asks for page + 1. It changes only in onSuccess, so
     * after a failed load-more the next one asks for the same page again.
     */
    private int page = 1;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, TransactionLogActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = TransactionLogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initToolbar(true);
        setCustomTitle("交易明细");
        adapter = new TransactionLogAdapter(transactions);
        binding.itemsList.setLayoutManager(new LinearLayoutManager(this));
        binding.itemsList.setAdapter(adapter);
        binding.refreshLayout.setOnRefreshListener(layout -> load(1));
        binding.refreshLayout.setOnLoadMoreListener(layout -> load(page + 1));
        load(1);
    }

    private void load(int pageNum) {
        mRxManager.add(new OrderApi().getTransactionList(String.valueOf(pageNum), String.valueOf(PAGE_SIZE), null, null)
                .subscribe(new ApiSubscriber<ListBean<Transaction>>(mContext, pageNum == 1) {
                    @Override
                    protected void onSuccess(ListBean<Transaction> listBean) {
                        // The page is recorded only now, so a request that fails never advances
                        // the paging.
                        page = pageNum;
                        if (pageNum == 1) {
                            transactions.clear();
                        }
                        if (listBean.list != null) {
                            transactions.addAll(listBean.list);
                        }
                        // For example, a full page of 20 rows keeps the end tag hidden, while a
                        // page of 7 rows or a null list shows it.
                        adapter.setShowEndTag(listBean.list == null || listBean.list.size() < PAGE_SIZE);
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
