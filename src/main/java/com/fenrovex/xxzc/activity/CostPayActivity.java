/*
 * The order id arrives under the extra key that ChargingOrderDetailActivity defines. loadOrder
 * fills every cost field and decides whether the pay button shows. payOrder only pays and then
 * calls loadOrder again, so the button's state after paying comes from the reloaded order. The pay
 * button stays hidden until a load succeeds.
 */
package com.fenrovex.xxzc.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.fenrovex.rental.BaseActivity;
import com.fenrovex.rental.R;
import com.fenrovex.xxzc.api2.ChargingApi;
import com.fenrovex.xxzc.bean.BaseResultBean;
import com.fenrovex.xxzc.bean.charging.OrderInfo;
import com.fenrovex.xxzc.binding.CostPayBinding;
import com.fenrovex.xxzc.net2.ApiSubscriber;
import com.fenrovex.xxzc.view.ToastUtils;

/**
 * 充电费用：a finished charging order ("order_id", its StartChargeSeq): station, pile, energy and
 * the electricity, service and total money; an unpaid order is paid from the wallet here. Opened
 * with "isPay" true for an order already paid, which only shows its costs.
 */
public class CostPayActivity extends BaseActivity {

    private CostPayBinding binding;
    private final ChargingApi chargingApi = new ChargingApi();
    private String orderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CostPayBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initToolbar(true);
        orderId = getIntent().getStringExtra(ChargingOrderDetailActivity.EXTRA_ORDER_ID);
        // Hidden until loadOrder finds the order unpaid, so it cannot be tapped before the costs
        // are shown.
        binding.payCost.setVisibility(View.GONE);
        binding.payCost.setOnClickListener(v -> payOrder());
        loadOrder();
    }

    private void loadOrder() {
        mRxManager.add(chargingApi.getChargingOrder(orderId).subscribe(new ApiSubscriber<OrderInfo>(mContext) {
            @Override
            protected void onSuccess(OrderInfo data) {
                OrderInfo.ChargingOrder order = data.order_info;
                // A response without order_info leaves the fields empty and the pay button hidden.
                if (order == null) {
                    return;
                }
                binding.stationName.setText(order.StationName);
                // Each label comes from a string resource with one placeholder, filled with the
                // order's value.
                binding.chargingNum.setText(String.format(getString(R.string.charging_pile_number), order.ConnectorName));
                binding.chargingType.setText(order.connector_type_desc);
                binding.chargingInfo.setText(String.format(getString(R.string.measure_electricity_costs), order.TotalPower));
                binding.chargingCost.setChargingCost(String.format(getString(R.string.money_unit), order.TotalElecMoney));
                binding.serviceCost.setChargingCost(String.format(getString(R.string.money_unit), order.TotalSeviceMoney));
                binding.totalCost.setText(String.format(getString(R.string.money_unit), order.TotalMoney));
                binding.reasonTip.setText(order.tip);
                // A null or empty tip hides the line rather than leaving a blank gap.
                binding.reasonTip.setVisibility(TextUtils.isEmpty(order.tip) ? View.GONE : View.VISIBLE);
                // Either source is enough to hide the button: server pay_status "1" or the
                // caller's isPay flag. With pay_status "0" and isPay false the button shows.
                boolean paid = "1".equals(order.pay_status) || getIntent().getBooleanExtra("isPay", false);
                binding.payCost.setVisibility(paid ? View.GONE : View.VISIBLE);
            }
        }));
    }

    /**
     * Pays the order from the wallet (pay_charge_order); the costs are loaded again to show it paid.
     */
    private void payOrder() {
        mRxManager.add(chargingApi.payChargeOrder(orderId).subscribe(new ApiSubscriber<BaseResultBean>(mContext) {
            @Override
            protected void onSuccess(BaseResultBean data) {
                ToastUtils.showSuccessToast("支付成功");
                // Reloading instead of just hiding the button lets the server's pay_status decide,
                // and it refreshes the amounts as well.
                loadOrder();
            }
        }));
    }
}
