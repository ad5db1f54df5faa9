/*
 * Lists the cars in the owner's groups and opens the detail screen for the tapped car. The list is
 * fetched again on every resume, and the screen switches between the list and an empty-state view
 * depending on whether the request failed or returned no cars.
 */
package com.fenrovex.xxzc.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenrovex.rental.BaseActivity;
import com.fenrovex.xxzc.R;
import com.fenrovex.xxzc.adapter.CarListAdapter;
import com.fenrovex.xxzc.bean.GroupCarsListInfo;
import com.fenrovex.xxzc.http.api.CarRequestService;
import com.fenrovex.xxzc.http.ApiCallback;

import java.util.List;

/**
 * Description:车辆列表
 */
public class CarManageActivity extends BaseActivity {

    @BindView(R.id.lv_car_list)
    ListView mLvCarList;
    /**
     * Empty-state view shown instead of the list when there are no cars or the request fails.
     */
    @BindView(R.id.no_info)
    View mNoInfo;
    private CarListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_manage);
        ButterKnife.bind(this);
        initTitleBar();
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on resume picks up changes made on the detail screen.
        loadCarList();
    }

    private void initView() {
        adapter = new CarListAdapter(this);
        mLvCarList.setAdapter(adapter);
        // The activity itself is the item click listener; its onItemClick below handles taps.
        mLvCarList.setOnItemClickListener(this);
    }

    private void loadCarList() {
        CarRequestService carRequest = new CarRequestService();

        RequestHelper.addSubscription(carRequest.getGroupCars().subscribe(new ApiCallback<GroupCarsListInfo>(mContext) {
            @Override
            protected void onSuccess(GroupCarsListInfo data) {
                showCarList(data.list);
            }

            @Override
            protected void onError(int code, String message, String error) {
                mLvCarList.setVisibility(View.GONE);
                mNoInfo.setVisibility(View.VISIBLE);
            }

        }));
    }

    private void showCarList(List<GroupCarsListInfo.GroupCarInfo> list) {
        // Null and empty lists are treated the same, as no cars.
        if (list == null || list.size() == 0) {
            mLvCarList.setVisibility(View.GONE);
            mNoInfo.setVisibility(View.VISIBLE);
            return;
        }

        mNoInfo.setVisibility(View.GONE);
        mLvCarList.setVisibility(View.VISIBLE);
        adapter.setData(list);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Adapter items are cast to GroupCarInfo, so the adapter must hold the list passed to
        // setData.
        CarInfoActivity.start(this, ((GroupCarsListInfo.GroupCarInfo) adapter.getItem(position)).car_unique_id);
    }


    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, CarManageActivity.class));
    }


}
