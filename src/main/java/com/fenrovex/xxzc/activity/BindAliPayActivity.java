/*
 * Binds or reuses an Alipay account and then requests a withdrawal, returning the server's message
 * to the caller. start opens the screen for a result with the current account. onCreate binds the
 * views, and loadAccount prefills that account and fetches the user's name. submit compares the
 * trimmed input with the prefilled account: an unchanged account goes straight to
 * confirmAlipayBinding's withdrawal, while a changed one goes through bindAccount, which binds
 * first and withdraws second. Either success path ends in finishWithMessage, which hands RESULT_OK
 * and a "msg" extra back.
 */
package com.fenrovex.xxzc.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenrovex.rental.BaseActivity;
import com.fenrovex.xxzc.R;
import com.fenrovex.xxzc.activity.group.GroupWithDrawalRecordActivity;
import com.fenrovex.xxzc.bean.BaseResultBean;
import com.fenrovex.xxzc.bean.BaseUserInfo;
import com.fenrovex.xxzc.event.BindAccountEvent;
import com.fenrovex.xxzc.net.api.JoinGroupRequest;
import com.fenrovex.xxzc.net.api.DepositRepository;
import com.fenrovex.xxzc.net.ApiCallback;
import com.fenrovex.xxzc.util.PhoneUtils;
import com.fenrovex.xxzc.view.ConfirmDialog;
import com.fenrovex.xxzc.view.ToastUtils;

import rx.functions.Func1;
import rx.Observable;

import org.greenrobot.eventbus.EventBus;
import com.fenrovex.xxzc.util.PreferenceUtil;

public class BindAliPayActivity extends BaseActivity {
    /**
     * Request code that start passes to startActivityForResult; the launching activity receives it
     * in onActivityResult together with the "msg" extra.
     */
    private static final int REQUEST_BIND = 1;

    @BindView(R.id.et_alipay_account)
    EditText mEtAlipayAccount;
    @BindView(R.id.tv_payee_name)
    TextView mTvPayeeName;
    @BindView(R.id.tv_withdraw_desc)
    TextView mWithDrawDesc;
    @BindView(R.id.container)
    View mContainer;

    /**
     * Account passed in by the caller, or null when the extra is absent; submit compares the input
     * against it to decide whether a new binding is needed.
     */
    private String originalAccount;

