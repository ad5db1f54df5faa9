/*
 * Reads the "order_sn" extra, fetches that order's static detail through the OrderApi Retrofit
 * service on an IO thread, and fills the rows on the main thread. The order number, status, car,
 * plate, create time and amount are always set. The optional rows go through show, which hides any
 * row whose value is null or empty.
 */
package com.fenrovex.xxzc.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.fenrovex.rental.BaseActivity;
import com.fenrovex.xxzc.bean.carInfo.ReturnParkingLotBean;
import com.fenrovex.xxzc.bean.order.StaticOrderDetail;
import com.fenrovex.xxzc.binding.TripItemDetailBinding;
import com.fenrovex.xxzc.net2.ApiSubscriber;
import com.fenrovex.xxzc.net2.RetrofitClient;
import com.fenrovex.xxzc.view.TaskDetailItem;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * One trip (extra "order_sn"): its car, times, outlets, renter, status and cost; a row with no value is not shown.
 */
public class TripItemDetailActivity extends BaseActivity {

    /**
     * The order number goes in as "order_sn", the extra that onCreate reads.
     */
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
        // The request runs on Schedulers.io() and its result is delivered on the main thread,
        // where the views are set.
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
                        // "0": not picked up yet
                        show(binding.tvItemPickUpTime, "0".equals(detail.pick_up_time) ? null : TripDetailDialogActivity.formatTime(detail.pick_up_time));
                        // The return time is shown as the server gives it, while the pick-up time
                        // above goes through TripDetailDialogActivity.formatTime.
                        show(binding.tvItemReturnTime, detail.scheduled_return_time);
                        show(binding.getcarAddress, detail.car_address);
                        // The return lot can be null, or its parking_lot list can be empty; both
                        // cases hide the return-address row. Otherwise only the first lot's name
                        // is shown.
                        ReturnParkingLotBean returned = detail.return_car_parking_lot;
                        show(binding.returnAddress, returned == null || returned.parking_lot.isEmpty() ? null : returned.parking_lot.get(0).parking_lot_name);
                        show(binding.groupName, detail.group_name);
                        show(binding.rentUser, detail.user_name);
                        show(binding.itemPhone, detail.user_mobile);
                        // The amount is set directly, so this row is never hidden, even when the
                        // cost is empty.
                        binding.tvOrderAmount.setText(detail.cost);
                    }
                }));
    }

    /** The row with its value, or no row when there is none. */
    private static void show(TaskDetailItem row, String value) {
        // The value is set even when it is empty, so the row never keeps text from an earlier
        // value.
        row.setTaskDesc(value);
        // TextUtils.isEmpty is true for both null and "", so either one hides the row.
        row.setVisibility(TextUtils.isEmpty(value) ? View.GONE : View.VISIBLE);
    }
}
