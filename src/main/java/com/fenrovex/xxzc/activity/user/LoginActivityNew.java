/*
 * Phone-number login entry screen: it validates the number, requests an SMS verification code, and
 * hands off to the code-entry screen. Text changes toggle the clear button, and taps reach onClick
 * through the view binding. Tapping the phone field arms a layout listener that scrolls the form
 * to the bottom once the keyboard is detected. loginReason, read from the launching intent,
 * decides what Back does. The activity also registers itself in ActivityStack for its lifetime.
 */
package com.fenrovex.xxzc.activity.user;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenrovex.rental.BaseActivity;
import com.fenrovex.rental.R;
import com.fenrovex.xxzc.activity.WebViewNewActivity;
import com.fenrovex.xxzc.activity.home.HomeMapActivity;
import com.fenrovex.xxzc.bean.BaseResultBean;
import com.fenrovex.xxzc.net2.ApiSubscriber;
import com.fenrovex.xxzc.api2.UserAccountApi;
import com.fenrovex.xxzc.util.ActivityStack;
import com.fenrovex.xxzc.util.ScreenUtils;
import com.fenrovex.xxzc.view.ToastUtils;
import com.fenrovex.xxzc.view.login.PhoneNumEditText;

public class LoginActivityNew extends BaseActivity implements TextWatcher {
    @BindView(R.id.et_phone)
    PhoneNumEditText mEtPhone;
    @BindView(R.id.check_State)
    CheckBox mCheckState;
    @BindView(R.id.iv_delete)
    ImageView mIvDelete;
    @BindView(R.id.sv_container)
    ScrollView mScrollView;

    private UserAccountApi smsApi;
    private int loginReason;

    private int screenHeight;
    private String loginSource;

    /**
     * Same as startLoginActivity; both record the caller and the reason in the intent extras.
     */
    public static void start(Context context, int loginReason) {
        startLoginActivity(context, loginReason);
    }

    public static void startLoginActivity(Context context, int loginReason) {
        Intent intent = new Intent(context, LoginActivityNew.class);
        // The caller's simple class name is stored as the login source and later forwarded to the
        // verification-code screen.
        intent.putExtra("loginSrc", context.getClass().getSimpleName());
        intent.putExtra("login_reason", loginReason);
        context.startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        handleBack();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_new);
        ButterKnife.bind(this);
        initToolbar(false);

        screenHeight = ScreenUtils.getScreenHeight();

        //init listener
        mEtPhone.addTextChangedListener(this);

        // The default of 2 means that a launch without a reason behaves like reason 2 on Back and
        // returns to the home map.
        loginReason = getIntent().getIntExtra("login_reason", 2);
        loginSource = getIntent().getStringExtra("loginSrc");

        smsApi = new UserAccountApi();

        ActivityStack.push(this);
    }

    @Override
    protected void onDestroy() {
        ActivityStack.remove(this);
        super.onDestroy();
    }

    @Override
    @OnClick({R.id.bt_next, R.id.iv_delete, R.id.et_phone,
            R.id.tv_terms_of_use, R.id.tv_privacy})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_next:
                sendVerifyCode();
                break;
            case R.id.title_back:
                handleBack();
                break;
            case R.id.iv_delete:
                mEtPhone.setText("");
                break;
            case R.id.et_phone:
                scrollOnKeyboardShow();
                break;
            case R.id.tv_terms_of_use:
                WebViewNewActivity.start(this, "https://web.rentalapp.example/web/v3/instructions/index?page=platform_protocol");
                break;
            case R.id.tv_privacy:
                WebViewNewActivity.start(this, "https://web.rentalapp.example/web/v3/instructions/index?page=privacy_policy");
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // INVISIBLE rather than GONE keeps the clear icon's space, so the input field does not
        // shift as text appears or is cleared.
        if (!TextUtils.isEmpty(s)) {
            mIvDelete.setVisibility(View.VISIBLE);
        } else {
            mIvDelete.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    private void sendVerifyCode() {
        // Both forms of the number are read before the async request, so onSuccess forwards the
        // values as they were at the time of the tap.
        String phoneNum = mEtPhone.getPhoneNum();
        String phoneNumWithSpace = mEtPhone.getPhoneNumWithSpace();
        if (!isPhoneNumValid(phoneNum)) {
            return;
        }
        // The subscription is handed to the base activity's mRxManager, and the request is sent
        // only after local validation has passed.
        mRxManager.add(smsApi.sendVerificationCode(phoneNum)
                .subscribe(new ApiSubscriber<BaseResultBean>(mContext, R.string.sending_code_tip) {
                    @Override
                    protected void onError(int apiCode, String message, String errorMsg) {
                        // On failure the server-supplied message is shown as a toast, and the user
                        // stays on this screen.
                        ToastUtils.showShortToast(message);
                    }

                    @Override
                    protected void onSuccess(BaseResultBean data) {
                        // On success the verification-code screen gets the reason, both number
                        // forms and the login source collected on this screen.
                        LoginVeriCodeActivity.start(LoginActivityNew.this, loginReason, phoneNum, phoneNumWithSpace, loginSource);
                    }
                })
        );
    }

    private void handleBack() {
        // Reason 1 just closes this screen. Reason 2 finishes activities back down to the home
        // map. Any other value leaves Back with no effect.
        if (loginReason == 1) {
            finish();
        } else if (loginReason == 2) {
            finishAllToActivity(this, HomeMapActivity.class);
        }
    }

    /**
     * The checks run in order, and the first failure shows its own toast. Empty input is reported
     * first. Then the number must start with 1 and be exactly 11 characters long, so a
     * 10-character or a 2-prefixed number fails. The terms checkbox is checked only after that.
     */
    private boolean isPhoneNumValid(String phoneNum) {
        if (TextUtils.isEmpty(phoneNum)) {
            ToastUtils.showShortToast("请输入手机号");
            return false;
        } else if (!phoneNum.startsWith("1") || phoneNum.length() != 11) {
            ToastUtils.showShortToast(R.string.incorrect_phone_num);
            return false;
        } else if (!mCheckState.isChecked()) {
            ToastUtils.showShortToast("请同意平台协议及隐私政策");
            return false;
        }
        return true;
    }

    private void scrollOnKeyboardShow() {
        getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect mRect = new Rect();
                getWindow().getDecorView().getWindowVisibleDisplayFrame(mRect);
                // The keyboard counts as shown when the visible frame has lost more than a quarter
                // of the screen height. For example, with a screen of 2000 px and a frame 1200 px
                // tall, the loss is 800 px, which is more than 500, so it is shown. A frame 1900
                // px tall loses only 100 px, which is not.
                boolean mKeyboardShown = screenHeight - (mRect.bottom - mRect.top) > screenHeight / 4;
                if (mKeyboardShown) {
                    scrollToBottom();
                    // The listener removes itself only after the keyboard is detected, so it keeps
                    // checking on every layout pass until then.
                    getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }

            }
        });
    }

    private void scrollToBottom() {
        // The scroll is posted with a 100 ms delay on the current thread's looper rather than run
        // inside the layout callback.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mScrollView.fullScroll(View.FOCUS_DOWN);
            }
        }, 100);
    }
}
