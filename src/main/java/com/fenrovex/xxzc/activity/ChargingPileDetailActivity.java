/*
 * Both ids are read once from the intent into fields, and both requests use them. One fetch fills
 * the detail views and the price list. The charge button asks the server to start charging the
 * same connector. The content container stays hidden until the detail arrives. A started charge
 * hands its StartChargeSeq to ChargingOrderDetailActivity and closes this screen.
 */
package com.fenrovex.xxzc.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.fenrovex.rental.BaseActivity;
import com.fenrovex.xxzc.adapter.ChargingPricePolicyAdapter;
import com.fenrovex.xxzc.api2.ChargingApi;
import com.fenrovex.xxzc.bean.charging.ChargingPileInfo;
import com.fenrovex.xxzc.bean.charging.ChargingSuccessInfo;
import com.fenrovex.xxzc.binding.ActivityChargingPileDetailBinding;
import com.fenrovex.xxzc.net2.ApiSubscriber;

/**
 * 充电桩详情：a pile (connector) of a station, named by its operator ("operate_id") and connector
 * ("charging_pile_id"): its state, type, power, parking fee and the prices of the day's periods;
 * the charge button starts charging and opens the charging order.
 */
public class ChargingPileDetailActivity extends BaseActivity {

    /**
     * Extra keys made public so that callers building the intent themselves use the same names as
     * start.
     */
    public static final String EXTRA_OPERATE_ID = "operate_id";
    public static final String EXTRA_PILE_ID = "charging_pile_id";

    private ActivityChargingPileDetailBinding binding;
    private ChargingPricePolicyAdapter priceAdapter;
    private final ChargingApi chargingApi = new ChargingApi();
    private String operatorId;
    private String connectorId;

    public static void start(Context context, String operatorId, String connectorId) {
        Intent intent = new Intent(context, ChargingPileDetailActivity.class);
        intent.putExtra(EXTRA_OPERATE_ID, operatorId);
        intent.putExtra(EXTRA_PILE_ID, connectorId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityChargingPileDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initToolbar(true);
        operatorId = getIntent().getStringExtra(EXTRA_OPERATE_ID);
        connectorId = getIntent().getStringExtra(EXTRA_PILE_ID);
        priceAdapter = new ChargingPricePolicyAdapter(this);
        binding.listView.setAdapter(priceAdapter);
        binding.charging.setOnClickListener(v -> startCharging());
        // Kept hidden so that empty labels are not shown before loadPile succeeds; a failed load
        // leaves it hidden.
        binding.container.setVisibility(View.GONE);
        loadPile();
    }

    private void loadPile() {
        mRxManager.add(chargingApi.getChargingPileInfo(operatorId, connectorId)
                .subscribe(new ApiSubscriber<ChargingPileInfo>(mContext) {
                    @Override
                    protected void onSuccess(ChargingPileInfo pile) {
                        binding.container.setVisibility(View.VISIBLE);
                        binding.chargingName.setText(pile.ConnectorName);
                        binding.chargingAddress.setText(pile.StationName);
                        binding.chargingStatus.setText(pile.status_desc);
                        binding.chargingType.setText(pile.connector_type_desc);
                        // Power and standard are joined with a single space, e.g. "7kW" and "GB"
                        // give "7kW GB".
                        binding.chargingInfo.setText(pile.power_desc + " " + pile.standard_desc);
                        binding.parkPrice.setText(pile.ParkFee);
                        // Each PolicyInfos entry becomes one period's price row in the list.
                        priceAdapter.setItems(pile.PolicyInfos);
                    }
                }));
    }

    private void startCharging() {
        // Uses the same operator and connector ids as the detail request, so charging starts on
        // the pile that is shown.
        mRxManager.add(chargingApi.startCharging(operatorId, connectorId)
                .subscribe(new ApiSubscriber<ChargingSuccessInfo>(mContext) {
                    @Override
                    protected void onSuccess(ChargingSuccessInfo order) {
                        Intent intent = new Intent(mContext, ChargingOrderDetailActivity.class);
                        // The order is identified by StartChargeSeq from the start response;
                        // finish() removes this detail, so Back from the order does not come here.
                        intent.putExtra(ChargingOrderDetailActivity.EXTRA_ORDER_ID, order.StartChargeSeq);
                        startActivity(intent);
                        finish();
                    }
                }));
    }
}
