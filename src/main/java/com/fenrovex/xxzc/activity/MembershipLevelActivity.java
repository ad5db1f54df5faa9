/*
 * Membership level screen: a cover-flow pager of five level icons, a privilege grid, and upgrade
 * conditions for use time, credit score and contribution. initData sends two independent requests,
 * user membership info and the level list. Each request stores its result and sets a flag, and
 * refreshIfReady fills the conditions once both have arrived. Afterwards, every page selection
 * sets currentLevel (index 0 to 4, mapped to grade strings by gradeOf) and reruns
 * updateUpgradeConditions. A task-receive request in onActivityResult uses the task id, car id and
 * location kept in saved state.
 */
package com.fenrovex.xxzc.activity;

import com.fenrovex.xxzc.util.Logger2;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenrovex.rental.BaseActivity;
import com.fenrovex.xxzc.R;
import com.fenrovex.xxzc.adapter.MembershipLevelGridAdapter;
import com.fenrovex.xxzc.adapter.MyTaskStatusAdapter;
import com.fenrovex.xxzc.adapter.LevelPagerAdapter;
import com.fenrovex.xxzc.bean.ListBean;
import com.fenrovex.xxzc.bean.ReceiverTaskResult;
import com.fenrovex.xxzc.bean.location.Wgs84Location;
import com.fenrovex.xxzc.bean.membershipLevel.MembershipLevelInfoBean;
import com.fenrovex.xxzc.bean.membershipLevel.UserMembershipInfoBean;
import com.fenrovex.xxzc.bean.task.TaskInfo;
import com.fenrovex.xxzc.network.api.MembershipApi;
import com.fenrovex.xxzc.network.api.TaskApi;
import com.fenrovex.xxzc.network.ApiCallback;
import com.fenrovex.xxzc.view.FullHeightListView;
import com.fenrovex.xxzc.view.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import me.crosswall.lib.coverflow.CoverFlow;
import me.crosswall.lib.coverflow.core.PagerContainer;

import com.fenrovex.xxzc.util.PreferenceUtil;

/**
 * package: com.fenrovex.xxzc.activity
 * description: 会员等级页面
 */
public class MembershipLevelActivity extends BaseActivity {
    /**
     * Intent extra holding the pager index 0 to 4 produced by start; initViews reads it with a
     * default of 0.
     */
    public static final String EXTRA_MEMBERSHIP_LEVEL = "membershipLevel";
    private static final String TAG = "MembershipLevelActivity";
    @BindView(R.id.gv_privilege)
    GridView mGvPrivilege;
    @BindView(R.id.ll_use_car_length)
    LinearLayout mLlUseCarTime;
    @BindView(R.id.tv_use_car_time)
    TextView mTvUseCarTime;
    @BindView(R.id.tv_is_use_time_meet)
    TextView mTvIsUseTimeMeet;
    @BindView(R.id.ll_credit_point)
    LinearLayout mLlCreditPoint;
    @BindView(R.id.tv_credit_point)
    TextView mTvCreditPoint;
    @BindView(R.id.tv_is_credit_meet)
    TextView mTvIsCreditMeet;
    @BindView(R.id.tv_upgrade_rule_desc)
    TextView mTvUpgradeRuleDesc;
    @BindView(R.id.tv_member_upgrade_condition_title)
    TextView mTvMemberUpgradeConditionTitle;
    @BindView(R.id.pg_container)
    PagerContainer mPgContainer;
    @BindView(R.id.vp_levels)
    ViewPager mVpLevels;
    @BindView(R.id.lv_tasks_preview)
    FullHeightListView mTasksPreview;
    @BindView(R.id.sv_container)
    ScrollView mSvContainer;
    @BindView(R.id.ll_member_upgrade_condition)
    LinearLayout mLlMemberUpgradeCondition;
    @BindView(R.id.tv_contribution_value)
    TextView mTvContributionValue;
    @BindView(R.id.tv_is_contribution_meet)
    TextView mTvContributionMeet;
    private MembershipLevelGridAdapter privilegeAdapter;
    private LevelPagerAdapter levelPagerAdapter;
    /**
     * Order must match gradeOf and gradeToIndex: position 0 is bronze through position 4 diamond.
     */
    private int[] levelIcons = new int[]{
            R.drawable.membership_level_1_bronze,
            R.drawable.membership_level_2_silver,
            R.drawable.membership_level_3_gold,
            R.drawable.membership_level_4_platinum,
            R.drawable.membership_level_5_diamond,
    };
    /**
     * Index of the level being viewed, not necessarily the user's own grade; it starts from the
     * intent extra and follows page selection.
     */
    private int currentLevel;
    /**
     * Each flag is set by its request's success callback; refreshIfReady proceeds only when both
     * are true.
     */
    private boolean levelsLoaded = false, userInfoLoaded = false;

