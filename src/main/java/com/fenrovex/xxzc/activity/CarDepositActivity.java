/*
 * Routes the two rows of the deposit screen, with the activity itself as click listener for both:
 * the recharge button opens RechargeDepositActivity and the refund row opens
 * ReturnDepositActivityNew.
 */
package com.fenrovex.xxzc.activity;

import android.os.Bundle;
import android.view.View;

import com.fenrovex.rental.BaseActivity;
import com.fenrovex.xxzc.binding.CarDepositBinding;

/**
 * The car deposit: pay it, or ask for it back.
 */
public class CarDepositActivity extends BaseActivity {

    private CarDepositBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CarDepositBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initToolbar(true);
        setCustomTitle("车辆押金");
        binding.recharge.setOnClickListener(this);
        binding.carRefundLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Views are matched by identity against the binding; any other click falls through to
        // BaseActivity's onClick.
        if (v == binding.recharge) {
            startNextPager(RechargeDepositActivity.class);
        } else if (v == binding.carRefundLayout) {
            startNextPager(ReturnDepositActivityNew.class);
        } else {
            super.onClick(v);
        }
    }
}
