/*
 * Shows the violation deposit from the user's balance. The views are bound with ButterKnife in
 * onCreate, and the balance is fetched again on every onResume, so returning from the pay or
 * refund screens refreshes the amounts. The latest BalanceInfo is kept. In onClick it decides
 * whether a free-deposit row opens the result screen or the screen where that option is taken up.
 */
package com.fenrovex.xxzc.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenrovex.rental.BaseActivity;
import com.fenrovex.rental.R;
import com.fenrovex.xxzc.api2.UserAccountApi;
import com.fenrovex.xxzc.bean.BalanceInfo;
import com.fenrovex.xxzc.net2.ApiSubscriber;

/**
 * The violation deposit: the amount paid, the two ways to rent without it (membership, Zhima
 * credit), paying it and asking for it back.
 */
public class ViolationDepositActivity extends BaseActivity {

    TextView mTvDepositAmount;
    TextView mTvDepositDesc;
    TextView mTvZhimaFreeStatus;
    LinearLayout mLlZhimaFree;
    TextView mTvMemberFreeStatus;
    LinearLayout mLlMemberFree;
    TextView mTvZhimaFreeDesc;
    TextView mTvMemberFreeDesc;
    TextView mBtRefund;
    View mRefundContainer;
    View mContainer;

    /**
     * Null until the first balance arrives; onClick treats null as not free of deposit.
     */
    private BalanceInfo balanceInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_violation_deposit);
        ButterKnife.bind(this);
        initToolbar(true);
        setCustomTitle("违章押金");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The second argument is true only until a balance has been received, so later refreshes
        // pass false.
        mRxManager.add(new UserAccountApi().getBalance().subscribe(new ApiSubscriber<BalanceInfo>(mContext, balanceInfo == null) {
            @Override
            protected void onSuccess(BalanceInfo info) {
                balanceInfo = info;
                mTvDepositAmount.setText(info.deposit_balance);
                mTvDepositDesc.setText(info.deposit_desc);
                mTvMemberFreeDesc.setText(info.member_free_deposit_explain);
                mTvZhimaFreeDesc.setText(info.credit_free_deposit_explain);
                // A show flag of 1 makes its free-deposit row visible; any other value hides it.
                mLlMemberFree.setVisibility(info.member_free_deposit_show == 1 ? View.VISIBLE : View.GONE);
                mLlZhimaFree.setVisibility(info.credit_free_deposit_show == 1 ? View.VISIBLE : View.GONE);
                // A flag of 1 reads "已免押"; any other value reads "去开通".
                mTvMemberFreeStatus.setText(info.member_free_deposit == 1 ? "已免押" : "去开通");
                mTvZhimaFreeStatus.setText(info.credit_free_deposit == 1 ? "已免押" : "去开通");
                // For example, "0.00" parses to 0 and hides the refund entry, while "99.00" shows
                // it. Text that cannot be parsed counts as 0.
                boolean paid = parse(info.deposit_balance) > 0;
                mRefundContainer.setVisibility(paid ? View.VISIBLE : View.GONE);
            }
        }));
    }

    /**
     * Returns 0 for null or non-numeric text, because Double.parseDouble throws in both cases and
     * the catch turns that into 0.
     */
    private static double parse(String amount) {
        try {
            return Double.parseDouble(amount);
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_member_free:
                // Before any balance has loaded, or when the flag is not 1, the tap opens the
                // membership screen instead of the result.
                if (balanceInfo != null && balanceInfo.member_free_deposit == 1) {
                    DepositFreeResultActivity.start(this, balanceInfo.free_deposit_type);
                } else {
                    startNextPager(MemberEquityActivity.class);
                }
                break;
            case R.id.ll_zhima_free:
                // The Zhima row follows the same rule, using credit_free_deposit and the Zhima
                // credit screen.
                if (balanceInfo != null && balanceInfo.credit_free_deposit == 1) {
                    DepositFreeResultActivity.start(this, balanceInfo.free_deposit_type);
                } else {
                    startNextPager(ZMCreditServiceActivity.class);
                }
                break;
            // The refund entry is shown only when the deposit is above 0.
            case R.id.refund_container:
                startNextPager(ReturnDepositActivityNew.class);
                break;
            case R.id.bt_recharge:
                startNextPager(RechargeDepositActivity.class);
                break;
            default:
                // Clicks on any other view go to BaseActivity's handling.
                super.onClick(v);
                break;
        }
    }
}