    private MembershipApi membershipApi;
    private UserMembershipInfoBean userMembership;
    private List<MembershipLevelInfoBean> levelInfos;

    private Wgs84Location location;
    private MyTaskStatusAdapter taskAdapter;
    private String carId, taskId;

    /**
     * The grid adapter is built with these list objects, and updateUpgradeConditions clears and
     * refills them in place before notifying it. This one holds the privileges of the viewed
     * level.
     */
    List<MembershipLevelInfoBean.MemberPrivilegeListBean> currentPrivileges = new ArrayList<>();
    /**
     * Holds the privileges of the user's actual grade, not of the level after the viewed one.
     */
    List<MembershipLevelInfoBean.MemberPrivilegeListBean> nextPrivileges = new ArrayList<>();
    /**
     * Each flag is set when its list is refilled; the grid is notified only once both are set, and
     * then both reset.
     */
    private boolean currentPrivilegesReady = false;
    private boolean nextPrivilegesReady = false;

    public static void start(Context context, String memberStatus) {
        Intent intent = new Intent(context, MembershipLevelActivity.class);
        // The grade string is turned into a pager index before it travels in the intent.
        int starLevel = gradeToIndex(memberStatus);
        intent.putExtra(EXTRA_MEMBERSHIP_LEVEL, starLevel);
        context.startActivity(intent);
    }

    /**
     * Unknown grades map to 0, the same as bronze, and the top grade must be spelled "diamonds" to
     * reach index 4. A null grade throws from the string switch.
     */
    private static int gradeToIndex(String grade) {
        int level = 0;
        switch (grade) {
            case "bronze":
                level = 0;
                break;
            case "silver":
                level = 1;
                break;
            case "gold":
                level = 2;
                break;
            case "platinum":
                level = 3;
                break;
            case "diamonds":
                level = 4;
                break;
        }
        return level;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_membership_level);
        // Views are bound before initViews uses them and before the requests started in initData
        // can call back.
        ButterKnife.bind(this);
        initTitleBar(true);

        initViews();
        initData();

