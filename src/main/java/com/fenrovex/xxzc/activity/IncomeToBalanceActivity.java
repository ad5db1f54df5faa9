/*
 * Shows how much group income can be moved to the balance and lets the user apply for the
 * transfer. On creation it fetches the amount and its description. The confirm button sends the
 * application, and the right title opens the list of past applications. A successful application
 * posts EventMessage 1008 and shows the server's message in a dialog whose confirm button reloads
 * the amount. A failure with status 3 opens a dialog offering a call to customer service; any
 * other failure shows the message as a toast.
 */
package com.fenrovex.xxzc.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenrovex.rental.BaseActivity;
import com.fenrovex.rental.R;
import com.fenrovex.xxzc.activity.group.IncomeWithdrawApplicationListActivity;
import com.fenrovex.xxzc.bean.BaseResultBean;
import com.fenrovex.xxzc.bean.group.IncomeToBalanceAmount;
import com.fenrovex.xxzc.event.EventMessage;
import com.fenrovex.xxzc.net2.ApiSubscriber;
import com.fenrovex.xxzc.api2.GroupApi;
import com.fenrovex.xxzc.util.PhoneUtils;
import com.fenrovex.xxzc.util.UserPrefs;
import com.fenrovex.xxzc.view.MessageConfirmDialog;
import com.fenrovex.xxzc.view.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class IncomeToBalanceActivity extends BaseActivity {

    /**
     * Assigned in onCreate before loadAmount, which dereferences it.
     */
    private GroupApi balanceModel;
    @BindView(R.id.tv_amount) TextView mTvAmount;
    @BindView(R.id.tv_desc) TextView mTvDesc;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, IncomeToBalanceActivity.class);
        activity.startActivity(intent);
    }

    /**
     * data is read as a JSON object. Its "tel" value replaces the stored service number, and a
     * missing key keeps the stored number. If the text does not parse, the error is printed and
     * the stored number is dialled.
     */
    private void showApplyFailedDialog(String message, final String data) {
        final MessageConfirmDialog dialog = new MessageConfirmDialog(this);
        dialog.setIconRes(R.drawable.ic_dialog_error);
        dialog.setDialogTitle("申请失败");
        dialog.setMessage(message);
        dialog.setPosText("联系客服");
        dialog.setNegText("返回");
        dialog.show();
        dialog.setListener(new MessageConfirmDialog.OnMessageDialogActionListener() {
            @Override
            public void onPositive() {
                String phone = UserPrefs.getCsPhoneNum();
                try {
                    phone = new JSONObject(data).optString("tel", phone);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                PhoneUtils.dial(phone, IncomeToBalanceActivity.this);
            }

            @Override
            public void onNegative() {

            }
        });
    }

    private void showMessageDialog(String message) {
        MessageConfirmDialog dialog = new MessageConfirmDialog(this);
        dialog.setMessage(message);
        dialog.setPosText(getString(R.string.acknowledged_btn));
        dialog.show();
        dialog.setListener(new MessageConfirmDialog.OnMessageDialogActionListener() {
            @Override
            public void onPositive() {
                // Reloading after acknowledgement shows the amount left after the application.
                loadAmount();
            }

            @Override
            public void onNegative() {

            }
        });
    }

    private void loadAmount() {
        mRxManager.add(balanceModel
                .getIncomeToBalanceAmount()
                .subscribe(new ApiSubscriber<IncomeToBalanceAmount>(this) {
                    @Override
                    protected void onSuccess(IncomeToBalanceAmount amount) {
                        // The server's amount and description are shown as given, with no
                        // formatting here.
                        mTvAmount.setText(amount.amount);
                        mTvDesc.setText(amount.desc);
                    }

                    @Override
                    protected void onError(int statusCode, String message, String data) {
                        // Load failures only show a toast, and the previous text stays in place.
                        ToastUtils.showShortToast(message);
                    }
                }));
    }

    private void initRightTitle() {
        mRightTitle.setVisibility(View.VISIBLE);
        mRightTitle.setText("申请记录");
        mRightTitle.setTextColor(getResources().getColor(R.color.titleGray));
    }

    private void applyWithdraw() {
        GroupApi model = new GroupApi();
        mRxManager.add(model
                .applyGroupIncomeWithdraw()
                .subscribe(new ApiSubscriber<BaseResultBean>(this) {
                    @Override
                    protected void onError(int statusCode, String message, String data) {
                        // Status 3 is the one failure that gets a follow-up dialog, and its data
                        // is parsed for the phone number to call.
                        if (statusCode == 3) {
                            showApplyFailedDialog(message, data);
                        } else {
                            ToastUtils.showShortToast(message);
                        }
                    }

                    @Override
                    protected void onSuccess(BaseResultBean baseResultBean) {
                        // The income screen reloads its totals when it is shown again.
                        EventBus.getDefault().post(new EventMessage(1008));
                        showMessageDialog(baseResultBean.msg);
                    }
                }));
    }

    /**
     * Handles confirm taps from the binding. As the base class's onClick override, it also handles
     * any other view id routed to it, such as right_title. super.onClick runs first.
     */
    @OnClick(R.id.bt_confirm) @Override public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.right_title:
                IncomeWithdrawApplicationListActivity.launch(this);
                break;
            case R.id.bt_confirm:
                applyWithdraw();
                break;
        }
    }

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_cash_draw_out);
        ButterKnife.bind(this);

        // The toolbar is set up before the right title is shown and before the first amount load.
        initToolbar(true);
        balanceModel = new GroupApi();
        initRightTitle();
        loadAmount();
    }
}
