package com.fenrovex.xxzc.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.fenrovex.rental.BaseActivity;
import com.fenrovex.xxzc.bean.order.StaticOrderDetail;
import com.fenrovex.xxzc.binding.TripItemDetailBinding;
import com.fenrovex.xxzc.net2.ApiSubscriber;
import com.fenrovex.xxzc.net2.RetrofitClient;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * One trip (extra "order_sn"): its car, times, status and cost.
 */
public class TripItemDetailActivity extends BaseActivity {

    public static void start(Activity activity, String orderSn) {
        Intent intent = new Intent(activity, TripItemDetailActivity.class);
        intent.putExtra("order_sn", orderSn);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TripItemDetailBinding binding = TripItemDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initToolbar(true);
        setCustomTitle("行程详情");
        String orderSn = getIntent().getStringExtra("order_sn");
        mRxManager.add(RetrofitClient.getInstance().create(com.fenrovex.xxzc.api.OrderApi.class)
                .getRentOrderStaticDetail(orderSn)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<StaticOrderDetail>(mContext) {
                    @Override
                    protected void onSuccess(StaticOrderDetail detail) {
                        binding.tvItemOrderSn.setTaskDesc(detail.order_sn);
                        binding.tvItemOrderStatus.setText(detail.order_status_desc);
                        binding.tvItemCarModel.setTaskDesc(detail.car_brand + " " + detail.car_model);
                        binding.tvItemCarNumPlate.setTaskDesc(detail.car_license_plate);
                        binding.tvOrderTimeBegin.setTaskDesc(detail.create_time);
                        binding.tvItemPickUpTime.setTaskDesc(TripDetailDialogActivity.formatTime(detail.pick_up_time));
                        binding.tvItemReturnTime.setTaskDesc(detail.scheduled_return_time);
                        binding.getcarAddress.setTaskDesc(detail.car_address);
                        binding.groupName.setTaskDesc(detail.group_name);
                        binding.tvOrderAmount.setText(detail.cost);
                    }
                }));
    }
}