        // Restores the values that onSaveInstanceState stored under the same keys; they feed the
        // task-receive request in onActivityResult.
        if (savedInstanceState != null) {
            location = (Wgs84Location) savedInstanceState.get("loc");
            taskId = savedInstanceState.getString("taskId");
            carId = savedInstanceState.getString("carId");
        }
    }

    private void initData() {
        membershipApi = new MembershipApi();
        // Both requests are in flight at once and may complete in either order.
        loadUserMembership();
        loadLevels();
    }

    private void placeholder() {

    }

    private void loadTasks(Wgs84Location location) {
        // Needs a non-null location; the returned list replaces the task preview contents through
        // showTasks.
        mRequestManager.add(new TaskApi().getTaskList("1", "5", location.latitude, location.longitude).subscribe(new ApiCallback<ListBean<TaskInfo>>(this, false) {
            @Override
            protected void onSuccess(ListBean<TaskInfo> taskInfoListBean) {
                showTasks(taskInfoListBean);
            }
        }));
    }

    private void showTasks(ListBean<TaskInfo> taskInfoListBean) {
        taskAdapter.setItems(taskInfoListBean.list);
    }


    private void loadLevels() {
        mRequestManager.add(membershipApi.getMembershipLevels().subscribe(new ApiCallback<List<MembershipLevelInfoBean>>(this, false) {
            @Override
            protected void onSuccess(List<MembershipLevelInfoBean> levelInfo) {
                levelInfos = levelInfo;
                levelsLoaded = true;

                // Whichever response arrives second lets refreshIfReady continue; the first one
                // only records its data.
                refreshIfReady();
            }
        }));
    }

    private void loadUserMembership() {

        mRequestManager.add(membershipApi.getUserMembershipInfo().subscribe(new ApiCallback<UserMembershipInfoBean>(this, false) {
            @Override
            protected void onSuccess(UserMembershipInfoBean membershipInfo) {
                userMembership = membershipInfo;
                userInfoLoaded = true;

                refreshIfReady();
            }
        }));
    }

    private void refreshIfReady() {
        if (levelsLoaded && userInfoLoaded) {
            // The conditions block becomes visible only here, once both data sets are present.
            mLlMemberUpgradeCondition.setVisibility(View.VISIBLE);
            updateUpgradeConditions();
        }
    }

    private void initViews() {
        mRightTitle.setVisibility(View.VISIBLE);
        mRightTitle.setText(R.string.membership_rules);

        currentLevel = getIntent().getIntExtra(EXTRA_MEMBERSHIP_LEVEL, 0);
        levelPagerAdapter = new LevelPagerAdapter(this, levelIcons, currentLevel);

        taskAdapter = new MyTaskStatusAdapter(mActivity);
        mTasksPreview.setAdapter(taskAdapter);
        // Item taps reach this activity's onItemClick, which opens the tapped task.
        mTasksPreview.setOnItemClickListener(this);

        mVpLevels.setAdapter(levelPagerAdapter);
        // Keeps every level page instantiated instead of the ViewPager default of one page on each
        // side.
        mVpLevels.setOffscreenPageLimit(levelPagerAdapter.getCount());

        new CoverFlow.Builder()
                .with(mVpLevels)
                .pagerMargin(getResources().getDimensionPixelSize(R.dimen.pager_margin))
                .scale(0.3f)
                .spaceSize(0f)
                .build();

        // Set before the page listener below is added, so this first selection does not call
        // updateUpgradeConditions; refreshIfReady makes the first fill.
        mVpLevels.setCurrentItem(currentLevel);

        privilegeAdapter = new MembershipLevelGridAdapter(this, currentPrivileges, nextPrivileges, currentLevel, currentLevel);
        mGvPrivilege.setAdapter(privilegeAdapter);

        mVpLevels.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                Logger2.debug(TAG, "onPageSelected: " + position);
                currentLevel = position;
                // Until both requests finish, this returns at its null check, so early swipes
                // change only currentLevel.
                updateUpgradeConditions();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        mSvContainer.smoothScrollTo(0, 0);
    }

    private void updateUpgradeConditions() {
        // Proceeds only with both data sets, whether called from refreshIfReady or a page change.
        if (userMembership == null || levelInfos == null) {
            return;
        }

        levelPagerAdapter.notifyDataSetChanged();
        privilegeAdapter.setCurrentLevel(currentLevel);

        String userPresentLevel = gradeOf(currentLevel);
        String userMembershipGrade = userMembership.grade;
        // Without a user grade nothing below runs, so the condition rows keep their previous
        // contents.
        if (userMembershipGrade == null) {
            return;
        }

        int minLengthTime = 0, minMemberScore = 0, minMemberContribution = 0;
        String currentLevelTitle = "";
        int nextLevelNumberNeedLengthTime = 0, nextLevelNumberNeedPointNum = 0, nextLevelNumberNeedContribution = 0;
        String nextLevelNeedTitle = "";
        // One pass over the levels does three things. The entry matching the viewed grade supplies
        // its title, thresholds and privileges, and the entry for the following index supplies the
        // next level's title and thresholds. Separately, the entry matching the user's own grade
        // refills nextPrivileges.
        for (MembershipLevelInfoBean levelInfo : levelInfos) {
            if (userPresentLevel.equals(levelInfo.grade)) {
                currentLevelTitle = levelInfo.grade_title;
                minLengthTime = levelInfo.min_length_time;
                minMemberScore = levelInfo.min_member_score;
                minMemberContribution = levelInfo.min_member_contribution;

                //显示当前的权益信息
                currentPrivileges.clear();
                currentPrivileges.addAll(levelInfo.member_privilege_list);
                Logger2.debug(TAG, currentPrivileges.size() + "条目数");
                currentPrivilegesReady = true;
                refreshPrivilegeGrid();

            } else if (gradeOf(currentLevel + 1).equals(levelInfo.grade)) {
                nextLevelNeedTitle = levelInfo.grade_title;
                nextLevelNumberNeedLengthTime = levelInfo.min_length_time;
                nextLevelNumberNeedPointNum = levelInfo.min_member_score;
                nextLevelNumberNeedContribution = levelInfo.min_member_contribution;
            }

            //显示已有的权益信息
            if (userMembershipGrade.equals(levelInfo.grade)) {
                nextPrivileges.clear();
                nextPrivileges.addAll(levelInfo.member_privilege_list);
                nextPrivilegesReady = true;
                refreshPrivilegeGrid();
            }
        }

        int lengthTime = userMembership.length_time_str;
        int memberScore = userMembership.member_score;
        int memberContribution = userMembership.contribution;

        // Viewing the top grade, or any grade other than the user's, measures against the viewed
        // level's own minimums; viewing the user's own lower grade measures against the next
        // level. A gold user viewing gold sees platinum targets, but viewing silver sees silver
        // targets.
        if ("diamonds".equals(userPresentLevel) || !userMembershipGrade.equals(userPresentLevel)) {
            mTvMemberUpgradeConditionTitle.setText(currentLevelTitle + "升级条件");
            nextLevelNumberNeedLengthTime = minLengthTime;
            nextLevelNumberNeedPointNum = minMemberScore;
            nextLevelNumberNeedContribution = minMemberContribution;
        } else {
            mTvMemberUpgradeConditionTitle.setText("升级至" + nextLevelNeedTitle + "条件");
        }

        // Each row reads value/target with the value colored: a use time of 12 against a target of
        // 20 renders as 12/20 with 12 in blue.
        String useCarTimeColored = "<font color=\"#4097FC\">" + lengthTime + "</font>/" + nextLevelNumberNeedLengthTime;
        String creditPointColored = "<font color=\"#4097FC\">" + memberScore + "</font>/" + nextLevelNumberNeedPointNum;
        String contributionColored = "<font color=\"#4097FC\">" + memberContribution + "</font>/" + nextLevelNumberNeedContribution;

        mTvUseCarTime.setText(Html.fromHtml(useCarTimeColored));
        mTvCreditPoint.setText(Html.fromHtml(creditPointColored));
        mTvContributionValue.setText(Html.fromHtml(contributionColored));

        // A value equal to the target counts as met: 20 of 20 shows 已完成, 19 of 20 shows 待完成; the
        // two rows below follow the same rule.
        if (lengthTime < nextLevelNumberNeedLengthTime) {
            mTvIsUseTimeMeet.setText("待完成");
            mTvIsUseTimeMeet.setTextColor(Color.parseColor("#888888"));
            mTvIsUseTimeMeet.setBackgroundColor(Color.parseColor("#EDEDED"));
        } else {
            mTvIsUseTimeMeet.setText("已完成");
            mTvIsUseTimeMeet.setTextColor(Color.WHITE);
            mTvIsUseTimeMeet.setBackgroundResource(R.drawable.gradient_blue_bg_light);
        }

        if (memberScore < nextLevelNumberNeedPointNum) {
            mTvIsCreditMeet.setText("待完成");
            mTvIsCreditMeet.setTextColor(Color.parseColor("#888888"));
            mTvIsCreditMeet.setBackgroundColor(Color.parseColor("#EDEDED"));
        } else {
            mTvIsCreditMeet.setText("已完成");
            mTvIsCreditMeet.setTextColor(Color.WHITE);
            mTvIsCreditMeet.setBackgroundResource(R.drawable.gradient_blue_bg_light);
        }


        if (memberContribution < nextLevelNumberNeedContribution) {
            mTvContributionMeet.setText("待完成");
            mTvContributionMeet.setTextColor(Color.parseColor("#888888"));
            mTvContributionMeet.setBackgroundColor(Color.parseColor("#EDEDED"));
        } else {
            mTvContributionMeet.setText("已完成");
            mTvContributionMeet.setTextColor(Color.WHITE);
            mTvContributionMeet.setBackgroundResource(R.drawable.gradient_blue_bg_light);
        }

        // Returns the scroll view to the top after the content changes.
        mSvContainer.smoothScrollTo(0, 0);
    }

    private void refreshPrivilegeGrid() {
        // If a pass refilled only one list, its flag stays set and waits for the other list in a
        // later pass.
        if (!currentPrivilegesReady || !nextPrivilegesReady) {
            return;
        }

        privilegeAdapter.notifyDataSetChanged();
        currentPrivilegesReady = false;
        nextPrivilegesReady = false;
    }

    @NonNull
    private String gradeOf(int level) {
        String grade = "bronze";
        switch (level) {
            case 0:
                grade = "bronze";
                break;
            case 1:
                grade = "silver";
                break;
            case 2:
                grade = "gold";
                break;
            case 3:
                grade = "platinum";
                break;
            case 4:
                grade = "diamonds";
                break;
        }
        return grade;
    }

    @OnClick({R.id.ll_use_car_length, R.id.ll_credit_point, R.id.ll_contribution, R.id.more_task})
    @Override
    public void onClick(View v) {
        // super.onClick runs first for every click; each metric page opens only after user info
        // has loaded, otherwise the tap is ignored.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ll_credit_point:
                if (userMembership != null) {

                    CreditPointActivity.start(this, userMembership.member_score);
                }
                break;
            case R.id.ll_use_car_length:
                if (userMembership != null) {
                    UseCarLengthActivity.start(this, userMembership.length_time_str);
                }
                break;
            case R.id.ll_contribution:
                if (userMembership != null) {
                    Logger2.debug("contribution.....", userMembership.contribution + "");
                    ContributionActivity.start(this, userMembership.contribution);
                }
                break;
            case R.id.more_task:
                openActivity(MyTaskActivity.class);
                break;
            // Opens the membership rules page in WebViewNewActivity.
            case R.id.right_title:
                WebViewNewActivity.start(this, "https://web.carshare.example//web/v3/vip_info/vip_info_rule");
                break;
            default:
                break;
        }
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        TaskInfo item = taskAdapter.getItem(position);
        TaskDetailActivity.start(mActivity, item.id, 1, 0, item.type);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putString("taskId", taskId);
        outState.putString("carId", carId);
        outState.putSerializable("loc", location);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on request code 10000 with RESULT_OK and a non-null intent whose agree_or_not
        // extra is true. carId, taskId and location must all be present as well; otherwise nothing
        // happens.
        if (requestCode == 10000 && resultCode == RESULT_OK) {
            if (data == null) return;
            boolean userAgree = data.getBooleanExtra("agree_or_not", false);
            if (userAgree && carId != null && taskId != null && location != null) {
                TaskApi taskApi = new TaskApi();
                mRequestManager.add(taskApi.receiveTask(taskId, location.latitude, location.longitude).subscribe(new ApiCallback<ReceiverTaskResult>(mActivity) {

                    @Override
                    protected void onSuccess(ReceiverTaskResult data) {
                        // On success the door-opening page opens and carId is stored under both
                        // the taskCarId and carUniqueId preference keys.
                        MembershipLevelActivity.this.openActivity(TaskOpenDoorActivity.class);
                        PreferenceUtil.put(MembershipLevelActivity.this.mContext, "taskCarId", carId);
                        PreferenceUtil.put(MembershipLevelActivity.this.mContext, "carUniqueId", carId);
                    }

                    @Override
                    protected void onFailure(int errorCode, String msg, String method) {
                        // Failures show the returned message as a short toast.
                        ToastUtils.showShortToast(msg);
                    }

                }));
            }
        }
    }
}
