/*
 * Shows the signed-in user's account page: avatar, nickname, member grade badge, coupon, deposit
 * and balance values, and red-dot markers, and sends taps to the related pages. onCreate binds the
 * views, creates the account API and registers this activity as the one click handler for every
 * row. Each onResume fetches the user profile and the notice counts again, so the values refresh
 * whenever the user returns. The profile fetch writes grade, avatar, names and phone into fields
 * and preferences, and the settings page and member card read those fields when tapped. A failed
 * profile fetch shows the error and closes the page.
 */
package com.fenrovex.xxzc.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import com.fenrovex.rental.BaseActivity;
import com.fenrovex.rental.R;
import com.fenrovex.xxzc.activity.group.MyCarsActivity;
import com.fenrovex.xxzc.activity.group.MyGroupsActivity;
import com.fenrovex.xxzc.activity.wallet.BalanceActivity;
import com.fenrovex.xxzc.api2.InviteApi;
import com.fenrovex.xxzc.api2.UserAccountApi;
import com.fenrovex.xxzc.bean.BaseUserInfo;
import com.fenrovex.xxzc.bean.PhoneInfo;
import com.fenrovex.xxzc.bean.UserCenterNotice;
import com.fenrovex.xxzc.constant.MemberLevels;
import com.fenrovex.xxzc.diagnostics.Analytics;
import com.fenrovex.xxzc.net2.ApiSubscriber;
import com.fenrovex.xxzc.util.ActivityStack;
import com.fenrovex.xxzc.util.Logger2;
import com.fenrovex.xxzc.util.PhoneUtils;
import com.fenrovex.xxzc.util.UserPrefs;
import com.fenrovex.xxzc.view.CustomerItem;
import com.fenrovex.xxzc.view.ToastUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import com.fenrovex.xxzc.util.PreferenceUtil;

/**
 * Acts as the single click listener for every tappable row, and onClick dispatches on the view id.
 */
public class CustomerCenterActivity extends BaseActivity
{
    @BindView(R.id.civ_avatar)
    CircleImageView mCivAvatar;
    @BindView(R.id.tv_nickname)
    TextView mTvNickname;
    @BindView(R.id.item_Coupon)
    CustomerItem mCouponItem;
    @BindView(R.id.item_deposit)
    CustomerItem mDepositItem;
    @BindView(R.id.item_balance)
    CustomerItem mBalanceItem;
    @BindView(R.id.item_invite)
    CustomerItem mInviteFriends;
    @BindView(R.id.item_violation)
    CustomerItem mViolationItem;
    @BindView(R.id.item_offers)
    CustomerItem mOffsersItem;
    @BindView(R.id.status_bar_placeholder)
    View mStatusBarPlaceholder;
    @BindView(R.id.iv_grade)
    ImageView mIvGrade;

    /**
     * Created in initData during onCreate, and dereferenced by loadUserInfo and
     * callCustomerService, so both rely on onCreate having run first.
     */
    private UserAccountApi userApi;
    /**
     * Null until the first profile load succeeds, and openAccountPage uses that null as its guard.
     */
    private BaseUserInfo userInfo;

    private String nickName;
    /**
     * Like phoneNum and nickName, it is filled only by a successful profile load; openSettings
     * sends the current values, so a tap before that sends these initial values.
     */
    private String avatarUrl = "";
    private String phoneNum;
    /**
     * Seeded from the stored grade when the object is built, so the member card can open a level
     * page before the network answers; loadUserInfo overwrites it and stores the new value.
     */
    private String grade = UserPrefs.getUserGrade();
    /**
     * True only for the first loadUserInfo call on this instance; it is passed as the second
     * ApiSubscriber argument of that request.
     */
    private boolean firstLoad = true;

    /**
     * Needs only a caller activity; no extras are passed.
     */
    public static void start(Activity activity)
    {
        Intent intent = new Intent(activity, CustomerCenterActivity.class);
        activity.startActivity(intent);
    }

