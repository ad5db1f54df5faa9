/*
 * Runs the second login step: the user types a 4-character code sent to the phone number passed in
 * by start, and a complete entry is sent to login along with the stored location. On success, the
 * token, user id, name and phone are written to preferences. The chat client is then
 * re-initialised, given its auth info and connected; push alias and tags are registered; and Bugly
 * gets the user id. New users then go to the invite screen, and everyone else is routed by
 * loginSrc or loginReason. A 60-second CountDownTimer gates the resend link. startCountdown shows
 * the countdown and hides the link, and onFinish swaps them back. The activity pushes itself onto
 * ActivityStack in onCreate and removes itself and cancels the timer in onDestroy.
 */
package com.fenrovex.xxzc.activity.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenrovex.rental.BaseActivity;
import com.fenrovex.rental.R;
import com.fenrovex.xxzc.activity.InviteActivity;
import com.fenrovex.xxzc.activity.PackSelectActivityNew;
import com.fenrovex.xxzc.activity.WebViewNewActivity;
import com.fenrovex.xxzc.activity.home.HomeMapActivity;
import com.fenrovex.xxzc.bean.BaseResultBean;
import com.fenrovex.xxzc.bean.LocationInfo;
import com.fenrovex.xxzc.bean.LoginResultBean;
import com.fenrovex.xxzc.bean.chat.PushConfig;
import com.fenrovex.xxzc.newcode.longshortrent.MakeReservationActivity;
import com.fenrovex.xxzc.net2.ApiSubscriber;
import com.fenrovex.xxzc.api2.ChatApi;
import com.fenrovex.xxzc.api2.UserAccountApi;
import com.fenrovex.xxzc.util.ActivityStack;
import com.fenrovex.xxzc.util.UserPrefs;
import com.fenrovex.xxzc.thirdparty.PushHelper;
import com.fenrovex.xxzc.view.ToastUtils;
import com.tencent.bugly.Bugly;
import com.umeng.message.PushAgent;
import com.gardaro.chat.core.ChatManager;

import com.fenrovex.xxzc.util.PreferenceUtil;

import java.util.List;

import org.hangar.xxzc.view.codeview.VerificationCodeView;

/**
 * The VerificationCodeView calls onInputComplete on this activity once its input is filled; that
 * callback is the only place a login request is made.
 */
public class LoginVeriCodeActivity extends BaseActivity implements VerificationCodeView.InputCompleteListener {

    @BindView(R.id.tv_phone_num)
    TextView mTvPhoneNum;
    @BindView(R.id.tv_countdown)
    TextView mTvCountdown;
    @BindView(R.id.tv_veri_again)
    TextView mTvVeriAgain;
    @BindView(R.id.vci_veri_code)
    VerificationCodeView mVciVeriCode;

    private String phoneNum;
    /**
     * The value 1 sends an existing user to a fresh HomeMapActivity and closes every stacked
     * screen. The value 2 is the default when the extra is missing, and it finishes back to
     * HomeMapActivity. Any other value leaves the user here unless loginSrc matches a screen.
     */
    private int loginReason;    // 登录原因
    /**
     * Holds the simple class name of a screen; navigateAfterLogin compares it against three
     * activity names.
     */
    private String loginSrc;
    /**
     * Created once in onCreate and reused by every startCountdown call; it is nulled in onDestroy.
     */
    private CountDownTimer countDownTimer;
    private UserAccountApi userApi;

