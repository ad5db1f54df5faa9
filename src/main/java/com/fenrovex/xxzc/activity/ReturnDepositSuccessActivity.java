/*
 * Shows the screen seen after a deposit is returned, and every way out of it leads to the customer
 * center. The two back controls and the system back key all call goToCustomerCenter. That method
 * starts CustomerCenterActivity and finishes this screen, so the user cannot navigate back onto
 * it.
 */
package com.fenrovex.xxzc.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenrovex.rental.BaseActivity;
import com.fenrovex.xxzc.R;
import com.fenrovex.xxzc.util.ActivityHelper;

/**
 * 退还保证金成功
 */
public class ReturnDepositSuccessActivity extends BaseActivity {

    @BindView(R.id.iv_back_to_wallet_nav)
    ImageView mIvBackToWalletNav;
    @BindView(R.id.tv_back_to_wallet)
    TextView mTvBackToWallet;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityHelper.setup(this);
        setContentView(R.layout.activity_return_success);
        // Binding must follow setContentView, since the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);

    }


    @OnClick({R.id.iv_back_to_wallet_nav, R.id.tv_back_to_wallet})
    @Override
    public void onClick(View view) {
        // Both ids take the same path, and any other id falls through with no action.
        switch (view.getId()) {
            case R.id.iv_back_to_wallet_nav:
                goToCustomerCenter();
                break;
            case R.id.tv_back_to_wallet:
                goToCustomerCenter();
                break;
        }
    }


    /**
     * This replaces the default back behaviour of simply closing, so back also goes to the
     * customer center.
     */
    @Override
    public void onBackPressed() {
        goToCustomerCenter();
    }


    private void goToCustomerCenter() {
        startActivity(new Intent(this, CustomerCenterActivity.class));
        // Finishing removes this screen from the back stack after the next one is started.
        finish();
    }
}
