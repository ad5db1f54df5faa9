/*
 * One confirm button serves both steps. identityConfirmed starts false and sends the tap to the
 * identity check; the server's success sets the flag and swaps the identity form for the
 * new-number form. The send-code button works regardless of that flag. A successful number update
 * stores the new number under the "person_phone" preference and closes the screen.
 */
package com.fenrovex.xxzc.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.fenrovex.rental.BaseActivity;
import com.fenrovex.xxzc.api2.UserAccountApi;
import com.fenrovex.xxzc.bean.BaseResultBean;
import com.fenrovex.xxzc.binding.ChangePhoneNumberBinding;
import com.fenrovex.xxzc.net2.ApiSubscriber;
import com.fenrovex.xxzc.util.PreferenceUtil;
import com.fenrovex.xxzc.view.ToastUtils;

/**
 * Changing the bound number in two steps: the user proves who they are with the name and licence
 * number of their certification, then confirms the new number with an SMS code.
 */
public class ChangePhoneNumberActivity extends BaseActivity {

    private ChangePhoneNumberBinding binding;
    private UserAccountApi api;
    /**
     * Set only by a successful checkUserAuthInfo and never reset here, so after that every confirm
     * tap goes to updateNumber.
     */
    private boolean identityConfirmed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ChangePhoneNumberBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initToolbar(true);
        setCustomTitle("更换手机号");
        api = new UserAccountApi();
        // The new-number form starts hidden and is shown only once the identity check succeeds.
        binding.modifyNumber.setVisibility(View.GONE);
        binding.sendCode.setOnClickListener(this);
        binding.confirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == binding.confirm) {
            if (identityConfirmed) {
                updateNumber();
            } else {
                confirmIdentity();
            }
        } else if (v == binding.sendCode) {
            sendCode();
        } else {
            super.onClick(v);
        }
    }

    private void confirmIdentity() {
        String name = binding.name.getText().toString().trim();
        String number = binding.idCard.getText().toString().trim();
        // Both fields are trimmed first, so whitespace-only input is rejected before any request
        // is made.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(number)) {
            ToastUtils.showShortToast("请填写姓名和证件号");
            return;
        }
        mRxManager.add(api.checkUserAuthInfo(name, number).subscribe(new ApiSubscriber<BaseResultBean>(mContext) {
            @Override
            protected void onSuccess(BaseResultBean bean) {
                identityConfirmed = true;
                binding.confirmIdentity.setVisibility(View.GONE);
                binding.modifyNumber.setVisibility(View.VISIBLE);
            }
        }));
    }

    private void sendCode() {
        String phone = binding.newNumber.getText().toString().trim();
        // Only the length is checked: any 11 characters pass, while 10 or 12 are rejected with a
        // toast.
        if (phone.length() != 11) {
            ToastUtils.showShortToast("请输入正确的手机号");
            return;
        }
        mRxManager.add(api.sendVerificationCode(phone).subscribe(new ApiSubscriber<BaseResultBean>(mContext) {
            @Override
            protected void onSuccess(BaseResultBean bean) {
                // Disabled only after the server accepts the send, and this class does not enable
                // it again.
                binding.sendCode.setEnabled(false);
                ToastUtils.showShortToast("验证码已发送");
            }
        }));
    }

    private void updateNumber() {
        final String phone = binding.newNumber.getText().toString().trim();
        String code = binding.verifyCode.getText().toString().trim();
        if (phone.length() != 11 || TextUtils.isEmpty(code)) {
            ToastUtils.showShortToast("请填写新手机号和验证码");
            return;
        }
        mRxManager.add(api.updateUserMobile(phone, code).subscribe(new ApiSubscriber<BaseResultBean>(mContext) {
            @Override
            protected void onSuccess(BaseResultBean bean) {
                // Written only after the server accepts the code, so a failed update leaves the
                // stored number as it was.
                PreferenceUtil.put(mAppContext, "person_phone", phone);
                ToastUtils.showShortToast("手机号已更换");
                finish();
            }
        }));
    }
}
