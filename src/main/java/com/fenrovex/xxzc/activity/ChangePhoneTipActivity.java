/*
 * Shows the number the caller passed as it is; the change link hands off to
 * ChangePhoneNumberActivity through startAndFinish.
 */
package com.fenrovex.xxzc.activity;

import android.os.Bundle;
import android.view.View;

import com.fenrovex.rental.BaseActivity;
import com.fenrovex.xxzc.binding.ChangePhoneTipsBinding;

/**
 * The number now bound (extra "phoneNum") and the way to change it.
 */
public class ChangePhoneTipActivity extends BaseActivity {

    private ChangePhoneTipsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ChangePhoneTipsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initToolbar(true);
        setCustomTitle("更换手机号");
        // The extra is shown without formatting; a missing extra leaves the text empty.
        binding.hidePhoneNum.setText(getIntent().getStringExtra("phoneNum"));
        binding.jumpChangeNum.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == binding.jumpChangeNum) {
            startAndFinish(ChangePhoneNumberActivity.class);
        } else {
            super.onClick(v);
        }
    }
}
