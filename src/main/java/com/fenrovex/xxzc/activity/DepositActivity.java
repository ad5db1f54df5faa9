/*
 * Shows the deposit balance and opens the violation-deposit or car-deposit screen from two rows.
 * The balance is fetched in every onResume, so it refreshes after returning from those screens.
 */
package com.fenrovex.xxzc.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenrovex.rental.BaseActivity;
import com.fenrovex.rental.R;
import com.fenrovex.xxzc.api2.UserAccountApi;
import com.fenrovex.xxzc.bean.BalanceInfo;
import com.fenrovex.xxzc.net2.ApiSubscriber;

public class DepositActivity extends BaseActivity {

    private UserAccountApi balancePresenter;
    /**
     * The loading indicator is shown only for the first fetch. The flag is cleared right after
     * subscribing, not when the response arrives.
     */
    private boolean firstLoad = true;
    @BindView(R.id.violation_money)
    TextView mViolationMoney;
    @BindView(R.id.car_money)
    TextView mCarMoney;

    private void initPresenter() {
        balancePresenter = new UserAccountApi();
    }

    private void loadBalance() {
        // A fresh UserAccountApi replaces the one from initPresenter on every load.
        balancePresenter = new UserAccountApi();
        mRxManager.add(balancePresenter.getBalance()
                .subscribe(new ApiSubscriber<BalanceInfo>(this,firstLoad) {
            @Override
            protected void onSuccess(BalanceInfo balanceInfo) {
                // Only deposit_balance is read from the response, into mViolationMoney.
                mViolationMoney.setText(balanceInfo.deposit_balance);
            }
        }));

        firstLoad = false;
    }

    private void bindClickListeners() {
        // These rows have no @OnClick binding, so this activity is set as their listener.
        findViewById(R.id.car_deposit).setOnClickListener(this);
        findViewById(R.id.violation_deposit).setOnClickListener(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deposit);
        initToolbar(true);
        ButterKnife.bind(this);

        initPresenter();


        bindClickListeners();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Loading here instead of in onCreate refreshes the balance each time the screen returns
        // to the front.
        loadBalance();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.violation_deposit:
                startNextPager(ViolationDepositActivity.class);
                break;
            case R.id.car_deposit:
                startNextPager(CarDepositActivity.class);
                break;
        }
    }
}
