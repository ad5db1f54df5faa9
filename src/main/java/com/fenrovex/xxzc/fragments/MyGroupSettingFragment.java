/*
 * Runs the settings screen of one group. The arguments give the group number and name. loadData
 * fetches the member lists and group info, records whether the user owns the group and whether
 * joining needs the member's consent, and updateView shapes the screen from that. Clicks then
 * branch on the owner flag: owners can rename the group, change the join rule and delete the
 * group, while other members can quit it. Screens started from here return a new name or member
 * count through onActivityResult.
 */
package com.fenrovex.xxzc.fragments;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenrovex.xxzc.R;
import com.fenrovex.xxzc.activity.EditGroupNameActivity;
import com.fenrovex.xxzc.activity.GroupQRCodeShareActivity;
import com.fenrovex.xxzc.activity.MemberListManageActivity;
import com.fenrovex.xxzc.activity.MyGroupsActivity;
import com.fenrovex.xxzc.bean.BaseResultBean;
import com.fenrovex.xxzc.bean.GroupUser;
import com.fenrovex.xxzc.http.api.CarRequestService;
import com.fenrovex.xxzc.http.ApiCallback;
import com.fenrovex.xxzc.utils.LogUtil;
import com.fenrovex.xxzc.view.ConfirmDialog;
import com.fenrovex.xxzc.view.ToastUtils;

/**
 * 我的团体 - 设置
 */

public class MyGroupSettingFragment extends BaseFragment {
    @BindView(R.id.tv_group_name)
    TextView mTvGroupName;
    @BindView(R.id.tv_group_code)
    TextView mTvGroupCode;
    @BindView(R.id.tv_member_list_count)
    TextView mTvMemberListCount;
    @BindView(R.id.tv_is_need_auth)
    TextView mTvIsNeedAuth;
    @BindView(R.id.tv_delete_group)
    TextView mTvDeleteOrQuitGroup;
    @BindView(R.id.iv_arrow2)
    ImageView mIvArrow2;
    @BindView(R.id.rl_member_join)
    RelativeLayout mRlMemberJoin;

    /**
     * Holds the join rule as the server's string, "1" meaning the member must agree and "0"
     * meaning no consent is needed. It starts at "1" until loadData replaces it.
     */
    private String authType = "1"; //1、本人同意  0、无需本人同意
    /**
     * Stays null until the group info arrives, so every "1".equals(ownerFlag) check treats the
     * user as a plain member before then.
     */
    private String ownerFlag; // 1 - 团主； 0 - 普通成员

    private CarRequestService groupApi;

    private String groupNum;
    private String groupName;

    public static MyGroupSettingFragment newInstance(String groupNum, String groupName) {
        MyGroupSettingFragment newFragment = new MyGroupSettingFragment();
        Bundle bundle = new Bundle();
        bundle.putString("groupNum", groupNum);
        bundle.putString("groupName", groupName);
        newFragment.setArguments(bundle);

        return newFragment;
    }

    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        groupNum = bundle.getString("groupNum");
        groupName = bundle.getString("groupName");

