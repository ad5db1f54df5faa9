package com.fenrovex.xxzc.activity;

import android.os.Bundle;
import android.view.View;

import com.fenrovex.rental.BaseActivity;
import com.fenrovex.xxzc.activity.home.HomeMapActivity;
import com.fenrovex.xxzc.api2.OrderApi;
import com.fenrovex.xxzc.bean.order.OrderCostDetailBean;
import com.fenrovex.xxzc.binding.TaskPayBinding;
import com.fenrovex.xxzc.net2.ApiSubscriber;

/**
 * The settlement of a task order after its car is returned (started by CarController with
 * "orderSn"): the car and the order's cost, which the task's owner bears; the bottom button goes
 * back to the home.
 */
public class TaskPayActivity extends BaseActivity {

    private TaskPayBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = TaskPayBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initToolbar(true);
        binding.payPersonal.setVisibility(View.GONE);
        binding.rlCoupons.setVisibility(View.GONE);
        binding.llButtonBottom.setOnClickListener(v -> finishAllToActivity(this, HomeMapActivity.class));
        String orderSn = getIntent().getStringExtra("orderSn");
        mRxManager.add(new OrderApi().getOrderCostDetail(orderSn).subscribe(new ApiSubscriber<OrderCostDetailBean>(this) {
            @Override
            protected void onSuccess(OrderCostDetailBean detail) {
                binding.tvCarLicensePlate.setText(detail.car_license_plate);
                binding.tvCarBrand.setText(detail.package_name);
                binding.totalMoney.setText(detail.cost);
            }
        }));
    }
}
