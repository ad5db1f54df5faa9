/*
 * Shows the credit score passed in by `start` as a list header, then pages through the
 * credit-change records from `MembershipApi`, 20 per request. Pull-to-refresh reloads page 1 and
 * load-more asks for `page + 1`. Both go through `load`, which moves `page` forward only when a
 * request succeeds.
 */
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

/**
 * The credit score (extra "score") and the records that changed it, newest first.
 */
public class CreditPointActivity extends BaseActivity {

    /**
     * Sent as a string, like the page number, because `getCreditDetails` takes both as strings.
     */
    private static final String PAGE_SIZE = "20";

    private CreditPointBinding binding;
    private CreditDetailListAdapter adapter;
    /**
     * The last page that loaded successfully. If a load-more fails, this stays the same, so the
     * next pull asks for that page again.
     */
    private int page = 1;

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
        // The header is inflated against the list without being attached, and `addHeaderView` then
        // adds it. The score is read once, so a refresh does not update it.
        HeaderListCreditPointBinding header = HeaderListCreditPointBinding.inflate(getLayoutInflater(), binding.creditDetailList, false);
        header.tvCurrentCredit.setText(String.valueOf(getIntent().getIntExtra("score", 0)));
        binding.creditDetailList.addHeaderView(header.getRoot());
        adapter = new CreditDetailListAdapter(this);
        binding.creditDetailList.setAdapter(adapter);
        binding.refreshLayout.setOnRefreshListener(layout -> load(1));
        binding.refreshLayout.setOnLoadMoreListener(layout -> load(page + 1));
        load(1);
    }

    private void load(int pageNum) {
        // The second `ApiSubscriber` argument is true only for page 1, which covers both the first
        // load and pull-to-refresh.
        mRxManager.add(new MembershipApi().getCreditDetails(String.valueOf(pageNum), PAGE_SIZE).subscribe(new ApiSubscriber<ListBean<CreditDetailInfoBean>>(mContext, pageNum == 1) {
            @Override
            protected void onSuccess(ListBean<CreditDetailInfoBean> list) {
                page = pageNum;
                // Page 1 replaces the rows, so a refresh does not duplicate them. Later pages
                // append: with a page size of 20, page 2 brings the list to 40 rows.
                if (pageNum == 1) {
                    adapter.clearData();
                }
                adapter.addItems(list.list);
                // Both indicators are finished on every outcome because one `load` serves both
                // gestures and does not record which gesture started it.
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