    /**
     * Passes the current account under the "account" extra, which loadAccount reads back.
     */
    public static void start(Activity activity, String account) {
        Intent intent = new Intent(activity, BindAliPayActivity.class);
        intent.putExtra("account", account);
        activity.startActivityForResult(intent, REQUEST_BIND);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_group_cash_draw_out);
        // Binding has to happen before loadAccount, which writes into the bound EditText and
        // container.
        ButterKnife.bind(this);
        initTitleBar(true);
        initViews();
        loadAccount();
    }

    private void loadAccount() {
        originalAccount = getIntent().getStringExtra("account");
        mEtAlipayAccount.setText(originalAccount);

        DepositRepository depositRepository = new DepositRepository();
        // The prefill happens immediately, but the payee name arrives later from the user-info
        // request. On success the container is shown and the name filled in; on failure only the
        // error title is toasted and the container's visibility is left unchanged.
        RequestManager.add(depositRepository.getUserInfo()
                .subscribe(new ApiCallback<BaseUserInfo>(activity) {
                    @Override
                    protected void onSuccess(BaseUserInfo data) {
                        // 用户信息加载成功后,才展示界面
                        mContainer.setVisibility(View.VISIBLE);
                        mTvPayeeName.setText(data.name);
                    }

                    @Override
                    protected void onError(int errorNo, String title, String desc) {
                        ToastUtils.showShortToast(title);
                    }
                }));
    }

    private void initViews() {
        // Shows the top-right icon whose click onClick turns into opening the withdrawal record
        // list.
        rightView.setVisibility(View.VISIBLE);
        rightView.setImageResource(R.drawable.group_withdraw_record);

        findViewById(R.id.tv_submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Ids other than the two listed fall through with no action here.
        switch (v.getId()) {
            case R.id.right_view:// 提现记录
                openActivity(GroupWithDrawalRecordActivity.class);
                break;
            case R.id.tv_submit:
                submit();
                break;
        }
    }

    private void submit() {
        // Trimmed so that leading or trailing spaces neither count as input nor make a prefilled
        // account look changed. Example: with "abc" prefilled and " abc " typed, the trimmed "abc"
        // equals originalAccount, so only the withdrawal runs.
        String account = mEtAlipayAccount.getText().toString().trim();
        if (TextUtils.isEmpty(account)) {
            ToastUtils.showShortToast("请输入支付宝帐号");
        } else if (TextUtils.equals(originalAccount, account)) {
            confirmAlipayBinding();
        } else {
            bindAccount(account);
        }
    }

    // 绑定支付宝
    private void bindAccount(String account) {
        DepositRepository deposit = new DepositRepository();
        // The withdrawal is chained after the bind with flatMap, so it only starts once the bind
        // emits a result. If the bind signals an error, the function is skipped, no
        // BindAccountEvent is posted and onError toasts the title.
        RequestManager.add(deposit.bindAlipay(account)
                .flatMap(new Func1<BaseResultBean, Observable<BaseResultBean>>() {
                    @Override
                    public Observable<BaseResultBean> call(BaseResultBean result) {
                        // Posted before the withdrawal request, so subscribers learn of the new
                        // binding even if the withdrawal then fails.
                        EventBus.getDefault().post(new BindAccountEvent(BindAccountEvent.ALIPAY_BOUND));
                        return new JoinGroupRequest().withdraw();
                    }
                })
                .subscribe(new ApiCallback<BaseResultBean>(activity) {
                    @Override
                    protected void onSuccess(BaseResultBean data) {
                        finishWithMessage(data.msg);
                    }

                    @Override
                    protected void onError(int errorNo, String title, String desc) {
                        // Failures from either the bind or the withdrawal land here, and unlike
                        // confirmAlipayBinding there is no special dialog for error number 3.
                        ToastUtils.showShortToast(title);
                    }
                })
        );
    }

    // 提现
    private void confirmAlipayBinding() {
        RequestManager.add(new JoinGroupRequest()
                .withdraw()
                .subscribe(new ApiCallback<BaseResultBean>(activity) {
                    @Override
                    protected void onSuccess(BaseResultBean data) {
                        finishWithMessage(data.msg);
                    }

                    @Override
                    protected void onError(int errorNo, String title, String desc) {
                        // Error number 3 gets a dialog offering to call customer service; every
                        // other error is just a toast of the title.
                        if (errorNo == 3) { // 提现失败
                            showWithdrawFailDialog(title);
                        } else {
                            ToastUtils.showShortToast(title);
                        }
                    }
                }));
    }

    private void showWithdrawFailDialog(String message) {
        // Confirm closes the dialog and dials the number stored under "csPhoneNum" in preferences,
        // falling back to "" when none is stored; cancel only closes it.
        final ConfirmDialog dialog = new ConfirmDialog(activity);
        dialog.setTitleText("提现失败");
        dialog.setIconRes(R.drawable.ic_dialog_error);
        dialog.setMessageText(message);
        dialog.setConfirmText(R.string.contact_service);
        dialog.setCancelText(R.string.back);
        dialog.setOnButtonClickListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                closeDialog(dialog);
                String phoneNumber = (String) PreferenceUtil.get(appContext, "csPhoneNum", "");
                PhoneUtils.dial(phoneNumber, appContext);
            }

            @Override
            public void onCancel() {
                closeDialog(dialog);
            }
        });
        dialog.show();
    }

    private void finishWithMessage(String message) {
        // The result intent carries the server message under "msg" for the launching activity.
        Intent intent = new Intent();
        intent.putExtra("msg", message);
        setResult(RESULT_OK, intent);
        finish();
    }
}
