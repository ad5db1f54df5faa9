package com.fenrovex.xxzc.fragments;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;

import com.fenrovex.xxzc.R;
import com.fenrovex.xxzc.adapter.CarListAdapter;
import com.fenrovex.xxzc.bean.GroupCarsListInfo;
import com.fenrovex.xxzc.http.api.CarRequestService;
import com.fenrovex.xxzc.http.ApiCallback;
import com.fenrovex.xxzc.view.ToastUtils;

/**
 * 我的团体-车辆
 */

public class MyGroupCarListFragment extends BaseFragment {
    @BindView(R.id.lv_cars_of_group)
    ListView mLvCarsOfGroup;
    @BindView(R.id.ll_no_info)
    LinearLayout mLlNoInfo;

    private String groupNum;
    private CarListAdapter carAdapter;
    /**
     * Keeps groupNum in the fragment arguments, because Android restores arguments when it
     * recreates the fragment.
     */
    public static MyGroupCarListFragment newInstance(String groupNum) {
        MyGroupCarListFragment newFragment = new MyGroupCarListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("groupNum", groupNum);
        newFragment.setArguments(bundle);

        return newFragment;
    }

    @Override
    protected void initData() {
        // This key must match the one written in newInstance.
        groupNum = getArguments().getString("groupNum");

        carAdapter = new CarListAdapter(activity);
        // mLlNoInfo shows while the adapter has no rows.
        mLvCarsOfGroup.setEmptyView(mLlNoInfo);
        mLvCarsOfGroup.setAdapter(carAdapter);
    }

    @Override
    protected void loadData() {
        CarRequestService carRequestService = new CarRequestService();

        subscriptions.a(carRequestService.getGroupCars(groupNum)
                .subscribe(new ApiCallback<GroupCarsListInfo>(activity, false) {
                    @Override
                    protected void onSuccess(GroupCarsListInfo result) {
                        // A null or empty list leaves the adapter as it was, so rows set earlier
                        // stay visible.
                        if (result.list != null && result.list.size() > 0) {
                            carAdapter.setData(result.list);
                        }
                    }

                    @Override
                    protected void onError(int errorCode, String message, String data) {
                        ToastUtils.showShortToast(message);
                    }
                }));
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_mygroup_carlist;
    }
}
