/*
 * Loads the enterprise once on creation and shows its name and number. The cancel button clears
 * the enterprise status on the server and, on success, replaces this screen with
 * EnterpriseCertActivity. Nothing changes locally before the server replies, so a failed request
 * leaves the user on this screen.
 */
package com.fenrovex.xxzc.activity;

import android.os.Bundle;

import com.fenrovex.rental.BaseActivity;
import com.fenrovex.xxzc.api2.EnterpriseApi;
import com.fenrovex.xxzc.bean.BaseResultBean;
import com.fenrovex.xxzc.bean.EnterpriseInfo;
import com.fenrovex.xxzc.binding.ActivityCompanyCertInProgressBinding;
import com.fenrovex.xxzc.net2.ApiSubscriber;
import com.fenrovex.xxzc.view.ToastUtils;

/**
 * 企业认证审核中：the enterprise the user applied to join, while its administrator has not
 * approved; the user can withdraw the application, after which the number can be entered again.
 */
public class CompanyCertInProgressActivity extends BaseActivity {

    private ActivityCompanyCertInProgressBinding binding;
    private final EnterpriseApi enterpriseApi = new EnterpriseApi();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCompanyCertInProgressBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initToolbar(true);
        binding.cancel.setOnClickListener(v -> cancelApply());
        loadEnterpriseInfo();
    }

    private void loadEnterpriseInfo() {
        mRxManager.add(enterpriseApi.getEnterpriseInfo().subscribe(new ApiSubscriber<EnterpriseInfo>(mContext) {
            @Override
            protected void onSuccess(EnterpriseInfo data) {
                binding.tvEnterpriseName.setText(data.enterprise_name);
                binding.tvEnterpriseId.setText(data.enterprise_number);
            }
        }));
    }

    private void cancelApply() {
        mRxManager.add(enterpriseApi.clearEnterpriseStatus().subscribe(new ApiSubscriber<BaseResultBean>(mContext) {
            @Override
            protected void onSuccess(BaseResultBean data) {
                ToastUtils.showShortToast("已取消企业认证");
                // Reached only after a successful clear, so the certification form opens only once
                // the pending application is gone.
                startAndFinish(EnterpriseCertActivity.class);
            }
        }));
    }
}
