/*
 * Shows one group as two tabbed pages, a car list and a settings page, both built from the group
 * number passed at launch. start opens this screen for a result with request code 1, and
 * onActivityResult hands every result on to the second page. Back returns to MyGroupsActivity.
 * When the screen was opened from GroupQRCodeShareActivity, back first posts a refresh message to
 * the application's handler.
 */
package com.fenrovex.xxzc.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenrovex.rental.BaseActivity;
import com.fenrovex.xxzc.R;
import com.fenrovex.rental.RentalApplication;
import com.fenrovex.xxzc.adapter.MyGroupPagerAdapter;
import com.fenrovex.xxzc.fragments.MyGroupCarListFragment;
import com.fenrovex.xxzc.fragments.MyGroupSettingFragment;

public class GroupDetailActivity extends BaseActivity {

    private String TAG = GroupDetailActivity.class.getSimpleName();
    /**
     * This class only sends message 1001; what it triggers is decided by whoever handles messages
     * on the application's handler.
     */
    private static final int MSG_REFRESH_GROUP = 1001;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.sliding_tabs)
    TabLayout mSlidingTab;
    private MyGroupPagerAdapter pagerAdapter;
    private String actFrom;
    private RentalApplication app;
    /**
     * Results for this request code come back to the activity that called start, not to this one.
     */
    private static final int REQUEST_CODE_GROUP = 1;

    public static void start(Activity activity, String actFrom, String groupNum, String groupName) {
        Intent intent = new Intent(activity, GroupDetailActivity.class);
        intent.putExtra("actFrom", actFrom);
        intent.putExtra("groupNum", groupNum);
        intent.putExtra("groupName", groupName);
        activity.startActivityForResult(intent, REQUEST_CODE_GROUP);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_detail);
        ButterKnife.bind(this);
        initTitleBar();
        initViews();
        // app is set after initViews, so only code that runs after onCreate, such as
        // onBackPressed, can use it.
        app = (RentalApplication) getApplication();
    }

    private void initViews() {
        actFrom = getIntent().getStringExtra("actFrom");
        String groupNum = getIntent().getStringExtra("groupNum");
        String groupName = getIntent().getStringExtra("groupName");
        // mTvTitle comes from BaseActivity and is expected to be ready after initTitleBar. The
        // group name replaces its text.
        mTvTitle.setText(groupName);

        pagerAdapter = new MyGroupPagerAdapter(mContext, getSupportFragmentManager());
        mViewPager.setAdapter(pagerAdapter);
        MyGroupCarListFragment carListFragment = MyGroupCarListFragment.newInstance(groupNum);
        MyGroupSettingFragment settingFragment = MyGroupSettingFragment.newInstance(groupNum, groupName);
        // The tabs are linked before the fragments are added, and notifyDataSetChanged afterwards
        // makes the pager and tabs pick up both pages.
        mSlidingTab.setupWithViewPager(mViewPager);
        mSlidingTab.setTabMode(TabLayout.MODE_FIXED);
        pagerAdapter.addFragment(carListFragment);
        pagerAdapter.addFragment(settingFragment);
        pagerAdapter.notifyDataSetChanged();
        // actFrom is compared with the simple class name, so callers must pass exactly that string
        // to select the settings page.
        if (GroupQRCodeShareActivity.class.getSimpleName().equals(actFrom)) {
            // 设置默认选中第二个页面
            mViewPager.setCurrentItem(1);
        } else {
            // 设置默认选中第一个页面
            mViewPager.setCurrentItem(0);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result, whatever its request code, goes to the pager item at index 1, which
        // initViews adds second as the settings fragment.
        pagerAdapter.getItem(1).onActivityResult(requestCode, resultCode, data);
    }

    /*来源页面是GroupQRCodeShareActivity时，发送刷新消息*/
    @Override
    public void onBackPressed() {
        Log.d(TAG, "来源activity: " + actFrom);
        // The refresh message is sent only when the source is the QR share screen.
        if (GroupQRCodeShareActivity.class.getSimpleName().equals(actFrom)) {
            app.getHandler().sendEmptyMessage(MSG_REFRESH_GROUP);
        }
        // With CLEAR_TOP and SINGLE_TOP, an existing MyGroupsActivity in the task is brought
        // forward and the activities above it, this one included, are finished. If none is in the
        // task, a new one starts on top. super.onBackPressed is not called.
        Intent intent = new Intent(GroupDetailActivity.this, MyGroupsActivity.class);
        // 回到栈中已有的MyGroupsActivity
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }
}
