/*
 * Shows the wallet balance screen. Each onResume fires three independent requests (balance, the
 * count of funds in processing, and the five latest transactions), and each one updates its own
 * part of the screen when it returns. The processing count chooses between the big card background
 * with a tappable notice and the small background without it. Transactions are inflated row by row
 * into a container, each row followed by a divider. Taps open the transaction log, processing
 * funds, recharge options or withdraw screens.
 */
package com.fenrovex.xxzc.activity.wallet;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import com.fenrovex.rental.BaseActivity;
import com.fenrovex.rental.R;
import com.fenrovex.xxzc.activity.BalanceRechargeOptionsActivity;
import com.fenrovex.xxzc.bean.BalanceInfo;
import com.fenrovex.xxzc.bean.ListBean;
import com.fenrovex.xxzc.bean.ProcessingFundCount;
import com.fenrovex.xxzc.bean.Transaction;
import com.fenrovex.xxzc.net2.ApiSubscriber;
import com.fenrovex.xxzc.api2.UserAccountApi;
import com.fenrovex.xxzc.api2.OrderApi;
import com.fenrovex.xxzc.util.DensityUtil;
import com.fenrovex.xxzc.util.DateFormatUtils;
import com.fenrovex.xxzc.view.coupon.RatioRelativeLayout;
import com.fenrovex.xxzc.view.ToastUtils;

import java.util.List;

import me.grantland.widget.AutofitTextView;

/**
 * 余额
 */
public class BalanceActivity extends BaseActivity {

    /**
     * Passed when the count request fails, so showProcessingFunds takes the no-processing branch.
     */
    private static final int NO_COUNT = -1;

