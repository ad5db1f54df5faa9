/*
 * Shows the outlets near the user that still have cars. A location fix from LocationHelper
 * triggers loadOutlets, which converts the coordinates and sends them with the enterprise flag to
 * getOutletCarList. The reply is filtered to outlets whose car_list_count is positive. showOutlets
 * then either fills the RecyclerView through AllOutletsListAdapter or shows the empty view. The
 * enterprise flag comes in through start and is passed to both the request and the adapter, and
 * the location helper is stopped in onDestroy.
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
import com.fenrovex.xxzc.adapter.SpaceItemDecoration;
import com.fenrovex.xxzc.bean.CarInfoList;
import com.fenrovex.xxzc.bean.Coordinate;
import com.fenrovex.xxzc.http.api.ApiRequest;
import com.fenrovex.xxzc.http.HttpCallback;
import com.fenrovex.xxzc.utils.CoordinateUtils;
import com.fenrovex.xxzc.util.DensityUtil;
import com.fenrovex.xxzc.utils.LocationHelper;
import com.fenrovex.xxzc.view.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AllOutletsAndCarsListActivity extends BaseActivity {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.empty_car)
    LinearLayout mEmptyCar;

    private LocationHelper locationHelper;
    private double longitude;//经度
    private double latitude;//纬度
    /**
     * Rebuilt from scratch on each non-empty reply, so it holds only the outlets from that reply
     * with at least one car.
     */
    private List<CarInfoList.InfoBean> carInfoList;
    private String isEnterprise;
    /**
     * Set as soon as any outlet in a reply has cars; showOutlets reads it to choose between the
     * list and the empty view.
     */
    private boolean hasCars;
    /**
     * Entry point; isEnterprise travels as a string extra and is sent unchanged as the
     * is_enterprise request parameter.
     */
    public static void start(Activity from, String isEnterprise) {
        Intent intent = new Intent(from, AllOutletsAndCarsListActivity.class);
        intent.putExtra("isEnterprise", isEnterprise);
        from.startActivity(intent);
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
        locationHelper = new LocationHelper(this);
        // Initialises the helper with 0 and the bd09ll coordinate type before requestLocation
        // starts it.
        locationHelper.init(0, "bd09ll");
        requestLocation();
    }

    private void requestLocation() {
//        注册地图定位
        locationHelper.start(new LocationHelper.LocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                latitude = location.getLatitude();
                longitude = location.getLongitude();
                loadOutlets();
            }

            @Override
            public void onLocationError() {

            }
        });
    }

    private void loadOutlets() {
        Coordinate coord = new Coordinate();
        // The converted pair comes back with longitude at index 0 and latitude at index 1. It
        // overwrites the fields, so the request carries the converted values.
        double[] temp = CoordinateUtils.convertCoordinate(longitude, latitude);
        latitude = temp[1];
        longitude = temp[0];
        // Both values are sent as strings inside a JSON object built by Gson from Coordinate.
        coord.setLat(latitude + "");
        coord.setLng(longitude + "");
        String coordinate = new Gson().toJson(coord);
        ApiRequest request = new ApiRequest();
        Map<String, String> params = new HashMap<>();
        params.put("coordinate", coordinate);
        params.put("is_enterprise", isEnterprise);
        // The subscription is kept in mSubscriptions, tying it to the activity's shared
        // subscription set.
        mSubscriptions.add(request.getOutletCarList(params)
                .subscribe(new HttpCallback<CarInfoList>(mContext, false) {
                    @Override
                    protected void onSuccess(CarInfoList data) {
                        List<CarInfoList.InfoBean> info = data.info;
                        // A null or empty info list goes straight to the empty view. Otherwise
                        // outlets with car_list_count of 0 or less are dropped; for example,
                        // counts 3, 0 and 2 keep two outlets.
                        if (info != null  && info.size() > 0) {
                            carInfoList = new ArrayList<>();
                            for(CarInfoList.InfoBean bean : info){
                                int car_list_count = bean.car_list_count;
                                if(car_list_count > 0){
                                    if(!hasCars){
                                        hasCars = true;
                                    }
                                    carInfoList.add(bean);
                                }
                            }
                            // When no outlet had cars, hasCars stays false and showOutlets shows
                            // the empty view rather than an empty list.
                            showOutlets(carInfoList);
                        } else {
                            mRecyclerView.setVisibility(View.GONE);
                            mEmptyCar.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    protected void onFailure(int code, String msg, String data) {
                        // Failures only show the server message; the views keep their current
                        // visibility.
                        ToastUtils.showShortToast(msg);
                    }
                }));
    }

    private void showOutlets(List<CarInfoList.InfoBean> data) {
        if(!hasCars){
            mEmptyCar.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        }else{
            LinearLayoutManager linear = new LinearLayoutManager(mContext);
            linear.setOrientation(LinearLayoutManager.VERTICAL);//线性
            mRecyclerView.setLayoutManager(linear);
            // 0.5dp converted to pixels and used for both SpaceItemDecoration arguments.
            int padInterval = DensityUtil.dp2px(mContext, 0.5f);
            AllOutletsListAdapter adapter = new AllOutletsListAdapter(mContext,isEnterprise);
            mRecyclerView.addItemDecoration(new SpaceItemDecoration(padInterval, padInterval));
            mRecyclerView.setAdapter(adapter);
            adapter.setData(data);
        }
    }

    @Override
    protected void onDestroy() {
        // Stops location updates before the activity goes away; locationHelper is null only if
        // initData never ran.
        if (locationHelper != null) {
            locationHelper.stop();
        }
        super.onDestroy();
    }
}
