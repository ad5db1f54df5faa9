/*
 * Runs the owner's settings screen for one group, opened through start, which puts the group
 * number and owner id into extras that onCreate reads back. A tap on the block-members row passes
 * both values on to BlockMembersActivity. A tap on the delete button only opens a confirm dialog,
 * and only its positive button sends the deleteGroup request. On success the screen shows a toast
 * and calls finishAllToActivity with MyGroupsActivity; on failure it shows the server's message
 * and stays open.
 */
package com.fenrovex.xxzc.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.fenrovex.rental.BaseActivity;
import com.fenrovex.rental.R;
import com.fenrovex.xxzc.activity.group.MyGroupsActivity;
import com.fenrovex.xxzc.api2.GroupApi;
import com.fenrovex.xxzc.bean.BaseResultBean;
import com.fenrovex.xxzc.binding.GroupSettingsBinding;
import com.fenrovex.xxzc.net2.ApiSubscriber;
import com.fenrovex.xxzc.view.ConfirmDialog;
import com.fenrovex.xxzc.view.ToastUtils;

/**
 * The owner's settings of a group: its blocked members, and dissolving it. A dissolved group
 * leaves the member screens and goes back to the group lists.
 */
public class GroupSettingsActivity extends BaseActivity {

    /**
     * Set once in onCreate and used by both click paths below.
     */
    private GroupSettingsBinding binding;
    private String groupNum;
    private String ownerId;

    /**
     * The extra keys must match the ones onCreate reads; renaming one here without the other
     * leaves that field null.
     */
    public static void start(Activity activity, String groupNum, String ownerId) {
        Intent intent = new Intent(activity, GroupSettingsActivity.class);
        intent.putExtra("groupNum", groupNum);
        intent.putExtra("ownerId", ownerId);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = GroupSettingsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initToolbar(true);
        groupNum = getIntent().getStringExtra("groupNum");
        ownerId = getIntent().getStringExtra("ownerId");
        // Both views report to this activity's onClick, which tells them apart by view id.
        binding.blockMembers.setOnClickListener(this);
        binding.deleteButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The base class gets the click first, so its own handling runs before the id switch.
        super.onClick(v);
        switch (v.getId()) {
            // Ids that match neither case fall through and do nothing here.
            case R.id.ll_block_members:
                BlockMembersActivity.start(this, groupNum, ownerId);
                break;
            case R.id.cbb_delete:
                showDissolveDialog();
                break;
        }
    }

    private void showDissolveDialog() {
        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setIconRes(R.drawable.ic_dialog_alert);
        dialog.setDialogTitle("解散团体");
        dialog.setMessage("解散后团体成员和车辆将全部移出，是否解散？");
        dialog.setPosText("解散");
        dialog.setPosColor(Color.parseColor("#e45155"));
        dialog.setNegText("取消");
        dialog.show();
        // Each button dismisses the dialog itself; only the positive one goes on to the request.
        dialog.setListener(new ConfirmDialog.OnDialogActionListener() {
            @Override
            public void onPositive() {
                dialog.dismiss();
                dissolveGroup();
            }

            @Override
            public void onNegative() {
                dialog.dismiss();
            }
        });
    }

    private void dissolveGroup() {
        // The subscription is added to mRxManager along with the activity's other requests.
        mRxManager.add(new GroupApi().deleteGroup(groupNum)
                .subscribe(new ApiSubscriber<BaseResultBean>(mContext) {
                    @Override
                    protected void onSuccess(BaseResultBean result) {
                        ToastUtils.showShortToast("团体已解散");
                        // Closes the member screens above MyGroupsActivity, because the dissolved
                        // group no longer exists to show.
                        finishAllToActivity(GroupSettingsActivity.this, MyGroupsActivity.class);
                    }

                    @Override
                    protected void onError(int code, String msg, String data) {
                        // A failed dissolve leaves this screen and the group as they were.
                        ToastUtils.showShortToast(msg);
                    }
                }));
    }
}
