/*
 * Shows the signed-in user's driving-licence verification state, fetched from UserAccountApi, and
 * changes the header art, texts, margins and main button to match. onCreate fixes the call order:
 * set the layout, make the window draw under the status bar, bind views, read the service phone
 * and register on EventBus, size the views, then load. A successful load stores authResult and
 * calls updateAuthStatusUi, which may call updateDemoPics, so both methods need authResult to be
 * set. A type 1009 EventBus message reloads the data. Leaving via back or the title arrow posts a
 * type 1007 message. The main button's action is chosen from its current label text.
 */
package com.fenrovex.xxzc.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenrovex.common.lib.util.NetworkUtils;
import com.fenrovex.rental.BaseActivity;
import com.fenrovex.rental.R;
import com.fenrovex.xxzc.activity.home.HomeMapActivity;
import com.fenrovex.xxzc.bean.AuthResultInfo;
import com.fenrovex.xxzc.event.EventMessage;
import com.fenrovex.xxzc.net2.ApiSubscriber;
import com.fenrovex.xxzc.api2.UserAccountApi;
import com.fenrovex.xxzc.util.PhoneUtils;
import com.fenrovex.xxzc.util.ScreenUtils;
import com.fenrovex.xxzc.view.AuthFailView;
import com.fenrovex.xxzc.view.ErrorView;

import androidx.appcompat.app.ActionBar;

