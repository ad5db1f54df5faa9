/*
 * Shows the cars of one group in a list. newInstance stores the group number in the fragment
 * arguments, and initViews reads it back and attaches the adapter and the empty-state view.
 * loadData then fetches the group's cars and passes them to the adapter. loadData relies on
 * initViews having run first, because it uses the group number and the adapter set there.
 */
package com.fenrovex.xxzc.fragments;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;

import com.fenrovex.xxzc.R;
import com.fenrovex.xxzc.adapter.CarsAdapter;
import com.fenrovex.xxzc.api2.GroupApi;
import com.fenrovex.xxzc.bean.group.GroupCarList;
import com.fenrovex.xxzc.net2.ApiSubscriber;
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
    private CarsAdapter carAdapter;
    public static MyGroupCarListFragment newInstance(String groupNum) {
        MyGroupCarListFragment newFragment = new MyGroupCarListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("groupNum", groupNum);
        newFragment.setArguments(bundle);

        return newFragment;
    }

    @Override
    protected void initViews() {
        // The key must match the one written in newInstance, or the group number comes back null.
        groupNum = getArguments().getString("groupNum");

        carAdapter = new CarsAdapter(mActivity);
        // The empty view shows while the adapter holds no rows, so it stays visible until a
        // non-empty result arrives.
        mLvCarsOfGroup.setEmptyView(mLlNoInfo);
        mLvCarsOfGroup.setAdapter(carAdapter);
    }

    @Override
    protected void loadData() {
        mRequestManager.add(new GroupApi().getGroupCarList(groupNum)
                .subscribe(new ApiSubscriber<GroupCarList>(mActivity, false) {
                    @Override
                    protected void onSuccess(GroupCarList result) {
                        // A null or empty list leaves the adapter's current rows as they are
                        // rather than clearing them.
                        if (result.list != null && result.list.size() > 0) {
                            carAdapter.setItems(result.list);
                        }
                    }

                    @Override
                    protected void onError(int errorCode, String message, String data) {
                        // A failure only shows the server message; the list keeps whatever it
                        // showed before.
                        ToastUtils.showShortToast(message);
                    }
                }));
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_mygroup_carlist;
    }
}
