/*
 * Shows the member card data and opens recharging. Each time the screen starts, it asks
 * MyAccountService for the card info. A successful reply is stored on BaseService.loginUser and
 * written into the text views, so the shared login user and the screen stay in step.
 */
package com.fenrovex.carlease.activity;

import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.fenrovex.carlease.R;
import com.fenrovex.carlease.api.vo.mess.CardInfoItem;
import com.fenrovex.carlease.api.vo.mess.GetCardInfoResponse;
import com.fenrovex.carlease.service.BaseService;
import com.fenrovex.carlease.service.MyAccountService;
import com.fenrovex.carlease.util.OnHttpStateListener;
import com.fenrovex.carlease.view.TopBarLayout;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

/**
 * 个人资料: the member card (phone, card number, balance, driving licence review) and recharging.
 */
public class MyAccountActivity extends AppCompatActivity {

    @ViewInject(R.id.topBar)
    private TopBarLayout topBar;
    @ViewInject(R.id.account_phone)
    private TextView account_phone;
    @ViewInject(R.id.account_cardNo)
    private TextView account_cardNo;
    @ViewInject(R.id.account_money)
    private TextView account_money;
    @ViewInject(R.id.account_driving)
    private TextView account_driving;

    private MyAccountService service;

    /**
     * Kept as one field so every onStart request reports to the same listener. Any result type
     * other than SUCCESS, or a reply without card info, leaves the screen unchanged.
     */
    private OnHttpStateListener<GetCardInfoResponse> getCardInfoResponseOnHttpStateListener = new OnHttpStateListener<GetCardInfoResponse>() {
        @Override
        public void OnHttpState(Type type, GetCardInfoResponse response) {
            if (Type.SUCCESS == type && response.getCardInfoItem() != null) {
                BaseService.loginUser.setCardInfoItem(response.getCardInfoItem());
                showCardInfo(response.getCardInfoItem());
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_carlease_my_account);
        ViewUtils.inject(this);
        topBar.setTitle("个人资料");
        service = new MyAccountService(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // 充值后回到本页时余额重新获取
        service.getCardInfo(getCardInfoResponseOnHttpStateListener);
    }

    /**
     * Fills the card views; a null balance shows as 0元.
     */
    private void showCardInfo(CardInfoItem item) {
        account_phone.setText(item.getBindPhone());
        account_cardNo.setText(item.getCardNo());
        account_money.setText((item.getMoney() == null ? 0 : item.getMoney()) + "元");
        Integer state = item.getDrivingState();
        // drivingState codes: null or 0 shows 未上传, 1 shows 审核中, and any other value, such as 2 or
        // -1, shows 已通过.
        if (state == null || state == 0) {
            account_driving.setText("未上传");
        } else if (state == 1) {
            account_driving.setText("审核中");
        } else {
            account_driving.setText("已通过");
        }
    }

    @OnClick(R.id.btnRecharge)
    private void btnRechargeOnClick(View view) {
        // Opens PayActivity with the int extra type set to 2; coming back here runs onStart again,
        // which fetches the balance anew.
        Intent intent = new Intent(this, PayActivity.class);
        intent.putExtra("type", 2);
        startActivity(intent);
    }
}