    /**
     * phoneNum is the bare number sent to the server, while phoneNumWithSpace is only displayed.
     * The extra keys must match the ones read back in onCreate.
     */
    public static void start(Activity activity, int loginReason, String phoneNum, String phoneNumWithSpace, String loginSrc) {
        Intent intent = new Intent(activity, LoginVeriCodeActivity.class);
        intent.putExtra("phoneNumWithSpace", phoneNumWithSpace);
        intent.putExtra("loginReason", loginReason);
        intent.putExtra("phoneNum", phoneNum);
        intent.putExtra("loginSrc", loginSrc);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_veri_code);
        ButterKnife.bind(this);
        // init
        initToolbar(false);
        // data
        loginReason = getIntent().getIntExtra("loginReason", 2);
        phoneNum = getIntent().getStringExtra("phoneNum");
        loginSrc = getIntent().getStringExtra("loginSrc");
        mTvPhoneNum.setText(getIntent().getStringExtra("phoneNumWithSpace"));
        // 登录监听
        mVciVeriCode.setInputCompleteListener(this);
        userApi = new UserAccountApi();
        // 倒计时
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division drops the remainder, so a tick at 59,400 ms left shows "59s".
                mTvCountdown.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                // The reverse of startCountdown, so that only one of the two views is visible at a
                // time.
                mTvVeriAgain.setVisibility(View.VISIBLE);
                mTvCountdown.setVisibility(View.GONE);
            }
        };
        // 启动倒计时
        mVciVeriCode.showKeyboard();
        startCountdown();
        // Being on ActivityStack lets ActivityStack.finishAll in navigateAfterLogin close this
        // screen too.
        ActivityStack.push(this);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops onTick and onFinish from touching views after the activity is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        ActivityStack.remove(this);
        super.onDestroy();
    }

    @Override
    public void onInputComplete() {
        String token = mVciVeriCode.getInputContent();
        // Only an entry of exactly 4 characters is submitted; anything else does nothing and keeps
        // the input.
        if (!TextUtils.isEmpty(token) && token.length() == 4) {
            // 登录用户
            LocationInfo locationInfo = UserPrefs.getLocationInfo();
            mRxManager.add(userApi.login(phoneNum, token, locationInfo)
                    .subscribe(new ApiSubscriber<LoginResultBean>(mContext) {
                        @Override
                        protected void onError(int code, String msg, String originMsg) {
                            // Clearing the field lets the user retype the code. The resend link is
                            // left as the countdown has set it.
                            mVciVeriCode.clearInputContent();
                            ToastUtils.showShortToast(msg);
                            hideKeyboard();
                        }

                        @Override
                        protected void onSuccess(LoginResultBean bean) {
                            // A null token is stored as "" and a null user_id as "0".
                            // registerPushTags treats "0" as no user, so a missing id skips push
                            // registration.
                            String token = bean.token == null ? "" : bean.token;
                            String userId = bean.user_id == null ? "0" : bean.user_id;
                            // 将用户信息存入Preference文件
                            PreferenceUtil.put(mAppContext, "userId", userId);
                            PreferenceUtil.put(mAppContext, "token", token);
                            PreferenceUtil.put(mAppContext, "real_name", bean.name);
                            PreferenceUtil.put(mAppContext, "person_phone", bean.pub_mobile);
                            UserPrefs.saveLoginStatusChanged(true);
                            // 消息通道: the chat storage of the user just stored, then its sign-in
                            ChatManager.getInstance().reinitStorage();
                            ChatManager.getInstance().setAuthInfo(getAuthMsg());
                            ChatManager.getInstance().connect();
                            // It reads userId back from preferences, so it has to follow the put
                            // calls.
                            registerPushTags();
                            Bugly.setUserId(mContext, userId);
                            // 新用户跳转邀请界面, 老用户登录后跳转
                            if (bean.is_new_user == 1) {
                                // The invite screen receives loginReason and loginSrc; this
                                // activity is not finished on this path.
                                InviteActivity.start(LoginVeriCodeActivity.this, loginReason, loginSrc);
                            } else {
                                navigateAfterLogin();
                            }
                        }
                    })
            );
        }
    }

    @Override
    public void onInputCleared() {
    }

    /**
     * 获取验证码
     */
    @OnClick(R.id.tv_veri_again)
    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The timer is restarted only when sending succeeds. On error the resend link stays
        // visible so the user can tap again.
        mRxManager.add(userApi.sendVerificationCode(phoneNum).subscribe(new ApiSubscriber<BaseResultBean>(mContext, R.string.sending_code_tip) {
            @Override
            protected void onError(int code, String msg, String originMsg) {
                ToastUtils.showShortToast(msg);
            }

            @Override
            protected void onSuccess(BaseResultBean baseResultBean) {
                // Calling start on the same timer begins a new 60-second run.
                startCountdown();
                hideKeyboard();
            }
        }));
    }

    /**
     * The chat server's sign-in for the user just stored.
     */
    private String getAuthMsg() {
        return ChatManager.getInstance().buildAuthInfoJson();
    }

    /**
     * 切换软键盘
     */
    private void hideKeyboard() {
        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * 登录后跳转
     */
    private void navigateAfterLogin() {
        Intent intent = new Intent();
        // equals is called on the class name, so a null loginSrc falls through to the loginReason
        // checks. The first three branches finish this screen and bring that activity to the front
        // with CLEAR_TOP and SINGLE_TOP. Only the first two pass isLogin.
        if (PackSelectActivityNew.class.getSimpleName().equals(loginSrc)) {
            finish();
            intent.setClass(mContext, PackSelectActivityNew.class);
            intent.putExtra("isLogin", true);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP|Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else if (WebViewNewActivity.class.getSimpleName().equals(loginSrc)) {
            finish();
            intent.setClass(mContext, WebViewNewActivity.class);
            intent.putExtra("isLogin", true);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP|Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else if (MakeReservationActivity.class.getSimpleName().equals(loginSrc)) {
            finish();
            intent.setClass(mContext, MakeReservationActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP|Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else if (loginReason == 1) {
            intent.setClass(mContext, HomeMapActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP|Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            // finishAll runs after the start call and closes the stacked screens, this one
            // included.
            ActivityStack.finishAll();
        } else if (loginReason == 2) {
            finishAllToActivity(this, HomeMapActivity.class);
        }
    }

    /**
     * 注册Push标签
     */
    private void registerPushTags() {
        // "0" is both the default and the value stored for a missing user id, and either one means
        // no push registration.
        String userId = (String) PreferenceUtil.get(mAppContext, "userId", "0");
        if (!"0".equals(userId)) {
            PushHelper.setAlias(this, userId, "USER_ID");
            ChatApi chatApi = new ChatApi();
            mRxManager.add(chatApi.getPushConfig(userId).subscribe(new ApiSubscriber<PushConfig>(this, false) {
                @Override
                protected void onSuccess(PushConfig pushConfig) {
                    // Tags are updated only when the config and both of its lists are non-null,
                    // though only the whitelist is passed on.
                    if (pushConfig != null && pushConfig.whitelist != null && pushConfig.blacklist != null) {
                        // getTags answers asynchronously with the tags currently set on the
                        // device, and the callback hands them to addToWhitelist.
                        PushAgent.getInstance(mContext).getTagManager()
                                .getTags((isSuccess, result) ->
                                        addToWhitelist(pushConfig, isSuccess, result)
                                );
                    }

                }
            }));
        }

    }

    private void addToWhitelist(PushConfig pushConfig, boolean isSuccess, List tagsList) {
        // PushHelper.updateTags receives the server whitelist together with the device's current
        // tag list.
        PushHelper.updateTags(mContext, pushConfig.whitelist, tagsList);
    }

    /**
     * 开始倒计时
     */
    private void startCountdown() {
        // The views are swapped before the timer starts, so the first tick lands on a visible
        // countdown.
        mTvCountdown.setVisibility(View.VISIBLE);
        mTvVeriAgain.setVisibility(View.GONE);
        countDownTimer.start();
    }

}
