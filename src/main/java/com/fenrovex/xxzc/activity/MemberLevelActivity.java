/*
 * Shows membership levels as a cover-flow carousel of five cards, with three arc gauges and a
 * privilege grid for the selected level. At start the two membership requests are zipped; their
 * results are cached in levelInfos and userMembership. buildLevelPage then fills the single shared
 * levelPage for the user's own grade, and showLevelPage pushes it into the gauges and the grid.
 * Swiping to another card rebuilds that same levelPage from the cache for the card's levelId, with
 * no further requests. Scrolling slides the header image up and fades in the top bar, and taps on
 * the three stat rows open detail screens once the user data has arrived.
 */
package com.fenrovex.xxzc.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenrovex.rental.BaseActivity;
import com.fenrovex.rental.R;
import com.fenrovex.xxzc.adapter.PrivilegesAdapter;
import com.fenrovex.xxzc.adapter.MemberLevelPagerAdapter;
import com.fenrovex.xxzc.bean.memberlevel.MemberLevelPage;
import com.fenrovex.xxzc.bean.memberlevel.Privilege;
import com.fenrovex.xxzc.bean.membershipLevel.MemberLevelCard;
import com.fenrovex.xxzc.bean.membershipLevel.MembershipLevelInfoBean;
import com.fenrovex.xxzc.bean.membershipLevel.UserMembershipInfoBean;
import com.fenrovex.xxzc.net2.ApiSubscriber;
import com.fenrovex.xxzc.api2.MembershipApi;
import com.fenrovex.xxzc.util.DensityUtil;
import com.fenrovex.xxzc.view.MyScrollView;
import com.fenrovex.xxzc.view.ToastUtils;
import com.fenrovex.xxzc.view.memberlevel.ArcGradeView;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class MemberLevelActivity extends BaseActivity implements
        MyScrollView.OnScrollChangedListener,
        ViewPager.OnPageChangeListener {
    /**
     * Intent key for the starting card index, written by launch and read in initData.
     */
    private static final String EXTRA_USER_LEVEL = "user_level";

    @BindView(R.id.vp_levels)
    ViewPager mViewPager;
    @BindView(R.id.top_bars_container)
    LinearLayout mTopBarsContainer;
    @BindView(R.id.scroll_view)
    MyScrollView mScrollView;
    @BindView(R.id.status_bar_placeholder)
    View mStatusBarPlaceholder;
    @BindView(R.id.iv_top_bg)
    ImageView mIvTopBg;
    @BindView(R.id.rv_privileges)
    RecyclerView mRvPrivileges;
    @BindView(R.id.arc_time_length)
    ArcGradeView mArcTimeLength;
    @BindView(R.id.arc_contribute_value)
    ArcGradeView mArcContributeValue;
    @BindView(R.id.arc_credit_score)
    ArcGradeView mArcCreditScore;

    /**
     * Index of the card to preselect and mark as current; 0 when the extra is absent.
     */
    private int initialLevel;
    private MembershipApi repository;

    /**
     * Filled by initCards; position in this list is the pager position that onPageSelected
     * receives.
     */
    private List<MemberLevelCard> cards = new ArrayList<>();
    /**
     * The same list instance is handed to PrivilegesAdapter, so showLevelPage updates it in place
     * rather than replacing it.
     */
    private List<Privilege> privileges = new ArrayList<>();
    private PrivilegesAdapter privilegesAdapter;
    // memory cache
    private List<MembershipLevelInfoBean> levelInfos = new ArrayList<>();
    /**
     * One instance is reused for every build: buildLevelPage changes it and returns it, so every
     * caller sees the same object.
     */
    private MemberLevelPage levelPage = new MemberLevelPage();
    /**
     * Null until the zipped requests succeed; onClick and buildLevelPage check for that.
     */
    private UserMembershipInfoBean userMembership;

    @Override
    protected void onCreate(@androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_level);
        ButterKnife.bind(this);

        // initData must run first so that initialLevel is known when initViews builds the cards
        // and selects the starting page.
        initData();
        initViews();
        loadData();
    }

    private void initData() {
        initialLevel = getIntent().getIntExtra(EXTRA_USER_LEVEL, 0);

        repository = new MembershipApi();
        // Replaces the field's initial instance and gives it an empty privilege list, which
        // buildLevelPage clears and refills.
        levelPage = new MemberLevelPage();
        levelPage.privilegeList = new ArrayList<>();
    }

    private void initViews() {
        setStableLayoutFullScreenFlags();
        setStatusBarPlaceholderHeight(mStatusBarPlaceholder);
        initViewPager();
        initPrivilegeList();
        mScrollView.setOnScrollListener(this);
    }

    private void initPrivilegeList() {
        // Three privileges per row.
        mRvPrivileges.setLayoutManager(new GridLayoutManager(this, 3));
        privilegesAdapter = new PrivilegesAdapter(privileges);
        mRvPrivileges.setAdapter(privilegesAdapter);
    }

    private void initViewPager() {
        // 数据源
        initCards();
        MemberLevelPagerAdapter mlpAdater = new MemberLevelPagerAdapter(cards);
        // offscreen
        mViewPager.setAdapter(mlpAdater);
        // The limit equals the card count, so all five pages stay created instead of being
        // destroyed off screen.
        mViewPager.setOffscreenPageLimit(cards.size());
        // Set before the listener is attached, so this first selection does not reach
        // onPageSelected; the starting page's data comes from loadData instead.
        mViewPager.setCurrentItem(initialLevel, true);
        // listen to change
        mViewPager.addOnPageChangeListener(this);
        // coverflow
        new me.crosswall.lib.coverflow.CoverFlow.Builder()
                .with(mViewPager)
                .pagerMargin(DensityUtil.dp2px(-12.0F))
                .scale(0.2F)
                .spaceSize(0.0F)
                .build();
    }

    private boolean isCurrentLevel(int levelIndex) {
        return levelIndex == initialLevel;
    }

    /**
     * Runs as the zip combiner: it replaces the cached levels, stores the user info and builds the
     * page for the user's own grade.
     */
    private MemberLevelPage cacheLevelData(List<MembershipLevelInfoBean> levels, UserMembershipInfoBean userMembership) {
        levelInfos.clear();
        levelInfos.addAll(levels);
        this.userMembership = userMembership;
        return buildLevelPage(userMembership.grade);
    }

    private void loadData() {
        // zip waits for both requests and emits once with the pair; if either fails, onError shows
        // the message and nothing is cached.
        mRxManager.add(Observable.zip(
                repository.getMembershipLevels(),
                repository.getUserMembershipInfo(),
                (levels, levelInfo) -> cacheLevelData(levels, levelInfo)
        )
                .subscribe(new ApiSubscriber<MemberLevelPage>(this, false) {
                    @Override
                    protected void onSuccess(MemberLevelPage levelPage) {
                        showLevelPage(levelPage);
                    }

                    @Override
                    protected void onError(int code, String msg, String data) {
                        ToastUtils.showShortToast(msg);
                    }
                }));
    }

    @Override
    public void onScrollChanged(int scrollY) {
        // 顶栏区域逐渐显示深色背景
        float topbarHeight = DensityUtil.dp2px(60.0F);
        // A negative top margin equal to the scroll offset moves the header image up with the
        // content.
        final FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mIvTopBg.getLayoutParams();
        layoutParams.topMargin = -scrollY;
        mIvTopBg.setLayoutParams(layoutParams);
        // Past the 60dp threshold the bar is fully opaque, in the same color the fade below
        // approaches.
        if (scrollY >= topbarHeight) {
            mTopBarsContainer.setBackgroundColor(Color.parseColor("#FF252F3A"));
            return;
        }
        // Alpha rises linearly with scroll. For example, if 60dp is 180px, scrollY 90 gives
        // progress 0.5 and alpha (int)(0.5 × 255) = 127.
        float progress = scrollY * 1F / topbarHeight;
        mTopBarsContainer.setBackgroundColor(ColorUtils.setAlphaComponent(Color.parseColor("#252F3A"), (int) (progress * 255)));
    }

    @Override
    @OnClick({
            R.id.title_back,
            R.id.title_right,
            R.id.ll_use_length,
            R.id.ll_contribute_value,
            R.id.ll_credit_score,
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.title_right:
                WebViewNewActivity.start(this, "https://web.rental.example//web/v3/vip_info/vip_info_rule");
                break;
            case R.id.ll_use_length:
                // The detail screens need the loaded user values; taps before the data arrives do
                // nothing.
                if (userMembership == null) return;
                UseCarLengthActivity.start(this, userMembership.length_time_str);
                break;
            case R.id.ll_contribute_value:
                if (userMembership == null) return;
                ContributionActivity.start(this, userMembership.contribution);
                break;
            case R.id.ll_credit_score:
                if (userMembership == null) return;
                CreditPointActivity.start(this, userMembership.member_score);
                break;
        }
    }

    /**
     * Returns null while userMembership is unset, and showLevelPage ignores that. The user's own
     * values are always copied. Thresholds and privileges come from the first cached level whose
     * grade equals levelStr; with no match they keep the previous level's values.
     */
    private MemberLevelPage buildLevelPage(String levelStr) {
        if (userMembership == null) return null;
        List<Privilege> tmpPrivilegeList = new ArrayList<>();
        levelPage.useLengthUser = userMembership.length_time_str;
        levelPage.contributeValueUser = userMembership.contribution;
        levelPage.creditScoreUser = userMembership.member_score;
        for (MembershipLevelInfoBean item : levelInfos) {
            if (item.grade == null || !item.grade.equals(levelStr)) {
                continue;
            }
            levelPage.useLengthFull = item.min_length_time;
            levelPage.contributeValueFull = item.min_member_contribution;
            levelPage.creditScoreFull = item.min_member_score;
            for (MembershipLevelInfoBean.MemberPrivilegeListBean privilegeInfo : item.member_privilege_list) {
                Privilege privilege = new Privilege();
                // A privilege is enabled only when is_active is exactly 1.
                privilege.icon = getPrivilegeIcon(privilegeInfo.privilege_key);
                privilege.desc = privilegeInfo.title;
                privilege.enabled = privilegeInfo.is_active == 1;
                tmpPrivilegeList.add(privilege);
            }
            // Replaced only after the new list is fully built, and only for a matching level.
            levelPage.privilegeList.clear();
            levelPage.privilegeList.addAll(tmpPrivilegeList);
            break;
        }
        return levelPage;
    }

    private int getPrivilegeIcon(String privilegeKey) {
        int iconRes;
        // Known keys map to their selector drawables; any other key falls back to the
        // pickup-advance icon.
        switch (privilegeKey) {
            case "exclusive_customer_service":
                iconRes = R.drawable.selector_privilege_service;
                break;
            case "night_package":
                iconRes = R.drawable.selector_privilege_night_discount;
                break;
            case "free_deposit_balance":
                iconRes = R.drawable.selector_privilege_free_deposit;
                break;
            case "free_city_rescue":
                iconRes = R.drawable.selector_privilege_rescue;
                break;
            default:
                iconRes = R.drawable.selector_privilege_pickup_advance;
                break;
        }
        return iconRes;
    }

    private void showLevelPage(MemberLevelPage levelPage) {
        if (levelPage == null) return;

        mArcTimeLength.setValue(levelPage.useLengthUser, levelPage.useLengthFull);
        mArcContributeValue.setValue(levelPage.contributeValueUser, levelPage.contributeValueFull);
        mArcCreditScore.setValue(levelPage.creditScoreUser, levelPage.creditScoreFull);

        // Copies into the adapter's own list, then notifies it so the grid redraws.
        privileges.clear();
        privileges.addAll(levelPage.privilegeList);
        privilegesAdapter.notifyDataSetChanged();
    }

    /**
     * Order matters: index 0 to 4 matches initialLevel and the pager positions, and the last
     * argument is the levelId that onPageSelected passes to buildLevelPage.
     */
    private void initCards() {
        // 卡片
        cards.clear();
        cards.add(new MemberLevelCard(
                R.drawable.level_card_bronze,
                isCurrentLevel(0),
                "青铜",
                "bronze"
        ));
        cards.add(new MemberLevelCard(
                R.drawable.level_card_silver,
                isCurrentLevel(1),
                "白银",
                "silver"
        ));
        cards.add(new MemberLevelCard(
                R.drawable.level_card_gold,
                isCurrentLevel(2),
                "黄金",
                "gold"
        ));
        cards.add(new MemberLevelCard(
                R.drawable.level_card_platinum,
                isCurrentLevel(3),
                "铂金",
                "platinum"
        ));
        cards.add(new MemberLevelCard(
                R.drawable.level_card_diamond,
                isCurrentLevel(4),
                "钻石",
                "diamonds"
        ));
    }

    /**
     * Starts the screen with the given card index preselected.
     */
    public static void launch(Context ctx, int level) {
        Intent intent = new Intent(ctx, MemberLevelActivity.class);
        intent.putExtra(EXTRA_USER_LEVEL, level);
        ctx.startActivity(intent);
    }

    // ===== view pager callback
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Rebuilds from cached data for the newly shown card; before loading completes, buildLevelPage
     * returns null and nothing changes.
     */
    @Override
    public void onPageSelected(int position) {
        showLevelPage(buildLevelPage(cards.get(position).levelId));
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
