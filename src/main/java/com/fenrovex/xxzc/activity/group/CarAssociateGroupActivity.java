/*
 * Lets the user move one car into one of the owner's groups. start passes the car as the "info"
 * extra and waits for a result under REQUEST_ASSOCIATE. onCreate binds the views, sets up the
 * list, then loads the owner's groups and marks the one whose group_num matches the car's. Tapping
 * a row selects it locally and sends the car's unique id and that group's number to the server.
 * Success returns RESULT_OK and closes the screen; failure restores the earlier selection.
 * groupList, groupAdapter and groupRepository are shared between the load callback and the click
 * handler.
 */
package com.fenrovex.xxzc.activity.group;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenrovex.rental.BaseActivity;
import com.fenrovex.rental.R;
import com.fenrovex.xxzc.adapter.group.OwnerGroupAdapter;
import com.fenrovex.xxzc.bean.BaseResultBean;
import com.fenrovex.xxzc.bean.group.GroupCarBean;
import com.fenrovex.xxzc.bean.group.GroupInfoBean;
import com.fenrovex.xxzc.bean.group.OwnerGroupList;
import com.fenrovex.xxzc.net2.ApiSubscriber;
import com.fenrovex.xxzc.api2.GroupApi;
import com.fenrovex.xxzc.view.ToastUtils;

import java.util.List;

/**
 * Car associate group screen
 */
public class CarAssociateGroupActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    /**
     * Callers match this code in onActivityResult; RESULT_OK under it means the group update
     * succeeded.
     */
    public static final int REQUEST_ASSOCIATE = 8116;

    @BindView(R.id.tv_plate)
    TextView mTvPlate;
    @BindView(R.id.lv_groups)
    ListView mLvGroups;
    @BindView(R.id.ll_no_info)
    LinearLayout mLlNoInfo;
    @BindView(R.id.ll_content)
    LinearLayout mLlContent;
    /**
     * Read from the intent in loadCarGroups; a missing extra leaves it null and stops the load
     * before groupRepository is created.
     */
    private GroupCarBean carBean;
    private List<GroupInfoBean> groupList;
    private OwnerGroupAdapter groupAdapter;
    private GroupApi groupRepository;

    public static void start(Activity activity, GroupCarBean carInfo) {
        Intent intent = new Intent(activity, CarAssociateGroupActivity.class);
        intent.putExtra("info", carInfo);
        activity.startActivityForResult(intent, REQUEST_ASSOCIATE);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_car_associate);
        ButterKnife.bind(this);

        initToolbar(true);

        // The adapter must exist before the load starts, because the load callback hands its list
        // to it.
        initGroupList();
        loadCarGroups();
    }

    private void initGroupList() {
        groupAdapter = new OwnerGroupAdapter(this);
        mLvGroups.setAdapter(groupAdapter);

        mLvGroups.setOnItemClickListener(this);
    }

    private void loadCarGroups() {
        carBean = (GroupCarBean) getIntent().getSerializableExtra("info");
        if (carBean == null) return;

        mTvPlate.setText(carBean.license_plate);
        // Captured before the async call so the success callback can compare each group's number
        // with the car's.
        String groupNum = carBean.group_num;

        groupRepository = new GroupApi();
        mRxManager.add(groupRepository.getOwnerGroupList()
                .subscribe(new ApiSubscriber<OwnerGroupList>(mContext) {
                    @Override
                    protected void onSuccess(OwnerGroupList data) {
                        groupList = data.list;
                        // A null or empty list hides the content and shows the no-info panel; the
                        // marking loop below then runs zero times.
                        if (groupList == null || groupList.size() == 0) {
                            mLlContent.setVisibility(View.GONE);
                            mLlNoInfo.setVisibility(View.VISIBLE);
                        } else {
                            mLlContent.setVisibility(View.VISIBLE);
                            mLlNoInfo.setVisibility(View.GONE);
                        }

                        // Mark the group the car currently belongs to.
                        for (int i = 0; groupList != null && i < groupList.size(); i++) {
                            GroupInfoBean groupInfoBean = groupList.get(i);
                            String num = groupInfoBean.group_num;
                            // A group with a null number never matches. Only the first match is
                            // marked, so a duplicate number later in the list stays unmarked.
                            if (num != null && num.equals(groupNum)) {
                                groupInfoBean.isSelected = true;
                                break;
                            }
                        }

                        groupAdapter.setItems(groupList);
                    }

                    @Override
                    protected void onError(int errorCode, String errorMessage, String detail) {
                        ToastUtils.showShortToast(errorMessage);
                    }
                }));
    }

    @Override
    public void onItemClick(AdapterView<?> l, View v, final int position, long id) {
        // A null entry at the tapped position ends the click with no request and no change to the
        // selection.
        final GroupInfoBean groupInfo = groupList.get(position);
        if (groupInfo == null) return;

        // Selection becomes exclusive locally before the request, so the list responds at once. A
        // failed update shows a toast and restores the previous selection.
        final boolean[] previousSelection = new boolean[groupList.size()];
        // For example, with three groups and the first selected, tapping position 2 saves [true,
        // false, false] and leaves [false, false, true] in the list.
        for (int i = 0; i < groupList.size(); i++) {
            previousSelection[i] = groupList.get(i).isSelected;
            groupList.get(i).isSelected = (i == position);
        }
        groupAdapter.notifyDataSetChanged();

        mRxManager.add(groupRepository.updateShareTypeGroup(carBean.car_unique_id, groupInfo.group_num)
                .subscribe(new ApiSubscriber<BaseResultBean>(mContext) {
                    @Override
                    protected void onSuccess(BaseResultBean data) {
                        ToastUtils.showShortToast(data.msg);
                        // RESULT_OK tells the caller that started this screen with
                        // REQUEST_ASSOCIATE that the car's group changed.
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    protected void onError(int errorCode, String errorMessage, String detail) {
                        ToastUtils.showShortToast(errorMessage);
                        // Bounded by both lengths so the restore stays inside both the saved array
                        // and the list.
                        for (int i = 0; i < previousSelection.length && i < groupList.size(); i++) {
                            groupList.get(i).isSelected = previousSelection[i];
                        }
                        groupAdapter.notifyDataSetChanged();
                    }
                }));
    }
}
