/*
 * Shows the result of paying for a reservation. The content stays hidden until getAlipayPayResult
 * answers for the pay order number from the extras. A successful answer fills in the title and
 * note and stores the order number for the order button. The home button returns to the home
 * screen; the order button opens the order detail and closes this screen.
 */
package com.fenrovex.xxzc.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.fenrovex.rental.BaseActivity;
import com.fenrovex.rental.R;
import com.fenrovex.xxzc.activity.home.HomeMapActivity;
import com.fenrovex.xxzc.activity.longShortRent.LongRentOrderDetailActivity;
import com.fenrovex.xxzc.api2.LongShortApi;
import com.fenrovex.xxzc.bean.PayResult;
import com.fenrovex.xxzc.binding.ActivityLongrentPayresultBinding;
import com.fenrovex.xxzc.net2.ApiSubscriber;

/**
 * 支付结果 of a reservation's payment (its pay order, "payOrderSn"): what the backend says of it,
 * and the way on to the order or back to the home.
 */
public class LongRentPayResultActivity extends BaseActivity {

    private ActivityLongrentPayresultBinding binding;
    /**
     * Null until the result arrives. A tap on the order button before then passes null on.
     */
    private String orderSn;

    public static void start(Context context, String payOrderSn) {
        Intent intent = new Intent(context, LongRentPayResultActivity.class);
        intent.putExtra("payOrderSn", payOrderSn);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLongrentPayresultBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initToolbar(true);
        // Hidden so that no empty layout shows while the request is in flight or after it fails.
        binding.content.setVisibility(View.GONE);
        binding.jumpHome.setOnClickListener(v -> finishAllToActivity(this, HomeMapActivity.class));
        binding.jumpOrder.setOnClickListener(v -> {
            LongRentOrderDetailActivity.start(this, orderSn);
            finish();
        });
        // The pay order number goes straight into the request; it is not kept in a field.
        loadResult(getIntent().getStringExtra("payOrderSn"));
    }

    private void loadResult(String payOrderSn) {
        mRxManager.add(new LongShortApi().getAlipayPayResult(payOrderSn).subscribe(new ApiSubscriber<PayResult>(mContext) {
            @Override
            protected void onSuccess(PayResult result) {
                orderSn = result.order_sn;
                binding.content.setVisibility(View.VISIBLE);
                binding.orderStatus.setText(result.title);
                binding.payNote.setText(result.note);
                // The success drawable is set for any result the backend returns; the title and
                // note carry its wording.
                binding.iconStatus.setImageResource(R.drawable.ic_pay_success);
            }
        }));
    }
}
