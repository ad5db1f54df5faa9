/*
 * Shows a screen with two entries. onCreate inflates the layout, sets up the toolbar and registers
 * this activity as the click listener of both entries. onClick then opens MemberEquityActivity or
 * ZMCreditServiceActivity, depending on the id of the tapped view.
 */
package com.fenrovex.xxzc.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.fenrovex.rental.BaseActivity;
import com.fenrovex.rental.R;

public class FreeDepositActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_free_deposit);
        initToolbar(true);
        bindClickListeners();
    }

    private void bindClickListeners() {
        findViewById(R.id.zm_cert).setOnClickListener(this);
        findViewById(R.id.gold_member_cert).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The base class handles the click first; ids other than the two entries get no further
        // action here.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.gold_member_cert:
                startNextPager(MemberEquityActivity.class);
                break;
            case R.id.zm_cert:
                startNextPager(ZMCreditServiceActivity.class);
                break;
        }
    }
}
