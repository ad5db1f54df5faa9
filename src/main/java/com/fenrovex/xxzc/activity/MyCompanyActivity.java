/*
 * Loads the user's enterprise record from EnterpriseApi and fills five text views with the name,
 * organisation, admin and the monthly rental limit and balance. A load error only shows the
 * message in a toast. The quit button opens QuitCompanyActivity and passes along the enterprise
 * name stored by the last successful load.
 */
package com.fenrovex.xxzc.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenrovex.rental.BaseActivity;
import com.fenrovex.rental.R;
import com.fenrovex.xxzc.bean.EnterpriseInfo;
import com.fenrovex.xxzc.net2.ApiSubscriber;
import com.fenrovex.xxzc.api2.EnterpriseApi;
import com.fenrovex.xxzc.view.ToastUtils;

public class MyCompanyActivity extends BaseActivity {

    @BindView(R.id.organize_name)
    TextView mOrganizeName;
    @BindView(R.id.tv_company_name)
    TextView mTvCompanyName;
    @BindView(R.id.tv_company_admin)
    TextView mTvCompanyAdmin;
    @BindView(R.id.tv_limit_monthly)
    TextView mTvQuotaMonthly; //每月限额
    @BindView(R.id.tv_balance_left)
    TextView mTvQuotaLeft; //剩余额度

    /**
     * Set only in onSuccess; a quit tap before the load finishes sends a null name.
     */
    private String enterpriseName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_cert_status);
        ButterKnife.bind(this);
        initToolbar(true);
        loadEnterpriseInfo();
    }

    private void loadEnterpriseInfo() {
        EnterpriseApi api = new EnterpriseApi();
        mRxManager.add(api.getEnterpriseInfo().subscribe(new ApiSubscriber<EnterpriseInfo>(mContext) {
            @Override
            protected void onSuccess(EnterpriseInfo data) {
                // An empty or null organisation description is shown as "未归属" instead of a blank
                // value.
                String desc = TextUtils.isEmpty(data.enterprise_organization_desc) ? "未归属" : data.enterprise_organization_desc;
                enterpriseName = data.enterprise_name;
                mOrganizeName.setText(data.enterprise_name);
                // Each line formats a resource string with a label and a value and then reads it
                // as HTML. The two amount lines append "元" to the number.
                mTvCompanyName.setText(Html.fromHtml(String.format(getString(R.string.remain_balance), "所属组织：", desc)));
                mTvCompanyAdmin.setText(Html.fromHtml(String.format(getString(R.string.belong_organize), "管理员：", data.enterprise_admin_name)));
                mTvQuotaMonthly.setText(Html.fromHtml(String.format(getString(R.string.belong_organize), "每月限额：", data.enterprise_rental_limit + "元")));
                mTvQuotaLeft.setText(Html.fromHtml(String.format(getString(R.string.remain_balance), "剩余余额：", data.enterprise_rental_balance + "元")));
            }

            @Override
            protected void onError(int errorCode, String msg, String url) {
                ToastUtils.showShortToast(msg);
            }
        }));
    }

    @OnClick({R.id.tv_quit_company})
    @Override
    public void onClick(View view) {
        // The base class handles the click first; after that, only the quit button has a case
        // here.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_quit_company:
                Intent intent = new Intent(this, QuitCompanyActivity.class);
                // The name is sent under the "enterpriseName" key.
                intent.putExtra("enterpriseName", enterpriseName);
                startActivity(intent);
                break;
        }
    }
}
