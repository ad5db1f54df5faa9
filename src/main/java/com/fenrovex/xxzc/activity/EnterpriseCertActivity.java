/*
 * Screen where the user types an enterprise number to apply for enterprise certification. onCreate
 * sets the layout and then binds the views with ButterKnife. Confirming sends the trimmed number
 * through EnterpriseApi.enterpriseAuthApply. On success it opens CompanyCertInProgressActivity and
 * closes this screen; on error it shows the message and stays.
 */
package com.fenrovex.xxzc.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenrovex.rental.BaseActivity;
import com.fenrovex.rental.R;
import com.fenrovex.xxzc.api2.EnterpriseApi;
import com.fenrovex.xxzc.bean.BaseResultBean;
import com.fenrovex.xxzc.net2.ApiSubscriber;
import com.fenrovex.xxzc.view.ToastUtils;

/**
 * 企业认证：输入企业编号
 */
public class EnterpriseCertActivity extends BaseActivity {

    @BindView(R.id.et_company_num)
    EditText mEtCompanyNum;

    @Override
    @OnClick({R.id.bt_confirm_company})
    public void onClick(View view) {
        super.onClick(view);
        int id = view.getId();
        if (id == R.id.bt_confirm_company) {
            submitCompanyNum();
        }
    }

    /**
     * 提交企业信息编号
     */
    private void submitCompanyNum() {
        String companyId = mEtCompanyNum.getText().toString().trim();
        // An empty or blank entry shows a toast, and no request is sent.
        if (TextUtils.isEmpty(companyId)) {
            ToastUtils.showShortToast("请输入企业编号");
            return;
        }

        EnterpriseApi enterpriseApi = new EnterpriseApi();
        mRxManager.add(enterpriseApi
                .enterpriseAuthApply(companyId)
                .subscribe(new ApiSubscriber<BaseResultBean>(mContext) {
                    @Override
                    protected void onSuccess(BaseResultBean baseResultBean) {
                        //提交成功，跳转到企业认证进行中页面
                        startAndFinish(CompanyCertInProgressActivity.class);
                    }

                    @Override
                    protected void onError(int code, String msg, String data) {
                        ToastUtils.showShortToast(msg);
                    }
                }));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_cert_input);
        // Binding has to come after setContentView, because the bound views must already exist in
        // the window.
        ButterKnife.bind(this);
        initToolbar(true);
    }
}
