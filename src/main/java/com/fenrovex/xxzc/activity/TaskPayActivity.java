package com.fenrovex.xxzc.activity;

import android.os.Bundle;
import android.view.View;

import com.fenrovex.rental.BaseActivity;
import com.fenrovex.xxzc.activity.home.HomeMapActivity;
import com.fenrovex.xxzc.api2.TaskApi;
import com.fenrovex.xxzc.bean.BaseResultBean;
import com.fenrovex.xxzc.bean.task.TaskOrder;
import com.fenrovex.xxzc.binding.TaskPayBinding;
import com.fenrovex.xxzc.net2.ApiSubscriber;

/**
 * The settlement of a task order after its car is returned (started by CarController with
 * "orderSn"): the task order's car and cost (task_order_detail), and what its cost comes to
 * (task_order/cost), which the task's owner bears; the bottom button goes back to the home.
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
        TaskApi taskApi = new TaskApi();
        mRxManager.add(taskApi.getTaskOrder(orderSn).subscribe(new ApiSubscriber<TaskOrder>(this) {
            @Override
            protected void onSuccess(TaskOrder order) {
                binding.tvCarLicensePlate.setText(order.car_license_plate);
                binding.totalMoney.setText(order.cost);
            }
        }));
        mRxManager.add(taskApi.getTaskOrderCost(orderSn).subscribe(new ApiSubscriber<BaseResultBean>(this, false) {
            @Override
            protected void onSuccess(BaseResultBean cost) {
                binding.tvEnterpriseNoChargeDesc.setText(cost.msg);
            }
        }));
    }
}
