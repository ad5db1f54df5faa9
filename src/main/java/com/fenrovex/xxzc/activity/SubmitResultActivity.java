/*
 * Confirmation page shown after a submission, with two @OnClick buttons: one dials customer
 * service and the other closes the page.
 */
package com.fenrovex.xxzc.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenrovex.rental.BaseActivity;
import com.fenrovex.rental.R;
import com.fenrovex.xxzc.util.PhoneUtils;

import com.fenrovex.xxzc.util.PreferenceUtil;

public class SubmitResultActivity extends BaseActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submit_result);
        initToolbar(false);
        ButterKnife.bind(this);
    }

    private void callCustomerService() {
        // Reads the number stored under "csPhoneNum", or an empty string when none was saved, and
        // passes it to dial as is.
        String servicePhone = (String) PreferenceUtil.get(mAppContext, "csPhoneNum", "");
        PhoneUtils.dial(servicePhone, mAppContext);
    }

    @Override
    @OnClick({R.id.contact_service, R.id.jump_task_home})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.contact_service:
                callCustomerService();
                break;
            case R.id.jump_task_home:
                finish();
                break;
        }
    }
}