import com.fenrovex.xxzc.util.DensityUtil;
import com.fenrovex.xxzc.util.PreferenceUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyCertificationActivity extends BaseActivity {
    /**
     * Intent extra key; start puts the caller's simple class name under it.
     */
    private static final String ACT_FROM = "act_from";

    @BindView(R.id.iv_auth_status_sign)
    ImageView mIvAuthStatusSign;
    @BindView(R.id.tv_auth_status)
    TextView mTvAuthStatus;
    @BindView(R.id.tv_toast_title)
    TextView mTvToastTitle;
    @BindView(R.id.tv_toast_desc)
    TextView mTvToastDesc;
    @BindView(R.id.tv_rent_or_upload)
    TextView mTvRentOrUpload;
    @BindView(R.id.iv_header_bg)
    ImageView mIvHeaderBg;
    @BindView(R.id.toolbar_container)
    View mToolBarContainer;
    @BindView(R.id.statusBar)
    View mStatusBar;
    @BindView(R.id.phoneNum)
    TextView mPhoneNum;
    @BindView(R.id.tv_finish_sign)
    TextView mTvFinishSign;
    @BindView(R.id.tv_back_home)
    TextView mTvBackHome;
    @BindView(R.id.demo_pic_container)
    View mDemoPicContainer;
    @BindView(R.id.left_real_pic)
    AuthFailView mLeftRealPic;
    @BindView(R.id.right_demo_pic)
    AuthFailView mRightRealPic;
    @BindView(R.id.parent)
    View mContainer;
    @BindView(R.id.placeholder_line)
    View mPlaceHolderLine;
    @BindView(R.id.errorView)
    ErrorView mErrorView;
    @BindView(R.id.content)
    ScrollView mContentView;

    /**
     * Last result from getAuthResult; it stays null until the first success, and the UI update
     * methods read it without a null check.
     */
    private AuthResultInfo authResult;
    /**
     * Read from preferences once, in initData; it is the empty string when no "csPhoneNum" entry
     * is stored.
     */
    private String servicePhone;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, MyCertificationActivity.class);
        intent.putExtra(ACT_FROM,activity.getClass().getSimpleName());
        activity.startActivity(intent);
    }

    private void initData() {
        // Registration is undone in onDestroy; without that, EventBus would keep this activity
        // reachable after it closes.
        EventBus.getDefault().register(this);
        servicePhone = (String) PreferenceUtil.get(mContext, "csPhoneNum", "");
    }

    private void loadAuthInfo(final boolean isOnResume) {
        UserAccountApi api = new UserAccountApi();

        // The subscription goes into mRxManager. Every call in this class passes false as the flag
        // given to ApiSubscriber.
        mRxManager.add(api.getAuthResult().subscribe(new ApiSubscriber<AuthResultInfo>(mContext, isOnResume) {
            @Override
            protected void onSuccess(AuthResultInfo authResultInfo) {
                authResult = authResultInfo;
                // Makes the content, container and error view visible or hidden again, in case an
                // earlier failure or a 1009 reload hid them.
                mContentView.setVisibility(View.VISIBLE);
                mErrorView.setVisibility(View.GONE);
                mContainer.setVisibility(View.VISIBLE);
                updateAuthStatusUi();
            }

            @Override
            protected void onError(int errorCode, String msg, String url) {
                // On failure the header image is never set, so the toolbar, transparent since
                // initViews, gets a solid accent colour so the title stays readable.
                int color = getResources().getColor(R.color.colorAccent);
                mToolBarContainer.setBackgroundColor(color);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    getWindow().setStatusBarColor(color);
                }
                mContentView.setVisibility(View.GONE);
                // The error view appears only when there is no network; any other failure just
                // hides the content.
                if (!NetworkUtils.isConnected(mContext)) {
                    mErrorView.setVisibility(View.VISIBLE);
                }
            }
        }));
    }

    private void setupWindow() {
        // LAYOUT_FULLSCREEN with LAYOUT_STABLE lets the layout draw behind the status bar;
        // initViews then adds the mStatusBar spacer so the toolbar sits below it.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
    }

    private void initViews() {
        // These title fields are inherited and not bound by ButterKnife, so they are looked up by
        // hand before setCustomTitle uses them.
        mTitleView = (TextView) findViewById(R.id.toolbar_title);
        mTitleBack = (ImageView) findViewById(R.id.title_back);
        setCustomTitle(getTitle());
        mTitleView.setTextColor(getResources().getColor(R.color.white));
        mTitleBack.setImageResource(R.drawable.ic_title_left_white_arrow);

        ViewGroup.LayoutParams lp = mStatusBar.getLayoutParams();
        // The spacer takes the real status bar height, or 0 if the system dimension cannot be
        // found.
        lp.height = getStatusBarHeight();
        mStatusBar.setLayoutParams(lp);
        mToolBarContainer.setBackgroundColor(Color.TRANSPARENT);
        ScreenUtils.getScreenWidth();

        // The header image gets a fixed height of 263dp and the full parent width.
        int imgHeight = DensityUtil.dp2px(mAppContext, 263F);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, imgHeight);
        mIvHeaderBg.setLayoutParams(layoutParams);

        bindClickListeners();
    }

    private void finishWithResult() {
        // Tells other screens, through a type 1007 message, that this one is closing, before it
        // finishes.
        EventBus.getDefault().post(new EventMessage(1007));
        finish();
    }

    private void updateAuthStatusUi() {
        // The phone line is hidden first so that only the -1 branch shows it again; this matters
        // when a reload changes the status.
        mPhoneNum.setVisibility(View.GONE);
        mTvAuthStatus.setText(authResult.driving_license_status_desc);
        mTvToastTitle.setText(authResult.driving_license_auth_title);
        mTvToastDesc.setText(authResult.driving_license_auth_desc);

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mIvAuthStatusSign.getLayoutParams();
        // The status icon sits below the status bar, because the window draws under it, plus 28dp.
        // For example, a 72px status bar and 28dp = 84px give a 156px top margin.
        params.topMargin = ScreenUtils.getStatusBarHeight(mAppContext) + DensityUtil.dp2px(mAppContext, 28F);
        mIvAuthStatusSign.setLayoutParams(params);
        LinearLayout.LayoutParams toastParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        int padding = DensityUtil.dp2px(mAppContext, 30F);

        // -1 shows the failed state with sample pictures, 0 moves on to Auth1IdCardActivity, 1
        // shows the pending state and 2 shows success; any other value changes only the shared
        // texts and the icon margin set above.
        int authStatus = authResult.driving_license_status;
        switch (authStatus) {
            case -1:
                mIvAuthStatusSign.setImageResource(R.drawable.auth_fail);
                mIvHeaderBg.setImageResource(R.drawable.auth_fail_bg);
                // onClick compares this exact label text, so it must match the string checked
                // there.
                mTvRentOrUpload.setText("重新上传");
                mPhoneNum.setVisibility(View.VISIBLE);
                // The service_phone_num string is formatted with the stored number and then read
                // as HTML.
                mPhoneNum.setText(Html.fromHtml(String.format(getString(R.string.service_phone_num), servicePhone)));
                updateDemoPics();
                break;

            case 0:
                startNextPager(Auth1IdCardActivity.class);
                break;

            case 1:
                // Pending state: the toast title gets 30dp side margins and a 100dp top margin,
                // and the sample pictures and placeholder line are hidden.
                toastParams.setMargins(padding, DensityUtil.dp2px(mAppContext, 100F), padding, 0);
                mIvAuthStatusSign.setImageResource(R.drawable.auth_ing);
                mIvHeaderBg.setImageResource(R.drawable.auth_ing_bg);

                mDemoPicContainer.setVisibility(View.GONE);
                mPlaceHolderLine.setVisibility(View.GONE);
                // onClick dials when the label contains "客服", so this prefix is what routes the
                // button to PhoneUtils.dial.
                mTvRentOrUpload.setText("联系客服" + servicePhone);
                mTvBackHome.setVisibility(View.VISIBLE);
                mTvToastTitle.setLayoutParams(toastParams);
                break;

            case 2:
                // The finish-sign entry shows only when sign_complement_status is exactly 1; it is
                // hidden for any other value.
                if (1 == authResult.sign_complement_status) {
                    mTvFinishSign.setVisibility(View.VISIBLE);
                } else {
                    mTvFinishSign.setVisibility(View.GONE);
                }
                mPlaceHolderLine.setVisibility(View.GONE);
                mIvAuthStatusSign.setImageResource(R.drawable.auth_success);
                mIvHeaderBg.setImageResource(R.drawable.auth_success_bg);

                int margin30 = DensityUtil.dp2px(mAppContext, 30F);
                toastParams.setMargins(margin30, DensityUtil.dp2px(mAppContext, 100F), margin30, 0);
                mTvToastTitle.setLayoutParams(toastParams);
                // onClick compares this exact label text to open HomeMapActivity.
                mTvRentOrUpload.setText("马上租车");
                break;

            default:
                break;
        }
    }

    private void bindClickListeners() {
        mTvRentOrUpload.setOnClickListener(this);
        findViewById(R.id.title_back).setOnClickListener(this);
    }

    private void updateDemoPics() {
        mDemoPicContainer.setVisibility(View.VISIBLE);
        // The sample picture is always set first; visibility is then decided by which image URLs
        // are empty.
        mRightRealPic.setDemoPic(authResult.files.figure_img);
        mLeftRealPic.setOperateIcon(R.drawable.ic_error_state);
        mPlaceHolderLine.setVisibility(View.VISIBLE);
        // With no sample image the container becomes INVISIBLE, not GONE, so it still takes up its
        // layout space.
        if (TextUtils.isEmpty(authResult.files.figure_img)) {
            mDemoPicContainer.setVisibility(View.INVISIBLE);
        } else {
            if (TextUtils.isEmpty(authResult.files.audit_failure_img)) {
                mLeftRealPic.setVisibility(View.GONE);
                // With no rejected image, only the sample is shown, at half the width left after
                // 87dp. On a 1080px screen where 87dp is 261px, the width is (1080 - 261) / 2 =
                // 409px after integer division.
                int width = (ScreenUtils.getScreenWidth() - DensityUtil.dp2px(mAppContext, 87F)) / 2;
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT);
                lp.gravity = Gravity.NO_GRAVITY;
                mRightRealPic.setLayoutParams(lp);
            } else {
                mLeftRealPic.setDemoPic(authResult.files.audit_failure_img);
            }
        }
    }

    public int getStatusBarHeight() {
        int result = 0;
        // The system "status_bar_height" dimension is looked up by name; getIdentifier returns 0
        // when it is absent, and then the method returns 0.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAuthChanged(EventMessage eventMessage) {
        // Only type 1009 matters here. It hides the container until the reload's onSuccess shows
        // it again.
        if (eventMessage.getType() == 1009) {
            mContainer.setVisibility(View.GONE);
            loadAuthInfo(false);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_cert_new);
        setupWindow();
        ButterKnife.bind(this);
        initData();
        initViews();
        loadAuthInfo(false);
    }

    @OnClick({R.id.phoneNum, R.id.tv_finish_sign, R.id.tv_back_home})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finishWithResult();
                break;

            case R.id.tv_rent_or_upload:
                // The button's action depends on its label: the text set for status -1 re-opens
                // the upload flow, the text set for 2 opens the home map and finishes, and any
                // label containing "客服" (status 1) dials the service phone. Any other label does
                // nothing.
                if (mTvRentOrUpload.getText().equals("重新上传")) {
                    // Opens the upload flow again, passing false as the flag.
                    Auth1IdCardActivity.start(this, false);
                } else if ("马上租车".equals(mTvRentOrUpload.getText())) {
                    startAndFinish(HomeMapActivity.class);
                } else {
                    if (mTvRentOrUpload != null && mTvRentOrUpload.getText().toString().contains("客服")) {
                        PhoneUtils.dial(servicePhone, mAppContext);
                    }
                }
                break;

            case R.id.tv_back_home:
                finishAllToActivity(this, HomeMapActivity.class);
                break;

            case R.id.phoneNum:
                // Dials the same stored number shown in the -1 phone text.
                PhoneUtils.dial(servicePhone, mContext);
                break;
            case R.id.tv_finish_sign:
                startNextPager(AddSignActivity.class);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back posts the 1007 message before the normal key handling runs.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            finishWithResult();
        }
        return super.onKeyDown(keyCode, event);
    }
}