        groupApi = new CarRequestService();
    }

    @Override
    protected void loadData() {
        subscriptions.add(groupApi.getGroupUsers(groupNum)
            .subscribe(new ApiCallback<GroupUser>(activity, false) {
                @Override
                protected void onSuccess(GroupUser result) {
                    GroupUser.GroupInfoBean groupInfo = result.group_info;
                    GroupUser.UsersBean users = result.users;
                    int usersCount = 0;
                    // Members are counted only when both lists are present. For example, 3
                    // whitelisted and 2 blacklisted users give 5, while a missing list gives 0.
                    if (users != null && users.whitelist != null && users.blacklist != null) {
                        usersCount = users.whitelist.size() + users.blacklist.size();
                    }
                    authType = groupInfo.auth_type;
                    // Both fields are stored before updateView, so later clicks and confirm
                    // dialogs read the same owner flag and join rule.
                    ownerFlag = groupInfo.is_owner;
                    updateView(usersCount, ownerFlag);
                }
            }));
    }

    private void updateView(int usersCount, String ownerFlag) {
        mTvGroupCode.setText(groupNum);
        mTvGroupName.setText(groupName);
        // The count is shown with the suffix 位, for example "5位".
        mTvMemberListCount.setText(usersCount + "位");

        if ("1".equals(ownerFlag)) {
            mRlMemberJoin.setVisibility(View.VISIBLE);

            mTvDeleteOrQuitGroup.setVisibility(View.VISIBLE);
            mTvDeleteOrQuitGroup.setText("删除团体");
            // An auth type other than "1" or "0" leaves the label with whatever text it already
            // had.
            if ("1".equals(authType)) {
                mTvIsNeedAuth.setText(R.string.need_auth);
            } else if ("0".equals(authType)) {
                mTvIsNeedAuth.setText(R.string.not_need_auth);
            }
        } else {
            // Non-owners never see the join-rule row. The arrow is made INVISIBLE rather than
            // GONE, so it keeps its space in the layout.
            mRlMemberJoin.setVisibility(View.GONE);
            mTvDeleteOrQuitGroup.setVisibility(View.VISIBLE);
            mTvDeleteOrQuitGroup.setText("退出该团体");

            mIvArrow2.setVisibility(View.INVISIBLE);
        }
    }

    @OnClick({R.id.rl_group_name, R.id.rl_invite, R.id.rl_group_members, R.id.rl_member_join, R.id.tv_delete_group})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_member_join:
                // The item order matters, because onAuthTypeSelected treats position 0 as
                // need_auth and position 1 as not_need_auth.
                String[] authTypeStr = {getString(R.string.need_auth), getString(R.string.not_need_auth)};

                AlertDialog joinModeDialog = new AlertDialog.Builder(activity)
                        .setItems(authTypeStr, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                onAuthTypeSelected(which);
                            }
                        }).create();
                joinModeDialog.show();
                break;
            case R.id.rl_invite:
                GroupQRCodeShareActivity.start(hostActivity, "GroupDetailActivity", groupNum);

                break;
            case R.id.rl_group_name:
                // Only owners open the rename screen; for anyone else the tap does nothing.
                if ("1".equals(ownerFlag)) {
                    EditGroupNameActivity.start(hostActivity, mTvGroupName.getText().toString().trim(), groupNum);
                }
                break;
            case R.id.rl_group_members:
                MemberListManageActivity.start(hostActivity, groupNum);
                break;
            case R.id.tv_delete_group:
                String title;
                String content;
                // The dialog text is picked from the owner flag at tap time, and doPositive checks
                // the flag again when the user confirms.
                if ("1".equals(ownerFlag)) {
                    title = "删除团体";
                    content = "是否删除该团体？删除之后团员信息全部被清除并不可撤销。";
                } else {
                    title = "退出团体";
                    content = "是否确认退出该团体？";
                }
                final ConfirmDialog dialog = new ConfirmDialog(hostActivity, R.drawable.balance_not_enough, title, content, "确定", "取消");
                dialog.show();
                dialog.setDialogListener(new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void doPositive() {
                        dialog.dismiss();

                        if ("1".equals(ownerFlag)) {
                            deleteGroup();
                        } else {
                            quitGroup();
                        }
                    }

                    @Override
                    public void doNegative() {
                        dialog.dismiss();
                    }
                });
                break;
        }
    }

    /**
     * Converts the picked list position to the server's auth type. Position 0 is sent at once as
     * "1", while position 1 first goes through a risk confirmation and only then sends "0".
     */
    private void onAuthTypeSelected(int position) {
        switch (position) {
            case 0: //需要本人同意
                updateAuthType("1");
                break;
            case 1: //无需本人同意
                showNoAuthRiskDialog();
                break;
        }
    }

    private void showNoAuthRiskDialog() {
        final ConfirmDialog dialog = new ConfirmDialog(hostActivity, 0, null, getString(R.string.no_auth_risk_desc), "确认", "取消");
        dialog.show();
        dialog.setDialogListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void doPositive() {
                dialog.dismiss();

                // Cancelling this dialog sends nothing, so the join rule stays as it was.
                updateAuthType("0");
            }

            @Override
            public void doNegative() {
                dialog.dismiss();
            }
        });
    }

    /**
     * Sends the new join rule. Only after the server accepts it does this show the server message
     * and switch the label; on failure the label keeps its old text.
     */
    private void updateAuthType(final String newAuthType) {
        subscriptions.add(groupApi.updateAuthType(groupNum, newAuthType)
            .subscribe(new ApiCallback<BaseResultBean>(activity, true) {
                @Override
                protected void onSuccess(BaseResultBean result) {
                    ToastUtils.showShortToast(result.msg);

                    // Any value other than "1" or "0" changes nothing on screen.
                    switch (newAuthType) {
                        case "1":
                            mTvIsNeedAuth.setText(R.string.need_auth);
                            break;
                        case "0":
                            mTvIsNeedAuth.setText(R.string.not_need_auth);
                            break;
                        default:
                            break;
                    }
                }

                @Override
                protected void onError(int errorCode, String message, String data) {
                    ToastUtils.showShortToast(message);
                }
            }));
    }

    /**
     * After a successful quit, the host activity finishes with RESULT_OK and a shouldRefresh extra
     * set to true, which the activity that started it can read from the result.
     */
    private void quitGroup() {
        subscriptions.add(groupApi.quitGroup(groupNum)
            .subscribe(new ApiCallback<BaseResultBean>(activity) {
                @Override
                protected void onSuccess(BaseResultBean result) {
                    Intent it = new Intent();
                    it.putExtra("shouldRefresh", true);

                    hostActivity.setResult(Activity.RESULT_OK, it);
                    hostActivity.finish();
                }

                @Override
                protected void onError(int errorCode, String message, String data) {
                    ToastUtils.showShortToast(message);
                }
            }));
    }

    /**
     * On success this opens the group list activity with CLEAR_TOP and SINGLE_TOP. When an
     * instance already exists in the task, the activities above it are removed and the intent is
     * delivered to it instead of creating a new one. Errors are left to the callback's default
     * handling.
     */
    private void deleteGroup() {
        subscriptions.add(groupApi.deleteGroup(groupNum)
            .subscribe(new ApiCallback<BaseResultBean>(activity) {
                @Override
                protected void onSuccess(BaseResultBean result) {
                    Intent it = new Intent(hostActivity, MyGroupsActivity.class);
                    it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(it);
                }
            }));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // requestCode and resultCode are not checked. Any returned intent is read for a new name
        // under "result" and a member count under "usersCount", and each is applied only when
        // present.
        if (data != null) {
            String newGroupName = data.getExtras().getString("result");
            String userscount = data.getExtras().getString("usersCount");
            if (newGroupName != null) {
                mTvGroupName.setText(newGroupName);
            }
            if (userscount != null) {
                LogUtil.log("mTvMemberListCount...", mTvMemberListCount + "");
                // The count arrives as a string and gets the same 位 suffix as in updateView.
                mTvMemberListCount.setText(userscount + "位");
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mygroup_setting;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only adds a log of the count view after the base class builds and returns the layout.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        LogUtil.log("mTvMemberListCount...", mTvMemberListCount + "");
        return view;
    }
}
