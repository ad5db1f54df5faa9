/*
 * Shows the user's vehicle groups and pending group applications in one list, fetched from the
 * group service when the screen opens. loadGroups fills the adapter and marks each applied-for
 * entry as isInApplying, so a tap on that row is ignored. refreshCreateArea then toggles the empty
 * hint and, for a car owner, the bottom create area. The list is fetched again when a returned
 * result carries shouldRefresh=true, or when a message with what 1001 reaches the RefreshHandler
 * registered on the application object.
 */
package com.fenrovex.xxzc.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenrovex.rental.BaseActivity;
import com.fenrovex.xxzc.R;
import com.fenrovex.rental.RentalApplication;
import com.fenrovex.xxzc.adapter.GroupListAdapter;
import com.fenrovex.xxzc.bean.GroupListInfo;
import com.fenrovex.xxzc.network.api.CarRequestService;
import com.fenrovex.xxzc.network.ApiCallback;
import com.fenrovex.xxzc.view.ToastUtils;

/**
 * 我的用车组界面
 */
public class MyGroupsActivity extends BaseActivity {

    @BindView(R.id.lv_my_groups)
    ListView mLvMyGroups;
    @BindView(R.id.ll_create_group)
    LinearLayout mLlCreateGroup;
    @BindView(R.id.ll_no_info)
    LinearLayout mLlNoInfo;
    @BindView(R.id.ll_bottom_create_area)
    LinearLayout mLlBottomCreateArea;
    private GroupListAdapter adapter;
    private CarRequestService groupApi;
    private String tag = MyGroupsActivity.class.getSimpleName();
    private RentalApplication application;
    /**
     * Registered on the application in onCreate so code holding the application can post
     * REQUEST_REFRESH and make this list reload.
     */
    private RefreshHandler handler;
    /**
     * The only message code RefreshHandler acts on; any other what value is ignored.
     */
    private static final int REQUEST_REFRESH = 1001;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_groups);
        ButterKnife.bind(this);
        application = (RentalApplication) getApplication();
        // Handler() binds to the looper of the creating thread, here the main thread, so posted
        // refreshes run loadGroups on the UI thread.
        handler = new RefreshHandler();
        application.setHandler(handler);
        initTitle();
        // initAdapter must run before loadGroups: it creates groupApi, which the request uses, and
        // the adapter, which the success callback writes into.
        initAdapter();
        loadGroups();
    }

    private void initAdapter() {
        groupApi = new CarRequestService();
        adapter = new GroupListAdapter(activity);
        mLvMyGroups.setAdapter(adapter);
        // Taps on rows are delivered to this activity's onItemClick below.
        mLvMyGroups.setOnItemClickListener(this);
    }

    private void loadGroups() {
        // The subscription is kept in the inherited subscriptions collection rather than being
        // dropped after subscribe.
        subscriptions.add(groupApi.observable().subscribe(new ApiCallback<GroupListInfo>(activity) {
            @Override
            protected void onSuccess(GroupListInfo userGroups) {
                // Read before the list is updated and handed to refreshCreateArea, which compares
                // it against "1".
                String is_car_owner = userGroups.user_info.is_car_owner;
                adapter.setGroups(userGroups.group_list);
                // Applications are flagged before they reach the adapter so onItemClick can tell
                // them apart; a null or empty apply_list skips both steps.
                if (userGroups.apply_list != null && userGroups.apply_list.size()>0) {
                    for (GroupListInfo.GroupInfo applicationList : userGroups.apply_list) {
                        applicationList.isInApplying = true;
                    }
                    adapter.setApplyList(userGroups.apply_list);
                }
                // 列表为空时显示提示，车主显示创建入口
                refreshCreateArea(is_car_owner);

            }
            @Override
            protected void onFailure(int errorCode, String errorMsg, String errorDesc) {
                ToastUtils.showShortToast(errorMsg);
            }
        }));
    }

    private void refreshCreateArea(String is_car_owner) {
        // The hint is hidden when there is no adapter or it reports at least one row; zero groups
        // and zero applications show the hint.
        if (adapter == null || adapter.getCount() > 0) {
            mLlNoInfo.setVisibility(View.GONE);
        } else {
            mLlNoInfo.setVisibility(View.VISIBLE);
        }
        // This path only ever makes the bottom area visible; its starting visibility comes from
        // the layout.
        if ("1".equals(is_car_owner)) {
            mLlBottomCreateArea.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.ll_create_group)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_create_group:
                launch(CreateGroupActivity.class);
                break;

            case R.id.title_back:
                // Result code 1002 is handed back to the screen that started this one.
                setResult(1002);
                finish();

                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        GroupListInfo.GroupInfo groupInfo = adapter.getItem(position);
        // Rows still under application do not open details.
        if (groupInfo.isInApplying) {
            return;
        }
        String group_code = groupInfo.group_num;
        String group_name = groupInfo.group_name;
        // The caller's simple class name is passed along with group number and name.
        GroupDetailActivity.start(this, getClass().getSimpleName(), group_code, group_name);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d(tag, "onActivityResult: result");
        // Only an extra named shouldRefresh that is true triggers a reload; requestCode and
        // resultCode are not checked.
        if (data != null && data.hasExtra("shouldRefresh")) {
            Log.d(tag, "onActivityResult: data");
            boolean shouldRefresh = data.getExtras().getBoolean("shouldRefresh");
            if (shouldRefresh) {
                Log.d(tag, "onActivityResult: 刷新");
                loadGroups();
            }
        }
    }

    public class RefreshHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == REQUEST_REFRESH) {
                loadGroups();
            }
        }
    }
}
