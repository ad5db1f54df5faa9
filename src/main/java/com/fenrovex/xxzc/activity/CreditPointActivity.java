package com.fenrovex.xxzc.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.fenrovex.rental.BaseActivity;
import com.fenrovex.xxzc.adapter.CreditDetailListAdapter;
import com.fenrovex.xxzc.api2.MembershipApi;
import com.fenrovex.xxzc.bean.ListBean;
import com.fenrovex.xxzc.bean.membershipLevel.CreditDetailInfoBean;
import com.fenrovex.xxzc.binding.CreditPointBinding;
import com.fenrovex.xxzc.binding.HeaderListCreditPointBinding;
import com.fenrovex.xxzc.net2.ApiSubscriber;

import java.util.List;

/**
 * The credit score (extra "score") and the records that changed it, newest first.
 */
public class CreditPointActivity extends BaseActivity {

    private static final String PAGE_SIZE = "20";

    private CreditPointBinding binding;
    private CreditDetailListAdapter adapter;

    public static void start(Activity activity, int score) {
        Intent intent = new Intent(activity, CreditPointActivity.class);
        intent.putExtra("score", score);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CreditPointBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initToolbar(true);
        setCustomTitle("信用分");
        HeaderListCreditPointBinding header = HeaderListCreditPointBinding.inflate(getLayoutInflater(), binding.creditDetailList, false);
        header.tvCurrentCredit.setText(String.valueOf(getIntent().getIntExtra("score", 0)));
        binding.creditDetailList.addHeaderView(header.getRoot());
        adapter = new CreditDetailListAdapter(this);
        binding.creditDetailList.setAdapter(adapter);
        binding.refreshLayout.setOnRefreshListener(layout -> load(""));
        binding.refreshLayout.setOnLoadMoreListener(layout -> {
            List<CreditDetailInfoBean> shown = adapter.getList();
            load(shown == null || shown.isEmpty() ? "" : shown.get(shown.size() - 1).id);
        });
        load("");
    }

    /**
     * cursor is the id of the last record shown, empty for the first page.
     */
    private void load(String cursor) {
        mRxManager.add(new MembershipApi().getCreditDetails(cursor, PAGE_SIZE).subscribe(new ApiSubscriber<ListBean<CreditDetailInfoBean>>(mContext, cursor.isEmpty()) {
            @Override
            protected void onSuccess(ListBean<CreditDetailInfoBean> list) {
                if (cursor.isEmpty()) {
                    adapter.clearData();
                }
                adapter.addItems(list.list);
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
