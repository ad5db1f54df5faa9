/*
 * Shows one withdrawal, keyed by the order number that start puts in the "order_sn" extra.
 * onCreate binds the views, reads that number and calls loadDetail. loadDetail fills in the
 * status, formatted time, amount, method, holder name and account. It shows the cancel button only
 * for status 1 and the reject-reason row only when a reason is present. Tapping cancel sends a
 * cancel request for the same order number, and on success it toasts and calls loadDetail again so
 * the status and button refresh.
 */
package com.fenrovex.xxzc.activity.wallet;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenrovex.rental.BaseActivity;
import com.fenrovex.rental.R;
import com.fenrovex.xxzc.api2.UserAccountApi;
import com.fenrovex.xxzc.bean.BaseResultBean;
import com.fenrovex.xxzc.bean.wallet.WithdrawLogItem;
import com.fenrovex.xxzc.net2.ApiSubscriber;
import com.fenrovex.xxzc.util.DateFormatUtils;
import com.fenrovex.xxzc.view.CommonBottomButton;
import com.fenrovex.xxzc.view.ToastUtils;

/**
 * One withdrawal: its status, amount and account; one still applied for (status 1) can be
 * cancelled, which gives the money back to the balance.
 */
public class WithdrawResultActivity extends BaseActivity {

    ImageView mIvStatusIcon;
    TextView mTvStatusDesc;
    TextView mTvTime;
    TextView mTvAmount;
    TextView mTvWithdrawWay;
    TextView mTvRealName;
    TextView mTvAccount;
    CommonBottomButton mBtCancel;
    LinearLayout mLlRejectReason;
    TextView mTvRejectReason;

    private UserAccountApi api;
    /**
     * Order number read from the intent. The same value is used both to load the detail and to
     * cancel it.
     */
    private String orderSn;

    public static void start(Activity activity, String orderSn) {
        Intent intent = new Intent(activity, WithdrawResultActivity.class);
        // This key must match the one read in onCreate.
        intent.putExtra("order_sn", orderSn);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_result);
        // Binding has to happen before loadDetail, whose callback writes to the view fields.
        ButterKnife.bind(this);
        initToolbar(true);
        setCustomTitle("提现详情");
        api = new UserAccountApi();
        orderSn = getIntent().getStringExtra("order_sn");
        loadDetail();
    }

    private void loadDetail() {
        mRxManager.add(api.getWithdrawLogItem(orderSn).subscribe(new ApiSubscriber<WithdrawLogItem>(mContext) {
            @Override
            protected void onSuccess(WithdrawLogItem item) {
                mTvStatusDesc.setText(item.statusDesc);
                mTvTime.setText(DateFormatUtils.formatTimestampString(item.timestamp));
                // The amount is inserted into the some_yuan string resource as its format
                // argument.
                mTvAmount.setText(getString(R.string.some_yuan, item.amount));
                mTvWithdrawWay.setText(item.refund_way);
                mTvRealName.setText(item.refund_account_name);
                mTvAccount.setText(item.refund_account);
                mBtCancel.setVisibility(item.status == 1 ? View.VISIBLE : View.GONE);
                boolean rejected = !TextUtils.isEmpty(item.reject_reason);
                mLlRejectReason.setVisibility(rejected ? View.VISIBLE : View.GONE);
                // The text is set even when the row is hidden, so a reload with no reason also
                // clears the old text.
                mTvRejectReason.setText(item.reject_reason);
            }
        }));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bt_cancel) {
            mRxManager.add(api.cancelBalanceRefund(orderSn).subscribe(new ApiSubscriber<BaseResultBean>(mContext) {
                @Override
                protected void onSuccess(BaseResultBean bean) {
                    ToastUtils.showShortToast("已取消提现");
                    // Reloading after the cancel succeeds updates the status, and hides the button
                    // if the status is no longer 1.
                    loadDetail();
                }
            }));
        } else {
            super.onClick(v);
        }
    }
}
