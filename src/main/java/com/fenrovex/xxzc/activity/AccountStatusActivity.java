/*
 * Loads the user's info once when the screen is created and decides the account state from
 * freeze_note alone. A non-empty note marks the account frozen, shows the note and reveals the
 * account button; otherwise both stay gone. A tap on that button fetches the customer-service
 * phone list and dials its first number, and any other click goes to BaseActivity's onClick.
 */
package com.fenrovex.xxzc.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.fenrovex.rental.BaseActivity;
import com.fenrovex.xxzc.api2.UserAccountApi;
import com.fenrovex.xxzc.bean.BaseUserInfo;
import com.fenrovex.xxzc.bean.PhoneInfo;
import com.fenrovex.xxzc.binding.AccountStatusBinding;
import com.fenrovex.xxzc.net2.ApiSubscriber;
import com.fenrovex.xxzc.util.PhoneUtils;

/**
 * Whether the account may rent: a frozen account shows why (freeze_note) and a button that
 * calls customer service.
 */
public class AccountStatusActivity extends BaseActivity {

    private AccountStatusBinding binding;
    private UserAccountApi api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AccountStatusBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initToolbar(true);
        setCustomTitle("账户状态");
        api = new UserAccountApi();
        binding.accountButton.setOnClickListener(this);
        mRxManager.add(api.getUserInfo().subscribe(new ApiSubscriber<BaseUserInfo>(mContext) {
            @Override
            protected void onSuccess(BaseUserInfo info) {
                // TextUtils.isEmpty treats null and an empty note alike, so a missing note reads
                // as a normal account.
                boolean frozen = !TextUtils.isEmpty(info.freeze_note);
                binding.accountStatus.setText(frozen ? "账户已冻结" : "账户正常");
                binding.freezeNote.setText(info.freeze_note);
                binding.freezeNote.setVisibility(frozen ? View.VISIBLE : View.GONE);
                binding.accountButton.setVisibility(frozen ? View.VISIBLE : View.GONE);
            }
        }));
    }

    @Override
    public void onClick(View v) {
        // The button is visible only for a frozen account, so the phone lookup runs only from that
        // state, and it fetches the list again on every tap.
        if (v == binding.accountButton) {
            mRxManager.add(api.getPhoneInfo().subscribe(new ApiSubscriber<PhoneInfo>(mContext) {
                @Override
                protected void onSuccess(PhoneInfo phoneInfo) {
                    // An empty or missing list dials nothing and shows no message.
                    if (phoneInfo.phone_list != null && !phoneInfo.phone_list.isEmpty()) {
                        PhoneUtils.dial(phoneInfo.phone_list.get(0), mAppContext);
                    }
                }
            }));
        } else {
            super.onClick(v);
        }
    }
}
