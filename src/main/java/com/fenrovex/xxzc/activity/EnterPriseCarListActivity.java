/*
 * Lists outlets that have cars, based on the device's current position. initData reads the
 * enterprise flag from the launch intent and starts the location helper in bd09ll coordinates.
 * Each location callback stores the point and calls requestOutlets, which converts it with
 * CoordinateConverter.convertFromBd09, sends it as JSON together with the flag, and keeps only
 * outlets whose car_list_count is above zero. showOutlets then fills the list or shows the empty
 * panel. The helper is stopped in onDestroy.
 */
package com.fenrovex.xxzc.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.location.BDLocation;
import com.google.gson.Gson;
import com.fenrovex.rental.BaseActivity;
import com.fenrovex.xxzc.R;
import com.fenrovex.xxzc.adapter.AllOutletsListAdapter;
import com.fenrovex.xxzc.bean.Coordinate;
import com.fenrovex.xxzc.bean.OutletBean;
import com.fenrovex.xxzc.http.api.ApiRequest;
import com.fenrovex.xxzc.http.ApiCallback;
import com.fenrovex.xxzc.util.LocationHelper;
import com.fenrovex.xxzc.util.DensityUtil;
import com.fenrovex.xxzc.util.CoordinateConverter;
import com.fenrovex.xxzc.view.SpaceItemDecoration;
import com.fenrovex.xxzc.view.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @类描述 网点列表页
 */
public class EnterPriseCarListActivity extends BaseActivity {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_no_car_nearby)
    LinearLayout mEmptyCar;
    /**
     * The list is rebuilt from scratch on each successful response that has items.
     */
    private List<OutletBean.ListBean> outlets;
    private String isEnterprise;
    /**
     * This flag is set once any outlet with cars is seen and is never cleared afterwards.
     * showOutlets reads it to choose between the list and the empty view.
     */
    private boolean hasNearbyCars;
    private LocationHelper locationHelper;
    /**
     * These hold the bd09ll fix from the location callback until requestOutlets overwrites them
     * with the converted pair.
     */
    private double longitude;
    private double latitude;

    /**
     * The flag is carried as a String and sent unchanged as the is_enterprise query value.
     */
    public static void start(Activity context,String isEnterPrise) {
        Intent intent = new Intent(context, EnterPriseCarListActivity.class);
        intent.putExtra("isEnterprise", isEnterPrise);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_outlets_list);
        ButterKnife.bind(this);
        initTitleBar();
        initData();
    }

    private void initData() {
        isEnterprise = getIntent().getStringExtra("isEnterprise");

        // 开启定位
        locationHelper=new LocationHelper(this);
        // The helper is asked for bd09ll coordinates, which is why requestOutlets converts from
        // bd09 before sending.
        locationHelper.init(0, "bd09ll");
        startLocating();
    }

    //开启定位
    private void startLocating(){
        // Every fix the helper delivers triggers a new outlet request. A failed fix is ignored and
        // leaves the screen as it is.
        locationHelper.start(new LocationHelper.OnLocationListener(){
            @Override
            public void onLocation(BDLocation loc) {
                latitude=loc.getLatitude(); //纬度
                longitude=loc.getLongitude(); //经度
                requestOutlets();
            }

            @Override
            public void onLocationFailed() {

            }
        });
    }

    // 请求网点
    private void requestOutlets() {
        Coordinate coordinate = new Coordinate();
        // Judging by how the two values are read below, the converter returns longitude at index 0
        // and latitude at index 1.
        double gpsPoint[] = CoordinateConverter.convertFromBd09(longitude,latitude);
        latitude=gpsPoint[1];
        longitude=gpsPoint[0];
        // Each double becomes a string by concatenation, so its full text is sent; for example,
        // 30.5 becomes "30.5".
        coordinate.lat = latitude+"";    //纬度
        coordinate.lng = longitude+"";   //经度
        Gson gson = new Gson();
        String coordinateStr = gson.toJson(coordinate);
        ApiRequest request=new ApiRequest();
        Map<String, String> queryMap = new HashMap<>();
        queryMap.put("coordinate", coordinateStr);
        queryMap.put("is_enterprise", isEnterprise);
        // ApiCallback receives false alongside the context. The failure path only shows the server
        // message as a toast.
        mSubscriptions.add(request.getOutletList(queryMap).subscribe(new ApiCallback<OutletBean>(mContext, false) {
            @Override
            protected void onSuccess(OutletBean bean) {
                List<OutletBean.ListBean> list = bean.info;
                // A missing or empty list shows the empty panel directly. A non-empty list with no
                // cars still goes through showOutlets, which shows the empty panel because
                // hasNearbyCars stays false. For example, three outlets with counts 0, 2 and 0
                // give a one-item list.
                if (list != null && list.size() > 0) {
                    outlets = new ArrayList<>();
                    for (OutletBean.ListBean outlet : list) {
                        if (outlet.car_list_count > 0) {
                            if (!hasNearbyCars) {
                                hasNearbyCars = true;
                            }
                            outlets.add(outlet);
                        }
                    }
                    showOutlets(outlets);
                } else {
                    mRecyclerView.setVisibility(View.GONE);
                    mEmptyCar.setVisibility(View.VISIBLE);
                }
            }

            @Override
            protected void onFailure(int errorCode, String message, String showTip) {
                ToastUtils.showShortToast(message);
            }
        }));

    }

    // 显示网点
    private void showOutlets(List<OutletBean.ListBean> outlet) {
        if (!hasNearbyCars) {
            mEmptyCar.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        } else {
            // A new layout manager and adapter are created on each call, so a later response
            // replaces the list that was shown before.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.mContext);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            mRecyclerView.setLayoutManager(linearLayoutManager);
            // Half a dp, converted to pixels, is used for both spacing values of the item
            // decoration.
            int spaceHeight = DensityUtil.dp2px(this.mContext, 0.5f);
            AllOutletsListAdapter allOutletsListAdapter = new AllOutletsListAdapter(this.mContext,isEnterprise);
            mRecyclerView.addItemDecoration(new SpaceItemDecoration(spaceHeight, spaceHeight));
            mRecyclerView.setAdapter(allOutletsListAdapter);
            allOutletsListAdapter.addOutlets(outlet);
        }
    }

    // 页面销毁，停止定位
    @Override
    protected void onDestroy() {
        // The null check covers a destroy that happens before initData has created the helper.
        if (locationHelper!=null){
            locationHelper.stop();
        }
        super.onDestroy();
    }
}
