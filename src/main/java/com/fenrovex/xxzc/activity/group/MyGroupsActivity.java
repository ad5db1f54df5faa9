/*
 * Hosts two tabs of group lists, for groups the user created and groups the user joined, in a
 * ViewPager with a fixed TabLayout and a bottom button that opens group creation. The button
 * follows the swipe position. It fades out as the user pages from the first tab toward the second
 * and is hidden once the second page settles. It can be clicked only while the first page is fully
 * shown.
 */
package com.fenrovex.xxzc.activity.group;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.fenrovex.rental.BaseActivity;
import com.fenrovex.rental.R;
import com.fenrovex.xxzc.activity.CreateGroupActivity;
import com.fenrovex.xxzc.adapter.TitledFragmentAdapter;
import com.fenrovex.xxzc.fragments.group.CreatedGroupFragment;
import com.fenrovex.xxzc.fragments.group.JoinedGroupFragment;
import com.fenrovex.xxzc.view.CommonBottomButton;

public class MyGroupsActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    @BindView(R.id.tabs)
    TabLayout mTabs;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.bt_create)
    CommonBottomButton mBtCreate;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_groups);
        ButterKnife.bind(this);
        initToolbar(false);
        initPager();
    }

    @OnClick({R.id.bt_create})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.bt_create:
                CreateGroupActivity.start(this);
                break;
        }
    }

    private void initPager() {
        TitledFragmentAdapter adapter = new TitledFragmentAdapter(getSupportFragmentManager(),
                new String[]{"我创建的", "我加入的"});
        CreatedGroupFragment createdGroupFragment = CreatedGroupFragment.newInstance();
        JoinedGroupFragment joinedGroupFragment = JoinedGroupFragment.newInstance();
        mTabs.setupWithViewPager(mViewPager);
        mTabs.setTabMode(TabLayout.MODE_FIXED);
        // Fragments are added in the same order as the title array, so index 0 is the
        // created-groups page and index 1 is the joined-groups page, which onPageScrolled relies
        // on.
        adapter.addFragment(createdGroupFragment);
        adapter.addFragment(joinedGroupFragment);
        // With only two pages, a limit of 1 keeps both fragments alive, so swiping back does not
        // recreate the other list.
        mViewPager.setOffscreenPageLimit(1);
        mViewPager.setAdapter(adapter);
        mViewPager.addOnPageChangeListener(this);
    }

    @Override
    public void onPageSelected(int position) {

    }

    /**
     * During a swipe, position is the page on the left and positionOffset runs from 0 toward 1 on
     * the way to the next page, so only position 1 with offset 0 means the joined page is fully
     * shown.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // 下面调整创建群主按钮显示隐藏
        if (position == 1 && positionOffset == 0) {
            mBtCreate.setVisibility(View.GONE);
        } else {
            if (mBtCreate.getVisibility() == View.GONE) {
                mBtCreate.setVisibility(View.VISIBLE);
            }
            // Example: halfway between the pages, position 0 with offset 0.5 gives alpha 0.5;
            // resting on the first page gives alpha 1.
            mBtCreate.setAlpha(1 - positionOffset);
        }

        //调整创建群主按钮是否可点击
        if (position == 0 && positionOffset == 0) {
            // Changed only when it differs, since this method runs on every scroll frame.
            if (!mBtCreate.isClickable()) {
                mBtCreate.setClickable(true);
            }
        } else {
            // While any swipe is under way the button stays unclickable even if it is still
            // visible, so a tap mid-swipe does not open group creation.
            if (mBtCreate.isClickable()) {
                mBtCreate.setClickable(false);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