    // Calls the cached service number, or fetches and caches it first
    private void callCustomerService(){

        // The number is cached in preferences after the first successful lookup, so later taps
        // dial without a network call.
        String phone = (String) PreferenceUtil.get(mAppContext, "csPhoneNum", "");

        if(!TextUtils.isEmpty(phone)){
            PhoneUtils.dial(phone, mAppContext);
        }else{
            mRxManager.add(userApi.getPhoneInfo().subscribe(new ApiSubscriber<PhoneInfo>(mContext, false) {
                @Override
                protected void onSuccess(PhoneInfo phoneInfo) {
                    try {
                        // Only the first list entry is used; a null or empty list throws inside
                        // the try, the catch drops it, and nothing is dialed or cached.
                        String phoneNum = phoneInfo.phone_list.get(0);
                        if(!TextUtils.isEmpty(phoneNum)) {
                            // Stored before dialing, so every later tap takes the cached branch
                            // above.
                            PreferenceUtil.put(mAppContext, "csPhoneNum", phoneNum);
                            PhoneUtils.dial(phoneNum, mAppContext);
                        }
                    }catch ( Exception e){

                    }
                }
            }));
        }
    }

    /**
     * Maps a grade string to its large badge drawable.
     */
    private int getGradeIcon(String grade)
    {
        // A switch on a null String throws NullPointerException, so null becomes "" and reaches
        // the default, which, like any unrecognized grade, gives the bronze icon.
        switch (grade == null ? "" : grade)
        {
            case "platinum":
                return R.drawable.ic_platinum_l;
            case "diamonds":
                return R.drawable.ic_diamond_l;
            case "gold":
                return R.drawable.ic_gold_l;
            case "silver":
                return R.drawable.ic_silver_l;
            default:
                return R.drawable.ic_bronze_l;
        }
    }

