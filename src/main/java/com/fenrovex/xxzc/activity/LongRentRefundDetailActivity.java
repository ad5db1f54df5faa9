/*
 * Loads the refund detail for the reservation in the "orderSn" extra and keeps the scroll view
 * hidden until it arrives. It then fills in the amount, the two steps and the usage tips. Only the
 * second step depends on refund_status.
 */
package com.fenrovex.xxzc.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.fenrovex.rental.BaseActivity;
import com.fenrovex.xxzc.api2.LongShortApi;
import com.fenrovex.xxzc.bean.longshortrent.LongShortRefundDetailInfo;
import com.fenrovex.xxzc.binding.ActivityLongrentRefundDetailBinding;
import com.fenrovex.xxzc.net2.ApiSubscriber;

import moe.feng.common.stepperview.VerticalStepperItemView;

/**
 * 退款详情 of a cancelled, paid reservation ("orderSn"): the amount and two steps, the cancel and
 * the refund; the refund step is done once refund_status is 1.
 */
public class LongRentRefundDetailActivity extends BaseActivity {

    private ActivityLongrentRefundDetailBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLongrentRefundDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initToolbar(true);
        // Stays hidden if the request fails, so no half-filled layout shows.
        binding.scrollView.setVisibility(View.GONE);
        loadRefund(getIntent().getStringExtra("orderSn"));
    }

    private void loadRefund(String orderSn) {
        mRxManager.add(new LongShortApi().getRefundDetail(orderSn).subscribe(new ApiSubscriber<LongShortRefundDetailInfo>(mContext) {
            @Override
            protected void onSuccess(LongShortRefundDetailInfo info) {
                binding.scrollView.setVisibility(View.VISIBLE);
                binding.totalMoney.setText(info.refund_amount);
                binding.refundDetail.setText(info.refund_detail_desc);
                binding.stepOne.setTitle(info.cancel_status_title);
                binding.stepOne.setSummary(info.cancel_status_desc + "\n" + info.cancel_time);
                // The cancel step is shown as done for any response.
                binding.stepOne.setState(VerticalStepperItemView.STATE_DONE);
                binding.stepTwo.setTitle(info.refund_status_title);
                // The refund time is added only when refund_status is 1. Status 1 shows
                // "desc\ntime", and any other value shows the description alone.
                binding.stepTwo.setSummary(info.refund_status == 1
                        ? info.refund_status_desc + "\n" + info.refund_time : info.refund_status_desc);
                // Marked as the last step so the stepper ends after it.
                binding.stepTwo.setIsLastStep(true);
                binding.stepTwo.setState(info.refund_status == 1
                        ? VerticalStepperItemView.STATE_DONE : VerticalStepperItemView.STATE_SELECTED);
                binding.refundTips.setText(info.use_car_instructions);
                // TextUtils.isEmpty is true for both null and "", so the tips box is hidden in
                // either case.
                binding.refundTipsContainer.setVisibility(
                        TextUtils.isEmpty(info.use_car_instructions) ? View.GONE : View.VISIBLE);
            }
        }));
    }
}
