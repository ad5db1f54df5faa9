/*
 * Pages the records 20 at a time: pull-to-refresh asks for page 1, and load-more asks for the page
 * after the last one loaded. The page field changes only when a response succeeds, so a failed
 * load-more is retried with the same number. Both indicators are stopped on success and on error,
 * whichever of them started the request.
 */
package com.fenrovex.xxzc.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.fenrovex.rental.BaseActivity;
import com.fenrovex.xxzc.adapter.ContributionAdapter;
import com.fenrovex.xxzc.api2.MembershipApi;
import com.fenrovex.xxzc.bean.DevoteListBean;
import com.fenrovex.xxzc.binding.DevoteValueBinding;
import com.fenrovex.xxzc.net2.ApiSubscriber;

/**
 * The contribution value (extra "contribution") and the records that made it.
 */
public class ContributionActivity extends BaseActivity {

    /**
     * Kept as a string because getDevoteList takes the size as text.
     */
    private static final String PAGE_SIZE = "20";

    private DevoteValueBinding binding;
    private ContributionAdapter adapter;
    /**
     * The last page that loaded successfully; it is 1 before the first response arrives.
     */
    private int page = 1;

    public static void start(Activity activity, int contribution) {
        Intent intent = new Intent(activity, ContributionActivity.class);
        intent.putExtra("contribution", contribution);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DevoteValueBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initToolbar(true);
        setCustomTitle("贡献值 " + getIntent().getIntExtra("contribution", 0));
        adapter = new ContributionAdapter(this);
        binding.listView.setAdapter(adapter);
        binding.refreshLayout.setOnRefreshListener(layout -> load(1));
        binding.refreshLayout.setOnLoadMoreListener(layout -> load(page + 1));
        load(1);
    }

    private void load(int pageNum) {
        // The second ApiSubscriber argument is true only for the first page.
        mRxManager.add(new MembershipApi().getDevoteList(String.valueOf(pageNum), PAGE_SIZE).subscribe(new ApiSubscriber<DevoteListBean>(mContext, pageNum == 1) {
            @Override
            protected void onSuccess(DevoteListBean bean) {
                page = pageNum;
                // Page 1 replaces the list and later pages append to it. Example: after pages 1
                // and 2 (40 rows), a refresh clears the list, shows 20 rows and sets page back to
                // 1.
                if (pageNum == 1) {
                    adapter.clearData();
                }
                adapter.addItems(bean.list);
                // Both are finished because one subscriber serves refresh and load-more alike.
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
