/*
 * Lists the cars of one group. launch puts the group number in the intent, and onCreate binds the
 * views, sets up the adapter and then requests the list through GroupApi. A successful reply hands
 * the list to the adapter, while a failed one only shows a toast.
 */
package com.fenrovex.xxzc.activity.group;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenrovex.rental.BaseActivity;
import com.fenrovex.rental.R;
import com.fenrovex.xxzc.adapter.CarsAdapter;
import com.fenrovex.xxzc.bean.group.GroupCarBean;
import com.fenrovex.xxzc.bean.group.GroupCarList;
import com.fenrovex.xxzc.net2.ApiSubscriber;
import com.fenrovex.xxzc.api2.GroupApi;
import com.fenrovex.xxzc.view.ToastUtils;

import java.util.List;

public class GroupCarsActivity extends BaseActivity {

    @BindView(R.id.lv_cars)     ListView mLvCars;
    @BindView(R.id.ll_no_info)  LinearLayout mLlNoInfo;

    private CarsAdapter adapter;

    public static void launch(Activity act, String objectId) {
        Intent intent = new Intent(act, GroupCarsActivity.class);
        intent.putExtra("groupNum", objectId);
        act.startActivity(intent);
    }

    private void initAdapter() {
        adapter = new CarsAdapter(this);
        // The ListView shows mLlNoInfo in its place whenever the adapter reports no items,
        // including before the reply arrives.
        mLvCars.setEmptyView(mLlNoInfo);
        mLvCars.setAdapter(adapter);
    }

    private void loadCars() {
        String objectId = getIntent().getStringExtra("groupNum");
        GroupApi groupService = new GroupApi();
        mRxManager.add(groupService.getGroupCarList(objectId).subscribe(new ApiSubscriber<GroupCarList>(this) {
            @Override
            protected void onSuccess(GroupCarList data) {
                // The whole list arrives in one reply; there is no paging here.
                List<GroupCarBean> items = data.list;
                adapter.setItems(items);
            }

            @Override
            protected void onError(int errCode, String errMsg, String showMsg) {
                ToastUtils.showShortToast(errMsg);
            }
        }));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_cars);
        ButterKnife.bind(this);
        initToolbar(true);
        // initAdapter must come before loadCars, because onSuccess writes into adapter, and both
        // need the views bound above.
        initAdapter();
        loadCars();
    }

}