    /**
     * Builds a value followed by a unit, with the value at 20dp and the unit at 12dp.
     */
    private SpannableString buildValueSpan(String valueCount, String unit)
    {
        // An empty or null value yields an empty span, which initData uses to blank the coupon
        // row.
        if (TextUtils.isEmpty(valueCount))
        {
            return new SpannableString("");
        }

        //金额
        int startPos = 0;
        int endPos = valueCount.length();

        //币种
        int startPosCoin = endPos;
        // Example: value "35" with unit "" gives text "35"; the value span covers 0 to 2 and the
        // unit span 2 to 2, an empty range, so only the 20dp size shows.
        int endPosCoin = (valueCount + unit).length();

        SpannableString unitTextString = new SpannableString(valueCount + unit);

        // The true argument makes the size density-independent pixels rather than raw pixels.
        unitTextString.setSpan(new AbsoluteSizeSpan(20, true), startPos, endPos, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        unitTextString.setSpan(new AbsoluteSizeSpan(12, true), startPosCoin, endPosCoin, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return unitTextString;
    }

    private void initData()
    {
        userApi = new UserAccountApi();

        // Blanks the coupon value until the profile load sets the count.
        mCouponItem.setTitleValue(buildValueSpan("", ""));
    }

    private void openInviteFriends()
    {
        // Storing false makes refreshInviteDot show the plain icon from now on; the icon is also
        // swapped here because refreshInviteDot runs only in onCreate.
        PreferenceUtil.put(mAppContext, "isShowInviteDot", false);
        mInviteFriends.setItemIcon(R.drawable.icon_invite_friends);// 关闭小红点

        startNextPager(InviteFriendActivity.class);
    }

    private void openSettings()
    {
        Intent intent = new Intent(mContext, CustomerSettingsActivity.class);
        intent.putExtra("phone_num", phoneNum);
        intent.putExtra("nickName", nickName);
        intent.putExtra("header_image", avatarUrl);
        startActivity(intent);
    }

    /**
     * Index 1 opens the balance page, 2 the violation deposit page, and any other value does
     * nothing.
     */
    private void openAccountPage(int index)
    {
        // Taps before the first successful profile load are ignored.
        if (userInfo == null)
        {
            return;
        }

        if (index == 1)
        {
            startNextPager(BalanceActivity.class);
        }
        else if (index == 2)
        {
            startNextPager(ViolationDepositActivity.class);
        }
    }

    /**
     * Requests the profile and fills the header, grade badge, value rows and several cached
     * preferences.
     */
    private void loadUserInfo()
    {
        mRxManager.add(userApi.getUserInfo().subscribe(new ApiSubscriber<BaseUserInfo>(mContext, firstLoad)
        {
            @Override
            protected void onSuccess(BaseUserInfo baseUserInfo)
            {
                userInfo = baseUserInfo;
                avatarUrl = userInfo.headimgurl;
                phoneNum = userInfo.mobile;
                int gradeNum = userInfo.grade_num;

                PreferenceUtil.put(mAppContext, "gradeNum", gradeNum);

                nickName = userInfo.nickname;

                // The default avatar shows as placeholder until the image arrives, and dontAnimate
                // skips the transition when it does.
                Glide.with(mAppContext)
                        .load(avatarUrl)
                        .placeholder(R.drawable.ic_avatar_default)
                        .dontAnimate()
                        .into(mCivAvatar);

                PreferenceUtil.put(mAppContext, "user_avatar_url", avatarUrl);

                grade = baseUserInfo.grade;
                // UserPrefs is read here before saveUserGrade below, so the log shows the
                // previously stored grade.
                Logger2.debug("user-grade","customer center got base info, grade is "+UserPrefs.getUserGrade());
                // Saving keeps the seed for the grade field current for the next instance of this
                // page.
                UserPrefs.saveUserGrade(grade);
                mIvGrade.setImageResource(getGradeIcon(grade));
                // Concatenating with "" turns each number into text, for example 120 becomes
                // "120", shown at 20dp.
                mDepositItem.setTitleValue(buildValueSpan(baseUserInfo.deposit_balance + "", ""));
                mBalanceItem.setTitleValue(buildValueSpan(baseUserInfo.personal_renting_balance + "", ""));

                mTvNickname.setText(baseUserInfo.nickname);
                mCouponItem.setTitleValue(buildValueSpan(baseUserInfo.coupon_count + "", ""));

                PreferenceUtil.put(mContext, "real_name", baseUserInfo.name);
                PreferenceUtil.put(mContext, "person_phone", baseUserInfo.pub_mobile);
            }

            @Override
            protected void onError(int errorCode, String errMsg, String errData)
            {
                ToastUtils.showShortToast(errMsg);
                // A profile error on any resume, not only the first, closes the page.
                CustomerCenterActivity.this.finish();
            }
        }));
        // Cleared right after subscribing rather than in a callback, so only the first call per
        // instance passes true, whatever the outcome.
        firstLoad = false;
    }

    /**
     * A count above zero switches the offers and violation rows to their red-dot icons and shows
     * the coupon dot; zero switches each back.
     */
    private void loadUserNotice()
    {
        mRxManager.add(new InviteApi().getUserCenterNotice().subscribe(new ApiSubscriber<UserCenterNotice>(mContext, false)
        {
            @Override
            protected void onSuccess(UserCenterNotice data)
            {
                mOffsersItem.setItemIcon(data.activity > 0 ? R.drawable.icon_offers_reddot : R.drawable.icon_offers);
                mViolationItem.setItemIcon(data.violation > 0 ? R.drawable.icon_violations_reddot : R.drawable.icon_violations);
                mCouponItem.setRedDotVisible(data.coupon > 0 ? View.VISIBLE : View.GONE);
            }
        }));
    }

    private void openPromotions()
    {
        startNextPager(PromotionsActivity.class);
    }

    /**
     * Each listed view routes taps to onClick here; an id without a matching case there does
     * nothing.
     */
    private void bindClickListeners()
    {
        mCouponItem.setOnClickListener(this);
        mBalanceItem.setOnClickListener(this);
        mDepositItem.setOnClickListener(this);
        mInviteFriends.setOnClickListener(this);
        findViewById(R.id.civ_avatar).setOnClickListener(this);
        findViewById(R.id.car_manage).setOnClickListener(this);
        findViewById(R.id.incoming_detail).setOnClickListener(this);
        findViewById(R.id.incoming_withdrawal).setOnClickListener(this);
        findViewById(R.id.my_group).setOnClickListener(this);
        findViewById(R.id.item_xiang_coin).setOnClickListener(this);
        findViewById(R.id.item_order).setOnClickListener(this);
        findViewById(R.id.title_back).setOnClickListener(this);
        findViewById(R.id.title_settings).setOnClickListener(this);
        mOffsersItem.setOnClickListener(this);
        findViewById(R.id.item_xiang_coin).setOnClickListener(this);
        findViewById(R.id.contact_service).setOnClickListener(this);
        mViolationItem.setOnClickListener(this);
        findViewById(R.id.feedback).setOnClickListener(this);
        findViewById(R.id.share_car_how).setOnClickListener(this);
        findViewById(R.id.iv_member_card).setOnClickListener(this);
    }

    public void refreshInviteDot()
    {
        // Defaults to true, so the dot shows until openInviteFriends has stored false.
        boolean isInviteFriendsDot = (boolean) PreferenceUtil.get(mAppContext, "isShowInviteDot", true);
        mInviteFriends.setItemIcon(isInviteFriendsDot ? R.drawable.icon_invite_friends_reddot : R.drawable.icon_invite_friends);
    }

    @Override
    public void onClick(View v)
    {
        // Most cases log an event and then open a page; the withdrawal and back cases do not log.
        switch (v.getId())
        {
            case R.id.item_Coupon:
                Analytics.trackEvent("");
                // Hides the coupon dot at once; the next notice fetch on resume sets it again from
                // the server count.
                mCouponItem.setRedDotVisible(View.GONE);

                startNextPager(MyCouponActivity.class);
                break;
            case R.id.item_balance:
                Analytics.trackEvent("");
                // Goes through openAccountPage, so the balance page opens only after a profile
                // load, while the deposit case below opens without that check.
                openAccountPage(1);
                break;
            case R.id.item_deposit:
                Analytics.trackEvent("");
                startNextPager(DepositActivity.class);
                break;
            case R.id.item_invite:
                Analytics.trackEvent("");
                openInviteFriends();
                break;
            case R.id.civ_avatar:
                Analytics.trackEvent("");
                openSettings();
                break;
            case R.id.car_manage:
                Analytics.trackEvent("");
                startNextPager(MyCarsActivity.class);
                break;
            case R.id.incoming_detail:
                Analytics.trackEvent("");
                startNextPager(GroupIncomeManageActivity.class);
                break;
            case R.id.incoming_withdrawal:
                IncomeToBalanceActivity.start(this);
                break;
            case R.id.my_group:
                Analytics.trackEvent("");
                startNextPager(MyGroupsActivity.class);
                break;
            case R.id.item_order:
                Analytics.trackEvent("");
                startNextPager(MyOrderActivity.class);
                break;
            case R.id.title_back:
                finish();
                break;
            case R.id.contact_service:
                Analytics.trackEvent("");
                callCustomerService();
                break;
            case R.id.title_settings:
                Analytics.trackEvent("");

                startNextPager(SettingsActivity.class);
                break;
            case R.id.item_offers:
                Analytics.trackEvent("");
                openPromotions();
                break;
            case R.id.item_xiang_coin:
                Analytics.trackEvent("");
                startNextPager(XiangAchievementMallActivity.class);
                break;
            case R.id.item_violation:
                Analytics.trackEvent("");
                startNextPager(MyViolationActivity.class);
                break;
            case R.id.feedback:
                Analytics.trackEvent("");
                startNextPager(FeedbackActivity.class);
                break;

            case R.id.share_car_how:
                Analytics.trackEvent("");
                WebViewNewActivity.start(this, "https://web.rental.example/web/v3/rental_terms/become_shared_owner");
                break;
            case R.id.iv_member_card:
                Analytics.trackEvent("");
                // Uses the field, which holds either the stored grade from construction or the
                // latest loaded one; a null grade shows a toast instead of opening the level page.
                String level = grade;
                if (level == null) {
                    ToastUtils.showShortToast("");
                }else {
                    MemberLevelActivity.launch(this, MemberLevels.toLevelIndex(level));
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_center);
        // The content view must be set first, since binding looks the views up under the window's
        // decor view.
        ButterKnife.bind(this);
        setStableLayoutFullScreenFlags();
        // The placeholder is one of the bound views, so this must come after ButterKnife.bind.
        setStatusBarPlaceholderHeight(mStatusBarPlaceholder);

        // initData creates userApi, which loadUserInfo in onResume needs; onCreate always runs
        // before onResume.
        initData();
        bindClickListeners();
        refreshInviteDot();
    }

    @Override
    protected void onDestroy()
    {
        // Removed from the activity stack before the platform teardown in super.onDestroy.
        ActivityStack.remove(this);
        super.onDestroy();
    }

    @Override
    protected void onResume()
    {
        super.onResume();

        // Both requests run on every resume, including the first after onCreate, so values refresh
        // after returning from any opened page.
        loadUserInfo();
        loadUserNotice();
    }
}
