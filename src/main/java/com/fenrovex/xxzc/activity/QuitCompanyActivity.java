/*
 * Shows the enterprise name from the intent and a quit button. The button sends the sign-out
 * request, which takes no arguments.
 */
package com.fenrovex.xxzc.activity;

import android.os.Bundle;

import com.fenrovex.rental.BaseActivity;
import com.fenrovex.xxzc.api2.EnterpriseApi;
import com.fenrovex.xxzc.bean.BaseResultBean;
import com.fenrovex.xxzc.binding.ActivityCompanyQuitBinding;
import com.fenrovex.xxzc.net2.ApiSubscriber;
import com.fenrovex.xxzc.view.ToastUtils;

/**
 * 退出企业：opened from MyCompanyActivity with the enterprise's name ("enterpriseName"); quitting
 * signs the user out of the enterprise and goes back to the settings screen.
 */
public class QuitCompanyActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCompanyQuitBinding binding = ActivityCompanyQuitBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initToolbar(true);
        binding.tvEnterpriseName.setText(getIntent().getStringExtra("enterpriseName"));
        binding.btCompanyQuit.setOnClickListener(v -> quitCompany());
    }

    /**
     * Each tap starts a new request. Only success is handled here, with a toast and then
     * finishAllToActivity to CustomerSettingsActivity. Errors get ApiSubscriber's default
     * handling.
     */
    private void quitCompany() {
        mRxManager.add(new EnterpriseApi().signOutEnterprise().subscribe(new ApiSubscriber<BaseResultBean>(mContext) {
            @Override
            protected void onSuccess(BaseResultBean data) {
                ToastUtils.showShortToast("已退出企业");
                finishAllToActivity(QuitCompanyActivity.this, CustomerSettingsActivity.class);
            }
        }));
    }
}
