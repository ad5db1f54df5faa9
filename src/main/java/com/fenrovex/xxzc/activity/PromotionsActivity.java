/*
 * Lists promotions in a pull-to-refresh list with paging, and opens a tapped promotion's
 * active_url in WebViewNewActivity. Loading starts only from one of the two permission callbacks,
 * not from onCreate. A grant copies province and city from the saved location, while a denial
 * leaves both empty. Pull-down reloads page 1, and pull-up asks for the page after the last one
 * that loaded.
 */
package com.fenrovex.xxzc.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.fenrovex.rental.BaseActivity;
import com.fenrovex.xxzc.adapter.PromotionsAdapter;
import com.fenrovex.xxzc.api2.PromotionApi;
import com.fenrovex.xxzc.bean.ListBean;
import com.fenrovex.xxzc.bean.LocationInfo;
import com.fenrovex.xxzc.bean.promotion.PromotionBaseInfo;
import com.fenrovex.xxzc.binding.PromotionsBinding;
import com.fenrovex.xxzc.net2.ApiSubscriber;
import com.fenrovex.xxzc.util.UserPrefs;

/**
 * The offers running in the user's city (all cities when the location may not be used); one
 * opens its page.
 */
public class PromotionsActivity extends BaseActivity {

    private PromotionsBinding binding;
    private PromotionsAdapter adapter;
    /**
     * Empty until a grant finds a saved location, and sent as is with every list request.
     */
    private String province = "";
    private String city = "";
    /**
     * Last page that loaded successfully; load-more asks for page + 1.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PromotionsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initToolbar(true);
        setCustomTitle("优惠活动");
        adapter = new PromotionsAdapter(this);
        binding.promotionsList.setAdapter(adapter);
        binding.promotionsList.setOnItemClickListener((parent, view, position, id) ->
                WebViewNewActivity.start(this, adapter.getItem(position).active_url));
        binding.refreshLayout.setOnRefreshListener(layout -> load(1));
        binding.refreshLayout.setOnLoadMoreListener(layout -> load(page + 1));
        PromotionsPermissions.requestLocation(this);
    }

    void onLocationPermissionGranted() {
        LocationInfo location = UserPrefs.getLocationInfo();
        // With no saved location, the fields stay empty, which gives the same request as a denial.
        if (location != null) {
            province = location.province;
            city = location.city;
        }
        load(1);
    }

    void onLocationPermissionDenied() {
        load(1);
    }

    /**
     * Page 1 replaces the list, and later pages append to it. The page field moves only on
     * success, so a failed load-more asks for the same number again next time. Refresh and
     * load-more are both finished in either outcome because this one method serves both gestures.
     */
    private void load(int pageNum) {
        mRxManager.add(new PromotionApi().getPromotionList(province, city, String.valueOf(pageNum))
                .subscribe(new ApiSubscriber<ListBean<PromotionBaseInfo>>(mContext, pageNum == 1) {
                    @Override
                    protected void onSuccess(ListBean<PromotionBaseInfo> list) {
                        page = pageNum;
                        if (pageNum == 1) {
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

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarded so PromotionsPermissions sees the answer to its location request.
        PromotionsPermissions.onLocationPermissionResult(this, requestCode, grantResults);
    }
}
