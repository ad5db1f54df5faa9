/*
 * Shows a group's members in a swipeable pager, laid out by whether the current user is the group
 * owner. onCreate reads the group number, name and owner id from the launch intent and registers
 * with EventBus. It then builds the pages through MemberListFragmentFactory: the owner gets two
 * tabs and a settings icon, while anyone else gets a single list and a bottom quit bar. Quitting
 * goes through a confirm dialog, then a leaveGroup request that closes the screen on success.
 * Pages are reloaded through refreshFragment or an EventBus message, and onDestroy releases them,
 * clears the factory cache and unregisters.
 */
package com.fenrovex.xxzc.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.fenrovex.rental.BaseActivity;
import com.fenrovex.rental.R;
import com.fenrovex.xxzc.adapter.TitledFragmentAdapter;
import com.fenrovex.xxzc.bean.BaseResultBean;
import com.fenrovex.xxzc.constant.CarServiceTypes;
import com.fenrovex.xxzc.dialog.GuideDialog;
import com.fenrovex.xxzc.event.EventMessage;
import com.fenrovex.xxzc.fragments.group.FreeMembersFragment;
import com.fenrovex.xxzc.fragments.group.MemberListFragmentFactory;
import com.fenrovex.xxzc.fragments.group.MembersManageFragment;
import com.fenrovex.xxzc.net2.ApiSubscriber;
import com.fenrovex.xxzc.api2.GroupApi;
import com.fenrovex.xxzc.util.UserPrefs;
import com.fenrovex.xxzc.view.ConfirmDialog;
import com.fenrovex.xxzc.view.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MemberListManageActivity extends BaseActivity {
    /**
     * Passed to startActivityForResult so the calling activity can recognise the result when this
     * screen finishes.
     */
    private static final int REQUEST_CODE = 1;
    private GroupApi groupRequest;
    private MembersManageFragment normalMemberFragment;
    private FreeMembersFragment specialMemberFragment;

    /**
     * The three extra keys are read back in initData under the same strings, so renaming a key
     * means changing both places.
     */
    public static void launch(Activity activity, String groupNum, String groupName, String ownerId) {
        Intent intent = new Intent(activity, MemberListManageActivity.class);
        intent.putExtra("groupNum", groupNum);
        intent.putExtra("groupName", groupName);
        intent.putExtra("ownerId", ownerId);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    private String groupNum;
    private String groupName;
    private String ownerId;
    @BindView(R.id.tabs)
    TabLayout mTabLayout;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.tv_quit_group)
    TextView mTvDeleteGroup;
    @BindView(R.id.ll_button_bottom)
    LinearLayout mLlBottomButton;
    /**
     * Raw screen coordinates of the latest ACTION_DOWN, written in dispatchTouchEvent before child
     * views receive the event; public so other code can read where the user last pressed.
     */
    public Point touchPoint = new Point();

    private GuideDialog loadingDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_manager);
        ButterKnife.bind(this);
        initToolbar(false);
        // initData must run first, because initViewPager needs groupNum and ownerId both to choose
        // the layout and to create the fragments.
        initData();
        initViewPager();
    }

    /**
     * 初始化必要参数
     */
    private void initData() {
        groupRequest = new GroupApi();

        // Paired with the unregister in onDestroy; without this registration onBlockRemoved is
        // never called.
        EventBus.getDefault().register(this);
        groupNum = getIntent().getStringExtra("groupNum");
        ownerId = getIntent().getStringExtra("ownerId");
        groupName = getIntent().getStringExtra("groupName");
    }

    private void initViewPager() {
        TitledFragmentAdapter fragmentAdapter;
        //队长看到的页面
        if (CarServiceTypes.isEqual(UserPrefs.getUserId(),ownerId)) {
            fragmentAdapter = new TitledFragmentAdapter(getSupportFragmentManager(), new String[]{"普通团员","特权团员"});
            mLlBottomButton.setVisibility(View.GONE);
            mRightView.setImageResource(R.drawable.ic_settings_black);
            mRightView.setVisibility(View.VISIBLE);
        } else {
            fragmentAdapter = new TitledFragmentAdapter(getSupportFragmentManager(), new String[]{"团体成员"});
            mLlBottomButton.setVisibility(View.VISIBLE);
            mTvDeleteGroup.setText("退出团体");
            mRightView.setVisibility(View.INVISIBLE);
        }
        // The activity itself handles the click in onClick, which opens the quit dialog.
        mTvDeleteGroup.setOnClickListener(this);
        // Factory type 1 is cast to MembersManageFragment, so a different return type throws
        // ClassCastException here; it is added first so it lines up with the first title.
        normalMemberFragment = (MembersManageFragment) MemberListFragmentFactory.createFragment(1, groupNum, ownerId);
        fragmentAdapter.addFragment(normalMemberFragment);

        // Only the owner gets the second fragment; otherwise specialMemberFragment stays null,
        // which is why onDestroy checks it.
        if (TextUtils.equals(UserPrefs.getUserId(),ownerId)) {
            specialMemberFragment = (FreeMembersFragment) MemberListFragmentFactory.createFragment(2,groupNum,ownerId);
            mTabLayout.setVisibility(View.VISIBLE);
            // Set up before the adapter exists; the tabs are filled from the adapter's titles once
            // it is attached below.
            mTabLayout.setupWithViewPager(mViewPager);
            //均分tab
            mTabLayout.setTabMode(TabLayout.MODE_FIXED);
            fragmentAdapter.addFragment(specialMemberFragment);
        } else {
            mTabLayout.setVisibility(View.GONE);
        }
        // Attached last, after every fragment is added, so the page count matches the number of
        // titles.
        mViewPager.setAdapter(fragmentAdapter);
    }

    /**
     * For example, a groupName of "Alpha" gives the message "是否退出 Alpha 团体？"; confirming dismisses
     * the dialog before the request starts.
     */
    private void showQuitDialog() {
        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setIconRes(R.drawable.ic_dialog_alert);
        dialog.setDialogTitle("退出团体");
        dialog.setMessage("是否退出 " + groupName + " 团体？");
        dialog.setPosText("退出");
        dialog.setPosColor(Color.parseColor("#e45155"));
        dialog.setNegText("取消");
        dialog.show();
        dialog.setListener(new ConfirmDialog.OnDialogActionListener() {
            @Override
            public void onPositive() {
                dialog.dismiss();
                quitGroup();//退出团体
            }

            @Override
            public void onNegative() {
                dialog.dismiss();
            }
        });
    }

    private void quitGroup() {
        // On success the screen finishes and control returns to the launcher; on error the server
        // message is toasted and the user stays here.
        mRxManager.add(groupRequest.leaveGroup(groupNum)
                .subscribe(new ApiSubscriber<BaseResultBean>(this, true) {
                    @Override
                    protected void onSuccess(BaseResultBean resultBean) {
                        finish();
                    }

                    @Override
                    protected void onError(int code, String msg, String stackTrace) {
                        ToastUtils.showShortToast(msg);
                    }
                }));
    }

    /**
     * Matches by exact class identity, so a subclass matches neither branch; for example, passing
     * FreeMembersFragment.class reloads only the privileged list, and any other class is ignored.
     */
    public void refreshFragment(Class<?> cls) {
        if (MembersManageFragment.class == cls) {
            normalMemberFragment.loadData();
        } else if (FreeMembersFragment.class == cls) {
            specialMemberFragment.loadData();
        }

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the press is recorded, and super is always called, so normal touch dispatch is
        // unchanged.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            touchPoint.x = (int) ev.getRawX();
            touchPoint.y = (int) ev.getRawY();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBlockRemoved(EventMessage eventMessage) {
        // 1015: a member was removed from the block list
        if (eventMessage.getType() == 1015) {
            // Registration happens in initData before the fragments are created, so this guard
            // covers an event arriving in that gap.
            if (normalMemberFragment != null) {
                normalMemberFragment.loadData();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                onBackPressed();
                break;
            // The settings icon is invisible for non-owners, so in practice only the owner reaches
            // this branch.
            case R.id.right_view:
                GroupSettingsActivity.start(this,groupNum,ownerId);
                break;
            case R.id.tv_quit_group:
                showQuitDialog();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Failures here are printed instead of crashing; dismissDialog and super.onDestroy run
        // after the try either way.
        try {
            if (normalMemberFragment != null) {
                normalMemberFragment.releaseData();
            }
            if (specialMemberFragment != null) {
                specialMemberFragment.releaseData();
            }
            // Clears the factory's cache so this screen's fragments are not reused by a later
            // createFragment call.
            MemberListFragmentFactory.clearCache();//清除Fragment缓存
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        dismissDialog(loadingDialog);
        super.onDestroy();
    }
}
