/*
 * Deposit payment prompt: creation sets the layout, registers the screen with ActivityStack, binds
 * views, then fetches the user info asynchronously to fill in the amount due. The activity is its
 * own click listener, and the pay-later button finishes everything on ActivityStack. Launch and
 * finish both suppress transition animations.
 */
package com.fenrovex.xxzc.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenrovex.rental.BaseActivity;
import com.fenrovex.xxzc.R;
import com.fenrovex.xxzc.bean.BaseUserInfo;
import com.fenrovex.xxzc.api2.UserAccountApi;
import com.fenrovex.xxzc.net2.ApiSubscriber;
import com.fenrovex.xxzc.util.ActivityStack;
import com.fenrovex.xxzc.view.ToastUtils;

/**
 * Asks the user to pay the deposit. It shows the amount due from the user info, and "pay later"
 * closes the tracked screens (ActivityStack.finishAll).
 */
public class PayDepositActivity extends BaseActivity {
    @BindView(R.id.bt_pay_later)
    TextView mBtPayLater;
    @BindView(R.id.tv_deposit_amount)
    TextView mTvDepositAmount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auth_4_deposit);
        // Registers this screen with ActivityStack, whose finishAll is what the pay-later button
        // calls.
        ActivityStack.push(this);
        // Must follow setContentView, since binding looks views up in the already inflated layout.
        ButterKnife.bind(this);
        initToolbar(false);
        this.mRightView.setVisibility(View.INVISIBLE);
        // The activity handles the click itself; onClick dispatches on the view id.
        mBtPayLater.setOnClickListener(this);
        loadUserInfo();
    }

    private void loadUserInfo() {
        // The subscription is kept in mRxManager; the result arrives through the ApiSubscriber
        // callbacks below.
        mRxManager.add(new UserAccountApi().getUserInfo().subscribe(new ApiSubscriber<BaseUserInfo>(this.mContext) {
            @Override
            protected void onSuccess(BaseUserInfo response) {
                // Appending "" turns the amount into a String, so setText shows the value as text.
                mTvDepositAmount.setText(response.need_pay_deposit_amount + "");
            }

            @Override
            protected void onError(int statusCode, String responseDesc, String tips) {
                // On failure only the server's description is toasted; the amount view keeps
                // whatever text it had.
                ToastUtils.showShortToast(responseDesc);
            }
        }));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 暂不支付
            case R.id.bt_pay_later:
                ActivityStack.finishAll();
                break;
        }
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, PayDepositActivity.class);
        // NO_ANIMATION removes the entry transition; finish below removes the exit one.
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        context.startActivity(intent);
    }

    @Override
    public void finish() {
        super.finish();
        // Passing 0 for both animations after super.finish shows no exit transition.
        overridePendingTransition(0, 0);
    }
}