    @BindView(R.id.tv_balance_value)
    AutofitTextView mTvBalanceValue;
    @BindView(R.id.bt_see_all)
    TextView mBtSeeAll;
    @BindView(R.id.ll_no_info)
    LinearLayout mLlNoInfo;
    @BindView(R.id.ll_log_container)
    LinearLayout mLlLogContainer;
    @BindView(R.id.rl_card_container)
    RatioRelativeLayout mRlCardContainer;
    @BindView(R.id.iv_card_bg)
    ImageView mIvCardBg;
    @BindView(R.id.ll_processing_funds)
    LinearLayout mLlProcessingFunds;
    @BindView(R.id.tv_processing_msg)
    TextView mTvProcessingMsg;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_balance);
        ButterKnife.bind(this);
        initToolbar(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the balance after returning from recharge or
        // withdraw.
        loadData();
    }

    /**
     * 加载数据
     */
    private void loadData() {
        // 拉取余额信息
        UserAccountApi accountApi = new UserAccountApi();
        mRxManager.add(accountApi.getBalance()
                .subscribe(new ApiSubscriber<BalanceInfo>(mContext, false) {
                    @Override
                    protected void onError(int code, String msg, String originMsg) {
                        ToastUtils.showShortToast(msg);
                    }

                    @Override
                    protected void onSuccess(BalanceInfo balanceInfo) {
                        // The balance string is shown exactly as the server returns it.
                        mTvBalanceValue.setText(balanceInfo.personal_renting_balance);
                    }
                }));
        // 拉取交易处理中的资金数目
        mRxManager.add(new UserAccountApi().getProcessingFundCount()
                .subscribe(new ApiSubscriber<ProcessingFundCount>(this, false) {

                    @Override
                    protected void onSuccess(ProcessingFundCount processingFundCount) {
                        showProcessingFunds(processingFundCount.count);
                    }

                    @Override
                    protected void onError(int code, String msg, String originMsg) {
                        ToastUtils.showShortToast(msg);
                        // A failed count also falls back to the small card, so the layout never
                        // stays unset.
                        showProcessingFunds(NO_COUNT);
                    }
                }));
        // 最近五条交易记录
        OrderApi orderApi = new OrderApi();
        // Page "1", size "5"; the two other filters are left null.
        mRxManager.add(orderApi.getTransactionList("1", "5", null, null)
                .subscribe(new ApiSubscriber<ListBean<Transaction>>(mContext, false) {
                    @Override
                    protected void onError(int code, String msg, String originMsg) {
                        ToastUtils.showShortToast(msg);
                    }

                    @Override
                    protected void onSuccess(ListBean<Transaction> listBean) {
                        showTransactions(listBean.list);
                    }
                }));

    }

    private void showProcessingFunds(int count) {
        // Only a positive count shows the notice; both 0 and NO_COUNT (-1) give the small card.
        boolean isPar = count > 0 ? true : false;
        if (isPar) {
            // The big background uses ratio 1.97, against 2.51 for the small one in the else
            // branch.
            mRlCardContainer.setAndRefreshRatio(1.97f);
            Glide.with(this).load(R.drawable.bg_balance_detail_card_big).into(mIvCardBg);
            // The count is formatted into fund_processing_msg; for example, 3 fills that string's
            // placeholder with 3.
            mTvProcessingMsg.setText(getString(R.string.fund_processing_msg, count));
            mLlProcessingFunds.setVisibility(View.VISIBLE);
        } else {
            mRlCardContainer.setAndRefreshRatio(2.51f);
            Glide.with(this).load(R.drawable.bg_balance_detail_card_small).into(mIvCardBg);
            mLlProcessingFunds.setVisibility(View.GONE);
        }
    }

    /**
     * 展示交易记录
     *
     * @param transactionList
     */
    private void showTransactions(List<Transaction> transactionList) {
        // Clearing first keeps repeated onResume calls from stacking duplicate rows.
        mLlLogContainer.removeAllViews();
        if (transactionList == null || transactionList.size() == 0) {
            mLlNoInfo.setVisibility(View.VISIBLE);
            // INVISIBLE keeps the button's space in the layout, unlike GONE.
            mBtSeeAll.setVisibility(View.INVISIBLE);
            return;
        }
        mLlNoInfo.setVisibility(View.GONE);
        mBtSeeAll.setVisibility(View.VISIBLE);
        for (int i = 0; i < transactionList.size(); i++) {
            View view = View.inflate(this, R.layout.item_transaction_detail, null);
            TextView tvLeftTop = (TextView) view.findViewById(R.id.tv_left_top);
            TextView tvLeftBottom = (TextView) view.findViewById(R.id.tv_left_bottom);
            TextView tvRight = (TextView) view.findViewById(R.id.tv_right);
            Transaction transaction = transactionList.get(i);
            // Null entries are skipped and get neither a row nor a divider.
            if (transaction != null) {
                tvLeftTop.setText(transaction.desc);
                tvLeftBottom.setText(DateFormatUtils.formatTimestampString(transaction.time_end));
                tvRight.setText(getString(R.string.some_yuan, transaction.amount));
                // Any "-" in the amount colours it theme_red. For example, "-12.00" is red and
                // "30.00" uses colorPrimary.
                if (transaction.amount.contains("-")) {
                    tvRight.setTextColor(getResources().getColor(R.color.theme_red));
                } else {
                    tvRight.setTextColor(getResources().getColor(R.color.colorPrimary));
                }
                mLlLogContainer.addView(view);
                addDivider(transactionList, i);
            }
        }
    }

    /**
     * 添加分隔线
     *
     * @param transactionList
     * @param i
     */
    private void addDivider(List<Transaction> transactionList, int i) {
        // Every row except the list's last index gets a divider inset 12dp from the left, and the
        // last gets a full-width one. With 5 rows, indices 0–3 are inset and index 4 is full
        // width. If the last entry is null, no full-width divider is drawn.
        if (i < transactionList.size() - 1) {
            View line = new View(this);
            line.setBackgroundColor(Color.parseColor("#DDDDDD"));
            // The divider height is 1 pixel, not 1dp.
            LinearLayout.LayoutParams lineLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
            lineLayoutParams.leftMargin = DensityUtil.dp2px(12f);
            line.setLayoutParams(lineLayoutParams);
            mLlLogContainer.addView(line);
        } else {
            View line = new View(this);
            line.setBackgroundColor(Color.parseColor("#DDDDDD"));
            LinearLayout.LayoutParams lineLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
            line.setLayoutParams(lineLayoutParams);
            mLlLogContainer.addView(line);
        }
    }

    @OnClick({R.id.bt_see_all, R.id.ll_processing_funds, R.id.bt_recharge, R.id.bt_withdraw})
    public void onViewClicked(View view) {
        // The cases must match the ids in @OnClick; any other id does nothing.
        switch (view.getId()) {
            case R.id.bt_see_all:
                TransactionLogActivity.start(this);
                break;
            case R.id.ll_processing_funds:
                FundProcessingActivity.launch(this);
                break;
            case R.id.bt_recharge:
                BalanceRechargeOptionsActivity.startFromActivity(this, false);
                break;
            case R.id.bt_withdraw:
                WithdrawActivity.start(this);
                break;
            default:
                break;
        }
    }
}
