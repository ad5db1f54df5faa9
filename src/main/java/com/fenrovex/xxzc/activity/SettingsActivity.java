/*
 * Settings screen whose rows open the about page, the store rating flow, two help web pages and a
 * logout request. onCreate inflates the layout, binds views, creates the account API client and
 * then points every row at the shared onClick dispatcher, so the client exists before any click
 * can arrive. A logout that returns result code 0 clears the stored session values and returns to
 * the home map with a logout flag.
 */
package com.fenrovex.xxzc.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.fenrovex.rental.BaseActivity;
import com.fenrovex.rental.R;
import com.fenrovex.xxzc.activity.home.HomeMapActivity;
import com.fenrovex.xxzc.bean.BaseResultBean;
import com.fenrovex.xxzc.net2.ApiSubscriber;
import com.fenrovex.xxzc.api2.UserAccountApi;
import com.fenrovex.xxzc.util.ErrorHelper;
import com.fenrovex.xxzc.util.UserPrefs;
import com.fenrovex.xxzc.view.ToastUtils;

import com.fenrovex.xxzc.util.PreferenceUtil;
import com.fenrovex.xxzc.util.RatingHelper;

public class SettingsActivity extends BaseActivity {
    /**
     * Account API client set in initData; logout uses it, so initData must run before
     * bindClickListeners.
     */
    private UserAccountApi userApi;

    public static void start(Activity context) {
        context.startActivity(new Intent(context, SettingsActivity.class));
    }

    private void returnHomeAfterLogout() {
        Intent intent = new Intent(this, HomeMapActivity.class);
        intent.putExtra("isLogOut", true);
        // CLEAR_TOP with SINGLE_TOP reuses a HomeMapActivity already in the task: screens above
        // it, this one included, are finished and the intent with "isLogOut" reaches the existing
        // instance through onNewIntent instead of creating a second home screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        initToolbar(true);
        initData();
        bindClickListeners();
    }

    private void initData() {
        ButterKnife.bind(this);
        userApi = new UserAccountApi();
    }

    private void logout() {
        mRxManager.add(userApi.logout()
                .subscribe(new ApiSubscriber<BaseResultBean>(mContext, R.string.load_dialog_content) {
                    @Override
                    protected void onError(int errorCode, String errMsg, String errRawData) {
                        ToastUtils.showShortToast(errMsg);
                    }

                    @Override
                    protected void onSuccess(BaseResultBean userInfo) {
                        ToastUtils.showShortToast(userInfo.msg);
                        // Only result 0 counts as logged out; any other code only shows the server
                        // message and leaves the stored session untouched.
                        if (userInfo.result == 0) {
                            UserPrefs.saveLoginStatusChanged(true);
                            ErrorHelper.syncPushConfig(mContext);
                            UserPrefs.clearUserGrade();
                            // The session is reset to its logged-out values: empty token and
                            // phone, and userId "0" rather than empty.
                            PreferenceUtil.put(mAppContext, "token", "");
                            PreferenceUtil.put(mAppContext, "userId", "0");
                            PreferenceUtil.put(mAppContext, "person_phone", "");
                            UserPrefs.clearPersonInfo();
                            returnHomeAfterLogout();
                        }

                    }
                }));
    }

    private void bindClickListeners() {
        findViewById(R.id.privacy).setOnClickListener(this);
        findViewById(R.id.rl_about_us).setOnClickListener(this);
        findViewById(R.id.rate_us).setOnClickListener(this);
        findViewById(R.id.tv_log_out).setOnClickListener(this);
        findViewById(R.id.use_help).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Each case matches a view registered in bindClickListeners; any other id falls through
        // with no action.
        switch (v.getId()) {
            case R.id.rl_about_us:
                startNextPager(AboutUsActivity.class);
                break;
            case R.id.rate_us:
                // The app's own package name is passed as the rating target.
                RatingHelper.rate(mAppContext, mAppContext.getPackageName(), null);
                break;
            case R.id.privacy:
                WebViewNewActivity.start(this, "https://web.rental-app.example/web/v3/instructions/index?page=law_and_privacy");
                break;
            case R.id.use_help:
                WebViewNewActivity.start(this, "https://web.rental-app.example/web/v3/instructions/index?page=user_help");
                break;
            case R.id.tv_log_out:
                logout();
                break;
        }
    }
}
