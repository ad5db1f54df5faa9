/*
 * A menu screen that sends each of three rows to the car, order or income management screen.
 * onCreate sets the layout and calls initBaseView, then registers this activity as the click
 * listener for the rows.
 */
package com.fenrovex.xxzc.activity;

import android.os.Bundle;
import android.view.View;

import com.fenrovex.rental.BaseActivity;
import com.fenrovex.xxzc.R;

public class MyCarsActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_cars);
        initBaseView();
        bindClickListeners();
    }

    private void bindClickListeners() {
        findViewById(R.id.rl_car_manage).setOnClickListener(this);
        findViewById(R.id.rl_order_manage).setOnClickListener(this);
        findViewById(R.id.rl_income_manage).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Base handling runs for every click first; ids that match no case below then do nothing
        // more.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.rl_car_manage:
                CarManageActivity.start(this);
                break;
            case R.id.rl_order_manage:
                openActivity(OrderManageActivity.class);
                break;
            case R.id.rl_income_manage:
                GroupIncomeManageActivity.start(this);
                break;
        }
    }
}
