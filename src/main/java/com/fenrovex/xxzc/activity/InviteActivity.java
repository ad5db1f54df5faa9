/*
 * Asks a newly logged-in user for the phone number of whoever invited them, with options to clear
 * the field or skip. The confirm button sends the number through setInviterMobile, and goOn runs
 * only when that call succeeds. A skip calls goOn directly. goOn uses the login reason from the
 * start extras to decide whether to open the home first, then closes the stacked login screens and
 * this one.
 */
package com.fenrovex.xxzc.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.fenrovex.rental.BaseActivity;
import com.fenrovex.xxzc.activity.home.HomeMapActivity;
import com.fenrovex.xxzc.api2.UserAccountApi;
import com.fenrovex.xxzc.bean.BaseResultBean;
import com.fenrovex.xxzc.binding.ActivityLoginInviteNewBinding;
import com.fenrovex.xxzc.net2.ApiSubscriber;
import com.fenrovex.xxzc.util.ActivityStack;
import com.fenrovex.xxzc.view.ToastUtils;

/**
 * After a new user's first login: the phone number of whoever invited them, or skip. Either way
 * the login screens close as after any login.
 */
public class InviteActivity extends BaseActivity {

    private ActivityLoginInviteNewBinding binding;
    /**
     * Read once in onCreate; goOn only checks it against 1.
     */
    private int loginReason;

    /**
     * The loginSrc extra is written here, but this activity reads only loginReason.
     */
    public static void start(Activity activity, int loginReason, String loginSrc) {
        Intent intent = new Intent(activity, InviteActivity.class);
        intent.putExtra("loginReason", loginReason);
        intent.putExtra("loginSrc", loginSrc);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLoginInviteNewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // With no extra the reason is 2, so goOn skips the home screen and just closes the login
        // stack.
        loginReason = getIntent().getIntExtra("loginReason", 2);
        binding.confirm.setOnClickListener(this);
        binding.delete.setOnClickListener(this);
        binding.ignore.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Views are compared by identity with the binding's fields, and any other view goes to the
        // base class.
        if (v == binding.confirm) {
            submitInviter();
        } else if (v == binding.delete) {
            binding.inviterPhone.setText("");
        } else if (v == binding.ignore) {
            goOn();
        } else {
            super.onClick(v);
        }
    }

    private void submitInviter() {
        String phone = binding.inviterPhone.getPhoneNum();
        // Only the length is checked: an 11-character number goes to the server and anything else
        // stops here with a toast.
        if (phone.length() != 11) {
            ToastUtils.showShortToast("请输入正确的手机号");
            return;
        }
        // Only success is handled here, so on a failed call the user stays on this screen and can
        // retry or skip.
        mRxManager.add(new UserAccountApi().setInviterMobile(phone).subscribe(new ApiSubscriber<BaseResultBean>(mContext) {
            @Override
            protected void onSuccess(BaseResultBean bean) {
                goOn();
            }
        }));
    }

    /**
     * Reason 1 (logged in from the home) goes back to a fresh home; otherwise back to the screen
     * that asked for the login.
     */
    private void goOn() {
        if (loginReason == 1) {
            Intent intent = new Intent(this, HomeMapActivity.class);
            // With CLEAR_TOP and SINGLE_TOP, a home already in the task is brought forward, and
            // the activities above it are closed, rather than a second home being stacked.
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
        // The home is started before the stack is cleared, so the user has a screen to land on;
        // this activity then finishes itself too.
        ActivityStack.finishAll();
        finish();
    }
}
